package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.advertisement.AdvertisementViewModel;

/**
 * Binding for R.layout.advertisement_view. It exposes the ad image view and holds the view model
 * that supplies the banner and handles clicks.
 */
public abstract class AdvertisementViewBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView adImage;

  /**
   * Marked bindable so that notifyPropertyChanged with the viewModel id reaches observers of this
   * binding.
   */
  @Bindable
  protected AdvertisementViewModel mViewModel;

  protected AdvertisementViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView adImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adImage = adImage;
  }

  /**
   * Implementations store the model and schedule a rebind. With a null model, clicks on the image
   * do nothing.
   */
  public abstract void setViewModel(@Nullable AdvertisementViewModel viewModel);

  @Nullable
  public AdvertisementViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AdvertisementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @NonNull
  @Deprecated
  public static AdvertisementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The inflated layout must be advertisement_view, otherwise the cast to this binding type
    // fails.
    return ViewDataBinding.<AdvertisementViewBinding>inflateInternal(inflater, R.layout.advertisement_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AdvertisementViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @NonNull
  @Deprecated
  public static AdvertisementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and does not attach, so the caller must add the root view to a
    // container.
    return ViewDataBinding.<AdvertisementViewBinding>inflateInternal(inflater, R.layout.advertisement_view, null, false, bindingComponent);
  }

  public static AdvertisementViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @Deprecated
  public static AdvertisementViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an advertisement_view layout.
    return (AdvertisementViewBinding)bind(bindingComponent, view, R.layout.advertisement_view);
  }
}
