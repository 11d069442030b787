/*
 * Gives typed access to the views of the shop_image_viewer_item layout: a PhotoView and a
 * ProgressBar, with no bindable variables. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.shop_image_viewer_item, and bind casts the binding
 * built for an existing view. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;

import uk.co.senab.photoview.PhotoView;

public abstract class ShopImageViewerItemBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView imageView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The subclass supplies the image view first and the progress bar second; _localFieldCount is
   * the number of observed fields.
   */
  protected ShopImageViewerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView imageView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ShopImageViewerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopImageViewerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated views join root at once or root only supplies
    // layout parameters.
    return ViewDataBinding.<ShopImageViewerItemBinding>inflateInternal(inflater, R.layout.shop_image_viewer_item, root, attachToRoot, component);
  }

  @NonNull
  public static ShopImageViewerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopImageViewerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the caller must attach the returned root view.
    return ViewDataBinding.<ShopImageViewerItemBinding>inflateInternal(inflater, R.layout.shop_image_viewer_item, null, false, component);
  }

  public static ShopImageViewerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopImageViewerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from shop_image_viewer_item.
    return (ShopImageViewerItemBinding)bind(component, view, R.layout.shop_image_viewer_item);
  }
}
