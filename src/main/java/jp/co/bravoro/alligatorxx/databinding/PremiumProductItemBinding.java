/*
 * Describes the premium product row layout: four text views (discount rate, monthly price, price
 * and title) plus the PremiumProductItemViewModel they display. The static inflate and bind
 * methods create a binding for R.layout.premium_product_item. The overloads without a component
 * argument fall back to DataBindingUtil.getDefaultComponent(), and the two-argument inflate always
 * creates the row with no parent and unattached. Callers then hand the row its view model through
 * setPremiumProductItemViewModel.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumProductItemViewModel;

public abstract class PremiumProductItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView discountRate;

  @NonNull
  public final AppCompatTextView monthlyPrice;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView title;

  @Bindable
  protected PremiumProductItemViewModel mPremiumProductItemViewModel;

  protected PremiumProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView discountRate, AppCompatTextView monthlyPrice, AppCompatTextView price,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountRate = discountRate;
    this.monthlyPrice = monthlyPrice;
    this.price = price;
    this.title = title;
  }

  /**
   * Abstract, so the concrete subclass decides how the new model is stored and when the row's
   * views refresh.
   */
  public abstract void setPremiumProductItemViewModel(
      @Nullable PremiumProductItemViewModel premiumProductItemViewModel);

  @Nullable
  public PremiumProductItemViewModel getPremiumProductItemViewModel() {
    return mPremiumProductItemViewModel;
  }

  @NonNull
  public static PremiumProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PremiumProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PremiumProductItemBinding>inflateInternal(inflater, R.layout.premium_product_item, root, attachToRoot, component);
  }

  @NonNull
  public static PremiumProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PremiumProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false means the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<PremiumProductItemBinding>inflateInternal(inflater, R.layout.premium_product_item, null, false, component);
  }

  public static PremiumProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PremiumProductItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from premium_product_item.
    return (PremiumProductItemBinding)bind(component, view, R.layout.premium_product_item);
  }
}
