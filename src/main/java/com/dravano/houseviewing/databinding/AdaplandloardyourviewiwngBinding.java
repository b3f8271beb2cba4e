/*
 * Gives typed access to the views of the adaplandloardyourviewiwng layout together with one
 * LandlordHistory variable. A concrete subclass implements setViewModel and copies the model's
 * values into the text views when bindings run, while getViewModel returns the field as it stands,
 * possibly null. The static inflate and bind methods reach ViewDataBinding, which builds that
 * subclass through the protected constructor.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravano.houseviewing.R;
import com.dravano.houseviewing.model.LandlordHistory;

public abstract class AdaplandloardyourviewiwngBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvpropertyName;

  @NonNull
  public final TextView tvtime;

  /**
   * Written through the subclass's setViewModel; the annotation lets listeners observe it as a
   * bindable property of the binding.
   */
  @Bindable
  protected LandlordHistory mViewModel;

  protected AdaplandloardyourviewiwngBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, LinearLayout ll, TextView tvLocation, TextView tvStatus,
      TextView tvpropertyName, TextView tvtime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.ll = ll;
    this.tvLocation = tvLocation;
    this.tvStatus = tvStatus;
    this.tvpropertyName = tvpropertyName;
    this.tvtime = tvtime;
  }

  /**
   * Abstract here, so each concrete subclass decides how the new model marks the binding dirty and
   * reaches the views.
   */
  public abstract void setViewModel(@Nullable LandlordHistory viewModel);

  @Nullable
  public LandlordHistory getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AdaplandloardyourviewiwngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdaplandloardyourviewiwngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return ViewDataBinding.<AdaplandloardyourviewiwngBinding>inflateInternal(inflater, R.layout.adaplandloardyourviewiwng, root, attachToRoot, component);
  }

  @NonNull
  public static AdaplandloardyourviewiwngBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdaplandloardyourviewiwngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is neither attached nor given container layout parameters.
    return ViewDataBinding.<AdaplandloardyourviewiwngBinding>inflateInternal(inflater, R.layout.adaplandloardyourviewiwng, null, false, component);
  }

  public static AdaplandloardyourviewiwngBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdaplandloardyourviewiwngBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (AdaplandloardyourviewiwngBinding)bind(component, view, R.layout.adaplandloardyourviewiwng);
  }
}
