/*
 * Gives typed access to the back ImageView and text TextView of the help layout, stored once in
 * final fields by the protected constructor. The inflate overloads create a new tree from
 * R.layout.help, and bind wraps an existing tree. Each delegates to ViewDataBinding, and the
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.dravano.houseviewing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravano.houseviewing.R;

public abstract class HelpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvText;

  /**
   * View references are kept exactly as passed, in the order ivBack, tvText, and must belong to
   * the tree under _root.
   */
  protected HelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvText = tvText;
  }

  @NonNull
  public static HelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HelpBinding>inflateInternal(inflater, R.layout.help, root, attachToRoot, component);
  }

  @NonNull
  public static HelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, as the overload below spells out.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HelpBinding>inflateInternal(inflater, R.layout.help, null, false, component);
  }

  public static HelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelpBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only when view is the root of a help tree whose binding is a HelpBinding; otherwise
    // the cast throws.
    return (HelpBinding)bind(component, view, R.layout.help);
  }
}
