/*
 * Holds the views and click-listener variable of the match_history_filter_button_no layout: the
 * root RelativeLayout `container`, its `icon` and `text` children, and static factories that
 * either inflate the layout or attach to a view already inflated from it. The inflate and bind
 * overloads without a component pass the data binding library's default component to the overloads
 * that take one. Those hand this layout id to the ViewDataBinding base, which builds the concrete
 * subclass. A listener reaches the views only through setClickListener, which subclasses implement
 * so the change is queued for the next rebind.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;

public abstract class MatchHistoryFilterButtonNoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  /**
   * Written only by the subclass's setClickListener; getClickListener returns null until a
   * listener has been set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected MatchHistoryFilterButtonNoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout container, ImageView icon, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.text = text;
  }

  /**
   * Implementations store the listener and mark it dirty so the next rebind attaches it to
   * container; passing null detaches any earlier listener on that rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static MatchHistoryFilterButtonNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchHistoryFilterButtonNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; with a null root the view
    // is returned unattached.
    return ViewDataBinding.<MatchHistoryFilterButtonNoBinding>inflateInternal(inflater, R.layout.match_history_filter_button_no, root, attachToRoot, component);
  }

  @NonNull
  public static MatchHistoryFilterButtonNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchHistoryFilterButtonNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MatchHistoryFilterButtonNoBinding>inflateInternal(inflater, R.layout.match_history_filter_button_no, null, false, component);
  }

  public static MatchHistoryFilterButtonNoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchHistoryFilterButtonNoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, since the lookup is keyed on its layout id and the
    // result is cast to this type.
    return (MatchHistoryFilterButtonNoBinding)bind(component, view, R.layout.match_history_filter_button_no);
  }
}
