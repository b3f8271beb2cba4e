/*
 * Gives typed access to eighteen views of the houseprofile layout, held in final fields that the
 * protected constructor sets once. The views are a Button, an ImageView, three LinearLayouts, a
 * TabLayout, eleven TextViews and a ViewPager. The inflate overloads create a tree from
 * R.layout.houseprofile, and bind wraps a tree already inflated. Both go through ViewDataBinding,
 * and the forms without a component pass DataBindingUtil.getDefaultComponent(). Fields,
 * constructor parameters and assignments are kept in the same alphabetical order, so adding or
 * removing a view means editing all three in step, along with any subclass that calls this
 * constructor.
 */
package com.dravano.houseviewing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.dravano.houseviewing.R;

public abstract class HouseprofileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRequest;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llcamera;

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
  public final TextView tvHouseDesc;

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
   * All eighteen views must be passed in the parameter order shown, from btnRequest to viewPager.
   * Each is stored as given and must belong to the tree under _root.
   */
  protected HouseprofileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRequest, ImageView ivBack, LinearLayout llDelete, LinearLayout llEdit,
      LinearLayout llcamera, TabLayout tabLayout, TextView tvBathrooms, TextView tvBedrooms,
      TextView tvDate, TextView tvFloor, TextView tvHouseDesc, TextView tvImageCount,
      TextView tvLocation, TextView tvName, TextView tvNew, TextView tvOwnerName,
      TextView tvViewAgent, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRequest = btnRequest;
    this.ivBack = ivBack;
    this.llDelete = llDelete;
    this.llEdit = llEdit;
    this.llcamera = llcamera;
    this.tabLayout = tabLayout;
    this.tvBathrooms = tvBathrooms;
    this.tvBedrooms = tvBedrooms;
    this.tvDate = tvDate;
    this.tvFloor = tvFloor;
    this.tvHouseDesc = tvHouseDesc;
    this.tvImageCount = tvImageCount;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvNew = tvNew;
    this.tvOwnerName = tvOwnerName;
    this.tvViewAgent = tvViewAgent;
    this.viewPager = viewPager;
  }

  @NonNull
  public static HouseprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HouseprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The Object-typed component is passed through unchanged together with the houseprofile layout
    // id.
    return ViewDataBinding.<HouseprofileBinding>inflateInternal(inflater, R.layout.houseprofile, root, attachToRoot, component);
  }

  @NonNull
  public static HouseprofileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HouseprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated root gets no container layout parameters.
    return ViewDataBinding.<HouseprofileBinding>inflateInternal(inflater, R.layout.houseprofile, null, false, component);
  }

  public static HouseprofileBinding bind(@NonNull View view) {
    // Uses the default component; view must be the root of a houseprofile tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HouseprofileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws if the library's binding for this layout id is not a HouseprofileBinding.
    return (HouseprofileBinding)bind(component, view, R.layout.houseprofile);
  }
}
