/*
 * Declares the views and the PickupShopListItemViewModel variable of the pickup_shop_list_item
 * layout. setShopListItemViewModel is left abstract for PickupShopListItemBindingImpl, which
 * stores the model and schedules a rebind. Callers get an instance through inflate or bind and
 * then pass a view model. getShopListItemViewModel returns whatever was last stored.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.shops.list.PickupShopListItemViewModel;

public abstract class PickupShopListItemBinding extends ViewDataBinding {
  // views
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final ImageView image;
  @NonNull
  public final TextView introduction;
  @NonNull
  public final TextView name;
  @NonNull
  public final TextView pickupLabel;

  /**
   * Receives views that were already located in the inflated layout; three parameters share the
   * TextView type, so arguments passed in the wrong order would compile but swap views.
   */
  protected PickupShopListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView image, TextView introduction, TextView name,
      TextView pickupLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
    this.introduction = introduction;
    this.name = name;
    this.pickupLabel = pickupLabel;
  }

  // variables
  @Nullable
  @Bindable
  protected PickupShopListItemViewModel mShopListItemViewModel;

  /**
   * PickupShopListItemBindingImpl stores the model in mShopListItemViewModel here and requests a
   * rebind.
   */
  @Nullable
  public abstract void setShopListItemViewModel(
      @Nullable PickupShopListItemViewModel shopListItemViewModel);

  @Nullable
  public PickupShopListItemViewModel getShopListItemViewModel() {
    // Returns null until a view model has been set.
    return mShopListItemViewModel;
  }

  @NonNull
  public static PickupShopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickupShopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PickupShopListItemBinding>inflateInternal(inflater, R.layout.pickup_shop_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static PickupShopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickupShopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, for callers that add the root view themselves.
    return ViewDataBinding.<PickupShopListItemBinding>inflateInternal(inflater, R.layout.pickup_shop_list_item, null, false, component);
  }

  public static PickupShopListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PickupShopListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches this binding type to an existing view that was inflated from pickup_shop_list_item.
    return (PickupShopListItemBinding)bind(component, view, R.layout.pickup_shop_list_item);
  }
}
