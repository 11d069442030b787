/*
 * Declares the binding for the message_date_header layout, exposing its single date TextView and
 * offering inflate and bind entry points that all end in ViewDataBinding's layout-keyed factories.
 * The short inflate and bind forms pass DataBindingUtil's default component, while the deprecated
 * forms take it explicitly.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;

public abstract class MessageDateHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  protected MessageDateHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
  }

  @NonNull
  public static MessageDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageDateHeaderBinding>inflateInternal(inflater, R.layout.message_date_header, root, attachToRoot, component);
  }

  @NonNull
  public static MessageDateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself;
    // layout attributes on the root are not resolved against any parent.
    return ViewDataBinding.<MessageDateHeaderBinding>inflateInternal(inflater, R.layout.message_date_header, null, false, component);
  }

  public static MessageDateHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageDateHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, identified by the message_date_header layout id, and casts
    // the result to this type.
    return (MessageDateHeaderBinding)bind(component, view, R.layout.message_date_header);
  }
}
