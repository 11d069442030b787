/*
 * Exposes the views of the manage_shop_coupon_list_item layout as typed fields: three
 * ConstraintLayout containers, two TicketView instances, the name, coupon label, expired label,
 * expiry date and terms-of-use texts, and a spacer View. It also holds the ShopCoupon shown in the
 * row. A concrete subclass implements setShopCoupon and writes the coupon into the views. All
 * static inflate and bind factories resolve through the data binding library with
 * R.layout.manage_shop_coupon_list_item, and the overloads that take no component use
 * DataBindingUtil's default component.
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

public abstract class ManageShopCouponListItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bodyContainer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView couponLabel;

  @NonNull
  public final ConstraintLayout couponLabelContainer;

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

  @Bindable
  protected ShopCoupon mShopCoupon;

  /**
   * All eleven views come from the inflated item tree, and the subclass fixes which bindings slot
   * supplies each parameter.
   */
  protected ManageShopCouponListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bodyContainer, ConstraintLayout container,
      TextView couponLabel, ConstraintLayout couponLabelContainer, TicketView coverView,
      TextView expiredLabel, TextView expiresDate, TextView name, View space, TextView termsOfUse,
      TicketView ticketView) {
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
  }

  /**
   * Implementations must store the coupon and schedule a rebind; null is allowed by the
   * annotation, so they must also handle an empty row.
   */
  public abstract void setShopCoupon(@Nullable ShopCoupon shopCoupon);

  @Nullable
  public ShopCoupon getShopCoupon() {
    return mShopCoupon;
  }

  /**
   * For list rows, callers pass the parent with attachToRoot false, so the parent supplies layout
   * parameters and the list attaches the view itself.
   */
  @NonNull
  public static ManageShopCouponListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManageShopCouponListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ManageShopCouponListItemBinding>inflateInternal(inflater, R.layout.manage_shop_coupon_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ManageShopCouponListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the row's root view gets no parent layout parameters until it is
   * added.
   */
  @NonNull
  @Deprecated
  public static ManageShopCouponListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ManageShopCouponListItemBinding>inflateInternal(inflater, R.layout.manage_shop_coupon_list_item, null, false, component);
  }

  public static ManageShopCouponListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from manage_shop_coupon_list_item.
   */
  @Deprecated
  public static ManageShopCouponListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ManageShopCouponListItemBinding)bind(component, view, R.layout.manage_shop_coupon_list_item);
  }
}
