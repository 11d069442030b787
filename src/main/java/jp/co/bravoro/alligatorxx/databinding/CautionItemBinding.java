/*
 * Gives the caution row's binding type its static factories. Each inflate overload ends in
 * inflateInternal with R.layout.caution_item, and bind wraps a view that is already inflated. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;

/**
 * Binding for the caution_item layout (the caution row of the message list). It declares no variables and
 * no views with ids.
 */
public abstract class CautionItemBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass watches; the implementation
   * passes 0.
   */
  protected CautionItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CautionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CautionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the row is not added to root, which then only supplies layout
    // parameters.
    return ViewDataBinding.<CautionItemBinding>inflateInternal(inflater, R.layout.caution_item, root, attachToRoot, component);
  }

  @NonNull
  public static CautionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CautionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate the row detached, without parent layout parameters.
    return ViewDataBinding.<CautionItemBinding>inflateInternal(inflater, R.layout.caution_item, null, false, component);
  }

  public static CautionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CautionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from caution_item. The layout id tells the library
    // which binding to create.
    return (CautionItemBinding)bind(component, view, R.layout.caution_item);
  }
}
