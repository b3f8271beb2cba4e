/*
 * Gives typed access to three views of activity_schedule_time: a send Button, a RecyclerView and a
 * TimePicker. The four inflate overloads build the tree from that layout, and bind wraps a tree
 * that is already inflated. Overloads without a component use DataBindingUtil's default one and
 * delegate. Every route ends in ViewDataBinding, which returns the concrete binding that assigns
 * these final fields.
 */
package com.dravano.houseviewing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravano.houseviewing.R;

public abstract class ActivityScheduleTimeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final TimePicker timepicker;

  /**
   * Each parameter has a distinct type, so a misordered argument from the subclass fails its cast
   * instead of wiring silently.
   */
  protected ActivityScheduleTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSend, RecyclerView rcy, TimePicker timepicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.rcy = rcy;
    this.timepicker = timepicker;
  }

  @NonNull
  public static ActivityScheduleTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true places the tree under root; false borrows only root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScheduleTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScheduleTimeBinding>inflateInternal(inflater, R.layout.activity_schedule_time, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScheduleTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScheduleTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached tree for the caller to attach.
    return ViewDataBinding.<ActivityScheduleTimeBinding>inflateInternal(inflater, R.layout.activity_schedule_time, null, false, component);
  }

  public static ActivityScheduleTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScheduleTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects an ActivityScheduleTimeBinding for the activity_schedule_time layout id.
    return (ActivityScheduleTimeBinding)bind(component, view, R.layout.activity_schedule_time);
  }
}
