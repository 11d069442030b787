/*
 * Gives typed access to the views of the shop_coupon_list layout and holds the
 * ShopCouponListViewModel bound to them. Callers get an instance from an inflate overload, which
 * inflates R.layout.shop_coupon_list, or from bind, which attaches to a view tree already inflated
 * from that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it. The view model setter
 * is abstract, so the concrete subclass decides when the views refresh.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.list.ShopCouponListViewModel;

public abstract class ShopCouponListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView shopCouponList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final FloatingActionButton top;

  /**
   * Read by the concrete subclass when it binds and when it handles callbacks; the getter returns
   * it unchanged.
   */
  @Bindable
  protected ShopCouponListViewModel mShopListViewModel;

  /**
   * Each view arrives already looked up and cast by the subclass and is stored once in a final
   * field; _localFieldCount tells the base class how many observed fields to track.
   */
  protected ShopCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView empty, RecyclerView shopCouponList,
      SwipeRefreshLayout swipeRefreshLayout, Toolbar toolBar, FloatingActionButton top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.empty = empty;
    this.shopCouponList = shopCouponList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolBar = toolBar;
    this.top = top;
  }

  public abstract void setShopListViewModel(@Nullable ShopCouponListViewModel shopListViewModel);

  @Nullable
  public ShopCouponListViewModel getShopListViewModel() {
    return mShopListViewModel;
  }

  @NonNull
  public static ShopCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return ViewDataBinding.<ShopCouponListBinding>inflateInternal(inflater, R.layout.shop_coupon_list, root, attachToRoot, component);
  }

  @NonNull
  public static ShopCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated tree comes back unattached.
    return ViewDataBinding.<ShopCouponListBinding>inflateInternal(inflater, R.layout.shop_coupon_list, null, false, component);
  }

  public static ShopCouponListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopCouponListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from shop_coupon_list, whose layout id is
    // passed here.
    return (ShopCouponListBinding)bind(component, view, R.layout.shop_coupon_list);
  }
}
