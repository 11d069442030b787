/*
 * Holds the date picker, time picker and decide button of the date_time_picker layout and offers
 * the inflate and bind entry points for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout, and bind looks up the binding for a view that
 * already exists. The concrete subclass passes the found views to the constructor, which stores
 * them in final fields. The layout has no variables, so there is no setter or getter.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.co.bravoro.alligatorxx.R;

public abstract class DateTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final MaterialButton decideButton;

  @NonNull
  public final TimePicker timePicker;

  /**
   * Views are stored in parameter order; the subclass passes 0 as _localFieldCount because it
   * observes nothing.
   */
  protected DateTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DatePicker datePicker, MaterialButton decideButton, TimePicker timePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.decideButton = decideButton;
    this.timePicker = timePicker;
  }

  @NonNull
  public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand that supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DateTimePickerBinding>inflateInternal(inflater, R.layout.date_time_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root view is created detached and gets no parent layout parameters.
    return ViewDataBinding.<DateTimePickerBinding>inflateInternal(inflater, R.layout.date_time_picker, null, false, component);
  }

  public static DateTimePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DateTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base-class bind returning the binding made for date_time_picker.
    return (DateTimePickerBinding)bind(component, view, R.layout.date_time_picker);
  }
}
