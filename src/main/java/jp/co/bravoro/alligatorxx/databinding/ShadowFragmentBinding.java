/*
 * Holds typed references to the views of the shadow_fragment layout and to the ShadowViewModel
 * they display, so callers reach views as fields instead of looking them up by id. Every inflate
 * and bind overload resolves to R.layout.shadow_fragment through the data-binding library, which
 * creates a ShadowFragmentBindingImpl. That subclass passes the found views into the constructor
 * and implements setShadowViewModel. Callers set a view model after creating the binding, and
 * until then getShadowViewModel returns null.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.payment.shadow.ShadowViewModel;

public abstract class ShadowFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView caution;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton restore;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialButton settingButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialButton termsOfPurchase;

  @NonNull
  public final MaterialTextView termsOfSubscription;

  @NonNull
  public final FloatingActionButton top;

  /**
   * Written only by the subclass setter and read when views are rebound. It may be null, and then
   * click and refresh events are ignored.
   */
  @Bindable
  protected ShadowViewModel mShadowViewModel;

  /**
   * _localFieldCount is how many observable values the subclass watches; the fragment
   * implementation passes 1. The view arguments are stored once in final fields, so a binding
   * never switches to other views.
   */
  protected ShadowFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView caution, MaterialTextView description, ProgressBar progressBar,
      RecyclerView recyclerView, MaterialButton restore, ScrollView scrollView,
      MaterialButton settingButton, SwipeRefreshLayout swipeRefreshLayout,
      MaterialButton termsOfPurchase, MaterialTextView termsOfSubscription,
      FloatingActionButton top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caution = caution;
    this.description = description;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.restore = restore;
    this.scrollView = scrollView;
    this.settingButton = settingButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.termsOfPurchase = termsOfPurchase;
    this.termsOfSubscription = termsOfSubscription;
    this.top = top;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind rather than
   * updating views immediately. Passing null makes the next rebind read no values from a model.
   */
  public abstract void setShadowViewModel(@Nullable ShadowViewModel shadowViewModel);

  @Nullable
  public ShadowViewModel getShadowViewModel() {
    return mShadowViewModel;
  }

  /**
   * Uses the library's default binding component. With attachToRoot false, root only supplies
   * layout parameters, and the caller must add the returned view itself.
   */
  @NonNull
  public static ShadowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ShadowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShadowFragmentBinding>inflateInternal(inflater, R.layout.shadow_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static ShadowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, null, false, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ShadowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShadowFragmentBinding>inflateInternal(inflater, R.layout.shadow_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from shadow_fragment instead of inflating a new one, using the
   * default component.
   */
  @NonNull
  public static ShadowFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ShadowFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShadowFragmentBinding)bind(component, view, R.layout.shadow_fragment);
  }
}
