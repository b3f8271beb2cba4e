/*
 * Gives typed access to the eleven named views of the activity_ag_signup layout: nine EditText
 * inputs, one LinearLayout and one TextView. An instance comes from one of the four inflate
 * overloads, which build the tree from R.layout.activity_ag_signup, or from bind, which wraps a
 * tree that is already inflated. The shorter overloads add DataBindingUtil's default component and
 * delegate. Every path ends in ViewDataBinding, which returns the concrete binding whose
 * constructor assigns the final fields.
 */
package com.dravano.houseviewing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravano.houseviewing.R;

public abstract class ActivityAgSignupBinding extends ViewDataBinding {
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
  public final TextView tvLogin;

  /**
   * Parameter order is fixed and must match what the subclass passes from its slot array; the nine
   * EditText parameters share one type, so a swap between them still compiles but wires the wrong
   * inputs.
   */
  protected ActivityAgSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText exAreaCode, EditText exCPass, EditText exCityName, EditText exEmail,
      EditText exMobile, EditText exName, EditText exPass, EditText exPostCode,
      EditText exStreetName, LinearLayout llSignup, TextView tvLogin) {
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
    this.tvLogin = tvLogin;
  }

  @NonNull
  public static ActivityAgSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree becomes a child of root; when false, root only
    // lends layout parameters, and a null root lends none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAgSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAgSignupBinding>inflateInternal(inflater, R.layout.activity_ag_signup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAgSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAgSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent at all, so the returned root view is detached until the caller adds
    // it.
    return ViewDataBinding.<ActivityAgSignupBinding>inflateInternal(inflater, R.layout.activity_ag_signup, null, false, component);
  }

  public static ActivityAgSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAgSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library mapping activity_ag_signup to an ActivityAgSignupBinding.
    return (ActivityAgSignupBinding)bind(component, view, R.layout.activity_ag_signup);
  }
}
