/*
 * Exposes the views of the adapdocuments layout. These are a back image and, for each of the DBS,
 * Dri/Driving and Home groups, a main image plus green, pending and red status images, along with
 * three text views. It declares no bindable variable, so this class puts no data into the views.
 * The static inflate and bind overloads obtain a binding for R.layout.adapdocuments and use
 * DataBindingUtil's default component when none is passed.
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

public abstract class AdapdocumentsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDBS;

  /**
   * ivDBSGreen, ivDBSPending and ivDBSRed form the DBS status set; the Dri and Home sets below
   * follow the same green, pending and red pattern.
   */
  @NonNull
  public final ImageView ivDBSGreen;

  @NonNull
  public final ImageView ivDBSPending;

  @NonNull
  public final ImageView ivDBSRed;

  @NonNull
  public final ImageView ivDriGreen;

  @NonNull
  public final ImageView ivDriPending;

  @NonNull
  public final ImageView ivDriRed;

  @NonNull
  public final ImageView ivDriving;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivHomeGreen;

  @NonNull
  public final ImageView ivHomePedning;

  @NonNull
  public final ImageView ivHomeRed;

  @NonNull
  public final TextView tvDBS;

  @NonNull
  public final TextView tvDrivingRed;

  @NonNull
  public final TextView tvHomeRed;

  /**
   * Sixteen views arrive in field-name order: thirteen ImageViews, then three TextViews. Most
   * share the ImageView type, so a swapped argument in the implementation would still compile, and
   * the order must match exactly.
   */
  protected AdapdocumentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivDBS, ImageView ivDBSGreen, ImageView ivDBSPending,
      ImageView ivDBSRed, ImageView ivDriGreen, ImageView ivDriPending, ImageView ivDriRed,
      ImageView ivDriving, ImageView ivHome, ImageView ivHomeGreen, ImageView ivHomePedning,
      ImageView ivHomeRed, TextView tvDBS, TextView tvDrivingRed, TextView tvHomeRed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivDBS = ivDBS;
    this.ivDBSGreen = ivDBSGreen;
    this.ivDBSPending = ivDBSPending;
    this.ivDBSRed = ivDBSRed;
    this.ivDriGreen = ivDriGreen;
    this.ivDriPending = ivDriPending;
    this.ivDriRed = ivDriRed;
    this.ivDriving = ivDriving;
    this.ivHome = ivHome;
    this.ivHomeGreen = ivHomeGreen;
    this.ivHomePedning = ivHomePedning;
    this.ivHomeRed = ivHomeRed;
    this.tvDBS = tvDBS;
    this.tvDrivingRed = tvDrivingRed;
    this.tvHomeRed = tvHomeRed;
  }

  @NonNull
  public static AdapdocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapdocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<AdapdocumentsBinding>inflateInternal(inflater, R.layout.adapdocuments, root, attachToRoot, component);
  }

  @NonNull
  public static AdapdocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapdocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must attach the returned root view.
    return ViewDataBinding.<AdapdocumentsBinding>inflateInternal(inflater, R.layout.adapdocuments, null, false, component);
  }

  public static AdapdocumentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapdocumentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from R.layout.adapdocuments.
    return (AdapdocumentsBinding)bind(component, view, R.layout.adapdocuments);
  }
}
