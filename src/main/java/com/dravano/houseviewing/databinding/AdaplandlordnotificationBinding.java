/*
 * Gives typed access to the four views of the adaplandlordnotification layout: one image and three
 * text views. There is no bindable variable, so after inflate or bind the caller fills the views
 * directly; the static methods reach ViewDataBinding, which builds the concrete subclass through
 * the protected constructor.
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

import com.dravano.houseviewing.R;

public abstract class AdaplandlordnotificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSubject;

  /**
   * Fields are final and set once here; _localFieldCount passes straight to ViewDataBinding.
   */
  protected AdaplandlordnotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iv, TextView tvDate, TextView tvDesc, TextView tvSubject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvSubject = tvSubject;
  }

  @NonNull
  public static AdaplandlordnotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdaplandlordnotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<AdaplandlordnotificationBinding>inflateInternal(inflater, R.layout.adaplandlordnotification, root, attachToRoot, component);
  }

  @NonNull
  public static AdaplandlordnotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdaplandlordnotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the view is not attached and gets no container layout parameters.
    return ViewDataBinding.<AdaplandlordnotificationBinding>inflateInternal(inflater, R.layout.adaplandlordnotification, null, false, component);
  }

  public static AdaplandlordnotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdaplandlordnotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout.
    return (AdaplandlordnotificationBinding)bind(component, view, R.layout.adaplandlordnotification);
  }
}
