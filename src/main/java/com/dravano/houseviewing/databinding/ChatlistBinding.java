/*
 * Declares the chatlist layout binding with a back image and a list. The inflate overloads build
 * the views from R.layout.chatlist, and the bind overloads attach to an existing hierarchy. The
 * short overloads fill in DataBindingUtil's default component and delegate to the long ones, which
 * call ViewDataBinding directly.
 */
package com.dravano.houseviewing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravano.houseviewing.R;

public abstract class ChatlistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rv;

  /**
   * A subclass supplies views it has already found. Both fields are final and are set only in this
   * constructor.
   */
  protected ChatlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rv = rv;
  }

  @NonNull
  public static ChatlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot set, the inflated views join root. Otherwise root only informs their
    // layout parameters.
    return ViewDataBinding.<ChatlistBinding>inflateInternal(inflater, R.layout.chatlist, root, attachToRoot, component);
  }

  @NonNull
  public static ChatlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is detached and must be added by the caller.
    return ViewDataBinding.<ChatlistBinding>inflateInternal(inflater, R.layout.chatlist, null, false, component);
  }

  public static ChatlistBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless one was registered with DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatlistBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class by the layout id, and the result is narrowed to
    // ChatlistBinding.
    return (ChatlistBinding)bind(component, view, R.layout.chatlist);
  }
}
