/*
 * Exposes the RadioGroup rg of the adapbuisnesslist layout and the static ways to get a binding
 * for it. Overloads without a component argument pass DataBindingUtil's default component on to
 * the overloads that call inflateInternal or bind with R.layout.adapbuisnesslist.
 */
package com.dravano.houseviewing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravano.houseviewing.R;

public abstract class AdapbuisnesslistBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup rg;

  /**
   * The subclass supplies rg after locating it in the inflated view tree.
   */
  protected AdapbuisnesslistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup rg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rg = rg;
  }

  @NonNull
  public static AdapbuisnesslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapbuisnesslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root at once; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<AdapbuisnesslistBinding>inflateInternal(inflater, R.layout.adapbuisnesslist, root, attachToRoot, component);
  }

  @NonNull
  public static AdapbuisnesslistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapbuisnesslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<AdapbuisnesslistBinding>inflateInternal(inflater, R.layout.adapbuisnesslist, null, false, component);
  }

  public static AdapbuisnesslistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapbuisnesslistBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.adapbuisnesslist for the cast to hold.
    return (AdapbuisnesslistBinding)bind(component, view, R.layout.adapbuisnesslist);
  }
}
