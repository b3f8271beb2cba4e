/*
 * Holds the four text views of the adapagenthistory row layout and the AgenthistoryBean that fills
 * them. The bean is a bindable variable: setViewModel is left to the subclass, which stores it in
 * mViewModel and schedules a rebind, while getViewModel returns whatever was last set, null until
 * then. The static inflate and bind overloads obtain a binding for R.layout.adapagenthistory and
 * fill in DataBindingUtil's default component when none is given.
 */
package com.dravano.houseviewing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravano.houseviewing.R;
import com.dravano.houseviewing.model.AgenthistoryBean;

public abstract class AdapagenthistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvpropertyName;

  @NonNull
  public final TextView tvtime;

  /**
   * Written by the subclass's setViewModel and read during executeBindings to fill the four text
   * views.
   */
  @Bindable
  protected AgenthistoryBean mViewModel;

  protected AdapagenthistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLocation, TextView tvStatus, TextView tvpropertyName, TextView tvtime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLocation = tvLocation;
    this.tvStatus = tvStatus;
    this.tvpropertyName = tvpropertyName;
    this.tvtime = tvtime;
  }

  /**
   * Implementations must mark the binding dirty after storing the value; otherwise the views keep
   * the old bean's text.
   */
  public abstract void setViewModel(@Nullable AgenthistoryBean viewModel);

  @Nullable
  public AgenthistoryBean getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AdapagenthistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapagenthistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated row stays
    // detached.
    return ViewDataBinding.<AdapagenthistoryBinding>inflateInternal(inflater, R.layout.adapagenthistory, root, attachToRoot, component);
  }

  @NonNull
  public static AdapagenthistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapagenthistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a parent.
    return ViewDataBinding.<AdapagenthistoryBinding>inflateInternal(inflater, R.layout.adapagenthistory, null, false, component);
  }

  public static AdapagenthistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapagenthistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that was already inflated from R.layout.adapagenthistory.
    return (AdapagenthistoryBinding)bind(component, view, R.layout.adapagenthistory);
  }
}
