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

public abstract class ActivityAgLoginBinding extends ViewDataBinding {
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

  protected ActivityAgLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ActivityAgLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAgLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAgLoginBinding>inflateInternal(inflater, R.layout.activity_ag_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAgLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAgLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAgLoginBinding>inflateInternal(inflater, R.layout.activity_ag_login, null, false, component);
  }

  public static ActivityAgLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAgLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAgLoginBinding)bind(component, view, R.layout.activity_ag_login);
  }
}
