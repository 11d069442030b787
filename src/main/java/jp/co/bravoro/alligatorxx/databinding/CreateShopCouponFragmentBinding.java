/*
 * Declares the view fields and the inflate and bind entry points for the
 * create_shop_coupon_fragment layout, and leaves the view-model setter to a subclass. Callers get
 * an instance from one of the inflate methods, which all end in ViewDataBinding.inflateInternal
 * with that layout, or from bind on a view that is already inflated. The concrete subclass then
 * passes the found views into this constructor. The view model sits in a protected field that the
 * subclass setter writes and getCreateShopCouponViewModel reads back.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.create.CreateShopCouponViewModel;

public abstract class CreateShopCouponFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextInputEditText datePicker;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputEditText termsOfUse;

  @NonNull
  public final MaterialTextView titleExpiresDate;

  @NonNull
  public final MaterialTextView titleName;

  @NonNull
  public final MaterialTextView titleTermsOfUse;

  @NonNull
  public final Toolbar toolBar;

  @Bindable
  protected CreateShopCouponViewModel mCreateShopCouponViewModel;

  /**
   * Each view argument is stored unchanged in a final field, so the subclass must pass them in
   * this parameter order; _localFieldCount is the number of observables the subclass tracks.
   */
  protected CreateShopCouponFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextInputEditText datePicker, TextInputEditText name,
      NestedScrollView scrollView, TextInputEditText termsOfUse, MaterialTextView titleExpiresDate,
      MaterialTextView titleName, MaterialTextView titleTermsOfUse, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.datePicker = datePicker;
    this.name = name;
    this.scrollView = scrollView;
    this.termsOfUse = termsOfUse;
    this.titleExpiresDate = titleExpiresDate;
    this.titleName = titleName;
    this.titleTermsOfUse = titleTermsOfUse;
    this.toolBar = toolBar;
  }

  /**
   * Null is accepted; the implementation writes mCreateShopCouponViewModel and requests a rebind.
   */
  public abstract void setCreateShopCouponViewModel(@Nullable CreateShopCouponViewModel viewModel);

  @Nullable
  public CreateShopCouponViewModel getCreateShopCouponViewModel() {
    return mCreateShopCouponViewModel;
  }

  @NonNull
  public static CreateShopCouponFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand that supplies DataBindingUtil's default component, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateShopCouponFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters and, when attachToRoot is true, becomes the parent of
    // the inflated view.
    return ViewDataBinding.<CreateShopCouponFragmentBinding>inflateInternal(inflater, R.layout.create_shop_coupon_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CreateShopCouponFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateShopCouponFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<CreateShopCouponFragmentBinding>inflateInternal(inflater, R.layout.create_shop_coupon_fragment, null, false, component);
  }

  public static CreateShopCouponFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateShopCouponFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base-class bind returning the binding made for
    // create_shop_coupon_fragment.
    return (CreateShopCouponFragmentBinding)bind(component, view, R.layout.create_shop_coupon_fragment);
  }
}
