/*
 * Abstract binding for the receive_location_item layout: it exposes the icon, map, map container
 * and time views as final fields and holds two bindable variables, a click listener and a message.
 * Subclasses implement the setters. The static inflate and bind overloads pass
 * R.layout.receive_location_item to ViewDataBinding's inflateInternal or bind, and use the default
 * component when the caller gives none.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.common.view.ThumbnailProfileImage;
import jp.co.bravoro.alligatorxx.modules.database.message.Message;
import jp.co.bravoro.alligatorxx.modules.message.MessageAdapter;

/**
 * The view fields are final and non-null, assigned once from whatever the subclass's mapping
 * passes to the constructor.
 */
public abstract class ReceiveLocationItemBinding extends ViewDataBinding {
  @NonNull
  public final ThumbnailProfileImage icon;

  @NonNull
  public final MapView map;

  @NonNull
  public final CardView mapContainer;

  @NonNull
  public final TextView time;

  /**
   * These fields are protected so the subclass setters can write them. The getters below read them
   * directly and trigger no rebind.
   */
  @Bindable
  protected MessageAdapter.OnMessageClickListener mOnMessageClickListener;

  @Bindable
  protected Message mMessage;

  protected ReceiveLocationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThumbnailProfileImage icon, MapView map, CardView mapContainer, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.map = map;
    this.mapContainer = mapContainer;
    this.time = time;
  }

  /**
   * The implementation stores the listener, marks its dirty bit and requests a rebind.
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
  public static ReceiveLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReceiveLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result of inflateInternal is typed to this abstract class; the object returned is the
    // binding made for this layout.
    return ViewDataBinding.<ReceiveLocationItemBinding>inflateInternal(inflater, R.layout.receive_location_item, root, attachToRoot, component);
  }

  @NonNull
  public static ReceiveLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReceiveLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the new root is returned unattached, and its
    // layout parameters are not applied against any parent.
    return ViewDataBinding.<ReceiveLocationItemBinding>inflateInternal(inflater, R.layout.receive_location_item, null, false, component);
  }

  @NonNull
  public static ReceiveLocationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReceiveLocationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from receive_location_item.
    return (ReceiveLocationItemBinding)bind(component, view, R.layout.receive_location_item);
  }
}
