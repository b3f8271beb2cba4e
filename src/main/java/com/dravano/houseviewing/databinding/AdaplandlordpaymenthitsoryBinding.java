/*
 * Gives typed access to the views of the adaplandlordpaymenthitsory layout and holds one
 * PaymentHistoryModel variable. A concrete subclass implements setViewModel and decides which
 * views take the model's values, while getViewModel returns the field as it stands, possibly null.
 * The static inflate and bind methods reach ViewDataBinding, which builds that subclass through
 * the protected constructor.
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
import com.dravano.houseviewing.model.PaymentHistoryModel;

public abstract class AdaplandlordpaymenthitsoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvpropertyName;

  @Bindable
  protected PaymentHistoryModel mViewModel;

  /**
   * Views come in already cast and are fixed in final fields for the binding's life.
   */
  protected AdaplandlordpaymenthitsoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, LinearLayout ll, LinearLayout llDelete,
      LinearLayout llEdit, TextView tvAmount, TextView tvLocation, TextView tvStatus,
      TextView tvpropertyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.ll = ll;
    this.llDelete = llDelete;
    this.llEdit = llEdit;
    this.tvAmount = tvAmount;
    this.tvLocation = tvLocation;
    this.tvStatus = tvStatus;
    this.tvpropertyName = tvpropertyName;
  }

  /**
   * Abstract here, so each concrete subclass decides how a new model reaches the views.
   */
  public abstract void setViewModel(@Nullable PaymentHistoryModel viewModel);

  @Nullable
  public PaymentHistoryModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AdaplandlordpaymenthitsoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdaplandlordpaymenthitsoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return ViewDataBinding.<AdaplandlordpaymenthitsoryBinding>inflateInternal(inflater, R.layout.adaplandlordpaymenthitsory, root, attachToRoot, component);
  }

  @NonNull
  public static AdaplandlordpaymenthitsoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdaplandlordpaymenthitsoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is neither attached nor given container layout parameters.
    return ViewDataBinding.<AdaplandlordpaymenthitsoryBinding>inflateInternal(inflater, R.layout.adaplandlordpaymenthitsory, null, false, component);
  }

  public static AdaplandlordpaymenthitsoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdaplandlordpaymenthitsoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (AdaplandlordpaymenthitsoryBinding)bind(component, view, R.layout.adaplandlordpaymenthitsory);
  }
}
