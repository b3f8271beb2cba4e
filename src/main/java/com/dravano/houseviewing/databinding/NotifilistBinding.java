/*
 * Holds the ivBack and rv views of the notifilist layout as final fields. It also offers static
 * inflate and bind entry points for that layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.notifilist. The bind overloads wrap an existing
 * view. The concrete subclass finds both views and passes them to the protected constructor.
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

public abstract class NotifilistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rv;

  /**
   * The constructor expects ivBack then rv. The types differ, so passing them the wrong way round
   * would not compile.
   */
  protected NotifilistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rv = rv;
  }

  @NonNull
  public static NotifilistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the DataBindingUtil default component. A non-null root with attachToRoot false only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotifilistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component, typed as Object, is passed straight to inflateInternal with
    // R.layout.notifilist.
    return ViewDataBinding.<NotifilistBinding>inflateInternal(inflater, R.layout.notifilist, root, attachToRoot, component);
  }

  @NonNull
  public static NotifilistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is null and attachToRoot false, so the view is created detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotifilistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotifilistBinding>inflateInternal(inflater, R.layout.notifilist, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout and does not inflate again.
   */
  public static NotifilistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotifilistBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base bind pick the binding type, and the result is cast to this type.
    return (NotifilistBinding)bind(component, view, R.layout.notifilist);
  }
}
