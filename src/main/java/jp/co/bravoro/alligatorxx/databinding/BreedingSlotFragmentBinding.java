/*
 * Abstract data binding for the breeding slot fragment layout. It holds direct references to the
 * layout's views and to the bindable view model, and offers static factories that inflate the
 * layout or bind a view that is already inflated. The concrete subclass supplies the view model
 * setter and the binding logic. Each factory without a component argument forwards to its
 * deprecated twin with the default binding component.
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
import jp.co.bravoro.alligatorxx.modules.payment.breeding_slot.BreedingSlotViewModel;

public abstract class BreedingSlotFragmentBinding extends ViewDataBinding {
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
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialButton termsOfPurchase;

  @NonNull
  public final FloatingActionButton top;

  @Bindable
  protected BreedingSlotViewModel mBreedingSlotViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * views arrive in the order the subclass extracts them from the layout.
   */
  protected BreedingSlotFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView description, ProgressBar progressBar, RecyclerView recyclerView,
      MaterialButton restore, ScrollView scrollView, SwipeRefreshLayout swipeRefreshLayout,
      MaterialButton termsOfPurchase, FloatingActionButton top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.restore = restore;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.termsOfPurchase = termsOfPurchase;
    this.top = top;
  }

  /**
   * Implemented by the subclass, which also marks the view model dirty and schedules a rebind.
   */
  public abstract void setBreedingSlotViewModel(@Nullable BreedingSlotViewModel breedingSlotViewModel);

  @Nullable
  public BreedingSlotViewModel getBreedingSlotViewModel() {
    return mBreedingSlotViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static BreedingSlotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BreedingSlotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BreedingSlotFragmentBinding>inflateInternal(inflater, R.layout.breeding_slot_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container and is
   * not attached.
   */
  @NonNull
  public static BreedingSlotFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BreedingSlotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BreedingSlotFragmentBinding>inflateInternal(inflater, R.layout.breeding_slot_fragment, null, false, component);
  }

  /**
   * Binds a view already inflated from breeding_slot_fragment and casts the result to this type.
   */
  public static BreedingSlotFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BreedingSlotFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (BreedingSlotFragmentBinding)bind(component, view, R.layout.breeding_slot_fragment);
  }
}
