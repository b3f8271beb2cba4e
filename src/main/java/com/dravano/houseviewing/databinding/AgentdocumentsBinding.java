/*
 * Holds typed references to the twenty-one views of the agentdocuments layout and the factory
 * methods that produce a binding for it. The views form four groups named idProof, UtilityBill,
 * DBSCertificate and DBSStatement. Each group has a button, a row layout, two images and a text
 * view, and there is one extra submit button. The short inflate and bind overloads add
 * DataBindingUtil's default component. They forward to deprecated overloads that call
 * inflateInternal or bind with R.layout.agentdocuments.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravano.houseviewing.R;

public abstract class AgentdocumentsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDBSCertificate;

  @NonNull
  public final Button btnDBSS;

  @NonNull
  public final Button btnIdProof;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnUtilitybill;

  @NonNull
  public final ImageView ivCloseDBSCEr;

  @NonNull
  public final ImageView ivCloseIdProof;

  @NonNull
  public final ImageView ivDBSCERTI;

  @NonNull
  public final ImageView ivDBSS;

  @NonNull
  public final ImageView ivIdProof;

  @NonNull
  public final ImageView ivUtility;

  @NonNull
  public final ImageView ivcloseDBSS;

  @NonNull
  public final ImageView ivcloseUtility;

  @NonNull
  public final LinearLayout llDBSCertificate;

  @NonNull
  public final LinearLayout llDBSStatement;

  @NonNull
  public final LinearLayout llIdProof;

  @NonNull
  public final LinearLayout llUtilityBill;

  @NonNull
  public final TextView tvDBSCertificate;

  @NonNull
  public final TextView tvDBSStatement;

  @NonNull
  public final TextView tvUtilityBilll;

  @NonNull
  public final TextView tvidProof;

  /**
   * Parameters are grouped by view type and ordered by name within each type; the concrete
   * subclass must pass its slots in exactly this order, for example slot 11 first as
   * btnDBSCertificate.
   */
  protected AgentdocumentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDBSCertificate, Button btnDBSS, Button btnIdProof, Button btnSubmit,
      Button btnUtilitybill, ImageView ivCloseDBSCEr, ImageView ivCloseIdProof,
      ImageView ivDBSCERTI, ImageView ivDBSS, ImageView ivIdProof, ImageView ivUtility,
      ImageView ivcloseDBSS, ImageView ivcloseUtility, LinearLayout llDBSCertificate,
      LinearLayout llDBSStatement, LinearLayout llIdProof, LinearLayout llUtilityBill,
      TextView tvDBSCertificate, TextView tvDBSStatement, TextView tvUtilityBilll,
      TextView tvidProof) {
    // The concrete subclass passes zero local fields, so nothing in this binding is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDBSCertificate = btnDBSCertificate;
    this.btnDBSS = btnDBSS;
    this.btnIdProof = btnIdProof;
    this.btnSubmit = btnSubmit;
    this.btnUtilitybill = btnUtilitybill;
    this.ivCloseDBSCEr = ivCloseDBSCEr;
    this.ivCloseIdProof = ivCloseIdProof;
    this.ivDBSCERTI = ivDBSCERTI;
    this.ivDBSS = ivDBSS;
    this.ivIdProof = ivIdProof;
    this.ivUtility = ivUtility;
    this.ivcloseDBSS = ivcloseDBSS;
    this.ivcloseUtility = ivcloseUtility;
    this.llDBSCertificate = llDBSCertificate;
    this.llDBSStatement = llDBSStatement;
    this.llIdProof = llIdProof;
    this.llUtilityBill = llUtilityBill;
    this.tvDBSCertificate = tvDBSCertificate;
    this.tvDBSStatement = tvDBSStatement;
    this.tvUtilityBilll = tvUtilityBilll;
    this.tvidProof = tvidProof;
  }

  @NonNull
  public static AgentdocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the component currently set as default on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AgentdocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, receives the tree; the
    // returned binding is the one the library creates for agentdocuments.
    return ViewDataBinding.<AgentdocumentsBinding>inflateInternal(inflater, R.layout.agentdocuments, root, attachToRoot, component);
  }

  @NonNull
  public static AgentdocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AgentdocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree is not attached and gets no layout parameters from a parent.
    return ViewDataBinding.<AgentdocumentsBinding>inflateInternal(inflater, R.layout.agentdocuments, null, false, component);
  }

  public static AgentdocumentsBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AgentdocumentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from agentdocuments; the cast assumes the library returns that layout's
    // binding.
    return (AgentdocumentsBinding)bind(component, view, R.layout.agentdocuments);
  }
}
