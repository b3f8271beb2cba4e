/*
 * Declares the fragment_ag_home layout binding with nine typed views: four images, four linear
 * layouts and a list. The inflate overloads build the fragment's views from the layout, and the
 * bind overloads attach to a view the fragment already holds. Overloads without a component
 * argument fetch DataBindingUtil's default component and pass it to the deprecated overloads.
 * These call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_ag_home.
 */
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
import androidx.recyclerview.widget.RecyclerView;

import com.dravano.houseviewing.R;

public abstract class FragmentAgHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fab;

  @NonNull
  public final ImageView ivGoBtn;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivstop;

  @NonNull
  public final LinearLayout llNO;

  @NonNull
  public final LinearLayout llOffline;

  @NonNull
  public final LinearLayout llOnline;

  @NonNull
  public final LinearLayout llSorry;

  @NonNull
  public final RecyclerView rcy;

  /**
   * The nine views arrive in alphabetical field order, from fab to rcy. A subclass has to convert
   * its own slot order into this sequence. Each field is final and is assigned only in this
   * constructor.
   */
  protected FragmentAgHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fab, ImageView ivGoBtn, ImageView ivMenu, ImageView ivstop, LinearLayout llNO,
      LinearLayout llOffline, LinearLayout llOnline, LinearLayout llSorry, RecyclerView rcy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.ivGoBtn = ivGoBtn;
    this.ivMenu = ivMenu;
    this.ivstop = ivstop;
    this.llNO = llNO;
    this.llOffline = llOffline;
    this.llOnline = llOnline;
    this.llSorry = llSorry;
    this.rcy = rcy;
  }

  @NonNull
  public static FragmentAgHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAgHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inside a fragment, passing the container with attachToRoot false gives correct layout
    // parameters while leaving attachment to the fragment machinery.
    return ViewDataBinding.<FragmentAgHomeBinding>inflateInternal(inflater, R.layout.fragment_ag_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAgHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAgHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FragmentAgHomeBinding>inflateInternal(inflater, R.layout.fragment_ag_home, null, false, component);
  }

  public static FragmentAgHomeBinding bind(@NonNull View view) {
    // Wraps an existing fragment view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAgHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding class from the layout id, and the cast narrows the result to
    // FragmentAgHomeBinding.
    return (FragmentAgHomeBinding)bind(component, view, R.layout.fragment_ag_home);
  }
}
