/*
 * Abstract binding for the sent-text row layout. It exposes the close button, message text, time
 * and translation text, and holds the listener and message variables written by the
 * implementation's setters. Its static inflate and bind factories are fixed to
 * R.layout.send_message_item, and the non-deprecated overloads supply DataBindingUtil's default
 * component. The getters return the stored fields without scheduling any rebind.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.database.message.Message;
import jp.co.bravoro.alligatorxx.modules.message.MessageAdapter;

public abstract class SendMessageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView translateMessage;

  /**
   * Protected so the implementation can assign them in its setters; callers read them back through
   * the getters below.
   */
  @Bindable
  protected MessageAdapter.OnMessageClickListener mOnMessageClickListener;

  @Bindable
  protected Message mMessage;

  /**
   * The four views are assigned once and stay fixed; _localFieldCount goes to ViewDataBinding as
   * the count of observed fields.
   */
  protected SendMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton close, TextView message, TextView time, TextView translateMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.message = message;
    this.time = time;
    this.translateMessage = translateMessage;
  }

  public abstract void setOnMessageClickListener(
      @Nullable MessageAdapter.OnMessageClickListener onMessageClickListener);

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
  public static SendMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SendMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SendMessageItemBinding>inflateInternal(inflater, R.layout.send_message_item, root, attachToRoot, component);
  }

  @NonNull
  public static SendMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SendMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a row with no parent, so no parent-based layout parameters are applied.
    return ViewDataBinding.<SendMessageItemBinding>inflateInternal(inflater, R.layout.send_message_item, null, false, component);
  }

  public static SendMessageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SendMessageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a send_message_item layout, because the result is cast to this
    // type.
    return (SendMessageItemBinding)bind(component, view, R.layout.send_message_item);
  }
}
