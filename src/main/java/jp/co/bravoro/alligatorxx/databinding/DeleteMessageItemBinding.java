/*
 * Declares the deleted-message row binding type. It has a Message kept in mMessage, an abstract
 * setter that the implementation fills in, and static factories that inflate or bind
 * R.layout.delete_message_item. The overloads without a component forward to the deprecated ones
 * with DataBindingUtil.getDefaultComponent().
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.database.message.Message;

/**
 * Binding for the delete_message_item layout (the deleted message row of the message list), with
 * the deleted message as its variable.
 */
public abstract class DeleteMessageItemBinding extends ViewDataBinding {
  protected DeleteMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Bindable
  protected Message mMessage;

  /**
   * The implementation stores the value, so getMessage returns whatever was set last, or null
   * before any call.
   */
  public abstract void setMessage(@Nullable Message message);

  @Nullable
  public Message getMessage() {
    return mMessage;
  }

  @NonNull
  public static DeleteMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root. With false, root only lends layout
    // parameters.
    return ViewDataBinding.<DeleteMessageItemBinding>inflateInternal(inflater, R.layout.delete_message_item, root, attachToRoot, component);
  }

  @NonNull
  public static DeleteMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<DeleteMessageItemBinding>inflateInternal(inflater, R.layout.delete_message_item, null, false, component);
  }

  public static DeleteMessageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeleteMessageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from delete_message_item.
    return (DeleteMessageItemBinding)bind(component, view, R.layout.delete_message_item);
  }
}
