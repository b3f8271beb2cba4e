/*
 * Exposes the views of a chat row from the adapchat layout. These are a left group and a right
 * group, each with a container LinearLayout, a profile image, a message text and a date text. The
 * class declares no bindable variable. The static inflate and bind overloads obtain a binding for
 * R.layout.adapchat and supply DataBindingUtil's default component when none is passed.
 */
package com.dravano.houseviewing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravano.houseviewing.R;

public abstract class AdapchatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView profileImageLeft;

  @NonNull
  public final ImageView profileImageRight;

  /**
   * Left-hand container, grouped with profileImageLeft, tvLeftMsg and tvLeftDate.
   */
  @NonNull
  public final LinearLayout rootLayoutLeft;

  /**
   * Right-hand container, grouped with profileImageRight, tvRightMsg and tvRightDate.
   */
  @NonNull
  public final LinearLayout rootLayoutRight;

  @NonNull
  public final TextView tvLeftDate;

  @NonNull
  public final TextView tvLeftMsg;

  @NonNull
  public final TextView tvRightDate;

  @NonNull
  public final TextView tvRightMsg;

  /**
   * Arguments come in field-name order, not layout order; AdapchatBindingImpl maps its slot
   * numbers onto this order.
   */
  protected AdapchatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView profileImageLeft, ImageView profileImageRight, LinearLayout rootLayoutLeft,
      LinearLayout rootLayoutRight, TextView tvLeftDate, TextView tvLeftMsg, TextView tvRightDate,
      TextView tvRightMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileImageLeft = profileImageLeft;
    this.profileImageRight = profileImageRight;
    this.rootLayoutLeft = rootLayoutLeft;
    this.rootLayoutRight = rootLayoutRight;
    this.tvLeftDate = tvLeftDate;
    this.tvLeftMsg = tvLeftMsg;
    this.tvRightDate = tvRightDate;
    this.tvRightMsg = tvRightMsg;
  }

  @NonNull
  public static AdapchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<AdapchatBinding>inflateInternal(inflater, R.layout.adapchat, root, attachToRoot, component);
  }

  @NonNull
  public static AdapchatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root carries no parent layout parameters.
    return ViewDataBinding.<AdapchatBinding>inflateInternal(inflater, R.layout.adapchat, null, false, component);
  }

  public static AdapchatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapchatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from R.layout.adapchat for the cast to succeed.
    return (AdapchatBinding)bind(component, view, R.layout.adapchat);
  }
}
