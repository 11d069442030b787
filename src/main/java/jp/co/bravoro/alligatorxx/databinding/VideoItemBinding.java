/*
 * Declares the typed binding for the video_item row layout: seven public view fields, a bindable
 * VideoItemViewModel slot, and static entry points that inflate the layout or attach to an
 * existing view. Every inflate and bind overload ends in a ViewDataBinding helper given
 * R.layout.video_item. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A subclass fills the view fields through the constructor
 * and implements setViewModel, which writes the mViewModel that getViewModel returns.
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
import jp.co.bravoro.alligatorxx.modules.video_link.VideoItemViewModel;

/**
 * Binding for video_item (a regular, non-pickup video row). It holds the video row views and the VideoItemViewModel
 * bound to them.
 */
public abstract class VideoItemBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView authorName;
  @NonNull
  public final TextView liveLabel;
  @NonNull
  public final ImageView ownerImage;
  @NonNull
  public final ImageView thumbnail;
  @NonNull
  public final TextView publishedAt;
  @NonNull
  public final TextView timeStatus;
  @NonNull
  public final TextView title;

  /**
   * Only subclasses call this, with the views already located in the inflated tree;
   * _localFieldCount is the number of observable fields the subclass tracks and is passed through
   * unchanged.
   */
  protected VideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorName, TextView liveLabel, ImageView ownerImage, ImageView thumbnail,
      TextView publishedAt, TextView timeStatus, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorName = authorName;
    this.liveLabel = liveLabel;
    this.ownerImage = ownerImage;
    this.thumbnail = thumbnail;
    this.publishedAt = publishedAt;
    this.timeStatus = timeStatus;
    this.title = title;
  }

  // variables
  @Nullable
  @Bindable
  protected VideoItemViewModel mViewModel;

  @Nullable
  public abstract void setViewModel(@Nullable VideoItemViewModel viewModel);

  @Nullable
  public VideoItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With a non-null root, the root lends its layout params to the row; the row is added to root
   * only when attachToRoot is true, otherwise the caller adds it.
   */
  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoItemBinding>inflateInternal(inflater, R.layout.video_item, root, attachToRoot, component);
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoItemBinding>inflateInternal(inflater, R.layout.video_item, null, false, component);
  }

  /**
   * Expects a view inflated from video_item; the overload below casts the lookup result to this
   * type for that layout id.
   */
  public static VideoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (VideoItemBinding)bind(component, view, R.layout.video_item);
  }
}
