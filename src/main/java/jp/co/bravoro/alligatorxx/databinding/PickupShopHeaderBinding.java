/*
 * Gives typed access to the single title view of the pickup_shop_header layout. It holds no
 * bindable variables, so its only work is inflating or attaching that layout. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with R.layout.pickup_shop_header.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import jp.co.bravoro.alligatorxx.R;

public abstract class PickupShopHeaderBinding extends ViewDataBinding {
  // views
  @NonNull
  public final MaterialTextView title;

  /**
   * Receives the title view after it has been found in the inflated layout.
   */
  protected PickupShopHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static PickupShopHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; attachToRoot true adds the inflated view to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickupShopHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PickupShopHeaderBinding>inflateInternal(inflater, R.layout.pickup_shop_header, root, attachToRoot, component);
  }

  @NonNull
  public static PickupShopHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickupShopHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, for callers that add the root view themselves.
    return ViewDataBinding.<PickupShopHeaderBinding>inflateInternal(inflater, R.layout.pickup_shop_header, null, false, component);
  }

  public static PickupShopHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PickupShopHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from pickup_shop_header and casts the result to this
    // type.
    return (PickupShopHeaderBinding)bind(component, view, R.layout.pickup_shop_header);
  }
}
