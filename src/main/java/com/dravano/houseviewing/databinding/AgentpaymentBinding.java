/*
 * Exposes the eight views of the agentpayment layout as final typed fields and provides inflate
 * and bind factories for it. The views are four EditText inputs, back and history images, a submit
 * row and a CountryCodePicker. The short overloads add DataBindingUtil's default component and
 * forward to deprecated overloads. Those overloads call inflateInternal or bind with
 * R.layout.agentpayment. A concrete subclass supplies the views through the protected constructor.
 */
package com.dravano.houseviewing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravano.houseviewing.R;
import com.dravano.houseviewing.hh20.CountryCodePicker;

public abstract class AgentpaymentBinding extends ViewDataBinding {
  @NonNull
  public final EditText exAccNumber;

  @NonNull
  public final EditText exAccountHolderName;

  @NonNull
  public final EditText exCountry;

  @NonNull
  public final EditText exSortCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final LinearLayout llSubmit;

  /**
   * Typed as the app's CountryCodePicker, so the layout's view for this field must be of that
   * class.
   */
  @NonNull
  public final CountryCodePicker spinnerCountry;

  /**
   * Parameters are ordered by view type, then by name, and each one is stored unchanged in its
   * final field.
   */
  protected AgentpaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText exAccNumber, EditText exAccountHolderName, EditText exCountry, EditText exSortCode,
      ImageView ivBack, ImageView ivHistory, LinearLayout llSubmit,
      CountryCodePicker spinnerCountry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exAccNumber = exAccNumber;
    this.exAccountHolderName = exAccountHolderName;
    this.exCountry = exCountry;
    this.exSortCode = exSortCode;
    this.ivBack = ivBack;
    this.ivHistory = ivHistory;
    this.llSubmit = llSubmit;
    this.spinnerCountry = spinnerCountry;
  }

  @NonNull
  public static AgentpaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the component currently set as default on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AgentpaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and receives the tree only when attachToRoot is true.
    return ViewDataBinding.<AgentpaymentBinding>inflateInternal(inflater, R.layout.agentpayment, root, attachToRoot, component);
  }

  @NonNull
  public static AgentpaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AgentpaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the tree is neither attached nor given layout parameters from one.
    return ViewDataBinding.<AgentpaymentBinding>inflateInternal(inflater, R.layout.agentpayment, null, false, component);
  }

  public static AgentpaymentBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AgentpaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view from agentpayment; the cast relies on the library returning that layout's
    // binding.
    return (AgentpaymentBinding)bind(component, view, R.layout.agentpayment);
  }
}
