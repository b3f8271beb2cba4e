/*
 * Holds the seven views of the payment layout as final fields: four EditTexts, two ImageViews and
 * a LinearLayout. It also provides the static inflate and bind entry points for that layout. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.payment. The bind
 * overloads wrap a view inflated elsewhere. The concrete subclass finds the views and passes them
 * to the protected constructor.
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

public abstract class PaymentBinding extends ViewDataBinding {
  @NonNull
  public final EditText exCVV;

  @NonNull
  public final EditText exCardName;

  @NonNull
  public final EditText exCardNumber;

  @NonNull
  public final EditText exEpiry;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final LinearLayout llSubmit;

  /**
   * The subclass must pass views in exactly this order. The first four parameters are all
   * EditText, so swapping exCVV and exCardName, for example, would compile but mislabel the
   * fields.
   */
  protected PaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText exCVV, EditText exCardName, EditText exCardNumber, EditText exEpiry,
      ImageView ivBack, ImageView ivHistory, LinearLayout llSubmit) {
    // The base class gets the component, the root and the observed-field count before the view
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.exCVV = exCVV;
    this.exCardName = exCardName;
    this.exCardNumber = exCardNumber;
    this.exEpiry = exEpiry;
    this.ivBack = ivBack;
    this.ivHistory = ivHistory;
    this.llSubmit = llSubmit;
  }

  @NonNull
  public static PaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. A non-null root with attachToRoot false only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The Object component goes unchanged to inflateInternal with R.layout.payment.
    return ViewDataBinding.<PaymentBinding>inflateInternal(inflater, R.layout.payment, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is null and the view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PaymentBinding>inflateInternal(inflater, R.layout.payment, null, false, component);
  }

  /**
   * For a view already inflated from the payment layout, so it is not built again.
   */
  public static PaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to make, and the result is cast to this
    // type.
    return (PaymentBinding)bind(component, view, R.layout.payment);
  }
}
