/*
 * Declares the dialog_confirm_agent layout binding with a cancel image, a text input and a button
 * layout. The inflate overloads create the dialog content from the layout, and the bind overloads
 * wrap content already inflated. Overloads that take no component obtain DataBindingUtil's default
 * one and delegate, so all paths share the same layout id.
 */
package com.dravano.houseviewing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravano.houseviewing.R;

public abstract class DialogConfirmAgentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final EditText disc;

  @NonNull
  public final LinearLayout libtn;

  /**
   * Fields are final and set once here. The subclass passes them in alphabetical order: cancel,
   * disc, libtn.
   */
  protected DialogConfirmAgentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancel, EditText disc, LinearLayout libtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.disc = disc;
    this.libtn = libtn;
  }

  @NonNull
  public static DialogConfirmAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConfirmAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the dialog content to root. False uses root only for layout
    // parameters.
    return ViewDataBinding.<DialogConfirmAgentBinding>inflateInternal(inflater, R.layout.dialog_confirm_agent, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirmAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConfirmAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Content is returned detached, ready for the caller to place, for example in a dialog window.
    return ViewDataBinding.<DialogConfirmAgentBinding>inflateInternal(inflater, R.layout.dialog_confirm_agent, null, false, component);
  }

  public static DialogConfirmAgentBinding bind(@NonNull View view) {
    // Uses the default component to wrap an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmAgentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the result is narrowed to
    // DialogConfirmAgentBinding.
    return (DialogConfirmAgentBinding)bind(component, view, R.layout.dialog_confirm_agent);
  }
}
