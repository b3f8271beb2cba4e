/*
 * Declares the typed view fields for the landlordsignup layout: nine EditTexts, two RadioButtons,
 * a RecyclerView, a LinearLayout and a TextView. It also gives the static entry points that create
 * a binding for that layout. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.landlordsignup. The bind overloads attach to a view that is already inflated. The
 * concrete subclass finds the views and passes them to the protected constructor, which stores
 * them in the final fields.
 */
package com.dravano.houseviewing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravano.houseviewing.R;

public abstract class LandlordsignupBinding extends ViewDataBinding {
  /**
   * Each field is final and set only in the constructor. It keeps the view that was found when the
   * binding was made for the whole life of the binding.
   */
  @NonNull
  public final EditText exAreaCode;

  @NonNull
  public final EditText exCPass;

  @NonNull
  public final EditText exCityName;

  @NonNull
  public final EditText exEmail;

  @NonNull
  public final EditText exMobile;

  @NonNull
  public final EditText exName;

  @NonNull
  public final EditText exPass;

  @NonNull
  public final EditText exPostCode;

  @NonNull
  public final EditText exStreetName;

  @NonNull
  public final LinearLayout llSignup;

  @NonNull
  public final RadioButton rbLocal;

  @NonNull
  public final RadioButton rbMySelf;

  @NonNull
  public final RecyclerView rvBusiness;

  @NonNull
  public final TextView tvLogin;

  /**
   * Each parameter is assigned to the field of the same name. Callers must pass the views in
   * exactly this order, because several neighbouring parameters share the type EditText and a swap
   * would not be caught by the compiler.
   */
  protected LandlordsignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText exAreaCode, EditText exCPass, EditText exCityName, EditText exEmail,
      EditText exMobile, EditText exName, EditText exPass, EditText exPostCode,
      EditText exStreetName, LinearLayout llSignup, RadioButton rbLocal, RadioButton rbMySelf,
      RecyclerView rvBusiness, TextView tvLogin) {
    // The base class takes the component, the root and the observed-field count before any view
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.exAreaCode = exAreaCode;
    this.exCPass = exCPass;
    this.exCityName = exCityName;
    this.exEmail = exEmail;
    this.exMobile = exMobile;
    this.exName = exName;
    this.exPass = exPass;
    this.exPostCode = exPostCode;
    this.exStreetName = exStreetName;
    this.llSignup = llSignup;
    this.rbLocal = rbLocal;
    this.rbMySelf = rbMySelf;
    this.rvBusiness = rvBusiness;
    this.tvLogin = tvLogin;
  }

  @NonNull
  public static LandlordsignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil. As with LayoutInflater, a non-null
    // root with attachToRoot false only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LandlordsignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed as Object and passed straight to inflateInternal together with this
    // layout's resource id.
    return ViewDataBinding.<LandlordsignupBinding>inflateInternal(inflater, R.layout.landlordsignup, root, attachToRoot, component);
  }

  @NonNull
  public static LandlordsignupBinding inflate(@NonNull LayoutInflater inflater) {
    // The variant with no parent inflates with a null root and attachToRoot false, so the new view
    // is not added anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LandlordsignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LandlordsignupBinding>inflateInternal(inflater, R.layout.landlordsignup, null, false, component);
  }

  /**
   * For a view already inflated from this layout, for example in a fragment or an adapter, so no
   * second inflation happens.
   */
  public static LandlordsignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LandlordsignupBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to this type. The layout id tells it which binding class
    // to build.
    return (LandlordsignupBinding)bind(component, view, R.layout.landlordsignup);
  }
}
