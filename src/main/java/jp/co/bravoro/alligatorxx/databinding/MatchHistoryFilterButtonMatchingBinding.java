/*
 * Exposes the container, icon and text views of the match_history_filter_button_matching layout,
 * together with one click listener. Callers get an instance from inflate or bind and then supply
 * the listener with setClickListener. The subclass attaches that listener to container on the next
 * rebind. icon and text are only references here, and the binding never sets their content.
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

public abstract class MatchHistoryFilterButtonMatchingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  /**
   * The last listener passed to setClickListener. It is null until set, and null leaves container
   * with no click handler after binding.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Receives the three views already resolved from the inflated layout. _localFieldCount goes
   * unchanged to the base constructor.
   */
  protected MatchHistoryFilterButtonMatchingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout container, ImageView icon, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.text = text;
  }

  /**
   * Implementations store the listener and request a rebind, so container picks it up only when
   * the rebind runs.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the caller must add getRoot() itself.
   */
  @NonNull
  public static MatchHistoryFilterButtonMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchHistoryFilterButtonMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MatchHistoryFilterButtonMatchingBinding>inflateInternal(inflater, R.layout.match_history_filter_button_matching, root, attachToRoot, component);
  }

  @NonNull
  public static MatchHistoryFilterButtonMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root view starts detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchHistoryFilterButtonMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MatchHistoryFilterButtonMatchingBinding>inflateInternal(inflater, R.layout.match_history_filter_button_matching, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout. The cast assumes the base bind returns this
   * type for that layout id.
   */
  public static MatchHistoryFilterButtonMatchingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchHistoryFilterButtonMatchingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MatchHistoryFilterButtonMatchingBinding)bind(component, view, R.layout.match_history_filter_button_matching);
  }
}
