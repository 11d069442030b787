/*
 * Holds the two views of the select_location layout, a map FragmentContainerView and an ok
 * FloatingActionButton, and provides static inflate and bind methods that return the concrete
 * binding for that layout. It declares no bindable variables, so callers use it only to reach
 * these views.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import jp.co.bravoro.alligatorxx.R;

public abstract class SelectLocationBinding extends ViewDataBinding {

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final FloatingActionButton ok;

  protected SelectLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView map, FloatingActionButton ok) {
    // Both view fields are final and set once here from the views the subclass mapped.
    super(_bindingComponent, _root, _localFieldCount);
    this.map = map;
    this.ok = ok;
  }

  @NonNull
  public static SelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<SelectLocationBinding>inflateInternal(inflater, R.layout.select_location, root, attachToRoot, component);
  }

  @NonNull
  public static SelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root gives a detached view with no parent layout params.
    return ViewDataBinding.<SelectLocationBinding>inflateInternal(inflater, R.layout.select_location, null, false, component);
  }

  public static SelectLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from select_location.
    return (SelectLocationBinding)bind(component, view, R.layout.select_location);
  }
}
