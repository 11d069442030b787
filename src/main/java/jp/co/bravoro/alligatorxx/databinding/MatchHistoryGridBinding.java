/*
 * Holds the views of one match_history_grid cell and its bindable MatchHistoryItemViewModel. The
 * views are distance text, evaluation label, follower icon and frame, howling icon, thumbnail
 * image, login icon and the thumbnail container. Static inflate and bind factories pass a data
 * binding component, the library default when none is given, together with this layout id to the
 * ViewDataBinding base, which creates the concrete subclass. The view model is changed only
 * through setViewModel, which the subclass implements to schedule a rebind that refreshes all
 * eight views from it.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.common.view.FollowerFrame;
import jp.co.bravoro.alligatorxx.modules.common.view.FollowerIcon;
import jp.co.bravoro.alligatorxx.modules.common.view.HowlingIcon;
import jp.co.bravoro.alligatorxx.modules.common.view.LoginIcon;
import jp.co.bravoro.alligatorxx.modules.common.view.ThumbnailProfileImage;
import jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryItemViewModel;
import jp.co.bravoro.alligatorxx.modules.match_history.view.EvaluationLabel;

public abstract class MatchHistoryGridBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView distance;

  @NonNull
  public final EvaluationLabel evaluationLabel;

  @NonNull
  public final FollowerIcon follower;

  @NonNull
  public final FollowerFrame followerFrame;

  @NonNull
  public final HowlingIcon howlingIcon;

  @NonNull
  public final ThumbnailProfileImage imageView;

  @NonNull
  public final LoginIcon loginIcon;

  @NonNull
  public final RelativeLayout thumbnailContainer;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns null before the first call.
   */
  @Bindable
  protected MatchHistoryItemViewModel mViewModel;

  /**
   * Every view field is final and assigned once here; _localFieldCount goes to the base class,
   * which uses it for its count of observed fields.
   */
  protected MatchHistoryGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView distance, EvaluationLabel evaluationLabel, FollowerIcon follower,
      FollowerFrame followerFrame, HowlingIcon howlingIcon, ThumbnailProfileImage imageView,
      LoginIcon loginIcon, RelativeLayout thumbnailContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.distance = distance;
    this.evaluationLabel = evaluationLabel;
    this.follower = follower;
    this.followerFrame = followerFrame;
    this.howlingIcon = howlingIcon;
    this.imageView = imageView;
    this.loginIcon = loginIcon;
    this.thumbnailContainer = thumbnailContainer;
  }

  /**
   * Implementations store the model and flag it dirty so the next rebind refreshes every cell
   * view; with null, each view receives the default empty values.
   */
  public abstract void setViewModel(@Nullable MatchHistoryItemViewModel viewModel);

  @Nullable
  public MatchHistoryItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MatchHistoryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchHistoryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used for layout parameters and is added to only when attachToRoot is true.
    return ViewDataBinding.<MatchHistoryGridBinding>inflateInternal(inflater, R.layout.match_history_grid, root, attachToRoot, component);
  }

  @NonNull
  public static MatchHistoryGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchHistoryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned cell view is detached and carries no parent layout
    // parameters.
    return ViewDataBinding.<MatchHistoryGridBinding>inflateInternal(inflater, R.layout.match_history_grid, null, false, component);
  }

  public static MatchHistoryGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchHistoryGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from match_history_grid, because the lookup uses that
    // layout id.
    return (MatchHistoryGridBinding)bind(component, view, R.layout.match_history_grid);
  }
}
