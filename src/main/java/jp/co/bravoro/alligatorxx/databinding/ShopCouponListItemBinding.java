/*
 * Gives typed access to the views of one shop_coupon_list_item row and holds the ShopCoupon shown
 * in it. Instances come from the inflate overloads, which inflate R.layout.shop_coupon_list_item,
 * or from bind on a row that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it. The coupon goes
 * through an abstract setter, so the concrete subclass decides how the row refreshes; the getter
 * returns the stored field unchanged.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vipulasri.ticketview.TicketView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCoupon;

public abstract class ShopCouponListItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bodyContainer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView couponLabel;

  @NonNull
  public final ConstraintLayout couponLabelContainer;

  /**
   * coverView and ticketView are both TicketView; ShopCouponListItemBindingImpl sets coverView's
   * visibility from the coupon's used and expired state and never changes ticketView.
   */
  @NonNull
  public final TicketView coverView;

  @NonNull
  public final TextView expiredLabel;

  @NonNull
  public final TextView expiresDate;

  @NonNull
  public final TextView name;

  @NonNull
  public final View space;

  @NonNull
  public final TextView termsOfUse;

  @NonNull
  public final TicketView ticketView;

  @NonNull
  public final TextView usedLabel;

  /**
   * Starts out null; ShopCouponListItemBindingImpl treats null as an unused, unexpired coupon with
   * a null name.
   */
  @Bindable
  protected ShopCoupon mShopCoupon;

  /**
   * Each view found by the subclass is stored once in a final field; _localFieldCount tells the
   * base class how many observed fields to track, and ShopCouponListItemBindingImpl passes 0.
   */
  protected ShopCouponListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bodyContainer, ConstraintLayout container, TextView couponLabel,
      ConstraintLayout couponLabelContainer, TicketView coverView, TextView expiredLabel,
      TextView expiresDate, TextView name, View space, TextView termsOfUse, TicketView ticketView,
      TextView usedLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyContainer = bodyContainer;
    this.container = container;
    this.couponLabel = couponLabel;
    this.couponLabelContainer = couponLabelContainer;
    this.coverView = coverView;
    this.expiredLabel = expiredLabel;
    this.expiresDate = expiresDate;
    this.name = name;
    this.space = space;
    this.termsOfUse = termsOfUse;
    this.ticketView = ticketView;
    this.usedLabel = usedLabel;
  }

  public abstract void setShopCoupon(@Nullable ShopCoupon shopCoupon);

  @Nullable
  public ShopCoupon getShopCoupon() {
    return mShopCoupon;
  }

  @NonNull
  public static ShopCouponListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopCouponListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShopCouponListItemBinding>inflateInternal(inflater, R.layout.shop_coupon_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ShopCouponListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopCouponListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the row is returned unattached.
    return ViewDataBinding.<ShopCouponListItemBinding>inflateInternal(inflater, R.layout.shop_coupon_list_item, null, false, component);
  }

  public static ShopCouponListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopCouponListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from shop_coupon_list_item.
    return (ShopCouponListItemBinding)bind(component, view, R.layout.shop_coupon_list_item);
  }
}
