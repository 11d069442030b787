/*
 * Describes the received-image chat row: a ThumbnailProfileImage for the sender icon, a
 * ShapeableImageView for the image, a time TextView, and two bindable inputs, the Message shown
 * and a MessageAdapter.OnMessageClickListener for clicks. The static inflate and bind methods
 * create a binding for R.layout.receive_image_item, using DataBindingUtil.getDefaultComponent()
 * when no component is given. The two-argument inflate creates the row with no parent and
 * unattached. Callers set both the message and the click listener on the returned binding before
 * it displays anything useful.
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

import com.google.android.material.imageview.ShapeableImageView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.common.view.ThumbnailProfileImage;
import jp.co.bravoro.alligatorxx.modules.database.message.Message;
import jp.co.bravoro.alligatorxx.modules.message.MessageAdapter;

public abstract class ReceiveImageItemBinding extends ViewDataBinding {
  @NonNull
  public final ThumbnailProfileImage icon;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView time;

  /**
   * Holds the message the row shows; the getter returns it as is, or null before any message is
   * set.
   */
  @Bindable
  protected Message mMessage;

  /**
   * Holds the click listener handed down from MessageAdapter; null when none has been set.
   */
  @Bindable
  protected MessageAdapter.OnMessageClickListener mOnMessageClickListener;

  protected ReceiveImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThumbnailProfileImage icon, ShapeableImageView image, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.image = image;
    this.time = time;
  }

  /**
   * Abstract, like the listener setter below, so the concrete subclass decides how a new value is
   * stored and when the views are refreshed.
   */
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

  @NonNull
  public static ReceiveImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceiveImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReceiveImageItemBinding>inflateInternal(inflater, R.layout.receive_image_item, root, attachToRoot, component);
  }

  @NonNull
  public static ReceiveImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceiveImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReceiveImageItemBinding>inflateInternal(inflater, R.layout.receive_image_item, null, false, component);
  }

  public static ReceiveImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReceiveImageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from receive_image_item.
    return (ReceiveImageItemBinding)bind(component, view, R.layout.receive_image_item);
  }
}
