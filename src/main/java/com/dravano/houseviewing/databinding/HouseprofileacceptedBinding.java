/*
 * Gives typed access to eighteen views of the houseprofileaccepted layout, stored in final fields
 * that the protected constructor assigns once. The views are two ImageViews, three LinearLayouts,
 * a RecyclerView, a TabLayout, ten TextViews and a ViewPager. The inflate overloads build a tree
 * from R.layout.houseprofileaccepted, and bind wraps one that already exists. All of them delegate
 * to ViewDataBinding, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Field declarations, constructor parameters and
 * assignments follow the same alphabetical order, so adding or removing a view means editing all
 * three together, along with any subclass that calls the constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.dravano.houseviewing.R;

public abstract class HouseprofileacceptedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQR;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llcamera;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBathrooms;

  @NonNull
  public final TextView tvBedrooms;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvViewAgent;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The eighteen views must arrive in this order, from ivBack to viewPager. Each is stored
   * unchanged and must come from the tree under _root.
   */
  protected HouseprofileacceptedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivQR, LinearLayout llDelete, LinearLayout llEdit,
      LinearLayout llcamera, RecyclerView rv, TabLayout tabLayout, TextView tvBathrooms,
      TextView tvBedrooms, TextView tvDate, TextView tvFloor, TextView tvImageCount,
      TextView tvLocation, TextView tvName, TextView tvNew, TextView tvOwnerName,
      TextView tvViewAgent, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivQR = ivQR;
    this.llDelete = llDelete;
    this.llEdit = llEdit;
    this.llcamera = llcamera;
    this.rv = rv;
    this.tabLayout = tabLayout;
    this.tvBathrooms = tvBathrooms;
    this.tvBedrooms = tvBedrooms;
    this.tvDate = tvDate;
    this.tvFloor = tvFloor;
    this.tvImageCount = tvImageCount;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvNew = tvNew;
    this.tvOwnerName = tvOwnerName;
    this.tvViewAgent = tvViewAgent;
    this.viewPager = viewPager;
  }

  @NonNull
  public static HouseprofileacceptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false only borrows root's layout
    // parameters, and root may then be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HouseprofileacceptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component, typed Object, is passed through as-is with the houseprofileaccepted layout
    // id.
    return ViewDataBinding.<HouseprofileacceptedBinding>inflateInternal(inflater, R.layout.houseprofileaccepted, root, attachToRoot, component);
  }

  @NonNull
  public static HouseprofileacceptedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HouseprofileacceptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null, the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<HouseprofileacceptedBinding>inflateInternal(inflater, R.layout.houseprofileaccepted, null, false, component);
  }

  public static HouseprofileacceptedBinding bind(@NonNull View view) {
    // Uses the default component; view should be the root of a houseprofileaccepted tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HouseprofileacceptedBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to HouseprofileacceptedBinding, so binding a view from another layout
    // throws ClassCastException.
    return (HouseprofileacceptedBinding)bind(component, view, R.layout.houseprofileaccepted);
  }
}
