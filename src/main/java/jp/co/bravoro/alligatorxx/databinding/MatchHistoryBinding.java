/*
 * Declares the binding for the match_history layout. The layout holds an ad area, empty and error
 * masks with their messages, a row of filter buttons, a floating action button, and a RecyclerView
 * inside a SwipeRefreshLayout. The binding carries three bindable variables: a
 * DeprecatedAdvertisementViewModel, a View.OnClickListener and a MatchHistoryViewModel. Each can
 * be read here and is set through an abstract setter in a subclass. Every inflate and bind factory
 * resolves R.layout.match_history and falls back to DataBindingUtil's default component.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.advertisement.DeprecatedAdvertisementViewModel;
import jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryViewModel;
import jp.co.bravoro.alligatorxx.modules.match_history.view.MatchingFilterButton;
import jp.co.bravoro.alligatorxx.modules.match_history.view.NoFilterButton;
import jp.co.bravoro.alligatorxx.modules.match_history.view.YesFilterButton;

public abstract class MatchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  /**
   * adImage is a Fresco SimpleDraweeView, so images are loaded into it through Fresco rather than
   * set as plain bitmaps.
   */
  @NonNull
  public final SimpleDraweeView adImage;

  /**
   * emptyMask and errorMask are separate containers, each paired with its own message TextView.
   */
  @NonNull
  public final LinearLayout emptyMask;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final LinearLayout errorMask;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final LinearLayout filterButtonContainer;

  @NonNull
  public final Button floatingActionButton;

  /**
   * The three filter buttons are custom view types from the match history module, found inside
   * filterButtonContainer.
   */
  @NonNull
  public final MatchingFilterButton matchingFilterButton;

  @NonNull
  public final NoFilterButton noFilterButton;

  /**
   * recyclerView and swipeRefreshLayout are only exposed here, so any adapter or refresh listener
   * must be wired up by the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final YesFilterButton yesFilterButton;

  /**
   * Null until setAdvertisementViewModel is called on the implementation.
   */
  @Bindable
  protected DeprecatedAdvertisementViewModel mAdvertisementViewModel;

  /**
   * A single listener field: whatever the subclass binds it to gets this same instance.
   */
  @Bindable
  protected View.OnClickListener mFilterButtonClickListener;

  /**
   * Null until setMatchHistoryViewModel runs, so readers of getMatchHistoryViewModel must handle
   * null.
   */
  @Bindable
  protected MatchHistoryViewModel mMatchHistoryViewModel;

  /**
   * Each view argument is stored in the final field of the same name, and _localFieldCount goes
   * unchanged to ViewDataBinding.
   */
  protected MatchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer, SimpleDraweeView adImage, LinearLayout emptyMask, TextView emptyMessage,
      LinearLayout errorMask, TextView errorMessage, LinearLayout filterButtonContainer,
      Button floatingActionButton, MatchingFilterButton matchingFilterButton,
      NoFilterButton noFilterButton, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
      YesFilterButton yesFilterButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.adImage = adImage;
    this.emptyMask = emptyMask;
    this.emptyMessage = emptyMessage;
    this.errorMask = errorMask;
    this.errorMessage = errorMessage;
    this.filterButtonContainer = filterButtonContainer;
    this.floatingActionButton = floatingActionButton;
    this.matchingFilterButton = matchingFilterButton;
    this.noFilterButton = noFilterButton;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.yesFilterButton = yesFilterButton;
  }

  /**
   * Abstract, so how an advertisement view model change reaches the views is up to the
   * implementation.
   */
  public abstract void setAdvertisementViewModel(@Nullable DeprecatedAdvertisementViewModel advertisementViewModel);

  @Nullable
  public DeprecatedAdvertisementViewModel getAdvertisementViewModel() {
    return mAdvertisementViewModel;
  }

  public abstract void setFilterButtonClickListener(@Nullable View.OnClickListener filterButtonClickListener);

  @Nullable
  public View.OnClickListener getFilterButtonClickListener() {
    return mFilterButtonClickListener;
  }

  /**
   * Abstract, like the other two setters, with the stored value read back through
   * getMatchHistoryViewModel.
   */
  public abstract void setMatchHistoryViewModel(@Nullable MatchHistoryViewModel matchHistoryViewModel);

  @Nullable
  public MatchHistoryViewModel getMatchHistoryViewModel() {
    return mMatchHistoryViewModel;
  }

  @NonNull
  public static MatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated hierarchy is added to root or only takes root's
    // layout params.
    return ViewDataBinding.<MatchHistoryBinding>inflateInternal(inflater, R.layout.match_history, root, attachToRoot, component);
  }

  @NonNull
  public static MatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller must add the returned root view itself.
    return ViewDataBinding.<MatchHistoryBinding>inflateInternal(inflater, R.layout.match_history, null, false, component);
  }

  public static MatchHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from match_history, because the base bind chooses
    // the binding class by that layout id.
    return (MatchHistoryBinding)bind(component, view, R.layout.match_history);
  }
}
