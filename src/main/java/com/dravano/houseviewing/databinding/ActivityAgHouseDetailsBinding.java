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

public abstract class ActivityAgHouseDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnDecline;

  @NonNull
  public final Button btnaccepted;

  @NonNull
  public final Button btncomplited;

  @NonNull
  public final Button btnconform;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQR;

  @NonNull
  public final LinearLayout liemail;

  @NonNull
  public final LinearLayout liphone;

  @NonNull
  public final LinearLayout llQr;

  @NonNull
  public final LinearLayout llcamera;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAddress;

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
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewAgent;

  @NonNull
  public final TextView tvemail;

  @NonNull
  public final TextView tvkey;

  @NonNull
  public final ViewPager viewPager;

  protected ActivityAgHouseDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAccept, Button btnDecline, Button btnaccepted,
      Button btncomplited, Button btnconform, ImageView ivBack, ImageView ivQR,
      LinearLayout liemail, LinearLayout liphone, LinearLayout llQr, LinearLayout llcamera,
      TabLayout tabLayout, TextView tvAddress, TextView tvBathrooms, TextView tvBedrooms,
      TextView tvDate, TextView tvFloor, TextView tvHouseDesc, TextView tvImageCount,
      TextView tvLocation, TextView tvMobile, TextView tvName, TextView tvNew, TextView tvOwnerName,
      TextView tvTitle, TextView tvViewAgent, TextView tvemail, TextView tvkey,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.btnaccepted = btnaccepted;
    this.btncomplited = btncomplited;
    this.btnconform = btnconform;
    this.ivBack = ivBack;
    this.ivQR = ivQR;
    this.liemail = liemail;
    this.liphone = liphone;
    this.llQr = llQr;
    this.llcamera = llcamera;
    this.tabLayout = tabLayout;
    this.tvAddress = tvAddress;
    this.tvBathrooms = tvBathrooms;
    this.tvBedrooms = tvBedrooms;
    this.tvDate = tvDate;
    this.tvFloor = tvFloor;
    this.tvHouseDesc = tvHouseDesc;
    this.tvImageCount = tvImageCount;
    this.tvLocation = tvLocation;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvNew = tvNew;
    this.tvOwnerName = tvOwnerName;
    this.tvTitle = tvTitle;
    this.tvViewAgent = tvViewAgent;
    this.tvemail = tvemail;
    this.tvkey = tvkey;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityAgHouseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAgHouseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAgHouseDetailsBinding>inflateInternal(inflater, R.layout.activity_ag_house_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAgHouseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAgHouseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAgHouseDetailsBinding>inflateInternal(inflater, R.layout.activity_ag_house_details, null, false, component);
  }

  public static ActivityAgHouseDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAgHouseDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAgHouseDetailsBinding)bind(component, view, R.layout.activity_ag_house_details);
  }
}
