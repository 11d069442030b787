/*
 * Declares the view fields and the view-model slot for the album_follower_list layout. It also
 * offers static factories that inflate that layout or bind a view already inflated from it. The
 * subclass supplies the views through the protected constructor and does the actual binding.
 * Callers set the view model with setViewModel and read it back with getViewModel.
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
import jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerViewModel;

public abstract class AlbumFollowerListBinding extends ViewDataBinding {
  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final FloatingActionButton top;

  /**
   * Holds the last view model given to setViewModel; it is null until one is set, and getViewModel
   * returns it as is.
   */
  @Bindable
  protected AlbumFollowerViewModel mViewModel;

  protected AlbumFollowerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView empty, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
      FloatingActionButton top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.top = top;
  }

  public abstract void setViewModel(@Nullable AlbumFollowerViewModel viewModel);

  @Nullable
  public AlbumFollowerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AlbumFollowerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component, and every inflate
    // variant ends in inflateInternal with this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlbumFollowerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.album_follower_list, root, attachToRoot, component);
  }

  @NonNull
  public static AlbumFollowerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlbumFollowerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the layout is inflated detached, so the caller must add the
    // root view to a parent itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.album_follower_list, null, false, component);
  }

  public static AlbumFollowerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlbumFollowerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from album_follower_list.
    return (AlbumFollowerListBinding)bind(component, view, R.layout.album_follower_list);
  }
}
