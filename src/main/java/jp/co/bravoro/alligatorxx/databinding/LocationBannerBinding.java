/*
 * Declares the three views of the location_banner layout (a close ImageView, a description
 * TextView and a Fresco SimpleDraweeView) plus a nullable LocationBannerItemViewModel slot. It
 * also provides static factories that inflate the layout or attach to an existing view. Each
 * overload without a component forwards to its deprecated twin using DataBindingUtil's default
 * component. That twin passes the layout id to ViewDataBinding, which returns the binding for the
 * layout.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.location.LocationBannerItemViewModel;

public abstract class LocationBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;
  @NonNull
  public final TextView description;
  @NonNull
  public final SimpleDraweeView imageView;
  @Bindable
  protected LocationBannerItemViewModel mViewModel;

  /**
   * The views are stored in constructor order: closeButton, description, imageView.
   */
  protected LocationBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, TextView description, SimpleDraweeView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.description = description;
    this.imageView = imageView;
  }

  /**
   * Left to the subclass, which decides how the new model reaches the views.
   */
  public abstract void setViewModel(@Nullable LocationBannerItemViewModel viewModel);

  @Nullable
  public LocationBannerItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LocationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated banner to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LocationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LocationBannerBinding>inflateInternal(inflater, R.layout.location_banner, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LocationBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the banner is returned detached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LocationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LocationBannerBinding>inflateInternal(inflater, R.layout.location_banner, null, false, bindingComponent);
  }

  @NonNull
  public static LocationBannerBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static LocationBannerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the binding found for the view, which must have been inflated from location_banner.
    return (LocationBannerBinding)bind(bindingComponent, view, R.layout.location_banner);
  }
}
