/*
 * Gives typed access to the views of the adaphouseprofileacepeted layout: an image, a rating bar,
 * four text views and seven linear layouts. The static inflate and bind methods reach
 * ViewDataBinding, which builds a concrete subclass that fills these fields through the protected
 * constructor. The type declares no bindable variable, so callers fill the views themselves after
 * inflating or binding.
 */
package com.dravano.houseviewing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravano.houseviewing.R;

public abstract class AdaphouseprofileacepetedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llAccept;

  @NonNull
  public final LinearLayout llCancle;

  @NonNull
  public final LinearLayout llDecline;

  @NonNull
  public final LinearLayout llSendKey;

  @NonNull
  public final RatingBar ratingbar;

  @NonNull
  public final TextView tvAgentName;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMobile;

  /**
   * Each view arrives already found and cast, and is stored in a final field, so the references
   * stay fixed for the life of the binding; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected AdaphouseprofileacepetedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iv, LinearLayout ll, LinearLayout ll1, LinearLayout ll2,
      LinearLayout llAccept, LinearLayout llCancle, LinearLayout llDecline, LinearLayout llSendKey,
      RatingBar ratingbar, TextView tvAgentName, TextView tvEmail, TextView tvLocation,
      TextView tvMobile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ll = ll;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llAccept = llAccept;
    this.llCancle = llCancle;
    this.llDecline = llDecline;
    this.llSendKey = llSendKey;
    this.ratingbar = ratingbar;
    this.tvAgentName = tvAgentName;
    this.tvEmail = tvEmail;
    this.tvLocation = tvLocation;
    this.tvMobile = tvMobile;
  }

  @NonNull
  public static AdaphouseprofileacepetedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which stays null unless one has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdaphouseprofileacepetedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root; with attachToRoot false, root only supplies layout
    // parameters and the caller must add the view itself.
    return ViewDataBinding.<AdaphouseprofileacepetedBinding>inflateInternal(inflater, R.layout.adaphouseprofileacepeted, root, attachToRoot, component);
  }

  @NonNull
  public static AdaphouseprofileacepetedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdaphouseprofileacepetedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<AdaphouseprofileacepetedBinding>inflateInternal(inflater, R.layout.adaphouseprofileacepeted, null, false, component);
  }

  public static AdaphouseprofileacepetedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdaphouseprofileacepetedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view already inflated from this layout; the cast assumes the layout id matches
    // this type.
    return (AdaphouseprofileacepetedBinding)bind(component, view, R.layout.adaphouseprofileacepeted);
  }
}
