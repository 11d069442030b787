/*
 * Binds the howling_icon layout, exposing its image view and a nullable Integer howlingType
 * variable. The subclass implements setHowlingType, while this class keeps the value in
 * mHowlingType and returns it from getHowlingType. Instances come from the static inflate and bind
 * methods, which route through the data binding library to the subclass tied to
 * R.layout.howling_icon.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;

public abstract class HowlingIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView howlingIcon;

  @Bindable
  protected Integer mHowlingType;

  protected HowlingIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView howlingIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.howlingIcon = howlingIcon;
  }

  /**
   * Implemented in the subclass, which stores the value into mHowlingType; null is accepted.
   */
  public abstract void setHowlingType(@Nullable Integer howlingType);

  @Nullable
  public Integer getHowlingType() {
    return mHowlingType;
  }

  @NonNull
  public static HowlingIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HowlingIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HowlingIconBinding>inflateInternal(inflater, R.layout.howling_icon, root, attachToRoot, component);
  }

  @NonNull
  public static HowlingIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HowlingIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree with no parent and no attachment.
    return ViewDataBinding.<HowlingIconBinding>inflateInternal(inflater, R.layout.howling_icon, null, false, component);
  }

  public static HowlingIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HowlingIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from howling_icon.
    return (HowlingIconBinding)bind(component, view, R.layout.howling_icon);
  }
}
