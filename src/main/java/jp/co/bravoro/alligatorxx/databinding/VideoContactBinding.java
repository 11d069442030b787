/*
 * Abstract binding for the video_contact layout, exposing its progress bar, swipe-refresh layout,
 * AdvancedWebView and a bindable VideoContactViewModel. setViewModel is left to a generated
 * subclass. The static inflate and bind overloads resolve to the ViewDataBinding helpers, the
 * shorter ones supplying DataBindingUtil's default component.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import im.delight.android.webview.AdvancedWebView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoContactViewModel;

public abstract class VideoContactBinding extends ViewDataBinding {
  /**
   * Public final fields let callers reach the views directly without findViewById.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AdvancedWebView webView;

  /**
   * Set through the subclass's setViewModel and read back by getViewModel.
   */
  @Bindable
  protected VideoContactViewModel mViewModel;

  /**
   * Receives the views found by the subclass's mapping, plus its count of observed fields.
   */
  protected VideoContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, SwipeRefreshLayout swipeRefreshLayout, AdvancedWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webView = webView;
  }

  /**
   * Implementations must store the value and mark the binding dirty so the views refresh.
   */
  public abstract void setViewModel(@Nullable VideoContactViewModel viewModel);

  @Nullable
  public VideoContactViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VideoContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates video_contact into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<VideoContactBinding>inflateInternal(inflater, R.layout.video_contact, root, attachToRoot, component);
  }

  @NonNull
  public static VideoContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is not attached to any view group.
    return ViewDataBinding.<VideoContactBinding>inflateInternal(inflater, R.layout.video_contact, null, false, component);
  }

  public static VideoContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoContactBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast relies on the view coming from video_contact.
    return (VideoContactBinding)bind(component, view, R.layout.video_contact);
  }
}
