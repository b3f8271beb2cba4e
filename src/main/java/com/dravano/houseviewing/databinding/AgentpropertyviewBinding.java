/*
 * Declares the typed view fields of the agentpropertyview layout and the static ways to get an
 * instance of it. The inflate overloads create new views from that layout, and the bind overloads
 * wrap a view that is already inflated. Overloads without a component argument fetch
 * DataBindingUtil's default component and pass it on. Every path therefore ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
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

public abstract class AgentpropertyviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llNO;

  @NonNull
  public final RecyclerView rv;

  /**
   * A subclass calls this with views it has already found. Each field is final and is assigned
   * only here, so the references never change for the life of the binding.
   */
  protected AgentpropertyviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout llNO, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llNO = llNO;
    this.rv = rv;
  }

  @NonNull
  public static AgentpropertyviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was last registered with DataBindingUtil,
    // which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AgentpropertyviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new views are added to root. Otherwise root only supplies
    // layout parameters for the inflated root.
    return ViewDataBinding.<AgentpropertyviewBinding>inflateInternal(inflater, R.layout.agentpropertyview, root, attachToRoot, component);
  }

  @NonNull
  public static AgentpropertyviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AgentpropertyviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<AgentpropertyviewBinding>inflateInternal(inflater, R.layout.agentpropertyview, null, false, component);
  }

  public static AgentpropertyviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AgentpropertyviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view. The result is
    // then narrowed to this abstract type.
    return (AgentpropertyviewBinding)bind(component, view, R.layout.agentpropertyview);
  }
}
