/*
 * Binds the login_icon layout, exposing its image view and a primitive long loginDate variable.
 * The subclass implements setLoginDate, while this class keeps the value in mLoginDate and reads
 * it back in getLoginDate. Because the type is primitive, it starts at 0 and can never be null.
 * Instances come from the static inflate and bind methods, which the data binding library resolves
 * to the subclass for R.layout.login_icon.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;

public abstract class LoginIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView loginIcon;

  @Bindable
  protected long mLoginDate;

  protected LoginIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView loginIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginIcon = loginIcon;
  }

  /**
   * The subclass writes the value into mLoginDate.
   */
  public abstract void setLoginDate(long loginDate);

  public long getLoginDate() {
    return mLoginDate;
  }

  @NonNull
  public static LoginIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginIconBinding>inflateInternal(inflater, R.layout.login_icon, root, attachToRoot, component);
  }

  @NonNull
  public static LoginIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached tree: no parent and no attachment.
    return ViewDataBinding.<LoginIconBinding>inflateInternal(inflater, R.layout.login_icon, null, false, component);
  }

  public static LoginIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from login_icon.
    return (LoginIconBinding)bind(component, view, R.layout.login_icon);
  }
}
