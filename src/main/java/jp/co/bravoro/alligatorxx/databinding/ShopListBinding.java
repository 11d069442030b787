/*
 * Gives typed access to the shop_list layout: ten views, among them a RecyclerView under a
 * SwipeRefreshLayout, an advertisement container and image, two floating action buttons, an
 * empty-state text and a warning mask, plus two bindable variables. Subclasses implement the
 * abstract setters, while the getters return the protected fields mAdvertisementViewModel and
 * mShopListViewModel, so a getter reflects a set value only if the setter writes that field.
 * Inflate and bind overloads resolve R.layout.shop_list through ViewDataBinding, and those without
 * a component use DataBindingUtil.getDefaultComponent().
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.advertisement.DeprecatedAdvertisementViewModel;
import jp.co.bravoro.alligatorxx.modules.shops.list.ShopListViewModel;

public abstract class ShopListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton acceptButton;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final SimpleDraweeView adImage;

  @NonNull
  public final FloatingActionButton createShopButton;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView shopList;

  @NonNull
  public final LinearLayout shopListContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final FloatingActionButton top;

  @NonNull
  public final LinearLayout warningMask;

  @Bindable
  protected DeprecatedAdvertisementViewModel mAdvertisementViewModel;

  @Bindable
  protected ShopListViewModel mShopListViewModel;

  /**
   * Three LinearLayouts and two FloatingActionButtons share types here, so passing views in the
   * wrong order still compiles but assigns them to the wrong fields.
   */
  protected ShopListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton acceptButton, LinearLayout adContainer, SimpleDraweeView adImage,
      FloatingActionButton createShopButton, TextView empty, RecyclerView shopList,
      LinearLayout shopListContainer, SwipeRefreshLayout swipeRefreshLayout,
      FloatingActionButton top, LinearLayout warningMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.adContainer = adContainer;
    this.adImage = adImage;
    this.createShopButton = createShopButton;
    this.empty = empty;
    this.shopList = shopList;
    this.shopListContainer = shopListContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.top = top;
    this.warningMask = warningMask;
  }

  /**
   * Accepts null; the subclass decides what is bound from the model.
   */
  public abstract void setAdvertisementViewModel(@Nullable DeprecatedAdvertisementViewModel advertisementViewModel);

  @Nullable
  public DeprecatedAdvertisementViewModel getAdvertisementViewModel() {
    return mAdvertisementViewModel;
  }

  public abstract void setShopListViewModel(@Nullable ShopListViewModel shopListViewModel);

  @Nullable
  public ShopListViewModel getShopListViewModel() {
    return mShopListViewModel;
  }

  @NonNull
  public static ShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the views join root at once or root only supplies layout
    // parameters.
    return ViewDataBinding.<ShopListBinding>inflateInternal(inflater, R.layout.shop_list, root, attachToRoot, component);
  }

  @NonNull
  public static ShopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the caller must attach the returned root view.
    return ViewDataBinding.<ShopListBinding>inflateInternal(inflater, R.layout.shop_list, null, false, component);
  }

  public static ShopListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from shop_list.
    return (ShopListBinding)bind(component, view, R.layout.shop_list);
  }
}
