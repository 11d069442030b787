/*
 * Declares the binding for one incoming-call history row, built from the
 * incoming_call_history_item layout. It exposes the row container, the call history block with its
 * type image, a ThumbnailProfileImage icon, and message and time text views. It holds two bindable
 * variables, a MessageAdapter.OnMessageClickListener and a Message, and leaves both setters to a
 * subclass. The inflate and bind factories resolve that layout id and use DataBindingUtil's
 * default component when none is given.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.common.view.ThumbnailProfileImage;
import jp.co.bravoro.alligatorxx.modules.database.message.Message;
import jp.co.bravoro.alligatorxx.modules.message.MessageAdapter;

public abstract class IncomingCallHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout callHistory;

  @NonNull
  public final ImageView callHistoryType;

  @NonNull
  public final ThumbnailProfileImage icon;

  @NonNull
  public final ConstraintLayout incomingCallHistoryContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView time;

  /**
   * Null until setOnMessageClickListener runs, and in that state a click on the row has no effect.
   */
  @Bindable
  protected MessageAdapter.OnMessageClickListener mOnMessageClickListener;

  /**
   * The row's Message is the source of the text, time and profile image, and it is also the
   * argument passed to the click listener.
   */
  @Bindable
  protected Message mMessage;

  /**
   * The views arrive already found in the inflated row, one argument per final field of the same
   * name.
   */
  protected IncomingCallHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout callHistory, ImageView callHistoryType, ThumbnailProfileImage icon,
      ConstraintLayout incomingCallHistoryContainer, TextView message, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callHistory = callHistory;
    this.callHistoryType = callHistoryType;
    this.icon = icon;
    this.incomingCallHistoryContainer = incomingCallHistoryContainer;
    this.message = message;
    this.time = time;
  }

  /**
   * Abstract, so the implementation controls how a listener change reaches the views.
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
  public static IncomingCallHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncomingCallHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the parent with attachToRoot false is the usual pattern for list rows, because the
    // list adds the row itself.
    return ViewDataBinding.<IncomingCallHistoryItemBinding>inflateInternal(inflater, R.layout.incoming_call_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static IncomingCallHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncomingCallHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the row gets no layout params from a container.
    return ViewDataBinding.<IncomingCallHistoryItemBinding>inflateInternal(inflater, R.layout.incoming_call_history_item, null, false, component);
  }

  public static IncomingCallHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncomingCallHistoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from incoming_call_history_item.
    return (IncomingCallHistoryItemBinding)bind(component, view, R.layout.incoming_call_history_item);
  }
}
