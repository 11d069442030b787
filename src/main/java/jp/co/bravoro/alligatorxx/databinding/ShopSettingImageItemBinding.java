/*
 * Binds the shop_setting_image_item layout, whose only view is imageView, to a
 * ShopSettingImageItemViewModel held in the protected mViewModel field. Subclasses implement
 * setViewModel to store the model and schedule the view update. getViewModel returns whatever was
 * stored last, or null before that. The static inflate and bind overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated ones.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.shops.setting.edit.image.ShopSettingImageItemViewModel;

public abstract class ShopSettingImageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @Bindable
  protected ShopSettingImageItemViewModel mViewModel;

  /**
   * The local field count comes from the subclass, which knows how many observable values its
   * bindings track.
   */
  protected ShopSettingImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setViewModel(@Nullable ShopSettingImageItemViewModel viewModel);

  @Nullable
  public ShopSettingImageItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ShopSettingImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopSettingImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters, and the
    // caller adds the view itself.
    return ViewDataBinding.<ShopSettingImageItemBinding>inflateInternal(inflater, R.layout.shop_setting_image_item, root, attachToRoot, component);
  }

  @NonNull
  public static ShopSettingImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopSettingImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShopSettingImageItemBinding>inflateInternal(inflater, R.layout.shop_setting_image_item, null, false, component);
  }

  public static ShopSettingImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopSettingImageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id fixes which layout the view must have come from, since the result is then cast
    // to this type.
    return (ShopSettingImageItemBinding)bind(component, view, R.layout.shop_setting_image_item);
  }
}
