/*
 * Exposes the single view with id frame from the follower_frame layout as a typed, non-null field.
 * Instances come from the static inflate methods, which build that layout, or from bind, which
 * wraps an existing view from it. Each path goes through the data binding library, which picks the
 * concrete subclass for R.layout.follower_frame and supplies the view.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;

public abstract class FollowerFrameBinding extends ViewDataBinding {
  @NonNull
  public final View frame;

  /**
   * Called by that subclass with the view it located; frame is final and set only here.
   */
  protected FollowerFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View frame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
  }

  @NonNull
  public static FollowerFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowerFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FollowerFrameBinding>inflateInternal(inflater, R.layout.follower_frame, root, attachToRoot, component);
  }

  @NonNull
  public static FollowerFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowerFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root is returned detached.
    return ViewDataBinding.<FollowerFrameBinding>inflateInternal(inflater, R.layout.follower_frame, null, false, component);
  }

  public static FollowerFrameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowerFrameBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from follower_frame; the cast depends on the library resolving that
    // layout's subclass.
    return (FollowerFrameBinding)bind(component, view, R.layout.follower_frame);
  }
}
