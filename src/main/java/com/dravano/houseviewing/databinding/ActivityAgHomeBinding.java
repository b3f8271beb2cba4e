package com.dravano.houseviewing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.dravano.houseviewing.R;

/**
 * Typed view fields for activity_ag_home, whose root is the DrawerLayout. All fields are marked
 * non-null.
 */
public abstract class ActivityAgHomeBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout lichangepass;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llDocuments;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llPayment;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final LinearLayout llhistory;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final RecyclerView rvLeftMenu;

  /**
   * Parameters follow field order. ActivityAgHomeBindingImpl passes its bindings array entries in
   * exactly this order, so adding or reordering a field means changing both.
   */
  protected ActivityAgHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, ImageView ivClose, LinearLayout lichangepass, LinearLayout llChat,
      LinearLayout llDocuments, LinearLayout llHelp, LinearLayout llLogout, LinearLayout llPayment,
      LinearLayout llProfile, LinearLayout llhistory, NavigationView navView,
      RecyclerView rvLeftMenu) {
    // _localFieldCount counts observed fields; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.ivClose = ivClose;
    this.lichangepass = lichangepass;
    this.llChat = llChat;
    this.llDocuments = llDocuments;
    this.llHelp = llHelp;
    this.llLogout = llLogout;
    this.llPayment = llPayment;
    this.llProfile = llProfile;
    this.llhistory = llhistory;
    this.navView = navView;
    this.rvLeftMenu = rvLeftMenu;
  }

  /**
   * Uses the default DataBindingComponent, which is null unless the app has set one.
   */
  @NonNull
  public static ActivityAgHomeBinding inflate(@NonNull LayoutInflater inflater,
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
   *@deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_ag_home, parent, attachToParent, bindingComponent) 
   */
  @NonNull
  @Deprecated
  public static ActivityAgHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The cast holds because inflateInternal returns the binding generated for this layout id.
    return (ActivityAgHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ag_home, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static ActivityAgHomeBinding inflate(@NonNull LayoutInflater inflater) {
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
   *@deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_ag_home, null, false, bindingComponent) 
   */
  @NonNull
  @Deprecated
  public static ActivityAgHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityAgHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ag_home, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an inflated activity_ag_home.
   */
  public static ActivityAgHomeBinding bind(@NonNull View view) {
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
   *@deprecated use DataBindingUtil.bind(view, bindingComponent, R.layout.activity_ag_home) 
   */
  @Deprecated
  public static ActivityAgHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityAgHomeBinding)bind(bindingComponent, view, R.layout.activity_ag_home);
  }
}
