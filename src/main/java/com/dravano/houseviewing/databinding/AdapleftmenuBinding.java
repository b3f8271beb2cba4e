/*
 * Exposes the four views of the adapleftmenu layout as typed fields and provides inflate and bind
 * entry points for the layout. The short overloads add DataBindingUtil's default component and
 * forward to deprecated overloads that take the component. Those overloads call inflateInternal or
 * bind with R.layout.adapleftmenu. The concrete subclass fills the fields through the protected
 * constructor.
 */
package com.dravano.houseviewing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravano.houseviewing.R;

public abstract class AdapleftmenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  /**
   * The concrete subclass passes slot 0, the layout root, for this field.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llNew;

  @NonNull
  public final TextView tvProfile;

  /**
   * The fields are final and assigned only here, so the view references stay fixed for the life of
   * the binding.
   */
  protected AdapleftmenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, LinearLayout ll, LinearLayout llNew, TextView tvProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ll = ll;
    this.llNew = llNew;
    this.tvProfile = tvProfile;
  }

  @NonNull
  public static AdapleftmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the component currently set as default on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapleftmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, receives the new tree.
    return ViewDataBinding.<AdapleftmenuBinding>inflateInternal(inflater, R.layout.adapleftmenu, root, attachToRoot, component);
  }

  @NonNull
  public static AdapleftmenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapleftmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the tree.
    return ViewDataBinding.<AdapleftmenuBinding>inflateInternal(inflater, R.layout.adapleftmenu, null, false, component);
  }

  public static AdapleftmenuBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapleftmenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view from adapleftmenu; the cast relies on the library returning that layout's
    // binding.
    return (AdapleftmenuBinding)bind(component, view, R.layout.adapleftmenu);
  }
}
