/*
 * Abstract data binding for the breeding slot header layout, exposing its two text views. It
 * declares no variables, so the binding only gives typed access to the views. Static factories
 * inflate the layout or bind a view that is already inflated. The factories without a component
 * argument forward to their deprecated twins with the default component.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;

public abstract class BreedingSlotHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView number;

  @NonNull
  public final AppCompatTextView title;

  /**
   * _localFieldCount comes from the concrete subclass, and the views are stored as given.
   */
  protected BreedingSlotHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView number, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.number = number;
    this.title = title;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static BreedingSlotHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BreedingSlotHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BreedingSlotHeaderBinding>inflateInternal(inflater, R.layout.breeding_slot_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching the view.
   */
  @NonNull
  public static BreedingSlotHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BreedingSlotHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BreedingSlotHeaderBinding>inflateInternal(inflater, R.layout.breeding_slot_header, null, false, component);
  }

  /**
   * The view must come from breeding_slot_header. The result is cast to this type.
   */
  public static BreedingSlotHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BreedingSlotHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (BreedingSlotHeaderBinding)bind(component, view, R.layout.breeding_slot_header);
  }
}
