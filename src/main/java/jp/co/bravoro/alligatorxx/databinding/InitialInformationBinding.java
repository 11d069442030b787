/*
 * Declares the views and the view-model slot of the initial-information layout, plus static entry
 * points that build a binding either by inflating R.layout.initial_information or by wrapping an
 * already inflated view. InitialInformationBindingImpl supplies the view references and implements
 * setViewModel.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.initial_information.InitialInformationViewModel;

public abstract class InitialInformationBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout buttonFrame;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final NestedScrollView swipeRefreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; null until a view model
   * is set.
   */
  @Bindable
  protected InitialInformationViewModel mViewModel;

  /**
   * The views arrive already resolved from the layout and, being final, are never reassigned.
   */
  protected InitialInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FrameLayout buttonFrame, Button closeButton, TextView date,
      TextView description, NestedScrollView swipeRefreshLayout, TextView title, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.buttonFrame = buttonFrame;
    this.closeButton = closeButton;
    this.date = date;
    this.description = description;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
    this.toolBar = toolBar;
  }

  public abstract void setViewModel(@Nullable InitialInformationViewModel viewModel);

  @Nullable
  public InitialInformationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InitialInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root and attachToRoot keep their usual LayoutInflater
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InitialInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InitialInformationBinding>inflateInternal(inflater, R.layout.initial_information, root, attachToRoot, component);
  }

  @NonNull
  public static InitialInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InitialInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<InitialInformationBinding>inflateInternal(inflater, R.layout.initial_information, null, false, component);
  }

  public static InitialInformationBinding bind(@NonNull View view) {
    // Wraps a view that is expected to be the root of an initial_information layout, using the
    // default component, and casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InitialInformationBinding bind(@NonNull View view, @Nullable Object component) {
    return (InitialInformationBinding)bind(component, view, R.layout.initial_information);
  }
}
