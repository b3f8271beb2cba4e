/*
 * Holds typed references to the landlordlogin layout's views: the remember checkbox, the email and
 * password fields, the login container, and the forgot-password and sign-up texts. It declares no
 * bindable variable, so nothing here writes into these views; callers reach them only through the
 * fields. Its factories inflate R.layout.landlordlogin or bind an existing view. The overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated ones.
 */
package com.dravano.houseviewing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravano.houseviewing.R;

public abstract class LandlordloginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbremeber;

  @NonNull
  public final EditText exEmail;

  @NonNull
  public final EditText exPass;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final TextView tvforgotPass;

  @NonNull
  public final TextView tvsignup;

  /**
   * Each view goes unchanged into its final field. A subclass supplies the views in this parameter
   * order.
   */
  protected LandlordloginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbremeber, EditText exEmail, EditText exPass, LinearLayout llLogin,
      TextView tvforgotPass, TextView tvsignup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbremeber = cbremeber;
    this.exEmail = exEmail;
    this.exPass = exPass;
    this.llLogin = llLogin;
    this.tvforgotPass = tvforgotPass;
    this.tvsignup = tvsignup;
  }

  @NonNull
  public static LandlordloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root is returned detached and root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LandlordloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LandlordloginBinding>inflateInternal(inflater, R.layout.landlordlogin, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LandlordloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LandlordloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment. The caller must add the returned root to a
    // container.
    return ViewDataBinding.<LandlordloginBinding>inflateInternal(inflater, R.layout.landlordlogin, null, false, bindingComponent);
  }

  public static LandlordloginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LandlordloginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id tells ViewDataBinding which binding class to build for this view.
    return (LandlordloginBinding)bind(bindingComponent, view, R.layout.landlordlogin);
  }
}
