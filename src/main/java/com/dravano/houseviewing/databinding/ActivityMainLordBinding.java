/*
 * Gives typed access to sixteen named views of the activity_main___lord layout. They are the
 * DrawerLayout, a Toolbar with menu image, title and switch text, a FrameLayout, a NavigationView
 * holding a close image, a RecyclerView, and seven LinearLayout rows. The four inflate overloads
 * build the tree from that layout, and bind wraps a tree that already exists. Overloads without a
 * component supply DataBindingUtil's default component and delegate. All paths end in
 * ViewDataBinding, which returns the concrete binding that fills the final fields through the
 * protected constructor.
 */
package com.dravano.houseviewing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.dravano.houseviewing.R;

public abstract class ActivityMainLordBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout framedrawer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llNoti;

  @NonNull
  public final LinearLayout llPayment;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final LinearLayout llchangepass;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView switchButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Several parameters share a type (seven LinearLayout, two ImageView, two TextView), so the
   * argument order from the subclass must match this list exactly or clicks land on the wrong
   * rows.
   */
  protected ActivityMainLordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, FrameLayout framedrawer, ImageView ivClose, ImageView ivMenu,
      LinearLayout llChat, LinearLayout llHelp, LinearLayout llLogout, LinearLayout llNoti,
      LinearLayout llPayment, LinearLayout llProfile, LinearLayout llchangepass,
      NavigationView navView, RecyclerView rv, TextView switchButton, Toolbar toolbar,
      TextView tvTitle) {
    // Stores the same DrawerLayout that the concrete subclass takes from slot 0, so drawerLayout
    // is the root view itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.framedrawer = framedrawer;
    this.ivClose = ivClose;
    this.ivMenu = ivMenu;
    this.llChat = llChat;
    this.llHelp = llHelp;
    this.llLogout = llLogout;
    this.llNoti = llNoti;
    this.llPayment = llPayment;
    this.llProfile = llProfile;
    this.llchangepass = llchangepass;
    this.navView = navView;
    this.rv = rv;
    this.switchButton = switchButton;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityMainLordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainLordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<ActivityMainLordBinding>inflateInternal(inflater, R.layout.activity_main___lord, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainLordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainLordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the DrawerLayout comes back detached and the caller must
    // install it.
    return ViewDataBinding.<ActivityMainLordBinding>inflateInternal(inflater, R.layout.activity_main___lord, null, false, component);
  }

  public static ActivityMainLordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainLordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping activity_main___lord to an ActivityMainLordBinding.
    return (ActivityMainLordBinding)bind(component, view, R.layout.activity_main___lord);
  }
}
