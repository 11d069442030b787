/*
 * Exposes the views of the manage_shop_coupon_list layout (app bar, toolbar, two floating buttons,
 * refreshable list and empty label) as typed fields, and holds the ManageShopCouponListViewModel
 * that drives them. A concrete subclass implements setManageShopListViewModel and does the binding
 * work. All static inflate and bind factories go through the data binding library with
 * R.layout.manage_shop_coupon_list, and the overloads that take no component use DataBindingUtil's
 * default component.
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
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.ManageShopCouponListViewModel;

public abstract class ManageShopCouponListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton createShopButton;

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

  @Bindable
  protected ManageShopCouponListViewModel mManageShopListViewModel;

  /**
   * Receives the seven views already located in the inflated tree; which bindings slot feeds each
   * parameter is fixed by the subclass.
   */
  protected ManageShopCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FloatingActionButton createShopButton, TextView empty,
      RecyclerView shopCouponList, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolBar,
      FloatingActionButton top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.createShopButton = createShopButton;
    this.empty = empty;
    this.shopCouponList = shopCouponList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolBar = toolBar;
    this.top = top;
  }

  /**
   * Implementations must store the model and schedule a rebind so that the views and click
   * handlers use it.
   */
  public abstract void setManageShopListViewModel(@Nullable ManageShopCouponListViewModel manageShopListViewModel);

  @Nullable
  public ManageShopCouponListViewModel getManageShopListViewModel() {
    return mManageShopListViewModel;
  }

  /**
   * When attachToRoot is false, root only provides layout parameters and the caller adds the
   * returned root view.
   */
  @NonNull
  public static ManageShopCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManageShopCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ManageShopCouponListBinding>inflateInternal(inflater, R.layout.manage_shop_coupon_list, root, attachToRoot, component);
  }

  @NonNull
  public static ManageShopCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attachment, so the root view has no parent layout
   * parameters until it is added.
   */
  @NonNull
  @Deprecated
  public static ManageShopCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ManageShopCouponListBinding>inflateInternal(inflater, R.layout.manage_shop_coupon_list, null, false, component);
  }

  public static ManageShopCouponListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view was inflated from manage_shop_coupon_list.
   */
  @Deprecated
  public static ManageShopCouponListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ManageShopCouponListBinding)bind(component, view, R.layout.manage_shop_coupon_list);
  }
}
