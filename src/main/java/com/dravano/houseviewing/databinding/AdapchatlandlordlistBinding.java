/*
 * Describes the landlord chat-list row. It has the outer LinearLayout ll, a count container
 * llcount with its text tvcount, and name and location text views fed from a ChatBean. setModel is
 * left to the subclass, which stores the bean in mModel and schedules a rebind; getModel returns
 * the last bean set, or null before any. The static inflate and bind overloads obtain a binding
 * for R.layout.adapchatlandlordlist, using DataBindingUtil's default component unless one is
 * given.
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
import com.dravano.houseviewing.model.ChatBean;

public abstract class AdapchatlandlordlistBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llcount;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvcount;

  @NonNull
  public final TextView tvpropertyName;

  /**
   * Read by the subclass's executeBindings for the name and location texts only; llcount and
   * tvcount are not filled from it.
   */
  @Bindable
  protected ChatBean mModel;

  protected AdapchatlandlordlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ll, LinearLayout llcount, TextView tvLocation, TextView tvcount,
      TextView tvpropertyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll = ll;
    this.llcount = llcount;
    this.tvLocation = tvLocation;
    this.tvcount = tvcount;
    this.tvpropertyName = tvpropertyName;
  }

  /**
   * Implementations must mark the binding dirty after storing the bean, or the row keeps showing
   * the old texts.
   */
  public abstract void setModel(@Nullable ChatBean model);

  @Nullable
  public ChatBean getModel() {
    return mModel;
  }

  @NonNull
  public static AdapchatlandlordlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapchatlandlordlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the row.
    return ViewDataBinding.<AdapchatlandlordlistBinding>inflateInternal(inflater, R.layout.adapchatlandlordlist, root, attachToRoot, component);
  }

  @NonNull
  public static AdapchatlandlordlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapchatlandlordlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row's root gets no parent layout parameters.
    return ViewDataBinding.<AdapchatlandlordlistBinding>inflateInternal(inflater, R.layout.adapchatlandlordlist, null, false, component);
  }

  public static AdapchatlandlordlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapchatlandlordlistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from R.layout.adapchatlandlordlist.
    return (AdapchatlandlordlistBinding)bind(component, view, R.layout.adapchatlandlordlist);
  }
}
