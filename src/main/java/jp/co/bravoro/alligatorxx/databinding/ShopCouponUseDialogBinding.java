/*
 * Gives typed access to the views of the shop_coupon_use_dialog layout and holds the
 * ShopCouponUseDialogViewModel for them. The views are a CardView, a FrameLayout, text views for
 * the coupon's name, terms of use and expiry date, and a SlideToActView. Instances come from the
 * inflate overloads for R.layout.shop_coupon_use_dialog or from bind on a view that is already
 * inflated. The overloads without a component pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated ones that take it. Because the view model setter is abstract, a concrete subclass
 * decides how and when the views refresh.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ncorti.slidetoact.SlideToActView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.use.ShopCouponUseDialogViewModel;

public abstract class ShopCouponUseDialogBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView expiresDate;

  @NonNull
  public final TextView name;

  @NonNull
  public final SlideToActView slideToActView;

  @NonNull
  public final TextView termsOfUse;

  /**
   * Starts out null; the getter returns it unchanged.
   */
  @Bindable
  protected ShopCouponUseDialogViewModel mShopCouponUseDialogViewModel;

  /**
   * Each view is stored once in a final field; _localFieldCount goes to the base class, which uses
   * it to size its observed-field slots.
   */
  protected ShopCouponUseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, FrameLayout container, TextView expiresDate, TextView name,
      SlideToActView slideToActView, TextView termsOfUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.container = container;
    this.expiresDate = expiresDate;
    this.name = name;
    this.slideToActView = slideToActView;
    this.termsOfUse = termsOfUse;
  }

  public abstract void setShopCouponUseDialogViewModel(
      @Nullable ShopCouponUseDialogViewModel shopCouponUseDialogViewModel);

  @Nullable
  public ShopCouponUseDialogViewModel getShopCouponUseDialogViewModel() {
    return mShopCouponUseDialogViewModel;
  }

  @NonNull
  public static ShopCouponUseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopCouponUseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShopCouponUseDialogBinding>inflateInternal(inflater, R.layout.shop_coupon_use_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ShopCouponUseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopCouponUseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the view tree comes back unattached
    // for the caller to place.
    return ViewDataBinding.<ShopCouponUseDialogBinding>inflateInternal(inflater, R.layout.shop_coupon_use_dialog, null, false, component);
  }

  public static ShopCouponUseDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopCouponUseDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from shop_coupon_use_dialog.
    return (ShopCouponUseDialogBinding)bind(component, view, R.layout.shop_coupon_use_dialog);
  }
}
