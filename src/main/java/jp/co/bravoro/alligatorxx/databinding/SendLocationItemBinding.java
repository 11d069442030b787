/*
 * Abstract binding for the sent-location row layout. It exposes the close button, map, the map's
 * card container and the time text, and keeps the listener and message variables that the
 * implementation's setters write. Its static inflate and bind factories tie the binding to
 * R.layout.send_location_item. The non-deprecated overloads pass DataBindingUtil's default
 * component to the deprecated ones that do the work.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.database.message.Message;
import jp.co.bravoro.alligatorxx.modules.message.MessageAdapter;

public abstract class SendLocationItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton close;

  @NonNull
  public final MapView map;

  @NonNull
  public final CardView mapContainer;

  @NonNull
  public final TextView time;

  /**
   * Protected so the implementation's setters can assign them; the getters below return them
   * directly without triggering a rebind.
   */
  @Bindable
  protected MessageAdapter.OnMessageClickListener mOnMessageClickListener;

  @Bindable
  protected Message mMessage;

  /**
   * The view references are fixed once here and never reassigned; _localFieldCount is forwarded to
   * ViewDataBinding as the number of observed fields.
   */
  protected SendLocationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton close, MapView map, CardView mapContainer, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.map = map;
    this.mapContainer = mapContainer;
    this.time = time;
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
  public static SendLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with false, root is used only to build the
    // row's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SendLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SendLocationItemBinding>inflateInternal(inflater, R.layout.send_location_item, root, attachToRoot, component);
  }

  @NonNull
  public static SendLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SendLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached row that has no parent-derived
    // layout parameters.
    return ViewDataBinding.<SendLocationItemBinding>inflateInternal(inflater, R.layout.send_location_item, null, false, component);
  }

  public static SendLocationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SendLocationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be a root inflated from send_location_item, since the result is cast to this
    // binding type.
    return (SendLocationItemBinding)bind(component, view, R.layout.send_location_item);
  }
}
