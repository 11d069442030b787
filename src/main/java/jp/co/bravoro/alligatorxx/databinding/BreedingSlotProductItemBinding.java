/*
 * Abstract data binding for the breeding slot product item layout. It holds the title, description
 * and price views and a bindable BreedingSlotProductItemViewModel that the concrete subclass sets
 * and binds. Static factories inflate the layout or bind a view that is already inflated. Those
 * without a component argument forward to their deprecated twins with the default component.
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
import jp.co.bravoro.alligatorxx.modules.payment.breeding_slot.BreedingSlotProductItemViewModel;

public abstract class BreedingSlotProductItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final Button price;

  @NonNull
  public final AppCompatTextView title;

  @Bindable
  protected BreedingSlotProductItemViewModel mBreedingSlotProductItemViewModel;

  /**
   * The subclass passes the views in the order it maps them, and _localFieldCount is its number of
   * observed fields.
   */
  protected BreedingSlotProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView description, Button price, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.price = price;
    this.title = title;
  }

  public abstract void setBreedingSlotProductItemViewModel(@Nullable BreedingSlotProductItemViewModel breedingSlotProductItemViewModel);

  @Nullable
  public BreedingSlotProductItemViewModel getBreedingSlotProductItemViewModel() {
    return mBreedingSlotProductItemViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the item view and the view
   * is not added to it.
   */
  @NonNull
  public static BreedingSlotProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BreedingSlotProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BreedingSlotProductItemBinding>inflateInternal(inflater, R.layout.breeding_slot_product_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the item gets no layout parameters from a container.
   */
  @NonNull
  public static BreedingSlotProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BreedingSlotProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BreedingSlotProductItemBinding>inflateInternal(inflater, R.layout.breeding_slot_product_item, null, false, component);
  }

  public static BreedingSlotProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the base bind for breeding_slot_product_item to this type.
   */
  @Deprecated
  public static BreedingSlotProductItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BreedingSlotProductItemBinding)bind(component, view, R.layout.breeding_slot_product_item);
  }
}
