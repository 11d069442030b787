/*
 * Declares the binding between the shop_setting_fragment layout and a ShopSettingViewModel, with
 * one final field per view that has an id. Those views include text inputs for name, category,
 * description, address, web site, SNS and promotion, their titles, a map container, an image
 * RecyclerView and a coupon button. The view model lives in the protected mViewModel field:
 * subclasses implement setViewModel to store it and schedule the view updates, and getViewModel
 * returns whatever was last stored. As in the sibling bindings, the inflate and bind overloads
 * without a component forward to the deprecated ones with DataBindingUtil's default component.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.shops.setting.edit.ShopSettingViewModel;

public abstract class ShopSettingFragmentBinding extends ViewDataBinding {
  @Bindable
  protected ShopSettingViewModel mViewModel;

  @NonNull
  public final TextInputEditText address;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextInputEditText category;

  @NonNull
  public final ExtendedFloatingActionButton coupon;

  @NonNull
  public final TextInputEditText description;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputEditText promotion;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialButton selectLocationButton;

  @NonNull
  public final TextInputEditText sns;

  @NonNull
  public final MaterialTextView titleAddress;

  @NonNull
  public final MaterialTextView titleCategory;

  @NonNull
  public final MaterialTextView titleDescription;

  @NonNull
  public final MaterialTextView titleLocation;

  @NonNull
  public final MaterialTextView titleName;

  @NonNull
  public final MaterialTextView titlePromotion;

  @NonNull
  public final MaterialTextView titleSns;

  @NonNull
  public final MaterialTextView titleWebSite;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextInputEditText webSite;

  protected ShopSettingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText address, AppBarLayout appBarLayout, TextInputEditText category,
      ExtendedFloatingActionButton coupon, TextInputEditText description,
      FragmentContainerView map, TextInputEditText name, TextInputEditText promotion,
      RecyclerView recyclerView, NestedScrollView scrollView, MaterialButton selectLocationButton,
      TextInputEditText sns, MaterialTextView titleAddress, MaterialTextView titleCategory,
      MaterialTextView titleDescription, MaterialTextView titleLocation,
      MaterialTextView titleName, MaterialTextView titlePromotion, MaterialTextView titleSns,
      MaterialTextView titleWebSite, Toolbar toolBar, TextInputEditText webSite) {
    // The view parameters are positional, so a subclass must pass its views in exactly this order;
    // several share a type, and a swap would still compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.appBarLayout = appBarLayout;
    this.category = category;
    this.coupon = coupon;
    this.description = description;
    this.map = map;
    this.name = name;
    this.promotion = promotion;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.selectLocationButton = selectLocationButton;
    this.sns = sns;
    this.titleAddress = titleAddress;
    this.titleCategory = titleCategory;
    this.titleDescription = titleDescription;
    this.titleLocation = titleLocation;
    this.titleName = titleName;
    this.titlePromotion = titlePromotion;
    this.titleSns = titleSns;
    this.titleWebSite = titleWebSite;
    this.toolBar = toolBar;
    this.webSite = webSite;
  }

  public abstract void setViewModel(@Nullable ShopSettingViewModel viewModel);

  @Nullable
  public ShopSettingViewModel getViewModel() {
    // Returns null before the first setViewModel call, or after null was set.
    return mViewModel;
  }

  @NonNull
  public static ShopSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only contributes layout parameters and the
    // caller attaches the returned view.
    return ViewDataBinding.<ShopSettingFragmentBinding>inflateInternal(inflater, R.layout.shop_setting_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ShopSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ShopSettingFragmentBinding>inflateInternal(inflater, R.layout.shop_setting_fragment, null, false, component);
  }

  public static ShopSettingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopSettingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view whose hierarchy must come from shop_setting_fragment, since the
    // result is cast to this type.
    return (ShopSettingFragmentBinding)bind(component, view, R.layout.shop_setting_fragment);
  }
}
