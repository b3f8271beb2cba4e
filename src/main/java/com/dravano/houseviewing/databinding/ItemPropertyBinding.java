/*
 * Holds typed references to the views of the item_property layout and the PropertyModel they
 * display. It also offers static factories that either inflate that layout or attach to a view
 * that is already inflated. The overloads without a component argument pass DataBindingUtil's
 * default component on to the deprecated overloads, and those hand R.layout.item_property to
 * ViewDataBinding's inflateInternal or bind. A concrete subclass implements setModel and fills the
 * view fields through the protected constructor.
 */
package com.dravano.houseviewing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravano.houseviewing.R;
import com.dravano.houseviewing.agent.bean.PropertyModel;

import mehdi.sakout.fancybuttons.FancyButton;

public abstract class ItemPropertyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnDecline;

  @NonNull
  public final LinearLayout btnaccepted;

  @NonNull
  public final FancyButton btncompleted;

  @NonNull
  public final FancyButton btnconform;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvBedrooms;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvdateortime;

  @NonNull
  public final TextView tvday;

  /**
   * Written only by the subclass's setModel. getModel returns it as it is, so it stays null until
   * a model is assigned.
   */
  @Bindable
  protected PropertyModel mModel;

  /**
   * Each view argument goes unchanged into the final field of the same name. The subclass decides
   * which located view is passed in each position.
   */
  protected ItemPropertyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAccept, Button btnDecline, LinearLayout btnaccepted, FancyButton btncompleted,
      FancyButton btnconform, ImageView image, TextView tvBedrooms, TextView tvLocation,
      TextView tvOwnerName, TextView tvdateortime, TextView tvday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.btnaccepted = btnaccepted;
    this.btncompleted = btncompleted;
    this.btnconform = btnconform;
    this.image = image;
    this.tvBedrooms = tvBedrooms;
    this.tvLocation = tvLocation;
    this.tvOwnerName = tvOwnerName;
    this.tvdateortime = tvdateortime;
    this.tvday = tvday;
  }

  public abstract void setModel(@Nullable PropertyModel model);

  @Nullable
  public PropertyModel getModel() {
    return mModel;
  }

  /**
   * With attachToRoot false, the inflated root is not added to root. Root then only supplies
   * layout parameters, as LayoutInflater does.
   */
  @NonNull
  public static ItemPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemPropertyBinding>inflateInternal(inflater, R.layout.item_property, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ItemPropertyBinding>inflateInternal(inflater, R.layout.item_property, null, false, bindingComponent);
  }

  public static ItemPropertyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPropertyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id tells ViewDataBinding which binding class to build for the given view.
    return (ItemPropertyBinding)bind(bindingComponent, view, R.layout.item_property);
  }
}
