/*
 * Gives typed access to the views of one shadow_product_item row (title, description, limit text
 * and a price button) and holds the ShadowProductItemViewModel the row shows. Every inflate and
 * bind overload resolves to R.layout.shadow_product_item, from which the library creates
 * ShadowProductItemBindingImpl. That class fills these fields and implements the setter, through
 * which the row gets its product text and its purchase clicks.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.payment.shadow.ShadowProductItemViewModel;

public abstract class ShadowProductItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView limit;

  /**
   * The price is a Button rather than a text view, and the subclass gives it its own click
   * listener.
   */
  @NonNull
  public final Button price;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Null until the setter runs; with null, the row shows no product text and ignores taps.
   */
  @Bindable
  protected ShadowProductItemViewModel mShadowProductItemViewModel;

  protected ShadowProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView description, AppCompatTextView limit, Button price,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.limit = limit;
    this.price = price;
    this.title = title;
  }

  /**
   * Setting the model is the only thing that refreshes the row's text, since the subclass observes
   * nothing inside it. Set it again after the product changes.
   */
  public abstract void setShadowProductItemViewModel(
      @Nullable ShadowProductItemViewModel shadowProductItemViewModel);

  @Nullable
  public ShadowProductItemViewModel getShadowProductItemViewModel() {
    return mShadowProductItemViewModel;
  }

  @NonNull
  public static ShadowProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ShadowProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShadowProductItemBinding>inflateInternal(inflater, R.layout.shadow_product_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied.
   */
  @NonNull
  public static ShadowProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, null, false, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ShadowProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShadowProductItemBinding>inflateInternal(inflater, R.layout.shadow_product_item, null, false, component);
  }

  /**
   * Wraps a row view already inflated from shadow_product_item, using the default component.
   */
  @NonNull
  public static ShadowProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ShadowProductItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShadowProductItemBinding)bind(component, view, R.layout.shadow_product_item);
  }
}
