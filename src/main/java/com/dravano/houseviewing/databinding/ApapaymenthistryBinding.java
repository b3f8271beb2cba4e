/*
 * Gives access to the apapaymenthistry layout as a binding with no typed view fields. Callers use
 * the inflate overloads to create the layout, or the bind overloads to wrap an existing view. Each
 * overload without a component argument substitutes DataBindingUtil.getDefaultComponent() before
 * it delegates.
 */
package com.dravano.houseviewing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravano.houseviewing.R;

public abstract class ApapaymenthistryBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, since this binding exposes no named views for a subclass to
   * pass in.
   */
  protected ApapaymenthistryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ApapaymenthistryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ApapaymenthistryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root may still shape the layout parameters of the inflated root
    // view.
    return ViewDataBinding.<ApapaymenthistryBinding>inflateInternal(inflater, R.layout.apapaymenthistry, root, attachToRoot, component);
  }

  @NonNull
  public static ApapaymenthistryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ApapaymenthistryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned views have no parent until the caller adds them.
    return ViewDataBinding.<ApapaymenthistryBinding>inflateInternal(inflater, R.layout.apapaymenthistry, null, false, component);
  }

  public static ApapaymenthistryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ApapaymenthistryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding an existing view reuses its hierarchy rather than inflating a new one from the
    // layout.
    return (ApapaymenthistryBinding)bind(component, view, R.layout.apapaymenthistry);
  }
}
