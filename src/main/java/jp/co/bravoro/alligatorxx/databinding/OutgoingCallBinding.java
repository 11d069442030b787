/*
 * Declares the binding for the outgoing_call layout. It holds eleven views (two WebRTC
 * SurfaceViewRenderer previews, call control buttons, labels and a ThumbnailProfileImage) plus one
 * bindable OutgoingCallViewModel. Callers create it through inflate or bind, which resolve the
 * concrete subclass from the layout id, and then supply the view model through
 * setOutgoingCallViewModel. The getter returns whatever the subclass last stored in the protected
 * field, or null before any set.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.call.outgoing.OutgoingCallViewModel;
import jp.co.bravoro.alligatorxx.modules.common.view.ThumbnailProfileImage;

import org.webrtc.SurfaceViewRenderer;

public abstract class OutgoingCallBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton callCancelButton;

  @NonNull
  public final TextView callEndLabel;

  @NonNull
  public final TextView callTime;

  @NonNull
  public final SurfaceViewRenderer largePreview;

  @NonNull
  public final AppCompatImageButton micButton;

  @NonNull
  public final TextView name;

  @NonNull
  public final SurfaceViewRenderer smallPreview;

  @NonNull
  public final AppCompatImageButton speakerButton;

  @NonNull
  public final AppCompatImageButton switchCameraButton;

  @NonNull
  public final ThumbnailProfileImage thumbnail;

  @NonNull
  public final AppCompatImageButton videoButton;

  /**
   * Protected so the concrete subclass's setter can write it; getOutgoingCallViewModel reads it
   * back without any lock.
   */
  @Bindable
  protected OutgoingCallViewModel mOutgoingCallViewModel;

  protected OutgoingCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton callCancelButton, TextView callEndLabel, TextView callTime,
      SurfaceViewRenderer largePreview, AppCompatImageButton micButton, TextView name,
      SurfaceViewRenderer smallPreview, AppCompatImageButton speakerButton,
      AppCompatImageButton switchCameraButton, ThumbnailProfileImage thumbnail,
      AppCompatImageButton videoButton) {
    // The local field count tells the base class how many observable fields the subclass tracks;
    // the eleven views are stored exactly as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.callCancelButton = callCancelButton;
    this.callEndLabel = callEndLabel;
    this.callTime = callTime;
    this.largePreview = largePreview;
    this.micButton = micButton;
    this.name = name;
    this.smallPreview = smallPreview;
    this.speakerButton = speakerButton;
    this.switchCameraButton = switchCameraButton;
    this.thumbnail = thumbnail;
    this.videoButton = videoButton;
  }

  @NonNull
  public static OutgoingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so binding through a custom component needs the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OutgoingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OutgoingCallBinding>inflateInternal(inflater, R.layout.outgoing_call, root, attachToRoot, component);
  }

  @NonNull
  public static OutgoingCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OutgoingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, which leaves placing the root view to the
    // caller.
    return ViewDataBinding.<OutgoingCallBinding>inflateInternal(inflater, R.layout.outgoing_call, null, false, component);
  }

  public static OutgoingCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OutgoingCallBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from outgoing_call; the cast assumes the lookup returns this
    // binding type.
    return (OutgoingCallBinding)bind(component, view, R.layout.outgoing_call);
  }

  /**
   * Abstract, so the concrete subclass decides how a new view model updates the views; null is an
   * allowed argument.
   */
  public abstract void setOutgoingCallViewModel(@Nullable OutgoingCallViewModel outgoingCallViewModel);

  @Nullable
  public OutgoingCallViewModel getOutgoingCallViewModel() {
    return mOutgoingCallViewModel;
  }
}
