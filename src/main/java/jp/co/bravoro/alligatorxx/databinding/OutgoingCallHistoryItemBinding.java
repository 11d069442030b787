/*
 * Declares the binding for one outgoing-call history row: five views and two bindable inputs. The
 * views are a container, the call history group with its type icon, the message text and a time
 * label; the inputs are the Message shown and a MessageAdapter.OnMessageClickListener. Callers
 * inflate or bind through the static methods, then set both inputs through the abstract setters.
 * The getters just return the stored fields, which are null until set.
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
import jp.co.bravoro.alligatorxx.modules.database.message.Message;
import jp.co.bravoro.alligatorxx.modules.message.MessageAdapter;

public abstract class OutgoingCallHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout callHistory;

  @NonNull
  public final ImageView callHistoryType;

  @NonNull
  public final TextView message;

  @NonNull
  public final ConstraintLayout outgoingCallHistoryContainer;

  @NonNull
  public final TextView time;

  /**
   * Each of the two bindable fields is written by the concrete subclass's own setter; they are
   * independent, so a row can hold a message with no listener.
   */
  @Bindable
  protected Message mMessage;

  @Bindable
  protected MessageAdapter.OnMessageClickListener mOnMessageClickListener;

  protected OutgoingCallHistoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout callHistory, ImageView callHistoryType, TextView message,
      ConstraintLayout outgoingCallHistoryContainer, TextView time) {
    // Views are stored as passed; the local field count goes to the base class, which uses it to
    // size its observed-field bookkeeping.
    super(_bindingComponent, _root, _localFieldCount);
    this.callHistory = callHistory;
    this.callHistoryType = callHistoryType;
    this.message = message;
    this.outgoingCallHistoryContainer = outgoingCallHistoryContainer;
    this.time = time;
  }

  @NonNull
  public static OutgoingCallHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OutgoingCallHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The outgoing_call_history_item layout id lets inflateInternal build the matching concrete
    // binding; passing the parent lets the row's layout parameters be resolved against it.
    return ViewDataBinding.<OutgoingCallHistoryItemBinding>inflateInternal(inflater, R.layout.outgoing_call_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static OutgoingCallHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OutgoingCallHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OutgoingCallHistoryItemBinding>inflateInternal(inflater, R.layout.outgoing_call_history_item, null, false, component);
  }

  public static OutgoingCallHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OutgoingCallHistoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view already inflated from this layout and casts it to this type.
    return (OutgoingCallHistoryItemBinding)bind(component, view, R.layout.outgoing_call_history_item);
  }

  public abstract void setMessage(@Nullable Message message);

  @Nullable
  public Message getMessage() {
    return mMessage;
  }

  public abstract void setOnMessageClickListener(
      @Nullable MessageAdapter.OnMessageClickListener onMessageClickListener);

  @Nullable
  public MessageAdapter.OnMessageClickListener getOnMessageClickListener() {
    return mOnMessageClickListener;
  }
}
