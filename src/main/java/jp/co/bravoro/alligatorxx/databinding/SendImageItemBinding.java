/*
 * Declares the views of a sent-image message row from send_image_item (a close button, a shapeable
 * image and a time label) together with two bindable values: the Message to show and a
 * MessageAdapter.OnMessageClickListener. The setters are abstract so the concrete binding can mark
 * its own dirty state. The getters return the stored fields, and the static inflate and bind
 * methods create the binding or attach it to an existing view.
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

import com.google.android.material.imageview.ShapeableImageView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.database.message.Message;
import jp.co.bravoro.alligatorxx.modules.message.MessageAdapter;

public abstract class SendImageItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView time;

  /**
   * Both bindable fields are read by the concrete binding when it rebinds, and stay null until
   * their setters run.
   */
  @Bindable
  protected Message mMessage;

  @Bindable
  protected MessageAdapter.OnMessageClickListener mOnMessageClickListener;

  protected SendImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton close, ShapeableImageView image, TextView time) {
    // The view fields are final and set once from the views the subclass mapped.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.image = image;
    this.time = time;
  }

  public abstract void setMessage(@Nullable Message Message);

  @Nullable
  public Message getMessage() {
    return mMessage;
  }

  public abstract void setOnMessageClickListener(@Nullable MessageAdapter.OnMessageClickListener OnMessageClickListener);

  @Nullable
  public MessageAdapter.OnMessageClickListener getOnMessageClickListener() {
    return mOnMessageClickListener;
  }

  @NonNull
  public static SendImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SendImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, so an adapter can attach the row
    // itself.
    return ViewDataBinding.<SendImageItemBinding>inflateInternal(inflater, R.layout.send_image_item, root, attachToRoot, component);
  }

  @NonNull
  public static SendImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SendImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the row detached, with no parent layout params.
    return ViewDataBinding.<SendImageItemBinding>inflateInternal(inflater, R.layout.send_image_item, null, false, component);
  }

  public static SendImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SendImageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from send_image_item.
    return (SendImageItemBinding)bind(component, view, R.layout.send_image_item);
  }
}
