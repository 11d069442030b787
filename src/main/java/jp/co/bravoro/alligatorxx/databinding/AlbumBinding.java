/*
 * Exposes the views of the album layout as typed, non-null fields and holds the view model that
 * the layout's expressions read. An instance comes from one of two routes: an inflate overload
 * inflates R.layout.album, and bind attaches to a root view that is already inflated. The
 * overloads without a component argument pass DataBindingUtil's default component on to the
 * overloads that take one, and those do the actual work. Only a subclass can assign the view
 * model, because setViewModel is abstract.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.album.AlbumViewModel;

public abstract class AlbumBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Returned by getViewModel. It is written only through the subclass's setViewModel, which also
   * marks the binding dirty and asks for a rebind.
   */
  @Bindable
  protected AlbumViewModel mViewModel;

  /**
   * Receives the views after the subclass has mapped the inflated tree into an array. The field
   * count says how many observable values the subclass tracks.
   */
  protected AlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ProgressBar progress, RecyclerView recyclerView,
      TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable AlbumViewModel viewModel);

  @Nullable
  public AlbumViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking overload with the default component, so the two behave the
    // same apart from that argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlbumBinding>inflateInternal(inflater, R.layout.album, root, attachToRoot, component);
  }

  @NonNull
  public static AlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root view has no parent
    // until the caller adds it somewhere.
    return ViewDataBinding.<AlbumBinding>inflateInternal(inflater, R.layout.album, null, false, component);
  }

  public static AlbumBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of an R.layout.album hierarchy.
    return (AlbumBinding)bind(component, view, R.layout.album);
  }
}
