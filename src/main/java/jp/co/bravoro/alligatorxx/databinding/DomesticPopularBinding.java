/*
 * Describes the domestic_popular layout, which has an empty-state text, a RecyclerView list, a
 * SwipeRefreshLayout and a floating top button, plus a DomesticPopularUserViewModel variable.
 * Instances come from the inflate overloads, which all reach ViewDataBinding.inflateInternal with
 * this layout, or from bind on a view that is already inflated. The concrete subclass supplies the
 * views to the constructor and implements setViewModel. The model lives in mViewModel, and
 * getViewModel returns it.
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
import jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserViewModel;

public abstract class DomesticPopularBinding extends ViewDataBinding {
  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final FloatingActionButton top;

  @Bindable
  protected DomesticPopularUserViewModel mViewModel;

  /**
   * Each view is assigned once to a final field, so the subclass must keep this parameter order.
   */
  protected DomesticPopularBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView empty, RecyclerView list, SwipeRefreshLayout swipeRefreshLayout,
      FloatingActionButton top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.list = list;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.top = top;
  }

  /**
   * Declared abstract; getViewModel returns whatever the implementation stores in mViewModel, and
   * null is accepted.
   */
  public abstract void setViewModel(@Nullable DomesticPopularUserViewModel viewModel);

  @Nullable
  public DomesticPopularUserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DomesticPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DomesticPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DomesticPopularBinding>inflateInternal(inflater, R.layout.domestic_popular, root, attachToRoot, component);
  }

  @NonNull
  public static DomesticPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DomesticPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no attachment.
    return ViewDataBinding.<DomesticPopularBinding>inflateInternal(inflater, R.layout.domestic_popular, null, false, component);
  }

  public static DomesticPopularBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DomesticPopularBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base-class bind for the domestic_popular layout.
    return (DomesticPopularBinding)bind(component, view, R.layout.domestic_popular);
  }
}
