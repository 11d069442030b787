/*
 * Gives typed access to the views of the shop_image_viewer layout: a Toolbar, a PhotoViewPager and
 * a CirclePageIndicator, with no bindable variables. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.shop_image_viewer, and bind casts the binding that
 * ViewDataBinding builds for an existing view. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.viewpagerindicator.CirclePageIndicator;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.PhotoViewPager;

public abstract class ShopImageViewerBinding extends ViewDataBinding {
  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final PhotoViewPager viewPager;

  /**
   * The subclass locates the three views and passes them in this order; _localFieldCount is the
   * number of observable fields the binding watches.
   */
  protected ShopImageViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CirclePageIndicator indicator, Toolbar toolBar, PhotoViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ShopImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root at once; with false root is used
    // only for layout parameters.
    return ViewDataBinding.<ShopImageViewerBinding>inflateInternal(inflater, R.layout.shop_image_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static ShopImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller attaches the returned root view itself.
    return ViewDataBinding.<ShopImageViewerBinding>inflateInternal(inflater, R.layout.shop_image_viewer, null, false, component);
  }

  public static ShopImageViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopImageViewerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from shop_image_viewer.
    return (ShopImageViewerBinding)bind(component, view, R.layout.shop_image_viewer);
  }
}
