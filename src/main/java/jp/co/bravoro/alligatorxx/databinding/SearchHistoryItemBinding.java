/*
 * Declares the view fields and the view model for the search history item layout, plus static
 * inflate and bind helpers that all resolve to R.layout.search_history_item. Storing the view
 * model and updating views are left to a subclass through setViewmodel. The overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.search.SearchHistoryItemViewModel;

public abstract class SearchHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextView text;

  @Bindable
  protected SearchHistoryItemViewModel mViewmodel;

  protected SearchHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteButton, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.text = text;
  }

  public abstract void setViewmodel(@Nullable SearchHistoryItemViewModel viewmodel);

  @Nullable
  public SearchHistoryItemViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; attachToRoot true adds the view to root, while
    // false uses root only for layout parameters.
    return ViewDataBinding.<SearchHistoryItemBinding>inflateInternal(inflater, R.layout.search_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with no attaching, so the view comes back without parent layout
    // parameters.
    return ViewDataBinding.<SearchHistoryItemBinding>inflateInternal(inflater, R.layout.search_history_item, null, false, component);
  }

  @NonNull
  public static SearchHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view as R.layout.search_history_item and casts the result to this type.
    return (SearchHistoryItemBinding)bind(component, view, R.layout.search_history_item);
  }
}
