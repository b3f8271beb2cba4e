package androidx.databinding;

// Supplied by the app's build in place of the binding compiler's output: the app has no binding adapters.
public interface DataBindingComponent {
}
