/*
 * Gives typed access to the seven views of the activity_ag_profile layout: two images and five
 * text views. A caller gets an instance in one of two ways: one of the four inflate overloads
 * builds the view tree, or bind wraps a tree that already exists. The overloads without a
 * component argument pass DataBindingUtil's default component and delegate to the ones that take
 * it. Every path ends in ViewDataBinding, which returns the concrete binding whose constructor
 * fills the final view fields.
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

public abstract class ActivityAgProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  /**
   * Only subclasses call this; every view argument must already have been located in the inflated
   * tree, because the fields are final and declared non-null.
   */
  protected ActivityAgProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView profileImage, TextView tvEdit, TextView tvEmail,
      TextView tvLocation, TextView tvMobile, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.profileImage = profileImage;
    this.tvEdit = tvEdit;
    this.tvEmail = tvEmail;
    this.tvLocation = tvLocation;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityAgProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added under root; with false, root only supplies
    // layout parameters, and a null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAgProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAgProfileBinding>inflateInternal(inflater, R.layout.activity_ag_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAgProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAgProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the tree detached and without parent layout parameters, so
    // the caller must place the returned root view itself.
    return ViewDataBinding.<ActivityAgProfileBinding>inflateInternal(inflater, R.layout.activity_ag_profile, null, false, component);
  }

  public static ActivityAgProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAgProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning an ActivityAgProfileBinding for the
    // activity_ag_profile layout id.
    return (ActivityAgProfileBinding)bind(component, view, R.layout.activity_ag_profile);
  }
}
