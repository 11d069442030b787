/*
 * Declares the view binding for the follower_icon layout: it holds the layout's favourite icon
 * view and two nullable Boolean bindable variables, and leaves their setters to a subclass. Every
 * static inflate and bind variant ends in ViewDataBinding.inflateInternal or the base bind with
 * R.layout.follower_icon, and uses DataBindingUtil's default component when the caller passes
 * none.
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

public abstract class FollowerIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView favoriteIcon;

  /**
   * Only the subclass setter writes this field, so getIsFavorite returns null until setIsFavorite
   * has been called.
   */
  @Bindable
  protected Boolean mIsFavorite;

  @Bindable
  protected Boolean mIsBreeding;

  protected FollowerIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView favoriteIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteIcon = favoriteIcon;
  }

  /**
   * The setter is abstract, so the implementation decides whether a new value marks the binding
   * dirty and schedules a rebind.
   */
  public abstract void setIsFavorite(@Nullable Boolean isFavorite);

  public abstract void setIsBreeding(@Nullable Boolean isBreeding);

  @Nullable
  public Boolean getIsFavorite() {
    return mIsFavorite;
  }

  @Nullable
  public Boolean getIsBreeding() {
    return mIsBreeding;
  }

  @NonNull
  public static FollowerIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is given with attachToRoot false, the inflater can still take layout params from
    // root without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowerIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FollowerIconBinding>inflateInternal(inflater, R.layout.follower_icon, root, attachToRoot, component);
  }

  @NonNull
  public static FollowerIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowerIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no container layout params and is never
    // attached here.
    return ViewDataBinding.<FollowerIconBinding>inflateInternal(inflater, R.layout.follower_icon, null, false, component);
  }

  public static FollowerIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowerIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from follower_icon, because the base bind chooses
    // the binding class by that layout id.
    return (FollowerIconBinding)bind(component, view, R.layout.follower_icon);
  }
}
