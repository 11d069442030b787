/*
 * Declares the view fields and the view model slot for the international_popular_item layout,
 * together with static factories that inflate the layout or attach to an existing view. Each
 * inflate and bind overload without a component argument forwards to its deprecated twin, using
 * DataBindingUtil's default component. That twin passes the layout id to ViewDataBinding, which
 * returns the concrete binding with the fields filled. Callers set a row's data through
 * setViewModel, which subclasses implement, and read it back with getViewModel.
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

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.common.view.FollowerFrame;
import jp.co.bravoro.alligatorxx.modules.common.view.FollowerIcon;
import jp.co.bravoro.alligatorxx.modules.common.view.HowlingIcon;

/**
 * The eleven public view fields are final and assigned once in the constructor, in the order the
 * subclass passes them.
 */
public abstract class InternationalPopularItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView country;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView date;
  @NonNull
  public final FollowerIcon follower;
  @NonNull
  public final FollowerFrame followerFrame;
  @NonNull
  public final HowlingIcon howlingIcon;
  @NonNull
  public final jp.co.bravoro.alligatorxx.modules.common.view.ThumbnailProfileImage imageView;
  @NonNull
  public final jp.co.bravoro.alligatorxx.modules.common.view.LoginIcon loginIcon;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView name;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView physicalProfile;
  @NonNull
  public final TextView popularCount;
  @NonNull
  public final ImageView popularIcon;
  /**
   * Written by the subclass's setViewModel and may be null, in which case the row binds default
   * values.
   */
  @Bindable
  protected jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserItemViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected InternationalPopularItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatTextView country,
      androidx.appcompat.widget.AppCompatTextView date, FollowerIcon follower,
      FollowerFrame followerFrame, HowlingIcon howlingIcon,
      jp.co.bravoro.alligatorxx.modules.common.view.ThumbnailProfileImage imageView,
      jp.co.bravoro.alligatorxx.modules.common.view.LoginIcon loginIcon,
      androidx.appcompat.widget.AppCompatTextView name,
      androidx.appcompat.widget.AppCompatTextView physicalProfile, TextView popularCount,
      ImageView popularIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.country = country;
    this.date = date;
    this.follower = follower;
    this.followerFrame = followerFrame;
    this.howlingIcon = howlingIcon;
    this.imageView = imageView;
    this.loginIcon = loginIcon;
    this.name = name;
    this.physicalProfile = physicalProfile;
    this.popularCount = popularCount;
    this.popularIcon = popularIcon;
  }

  /**
   * Implementations store the model and schedule a rebind rather than updating the views at once.
   */
  public abstract void setViewModel(
      @Nullable jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserItemViewModel viewModel);

  @Nullable
  public jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InternationalPopularItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the returned view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static InternationalPopularItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<InternationalPopularItemBinding>inflateInternal(inflater, R.layout.international_popular_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static InternationalPopularItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned row is detached and gets no parent-based layout
    // parameters.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static InternationalPopularItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<InternationalPopularItemBinding>inflateInternal(inflater, R.layout.international_popular_item, null, false, bindingComponent);
  }

  @NonNull
  public static InternationalPopularItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static InternationalPopularItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view tree was inflated from international_popular_item.
    return (InternationalPopularItemBinding)bind(bindingComponent, view, R.layout.international_popular_item);
  }
}
