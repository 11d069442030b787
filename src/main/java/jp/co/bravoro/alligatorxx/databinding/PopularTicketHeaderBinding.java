/*
 * Holds the two text views of the popular-ticket header layout as public final fields. Static
 * inflate and bind entry points delegate to ViewDataBinding for R.layout.popular_ticket_header. No
 * variable is declared, so this binding only gives typed access to the views, and text must be set
 * on number and title directly.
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

public abstract class PopularTicketHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView number;

  @NonNull
  public final AppCompatTextView title;

  /**
   * number and title are stored as passed, so the caller must supply them in this order.
   */
  protected PopularTicketHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView number, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.number = number;
    this.title = title;
  }

  @NonNull
  public static PopularTicketHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null. The deprecated overload below accepts any component,
    // including null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopularTicketHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopularTicketHeaderBinding>inflateInternal(inflater, R.layout.popular_ticket_header, root, attachToRoot, component);
  }

  @NonNull
  public static PopularTicketHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopularTicketHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopularTicketHeaderBinding>inflateInternal(inflater, R.layout.popular_ticket_header, null, false, component);
  }

  public static PopularTicketHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopularTicketHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a popular_ticket_header layout, or the cast here
    // fails.
    return (PopularTicketHeaderBinding)bind(component, view, R.layout.popular_ticket_header);
  }
}
