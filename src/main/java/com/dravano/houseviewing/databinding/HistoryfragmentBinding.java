/*
 * Gives typed access to the back ImageView, the RecyclerView and the TextView of the
 * historyfragment layout, kept in final fields. The protected constructor is the only place these
 * fields are set. The inflate overloads build a tree from R.layout.historyfragment, and bind wraps
 * one already inflated. Both use ViewDataBinding, and the component-free overloads fall back to
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.dravano.houseviewing.R;

public abstract class HistoryfragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvNo;

  /**
   * Parameters arrive in the order ivBack, rv, tvNo and are stored unchanged; they must come from
   * the tree under _root.
   */
  protected HistoryfragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView rv, TextView tvNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rv = rv;
    this.tvNo = tvNo;
  }

  @NonNull
  public static HistoryfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistoryfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HistoryfragmentBinding>inflateInternal(inflater, R.layout.historyfragment, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistoryfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HistoryfragmentBinding>inflateInternal(inflater, R.layout.historyfragment, null, false, component);
  }

  public static HistoryfragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryfragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to HistoryfragmentBinding, so view must be the root of a historyfragment
    // tree or the cast throws.
    return (HistoryfragmentBinding)bind(component, view, R.layout.historyfragment);
  }
}
