/*
 * Holds typed references to the five widgets of the breeding_filter layout: three check boxes, a
 * keyword text field and a sort spinner. Callers get an instance in one of two ways. The static
 * inflate methods build the view tree from the layout, and bind wraps a view already inflated from
 * it. Both paths go through the data binding library, which maps R.layout.breeding_filter to a
 * concrete subclass whose constructor fills the fields.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

import jp.co.bravoro.alligatorxx.R;

public abstract class BreedingFilterBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox breedingFilterEnabled;

  @NonNull
  public final TextInputEditText breedingFilterKeyword;

  @NonNull
  public final MaterialCheckBox breedingFilterKeywordEnabled;

  @NonNull
  public final AppCompatSpinner breedingFilterSort;

  @NonNull
  public final MaterialCheckBox breedingFilterSortEnabled;

  /**
   * Only subclasses call this. The widget fields are final and declared non-null, so they are
   * fixed once here for the binding's whole life.
   */
  protected BreedingFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox breedingFilterEnabled, TextInputEditText breedingFilterKeyword,
      MaterialCheckBox breedingFilterKeywordEnabled, AppCompatSpinner breedingFilterSort,
      MaterialCheckBox breedingFilterSortEnabled) {
    super(_bindingComponent, _root, _localFieldCount);
    this.breedingFilterEnabled = breedingFilterEnabled;
    this.breedingFilterKeyword = breedingFilterKeyword;
    this.breedingFilterKeywordEnabled = breedingFilterKeywordEnabled;
    this.breedingFilterSort = breedingFilterSort;
    this.breedingFilterSortEnabled = breedingFilterSortEnabled;
  }

  @NonNull
  public static BreedingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BreedingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root. A null
    // root with attachToRoot false gives a detached tree, as in the overload below.
    return ViewDataBinding.<BreedingFilterBinding>inflateInternal(inflater, R.layout.breeding_filter, root, attachToRoot, component);
  }

  @NonNull
  public static BreedingFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BreedingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the root view gets no layout parameters from a
    // parent.
    return ViewDataBinding.<BreedingFilterBinding>inflateInternal(inflater, R.layout.breeding_filter, null, false, component);
  }

  public static BreedingFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BreedingFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from breeding_filter; the cast relies on the library returning the
    // subclass tied to that layout id.
    return (BreedingFilterBinding)bind(component, view, R.layout.breeding_filter);
  }
}
