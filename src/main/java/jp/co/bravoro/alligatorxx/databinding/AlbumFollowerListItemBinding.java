/*
 * Declares the thirteen view fields and the view-model slot of the album_follower_list_item
 * layout, plus static factories that inflate it or bind an already inflated view. A subclass
 * resolves the views and passes them to the protected constructor, which stores them in final
 * fields. That subclass also does the binding work behind setViewModel.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerItemViewModel;

public abstract class AlbumFollowerListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView country;

  @NonNull
  public final ImageView follower;

  @NonNull
  public final View followerFrame;

  @NonNull
  public final ImageView howlingIcon;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button keepAlbumPrivate;

  @NonNull
  public final ImageView loginIcon;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView physicalProfile;

  @NonNull
  public final Button publishAlbum;

  @NonNull
  public final AppCompatTextView publishState;

  @NonNull
  public final RelativeLayout thumbnailContainer;

  @NonNull
  public final AppCompatTextView updateDate;

  /**
   * Holds the item view model last passed to setViewModel; getViewModel returns it, and it is null
   * before the first call.
   */
  @Bindable
  protected AlbumFollowerItemViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   * The view arguments arrive in alphabetical field order and are assigned one to one, so the
   * subclass must pass them in that order.
   */
  protected AlbumFollowerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView country, ImageView follower, View followerFrame, ImageView howlingIcon,
      ImageView imageView, Button keepAlbumPrivate, ImageView loginIcon, AppCompatTextView name,
      AppCompatTextView physicalProfile, Button publishAlbum, AppCompatTextView publishState,
      RelativeLayout thumbnailContainer, AppCompatTextView updateDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.country = country;
    this.follower = follower;
    this.followerFrame = followerFrame;
    this.howlingIcon = howlingIcon;
    this.imageView = imageView;
    this.keepAlbumPrivate = keepAlbumPrivate;
    this.loginIcon = loginIcon;
    this.name = name;
    this.physicalProfile = physicalProfile;
    this.publishAlbum = publishAlbum;
    this.publishState = publishState;
    this.thumbnailContainer = thumbnailContainer;
    this.updateDate = updateDate;
  }

  public abstract void setViewModel(@Nullable AlbumFollowerItemViewModel viewModel);

  @Nullable
  public AlbumFollowerItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AlbumFollowerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component, and all of them reach
    // inflateInternal with album_follower_list_item.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlbumFollowerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.album_follower_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static AlbumFollowerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlbumFollowerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the inflated row unattached, for the caller to add to a
    // parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.album_follower_list_item, null, false, component);
  }

  public static AlbumFollowerListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlbumFollowerListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from album_follower_list_item.
    return (AlbumFollowerListItemBinding)bind(component, view, R.layout.album_follower_list_item);
  }
}
