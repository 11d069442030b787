/*
 * Gives typed access to the views of the shop_list_notice layout, and creates that binding either
 * by inflating the layout or by attaching to a view already inflated from it. The views form two
 * parallel notice sections, one for pickup shops and one for shop coupons. Each section has a
 * title container, an expand arrow and a detail text. The inflate and bind overloads without a
 * component argument forward to the deprecated overloads and pass DataBindingUtil's default
 * component.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import jp.co.bravoro.alligatorxx.R;

public abstract class ShopListNoticeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView pickupShopExpandArrow;

  @NonNull
  public final MaterialTextView pickupShopNoticeDetail;

  @NonNull
  public final LinearLayout pickupShopNoticeTitleContainer;

  @NonNull
  public final ImageView shopCouponExpandArrow;

  @NonNull
  public final MaterialTextView shopCouponNoticeDetail;

  @NonNull
  public final LinearLayout shopCouponNoticeTitleContainer;

  protected ShopListNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView pickupShopExpandArrow, MaterialTextView pickupShopNoticeDetail,
      LinearLayout pickupShopNoticeTitleContainer, ImageView shopCouponExpandArrow,
      MaterialTextView shopCouponNoticeDetail, LinearLayout shopCouponNoticeTitleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // The base constructor runs before these assignments, and each view argument is stored as
    // given, so the @NonNull fields depend on the caller passing views that exist in the layout.
    this.pickupShopExpandArrow = pickupShopExpandArrow;
    this.pickupShopNoticeDetail = pickupShopNoticeDetail;
    this.pickupShopNoticeTitleContainer = pickupShopNoticeTitleContainer;
    this.shopCouponExpandArrow = shopCouponExpandArrow;
    this.shopCouponNoticeDetail = shopCouponNoticeDetail;
    this.shopCouponNoticeTitleContainer = shopCouponNoticeTitleContainer;
  }

  @NonNull
  public static ShopListNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopListNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShopListNoticeBinding>inflateInternal(inflater, R.layout.shop_list_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ShopListNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopListNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned detached, and
    // LayoutInflater does not apply the layout parameters declared on the layout's root element.
    return ViewDataBinding.<ShopListNoticeBinding>inflateInternal(inflater, R.layout.shop_list_notice, null, false, component);
  }

  public static ShopListNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopListNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a shop_list_notice hierarchy; bind wraps that
    // existing view rather than inflating a new one.
    return (ShopListNoticeBinding)bind(component, view, R.layout.shop_list_notice);
  }
}
