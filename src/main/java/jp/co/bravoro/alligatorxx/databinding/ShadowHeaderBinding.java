/*
 * Gives typed access to the two text views, limit and title, of the shadow_header layout. It holds
 * no view model, so callers set text on the fields directly. All inflate and bind overloads
 * resolve to R.layout.shadow_header through the data-binding library, which creates the concrete
 * subclass that passes the views to the constructor.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;

public abstract class ShadowHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView limit;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Both fields are final, and _localFieldCount comes from the subclass as the number of
   * observables it watches.
   */
  protected ShadowHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView limit, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.limit = limit;
    this.title = title;
  }

  /**
   * Uses the default component. With attachToRoot false, the caller must add the returned root
   * view to root.
   */
  @NonNull
  public static ShadowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ShadowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShadowHeaderBinding>inflateInternal(inflater, R.layout.shadow_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied.
   */
  @NonNull
  public static ShadowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, null, false, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ShadowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShadowHeaderBinding>inflateInternal(inflater, R.layout.shadow_header, null, false, component);
  }

  /**
   * Wraps a view already inflated from shadow_header, using the default component.
   */
  @NonNull
  public static ShadowHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ShadowHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShadowHeaderBinding)bind(component, view, R.layout.shadow_header);
  }
}
