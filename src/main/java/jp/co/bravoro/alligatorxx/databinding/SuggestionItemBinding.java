/*
 * Gives typed access to the single TextView of the suggestion_item layout and holds the
 * SearchSuggestionItemViewModel it shows. All inflate and bind overloads resolve to
 * R.layout.suggestion_item through the data-binding library. The library creates the concrete
 * subclass, which supplies the view to the constructor and implements setViewmodel.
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

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.search.SearchSuggestionItemViewModel;

public abstract class SuggestionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  /**
   * Null until setViewmodel runs; getViewmodel returns whatever was last stored here.
   */
  @Bindable
  protected SearchSuggestionItemViewModel mViewmodel;

  /**
   * The view is passed in once and kept in a final field, so the binding always refers to that
   * same TextView.
   */
  protected SuggestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  public abstract void setViewmodel(@Nullable SearchSuggestionItemViewModel viewmodel);

  @Nullable
  public SearchSuggestionItemViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters, and
   * the caller adds the view itself.
   */
  @NonNull
  public static SuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static SuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SuggestionItemBinding>inflateInternal(inflater, R.layout.suggestion_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied.
   */
  @NonNull
  public static SuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, null, false, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static SuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SuggestionItemBinding>inflateInternal(inflater, R.layout.suggestion_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from suggestion_item, using the default component.
   */
  @NonNull
  public static SuggestionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static SuggestionItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SuggestionItemBinding)bind(component, view, R.layout.suggestion_item);
  }
}
