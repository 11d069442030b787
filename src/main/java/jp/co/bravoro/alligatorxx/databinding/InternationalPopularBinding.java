/*
 * Holds the views of the international_popular layout (a TextView, a RecyclerView, a
 * SwipeRefreshLayout and a FloatingActionButton) plus a bindable InternationalPopularUserViewModel
 * slot. It offers static ways to inflate R.layout.international_popular or to bind an existing
 * view. Subclasses implement setViewModel and perform the actual binding.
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
import jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserViewModel;

public abstract class InternationalPopularBinding extends ViewDataBinding {
  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final FloatingActionButton top;

  /**
   * Set through the subclass's setViewModel and returned by getViewModel; null until a view model
   * is set.
   */
  @Bindable
  protected InternationalPopularUserViewModel mViewModel;

  /**
   * The view references come in already resolved and are stored once; _localFieldCount tells the
   * base class how many observable fields the subclass tracks.
   */
  protected InternationalPopularBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView empty, RecyclerView list, SwipeRefreshLayout swipeRefreshLayout,
      FloatingActionButton top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.list = list;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.top = top;
  }

  public abstract void setViewModel(@Nullable InternationalPopularUserViewModel viewModel);

  @Nullable
  public InternationalPopularUserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InternationalPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; root and attachToRoot follow LayoutInflater
    // rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InternationalPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InternationalPopularBinding>inflateInternal(inflater, R.layout.international_popular, root, attachToRoot, component);
  }

  @NonNull
  public static InternationalPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InternationalPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned binding's root to a hierarchy.
    return ViewDataBinding.<InternationalPopularBinding>inflateInternal(inflater, R.layout.international_popular, null, false, component);
  }

  public static InternationalPopularBinding bind(@NonNull View view) {
    // Wraps an already inflated international_popular root view, using the default component, and
    // casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InternationalPopularBinding bind(@NonNull View view, @Nullable Object component) {
    return (InternationalPopularBinding)bind(component, view, R.layout.international_popular);
  }
}
