/*
 * Gives typed access to nine views of the homefragment layout: a Button, a FrameLayout, three
 * ImageViews, two LinearLayouts, a RecyclerView and a TextView. They sit in final fields that the
 * protected constructor assigns once. The inflate overloads build a tree from
 * R.layout.homefragment, and bind wraps an existing one. Each delegates to ViewDataBinding, and
 * the overloads without a component pass DataBindingUtil.getDefaultComponent(). Because fields and
 * parameters share names and order, changing the view set means changing the field list, the
 * constructor parameters and the assignments together.
 */
package com.dravano.houseviewing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravano.houseviewing.R;

public abstract class HomefragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddProperty;

  @NonNull
  public final FrameLayout cvMap;

  @NonNull
  public final ImageView fab;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llNO;

  @NonNull
  public final LinearLayout llNew;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvName;

  /**
   * The nine views must be passed in the order listed here, which is alphabetical by field name,
   * and they are stored unchanged.
   */
  protected HomefragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddProperty, FrameLayout cvMap, ImageView fab, ImageView ivMenu, ImageView ivSearch,
      LinearLayout llNO, LinearLayout llNew, RecyclerView rv, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddProperty = btnAddProperty;
    this.cvMap = cvMap;
    this.fab = fab;
    this.ivMenu = ivMenu;
    this.ivSearch = ivSearch;
    this.llNO = llNO;
    this.llNew = llNew;
    this.rv = rv;
    this.tvName = tvName;
  }

  @NonNull
  public static HomefragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true inserts the inflated layout into root; false only takes root's layout
    // parameters, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomefragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component, typed Object, is passed straight through with the homefragment layout id.
    return ViewDataBinding.<HomefragmentBinding>inflateInternal(inflater, R.layout.homefragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomefragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomefragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomefragmentBinding>inflateInternal(inflater, R.layout.homefragment, null, false, component);
  }

  public static HomefragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomefragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for the root of a homefragment tree, since the library's result is cast to
    // HomefragmentBinding.
    return (HomefragmentBinding)bind(component, view, R.layout.homefragment);
  }
}
