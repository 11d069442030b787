/*
 * Data-binding base for the video_list_fragment layout: it exposes the layout's empty-state text,
 * list, pull-to-refresh container and floating button as final fields, and holds the
 * VideoLinkListViewModel that the layout reads. The static inflate methods build the view from
 * R.layout.video_list_fragment, and the bind methods attach to a view that is already inflated;
 * both hand off to ViewDataBinding's helpers. VideoListFragmentBindingImpl is a concrete subclass.
 * Callers hand it a model through setViewModel, which that subclass implements to mark state dirty
 * and schedule a rebind.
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
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkListViewModel;

public abstract class VideoListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final FloatingActionButton top;

  /**
   * Written only through setViewModel and read by getViewModel and by the binding pass; it stays
   * null until a model is set.
   */
  @Bindable
  protected VideoLinkListViewModel mViewModel;

  protected VideoListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView empty, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
      FloatingActionButton top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.top = top;
  }

  /**
   * Null is accepted; the subclass then binds default values, such as false for both LiveData
   * flags.
   */
  public abstract void setViewModel(@Nullable VideoLinkListViewModel viewModel);

  @Nullable
  public VideoLinkListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VideoListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which may itself be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root gives the inflated view its layout params; when attachToRoot is true the view is
    // also added to root.
    return ViewDataBinding.<VideoListFragmentBinding>inflateInternal(inflater, R.layout.video_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VideoListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout's root params are not resolved against a container
    // and the view is left unattached.
    return ViewDataBinding.<VideoListFragmentBinding>inflateInternal(inflater, R.layout.video_list_fragment, null, false, component);
  }

  public static VideoListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding returning the binding registered for video_list_fragment
    // when given that layout id.
    return (VideoListFragmentBinding)bind(component, view, R.layout.video_list_fragment);
  }
}
