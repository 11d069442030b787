/*
 * Exposes the views of one row in the followed-users list (its text, image and container views) as
 * typed, non-null fields, together with the per-row view model that the row layout reads. A row
 * binding comes either from inflating R.layout.album_follow_list_item through an inflate overload
 * or from bind on a row view that is already inflated. Overloads without a component forward
 * DataBindingUtil's default component. Setting the view model is left to a subclass through the
 * abstract setViewModel.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowItemViewModel;

public abstract class AlbumFollowListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView country;

  @NonNull
  public final ImageView follower;

  /**
   * Typed as a plain View, so only generic View operations are available on it without a cast.
   */
  @NonNull
  public final View followerFrame;

  @NonNull
  public final ImageView howlingIcon;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView loginIcon;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView physicalProfile;

  /**
   * The thumbnail container is a RelativeLayout, so its children can be positioned relative to one
   * another or to the container.
   */
  @NonNull
  public final RelativeLayout thumbnailContainer;

  @NonNull
  public final AppCompatTextView updateDate;

  /**
   * Read through getViewModel. It is assigned by the subclass's setViewModel, which is expected to
   * trigger a rebind so the row shows the new item.
   */
  @Bindable
  protected AlbumFollowItemViewModel mViewModel;

  /**
   * Each view argument is stored exactly as given. The subclass supplies them after mapping the
   * inflated row's view tree, together with its count of observed values.
   */
  protected AlbumFollowListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView country, ImageView follower, View followerFrame, ImageView howlingIcon,
      ImageView imageView, ImageView loginIcon, AppCompatTextView name,
      AppCompatTextView physicalProfile, RelativeLayout thumbnailContainer,
      AppCompatTextView updateDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.country = country;
    this.follower = follower;
    this.followerFrame = followerFrame;
    this.howlingIcon = howlingIcon;
    this.imageView = imageView;
    this.loginIcon = loginIcon;
    this.name = name;
    this.physicalProfile = physicalProfile;
    this.thumbnailContainer = thumbnailContainer;
    this.updateDate = updateDate;
  }

  public abstract void setViewModel(@Nullable AlbumFollowItemViewModel viewModel);

  @Nullable
  public AlbumFollowItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AlbumFollowListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and otherwise behaves like the four-argument overload, including
    // honoring attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlbumFollowListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlbumFollowListItemBinding>inflateInternal(inflater, R.layout.album_follow_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static AlbumFollowListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlbumFollowListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the row with no parent and attachToRoot false, so the caller decides where the
    // returned root is added.
    return ViewDataBinding.<AlbumFollowListItemBinding>inflateInternal(inflater, R.layout.album_follow_list_item, null, false, component);
  }

  public static AlbumFollowListItemBinding bind(@NonNull View view) {
    // Wraps an existing row view using the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlbumFollowListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an R.layout.album_follow_list_item hierarchy.
    return (AlbumFollowListItemBinding)bind(component, view, R.layout.album_follow_list_item);
  }
}
