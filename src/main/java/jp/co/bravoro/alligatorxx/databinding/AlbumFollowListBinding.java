/*
 * Exposes the views of the followed-users list layout (empty-state text, list, pull-to-refresh
 * container and floating button) as typed, non-null fields and holds the view model that the
 * layout reads. Instances come either from inflating R.layout.album_follow_list through an inflate
 * overload or from bind on an existing root view. Overloads without a component forward
 * DataBindingUtil's default component. Setting the view model is left to a subclass through the
 * abstract setViewModel.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowViewModel;

public abstract class AlbumFollowListBinding extends ViewDataBinding {
  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final FloatingActionButton top;

  /**
   * Returned by getViewModel. It is written by the subclass's setViewModel, which also schedules a
   * rebind.
   */
  @Bindable
  protected AlbumFollowViewModel mViewModel;

  /**
   * The subclass passes in the views it cast from the mapped bindings array, plus the number of
   * LiveData values it observes.
   */
  protected AlbumFollowListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView empty, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
      FloatingActionButton top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.top = top;
  }

  public abstract void setViewModel(@Nullable AlbumFollowViewModel viewModel);

  @Nullable
  public AlbumFollowViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AlbumFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and otherwise matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlbumFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlbumFollowListBinding>inflateInternal(inflater, R.layout.album_follow_list, root, attachToRoot, component);
  }

  @NonNull
  public static AlbumFollowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlbumFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root unattached, so the caller
    // must add it to a container.
    return ViewDataBinding.<AlbumFollowListBinding>inflateInternal(inflater, R.layout.album_follow_list, null, false, component);
  }

  public static AlbumFollowListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlbumFollowListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an R.layout.album_follow_list hierarchy.
    return (AlbumFollowListBinding)bind(component, view, R.layout.album_follow_list);
  }
}
