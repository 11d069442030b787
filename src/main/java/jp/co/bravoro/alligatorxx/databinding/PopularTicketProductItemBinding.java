/*
 * Typed view holder for one product row in the popular-ticket list: description and title text
 * views, a price Button and a bindable PopularTicketProductItemViewModel. The inflate and bind
 * helpers delegate to ViewDataBinding with R.layout.popular_ticket_product_item.
 * PopularTicketProductItemBindingImpl implements the setter, fills the three views from the
 * model's product and routes clicks to the model's purchase method.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.payment.popular_ticket.PopularTicketProductItemViewModel;

public abstract class PopularTicketProductItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final Button price;

  @NonNull
  public final AppCompatTextView title;

  /**
   * PopularTicketProductItemBindingImpl's click callbacks read this field when clicked. Replacing
   * it therefore changes what a later click acts on, even before a rebind runs.
   */
  @Bindable
  protected PopularTicketProductItemViewModel mPopularTicketItemViewModel;

  protected PopularTicketProductItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView description, Button price, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.price = price;
    this.title = title;
  }

  /**
   * PopularTicketProductItemBindingImpl implements this by storing the model and setting a dirty
   * bit. Writing the field directly would leave the texts stale.
   */
  public abstract void setPopularTicketItemViewModel(
      @Nullable PopularTicketProductItemViewModel popularTicketItemViewModel);

  @Nullable
  public PopularTicketProductItemViewModel getPopularTicketItemViewModel() {
    return mPopularTicketItemViewModel;
  }

  @NonNull
  public static PopularTicketProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopularTicketProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, so a list adapter can attach the
    // row itself.
    return ViewDataBinding.<PopularTicketProductItemBinding>inflateInternal(inflater, R.layout.popular_ticket_product_item, root, attachToRoot, component);
  }

  @NonNull
  public static PopularTicketProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopularTicketProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopularTicketProductItemBinding>inflateInternal(inflater, R.layout.popular_ticket_product_item, null, false, component);
  }

  public static PopularTicketProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopularTicketProductItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a popular_ticket_product_item layout for the cast to succeed.
    return (PopularTicketProductItemBinding)bind(component, view, R.layout.popular_ticket_product_item);
  }
}
