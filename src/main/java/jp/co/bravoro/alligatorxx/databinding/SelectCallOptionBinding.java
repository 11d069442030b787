/*
 * Declares the five buttons and two bindable values, an IncomingPermission and a
 * SelectCallOptionViewModel, for the select_call_option layout, plus static inflate and bind
 * methods that return the concrete binding. The setters are abstract: SelectCallOptionBindingImpl
 * stores each value, marks it dirty and schedules a rebind. The getters here only return the
 * stored field.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.call.SelectCallOptionViewModel;
import jp.co.bravoro.alligatorxx.modules.call_user_permission.IncomingPermission;

public abstract class SelectCallOptionBinding extends ViewDataBinding {

  @NonNull
  public final Button cancelRejectIncoming;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button rejectIncoming;

  @NonNull
  public final Button videoCallButton;

  @NonNull
  public final Button voiceCallButton;

  /**
   * Read by the subclass's executeBindings to choose which reject button is visible; null until
   * setCallUserPermission runs.
   */
  @Bindable
  protected IncomingPermission mCallUserPermission;

  /**
   * Target of the button clicks in the subclass; while it is null, clicks do nothing.
   */
  @Bindable
  protected SelectCallOptionViewModel mSelectCallTypeViewModel;

  protected SelectCallOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelRejectIncoming, Button closeButton, Button rejectIncoming, Button videoCallButton,
      Button voiceCallButton) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks; the
    // button fields are set once here and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelRejectIncoming = cancelRejectIncoming;
    this.closeButton = closeButton;
    this.rejectIncoming = rejectIncoming;
    this.videoCallButton = videoCallButton;
    this.voiceCallButton = voiceCallButton;
  }

  public abstract void setSelectCallTypeViewModel(@Nullable SelectCallOptionViewModel SelectCallTypeViewModel);

  @Nullable
  public SelectCallOptionViewModel getSelectCallTypeViewModel() {
    return mSelectCallTypeViewModel;
  }

  public abstract void setCallUserPermission(@Nullable IncomingPermission CallUserPermission);

  @Nullable
  public IncomingPermission getCallUserPermission() {
    return mCallUserPermission;
  }

  @NonNull
  public static SelectCallOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's app-wide default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectCallOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.select_call_option and returns its binding; with
    // attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<SelectCallOptionBinding>inflateInternal(inflater, R.layout.select_call_option, root, attachToRoot, component);
  }

  @NonNull
  public static SelectCallOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectCallOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached view with no parent layout params.
    return ViewDataBinding.<SelectCallOptionBinding>inflateInternal(inflater, R.layout.select_call_option, null, false, component);
  }

  public static SelectCallOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectCallOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from select_call_option.
    return (SelectCallOptionBinding)bind(component, view, R.layout.select_call_option);
  }
}
