/*
 * Gives typed access to the nine views of the adaphomepropertylist layout and provides the ways to
 * get an instance. The inflate overloads build a new view tree from R.layout.adaphomepropertylist.
 * The bind overloads wrap a view that was already inflated from that layout. The short overloads
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which take the component
 * explicitly. The concrete subclass supplies the view references through the protected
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

public abstract class AdaphomepropertylistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * The concrete subclass passes slot 0, the layout root, for this field.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvpropertyName;

  @NonNull
  public final TextView tvtime;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the concrete
   * subclass passes 0.
   */
  protected AdaphomepropertylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, LinearLayout ll, LinearLayout llDelete, LinearLayout llEdit,
      LinearLayout llStatus, TextView tvLocation, TextView tvStatus, TextView tvpropertyName,
      TextView tvtime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.ll = ll;
    this.llDelete = llDelete;
    this.llEdit = llEdit;
    this.llStatus = llStatus;
    this.tvLocation = tvLocation;
    this.tvStatus = tvStatus;
    this.tvpropertyName = tvpropertyName;
    this.tvtime = tvtime;
  }

  @NonNull
  public static AdaphomepropertylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the component currently set as default on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdaphomepropertylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, receives the new tree; the
    // result is whatever binding the library creates for this layout, typed as this class.
    return ViewDataBinding.<AdaphomepropertylistBinding>inflateInternal(inflater, R.layout.adaphomepropertylist, root, attachToRoot, component);
  }

  @NonNull
  public static AdaphomepropertylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdaphomepropertylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the tree is neither attached nor given layout parameters from one.
    return ViewDataBinding.<AdaphomepropertylistBinding>inflateInternal(inflater, R.layout.adaphomepropertylist, null, false, component);
  }

  public static AdaphomepropertylistBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdaphomepropertylistBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from adaphomepropertylist; the cast assumes the library returns this
    // layout's binding for it.
    return (AdaphomepropertylistBinding)bind(component, view, R.layout.adaphomepropertylist);
  }
}
