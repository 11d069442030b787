/*
 * Declares the views and the view model field for the search location user grid cell, with static
 * inflate and bind helpers tied to R.layout.search_location_user_grid. The constructor only stores
 * the views it is given. getViewModel simply returns mViewModel, and setting it is left to a
 * subclass through the abstract setViewModel.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.search.SearchLocationUserItemViewModel;

public abstract class SearchLocationUserGridBinding extends ViewDataBinding {
  @NonNull
  public final TextView distance;

  @NonNull
  public final View followerFrame;

  @NonNull
  public final ImageView followerIcon;

  @NonNull
  public final ImageView howlingIcon;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView loginIcon;

  @Bindable
  protected SearchLocationUserItemViewModel mViewModel;

  /**
   * The views arrive already cast, in this parameter order, and are kept as final fields;
   * _localFieldCount tells the base class how many observer slots the subclass uses.
   */
  protected SearchLocationUserGridBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView distance, View followerFrame, ImageView followerIcon,
      ImageView howlingIcon, ImageView imageView, ImageView loginIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.distance = distance;
    this.followerFrame = followerFrame;
    this.followerIcon = followerIcon;
    this.howlingIcon = howlingIcon;
    this.imageView = imageView;
    this.loginIcon = loginIcon;
  }

  public abstract void setViewModel(@Nullable SearchLocationUserItemViewModel viewModel);

  @Nullable
  public SearchLocationUserItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchLocationUserGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the overload below takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLocationUserGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchLocationUserGridBinding>inflateInternal(inflater, R.layout.search_location_user_grid, root, attachToRoot, component);
  }

  @NonNull
  public static SearchLocationUserGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLocationUserGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<SearchLocationUserGridBinding>inflateInternal(inflater, R.layout.search_location_user_grid, null, false, component);
  }

  @NonNull
  public static SearchLocationUserGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLocationUserGridBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view as R.layout.search_location_user_grid and casts the result to this
    // type.
    return (SearchLocationUserGridBinding)bind(component, view, R.layout.search_location_user_grid);
  }
}
