/*
 * Gives typed access to the three input views of the shop_report_dialog layout: a comment
 * EditText, a message TextView and a type Spinner. It creates the binding by inflating that layout
 * or by binding a view already inflated from it. Each overload without a component argument
 * supplies DataBindingUtil's default component and forwards to the deprecated overload.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;

public abstract class ShopReportDialogBinding extends ViewDataBinding {
  @NonNull
  public final EditText comment;

  @NonNull
  public final TextView message;

  @NonNull
  public final Spinner type;

  protected ShopReportDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText comment, TextView message, Spinner type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.message = message;
    this.type = type;
  }

  @NonNull
  public static ShopReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated hierarchy is added to root, so root must then be
    // non-null; with false, root only supplies layout parameters.
    return ViewDataBinding.<ShopReportDialogBinding>inflateInternal(inflater, R.layout.shop_report_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ShopReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShopReportDialogBinding>inflateInternal(inflater, R.layout.shop_report_dialog, null, false, component);
  }

  public static ShopReportDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopReportDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here must match the layout the view came from, because the result is
    // cast to this binding type.
    return (ShopReportDialogBinding)bind(component, view, R.layout.shop_report_dialog);
  }
}
