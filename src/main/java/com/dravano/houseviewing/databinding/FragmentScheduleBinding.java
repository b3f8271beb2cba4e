/*
 * Gives typed access to three views of the fragment_schedule layout: a Button, a RecyclerView and
 * a TextView. They are held in final fields that the protected constructor sets once. The inflate
 * overloads build a new view tree from R.layout.fragment_schedule, and bind wraps a tree that
 * already exists. Both go through ViewDataBinding, and the forms without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.dravano.houseviewing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravano.houseviewing.R;

public abstract class FragmentScheduleBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  @NonNull
  public final RecyclerView rcyTimes;

  @NonNull
  public final TextView tv;

  /**
   * Stores each view reference exactly as passed, so callers must supply views from the tree under
   * _root, in the order btnSend, rcyTimes, tv.
   */
  protected FragmentScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSend, RecyclerView rcyTimes, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.rcyTimes = rcyTimes;
    this.tv = tv;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed Object here and handed unchanged to inflateInternal together with
    // this layout's resource id.
    return ViewDataBinding.<FragmentScheduleBinding>inflateInternal(inflater, R.layout.fragment_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent at all, so the new root has no layout parameters from a container
    // until a caller adds it to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentScheduleBinding>inflateInternal(inflater, R.layout.fragment_schedule, null, false, component);
  }

  public static FragmentScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the library's binding for this layout id is a
    // FragmentScheduleBinding, so view should be the root of a fragment_schedule tree.
    return (FragmentScheduleBinding)bind(component, view, R.layout.fragment_schedule);
  }
}
