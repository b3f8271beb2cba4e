/*
 * Declares the chatscreen layout binding: a message input, back and send images, a message list
 * and a title text. The static inflate overloads create a fresh hierarchy from
 * R.layout.chatscreen, and the bind overloads wrap one already on screen. Each short overload
 * looks up DataBindingUtil's default component and forwards to the matching deprecated overload.
 */
package com.dravano.houseviewing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravano.houseviewing.R;

public abstract class ChatscreenBinding extends ViewDataBinding {
  @NonNull
  public final EditText exMessge;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters come in alphabetical field order, so a subclass must pass exMessge first and
   * tvTitle last, whatever their positions in the layout.
   */
  protected ChatscreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText exMessge, ImageView ivBack, ImageView ivSend, RecyclerView rv, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exMessge = exMessge;
    this.ivBack = ivBack;
    this.ivSend = ivSend;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ChatscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which stays null unless one has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which views are created. attachToRoot decides whether they are added to
    // root right away.
    return ViewDataBinding.<ChatscreenBinding>inflateInternal(inflater, R.layout.chatscreen, root, attachToRoot, component);
  }

  @NonNull
  public static ChatscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root view.
    return ViewDataBinding.<ChatscreenBinding>inflateInternal(inflater, R.layout.chatscreen, null, false, component);
  }

  public static ChatscreenBinding bind(@NonNull View view) {
    // Wraps an existing view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatscreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding for the layout id, and the cast narrows it to
    // ChatscreenBinding.
    return (ChatscreenBinding)bind(component, view, R.layout.chatscreen);
  }
}
