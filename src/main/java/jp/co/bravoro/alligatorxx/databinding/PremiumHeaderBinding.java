/*
 * Exposes the two text views of the premium_header layout, limit and title, as typed fields and
 * offers static ways to get a binding for that layout. The inflate overloads build the views from
 * R.layout.premium_header, either under a given parent with attachToRoot honored, or with no
 * parent and unattached. bind wraps an already inflated view. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent(), and the layout declares no variables to set.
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

public abstract class PremiumHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView limit;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Views arrive already located and cast by the concrete subclass; this constructor only stores
   * them.
   */
  protected PremiumHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView limit, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.limit = limit;
    this.title = title;
  }

  @NonNull
  public static PremiumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PremiumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PremiumHeaderBinding>inflateInternal(inflater, R.layout.premium_header, root, attachToRoot, component);
  }

  @NonNull
  public static PremiumHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PremiumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PremiumHeaderBinding>inflateInternal(inflater, R.layout.premium_header, null, false, component);
  }

  public static PremiumHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PremiumHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from premium_header; a view from another layout
    // yields a different binding type.
    return (PremiumHeaderBinding)bind(component, view, R.layout.premium_header);
  }
}
