/*
 * Holds the date TextView of the match_history_date_header layout and the header string shown in
 * it. Callers get an instance from inflate or bind and then set the text with setHeader. The
 * subclass copies mHeader into date when it rebinds, so setting the header does not change the
 * view at once.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;

public abstract class MatchHistoryDateHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  /**
   * The last value passed to setHeader. It is null until set, and null leaves date empty after
   * binding.
   */
  @Bindable
  protected String mHeader;

  protected MatchHistoryDateHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView date) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
  }

  public abstract void setHeader(@Nullable String Header);

  @Nullable
  public String getHeader() {
    return mHeader;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the caller adds getRoot() to a parent itself.
   */
  @NonNull
  public static MatchHistoryDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchHistoryDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MatchHistoryDateHeaderBinding>inflateInternal(inflater, R.layout.match_history_date_header, root, attachToRoot, component);
  }

  @NonNull
  public static MatchHistoryDateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchHistoryDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MatchHistoryDateHeaderBinding>inflateInternal(inflater, R.layout.match_history_date_header, null, false, component);
  }

  /**
   * Wraps a view already inflated from match_history_date_header. The cast assumes the base bind
   * returns this type for that layout id.
   */
  public static MatchHistoryDateHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchHistoryDateHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (MatchHistoryDateHeaderBinding)bind(component, view, R.layout.match_history_date_header);
  }
}
