package androidx.databinding;

// Supplied by the app's build in place of the binding compiler's output: DataBindingUtil loads this
// class and asks it for the app's bindings.
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dravano.houseviewing.DataBinderMapperImpl());
  }
}
