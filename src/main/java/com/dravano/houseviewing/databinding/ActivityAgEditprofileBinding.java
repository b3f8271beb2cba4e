package com.dravano.houseviewing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravano.houseviewing.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed view fields for activity_ag_editprofile, all marked non-null.
 */
public abstract class ActivityAgEditprofileBinding extends ViewDataBinding {
  @NonNull
  public final EditText city;

  @NonNull
  public final EditText des;

  @NonNull
  public final EditText exDoorNo;

  @NonNull
  public final EditText exPostCode;

  @NonNull
  public final EditText exStreet;

  @NonNull
  public final FrameLayout fm;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView tv;

  @NonNull
  public final EditText tvEmail;

  @NonNull
  public final EditText tvMobile;

  @NonNull
  public final EditText tvname;

  /**
   * Parameters follow field order, not layout order. ActivityAgEditprofileBindingImpl passes its
   * bindings array entries in exactly this order, so adding or reordering a field means changing
   * both.
   */
  protected ActivityAgEditprofileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText city, EditText des, EditText exDoorNo, EditText exPostCode, EditText exStreet,
      FrameLayout fm, ImageView ivBack, LinearLayout llEdit, LinearLayout llUpdate,
      CircleImageView profileImage, TextView tv, EditText tvEmail, EditText tvMobile,
      EditText tvname) {
    // _localFieldCount is the number of observed fields; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.city = city;
    this.des = des;
    this.exDoorNo = exDoorNo;
    this.exPostCode = exPostCode;
    this.exStreet = exStreet;
    this.fm = fm;
    this.ivBack = ivBack;
    this.llEdit = llEdit;
    this.llUpdate = llUpdate;
    this.profileImage = profileImage;
    this.tv = tv;
    this.tvEmail = tvEmail;
    this.tvMobile = tvMobile;
    this.tvname = tvname;
  }

  /**
   * Uses the default DataBindingComponent, which is null unless the app has set one.
   */
  @NonNull
  public static ActivityAgEditprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid causing too many compilation errors if 
   * compatibility 'support-v4' library is not on the project classpath. 
   * If the compatibility 'support-v4' library is on the project classpath the 
   * Object type passed to this method can be cast to the DataBindingComponent 
   * type used by data binding.
   * 
   *@deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_ag_editprofile, parent, attachToParent, bindingComponent) 
   */
  @NonNull
  @Deprecated
  public static ActivityAgEditprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The cast holds because inflateInternal returns the binding generated for this layout id.
    return (ActivityAgEditprofileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ag_editprofile, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static ActivityAgEditprofileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params on the root element are not applied until the caller attaches
    // the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid causing too many compilation errors if 
   * compatibility 'support-v4' library is not on the project classpath. 
   * If the compatibility 'support-v4' library is on the project classpath the 
   * Object type passed to this method can be cast to the DataBindingComponent 
   * type used by data binding.
   * 
   *@deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_ag_editprofile, null, false, bindingComponent) 
   */
  @NonNull
  @Deprecated
  public static ActivityAgEditprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityAgEditprofileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ag_editprofile, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an inflated activity_ag_editprofile.
   */
  public static ActivityAgEditprofileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid causing too many compilation errors if 
   * compatibility 'support-v4' library is not on the project classpath. 
   * If the compatibility 'support-v4' library is on the project classpath the 
   * Object type passed to this method can be cast to the DataBindingComponent 
   * type used by data binding.
   * 
   *@deprecated use DataBindingUtil.bind(view, bindingComponent, R.layout.activity_ag_editprofile) 
   */
  @Deprecated
  public static ActivityAgEditprofileBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityAgEditprofileBinding)bind(bindingComponent, view, R.layout.activity_ag_editprofile);
  }
}
