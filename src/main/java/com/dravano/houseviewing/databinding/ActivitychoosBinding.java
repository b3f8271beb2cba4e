/*
 * Exposes the two buttons of the activitychoos layout, btnAgent and btnLandlord, and supplies the
 * ways to obtain a binding for that layout. Each inflate overload without a component argument
 * fills in DataBindingUtil's default component and forwards to the overload that calls
 * inflateInternal with R.layout.activitychoos; bind does the same for a view that is already
 * inflated. Subclasses pass the located buttons to the constructor.
 */
package com.dravano.houseviewing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravano.houseviewing.R;

public abstract class ActivitychoosBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAgent;

  @NonNull
  public final Button btnLandlord;

  /**
   * _localFieldCount is forwarded to ViewDataBinding; ActivitychoosBindingImpl passes 0 because it
   * observes no fields.
   */
  protected ActivitychoosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAgent, Button btnLandlord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgent = btnAgent;
    this.btnLandlord = btnLandlord;
  }

  @NonNull
  public static ActivitychoosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitychoosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitychoosBinding>inflateInternal(inflater, R.layout.activitychoos, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitychoosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitychoosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ActivitychoosBinding>inflateInternal(inflater, R.layout.activitychoos, null, false, component);
  }

  public static ActivitychoosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitychoosBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.activitychoos.
    return (ActivitychoosBinding)bind(component, view, R.layout.activitychoos);
  }
}
