/*
 * Abstract binding for the startup_ad layout. It exposes the button row, close and hide buttons,
 * image view and a bindable StartupAdvertisementViewModel. setViewModel is left to the generated
 * subclass, which also records the change and schedules a rebind. The static inflate and bind
 * overloads resolve to the ViewDataBinding helpers, the shorter ones supplying DataBindingUtil's
 * default component.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.advertisement.startup.StartupAdvertisementViewModel;

public abstract class StartupAdBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button hideButton;

  @NonNull
  public final SimpleDraweeView imageView;

  /**
   * Written only by the subclass's setViewModel; click callbacks and executeBindings read it from
   * there.
   */
  @Bindable
  protected StartupAdvertisementViewModel mViewModel;

  /**
   * Receives the views the subclass found while mapping the layout, plus its count of observed
   * fields.
   */
  protected StartupAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonLayout, Button closeButton, Button hideButton, SimpleDraweeView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.closeButton = closeButton;
    this.hideButton = hideButton;
    this.imageView = imageView;
  }

  /**
   * Implementations must store the value and mark the binding dirty so the views refresh.
   */
  public abstract void setViewModel(@Nullable StartupAdvertisementViewModel viewModel);

  @Nullable
  public StartupAdvertisementViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StartupAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StartupAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates startup_ad into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<StartupAdBinding>inflateInternal(inflater, R.layout.startup_ad, root, attachToRoot, component);
  }

  @NonNull
  public static StartupAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StartupAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached.
    return ViewDataBinding.<StartupAdBinding>inflateInternal(inflater, R.layout.startup_ad, null, false, component);
  }

  public static StartupAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StartupAdBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast relies on the view being inflated from startup_ad.
    return (StartupAdBinding)bind(component, view, R.layout.startup_ad);
  }
}
