/*
 * Abstract binding for the receive_message_item layout: it exposes the sender icon and three
 * TextViews (message, time, translateMessage) plus the bindable listener and message. Subclasses
 * implement the setters. The static inflate and bind overloads pass R.layout.receive_message_item
 * to ViewDataBinding, using the default component when none is given.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.common.view.ThumbnailProfileImage;
import jp.co.bravoro.alligatorxx.modules.database.message.Message;
import jp.co.bravoro.alligatorxx.modules.message.MessageAdapter;

public abstract class ReceiveMessageItemBinding extends ViewDataBinding {
  @NonNull
  public final ThumbnailProfileImage icon;

  /**
   * This TextView field named message is a separate thing from the bindable mMessage, and
   * getMessage returns the Message, not this view.
   */
  @NonNull
  public final TextView message;

  @NonNull
  public final TextView time;

  /**
   * Filled from the layout like the other views; this class writes no text to it.
   */
  @NonNull
  public final TextView translateMessage;

  @Bindable
  protected MessageAdapter.OnMessageClickListener mOnMessageClickListener;

  /**
   * Held here and written by the subclass's setMessage. The getter returns it without triggering a
   * rebind.
   */
  @Bindable
  protected Message mMessage;

  protected ReceiveMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThumbnailProfileImage icon, TextView message, TextView time, TextView translateMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.message = message;
    this.time = time;
    this.translateMessage = translateMessage;
  }

  /**
   * The implementation is expected to store the listener and schedule a rebind.
   */
  public abstract void setOnMessageClickListener(@Nullable MessageAdapter.OnMessageClickListener onMessageClickListener);

  @Nullable
  public MessageAdapter.OnMessageClickListener getOnMessageClickListener() {
    return mOnMessageClickListener;
  }

  public abstract void setMessage(@Nullable Message message);

  @Nullable
  public Message getMessage() {
    return mMessage;
  }

  @NonNull
  public static ReceiveMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReceiveMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReceiveMessageItemBinding>inflateInternal(inflater, R.layout.receive_message_item, root, attachToRoot, component);
  }

  @NonNull
  public static ReceiveMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReceiveMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns an unattached root whose layout parameters are
    // not applied.
    return ViewDataBinding.<ReceiveMessageItemBinding>inflateInternal(inflater, R.layout.receive_message_item, null, false, component);
  }

  @NonNull
  public static ReceiveMessageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReceiveMessageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from receive_message_item.
    return (ReceiveMessageItemBinding)bind(component, view, R.layout.receive_message_item);
  }
}
