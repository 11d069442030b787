/*
 * Abstract binding for the shop_setting_select_location layout, holding its map container and ok
 * button. The static inflate and bind overloads all resolve to the ViewDataBinding helpers, the
 * shorter ones supplying DataBindingUtil's default component.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import jp.co.bravoro.alligatorxx.R;

public abstract class ShopSettingSelectLocationBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final FloatingActionButton ok;

  /**
   * Called by the generated subclass with the views it found while mapping the layout.
   */
  protected ShopSettingSelectLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView map, FloatingActionButton ok) {
    super(_bindingComponent, _root, _localFieldCount);
    this.map = map;
    this.ok = ok;
  }

  @NonNull
  public static ShopSettingSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the layout id fixes which binding class the helper creates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopSettingSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and casts the result to this type.
    return ViewDataBinding.<ShopSettingSelectLocationBinding>inflateInternal(inflater, R.layout.shop_setting_select_location, root, attachToRoot, component);
  }

  @NonNull
  public static ShopSettingSelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopSettingSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is not attached to any view group.
    return ViewDataBinding.<ShopSettingSelectLocationBinding>inflateInternal(inflater, R.layout.shop_setting_select_location, null, false, component);
  }

  public static ShopSettingSelectLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopSettingSelectLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast relies on the view coming from
    // shop_setting_select_location.
    return (ShopSettingSelectLocationBinding)bind(component, view, R.layout.shop_setting_select_location);
  }
}
