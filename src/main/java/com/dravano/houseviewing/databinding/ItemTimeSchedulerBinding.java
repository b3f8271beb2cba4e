/*
 * Base binding for the item_time_scheduler layout. It holds the container li, the two text views
 * date and week, and the SheduleModel they present. Its static factories inflate the layout or
 * attach to an existing view through ViewDataBinding. When no component is given they use
 * DataBindingUtil's default component. The concrete subclass provides setModel.
 */
package com.dravano.houseviewing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravano.houseviewing.R;
import com.dravano.houseviewing.model.SheduleModel;

public abstract class ItemTimeSchedulerBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout li;

  @NonNull
  public final TextView week;

  /**
   * Null until setModel runs. getModel returns the field directly.
   */
  @Bindable
  protected SheduleModel mModel;

  /**
   * The views are stored in argument order. The subclass passes the root LinearLayout as li and
   * the two TextViews as date and week.
   */
  protected ItemTimeSchedulerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, LinearLayout li, TextView week) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.li = li;
    this.week = week;
  }

  public abstract void setModel(@Nullable SheduleModel model);

  @Nullable
  public SheduleModel getModel() {
    return mModel;
  }

  /**
   * With attachToRoot true, the inflated root is added to root as well as returned.
   */
  @NonNull
  public static ItemTimeSchedulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTimeSchedulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemTimeSchedulerBinding>inflateInternal(inflater, R.layout.item_time_scheduler, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemTimeSchedulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTimeSchedulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment. The caller adds the returned root to a container.
    return ViewDataBinding.<ItemTimeSchedulerBinding>inflateInternal(inflater, R.layout.item_time_scheduler, null, false, bindingComponent);
  }

  public static ItemTimeSchedulerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimeSchedulerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // R.layout.item_time_scheduler tells ViewDataBinding which binding class to build for the
    // view.
    return (ItemTimeSchedulerBinding)bind(bindingComponent, view, R.layout.item_time_scheduler);
  }
}
