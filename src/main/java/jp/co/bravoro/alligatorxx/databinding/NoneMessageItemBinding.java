/*
 * Declares the binding for the none_message_item layout, which exposes no views and no variables,
 * so it serves only to inflate that layout or bind to it through ViewDataBinding. Each convenience
 * overload forwards to a deprecated one, passing DataBindingUtil's default component.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;

public abstract class NoneMessageItemBinding extends ViewDataBinding {
  protected NoneMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NoneMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoneMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the parent along with attachToRoot lets the inflater resolve the root's layout
    // parameters against that parent; the view is added to the parent only when attachToRoot is
    // true.
    return ViewDataBinding.<NoneMessageItemBinding>inflateInternal(inflater, R.layout.none_message_item, root, attachToRoot, component);
  }

  @NonNull
  public static NoneMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoneMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NoneMessageItemBinding>inflateInternal(inflater, R.layout.none_message_item, null, false, component);
  }

  public static NoneMessageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoneMessageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view by the none_message_item layout id and casts it to
    // this type.
    return (NoneMessageItemBinding)bind(component, view, R.layout.none_message_item);
  }
}
