package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;

/**
 * Binding for R.layout.distance. It exposes its TextView and a bindable distance value.
 */
public abstract class DistanceBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * Because this is a primitive long, the distance is 0 until set.
   */
  @Bindable
  protected long mDistance;

  protected DistanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  /**
   * The value is held for getDistance; executeBindings leaves textView untouched.
   */
  public abstract void setDistance(long distance);

  public long getDistance() {
    return mDistance;
  }

  @NonNull
  public static DistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @NonNull
  @Deprecated
  public static DistanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // The inflated layout must be distance, otherwise the cast to this binding type fails.
    return ViewDataBinding.<DistanceBinding>inflateInternal(inflater, R.layout.distance, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @NonNull
  @Deprecated
  public static DistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and does not attach; the caller must add the root view to a
    // container.
    return ViewDataBinding.<DistanceBinding>inflateInternal(inflater, R.layout.distance, null, false, bindingComponent);
  }

  public static DistanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @Deprecated
  public static DistanceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a distance layout.
    return (DistanceBinding)bind(bindingComponent, view, R.layout.distance);
  }
}
