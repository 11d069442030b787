/*
 * Declares the binding for the incoming_call layout. It exposes the layout's buttons and labels,
 * the caller's name, thumbnail and call time, and two WebRTC SurfaceViewRenderer previews as final
 * view fields. It holds one bindable IncomingCallViewModel, whose setter is left to a subclass.
 * Each inflate and bind variant resolves R.layout.incoming_call and, when no component is passed,
 * uses DataBindingUtil's default component.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.call.incoming.IncomingCallViewModel;

import org.webrtc.SurfaceViewRenderer;

public abstract class IncomingCallBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton callButton;

  @NonNull
  public final AppCompatImageButton callCancelButton;

  @NonNull
  public final TextView callCancelLabel;

  @NonNull
  public final AppCompatImageButton callEndButton;

  @NonNull
  public final TextView callEndLabel;

  @NonNull
  public final TextView callLabel;

  @NonNull
  public final TextView callTime;

  /**
   * The two SurfaceViewRenderer previews are only held here. Nothing in this class initialises
   * them or attaches a video track, so callers must do that before frames can show.
   */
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
  public final ImageView thumbnail;

  @NonNull
  public final AppCompatImageButton videoButton;

  /**
   * Stays null until setIncomingCallViewModel runs on the implementation, so any reader must allow
   * for null.
   */
  @Bindable
  protected IncomingCallViewModel mIncomingCallViewModel;

  /**
   * _localFieldCount is passed unchanged to the base class. The view arguments come from the
   * inflated hierarchy, and each one is stored in the field of the same name.
   */
  protected IncomingCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton callButton, AppCompatImageButton callCancelButton, TextView callCancelLabel,
      AppCompatImageButton callEndButton, TextView callEndLabel, TextView callLabel, TextView callTime,
      SurfaceViewRenderer largePreview, AppCompatImageButton micButton, TextView name,
      SurfaceViewRenderer smallPreview, AppCompatImageButton speakerButton,
      AppCompatImageButton switchCameraButton, ImageView thumbnail, AppCompatImageButton videoButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callButton = callButton;
    this.callCancelButton = callCancelButton;
    this.callCancelLabel = callCancelLabel;
    this.callEndButton = callEndButton;
    this.callEndLabel = callEndLabel;
    this.callLabel = callLabel;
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

  /**
   * Abstract, so the implementation decides how setting the view model updates the views.
   */
  public abstract void setIncomingCallViewModel(@Nullable IncomingCallViewModel incomingCallViewModel);

  @Nullable
  public IncomingCallViewModel getIncomingCallViewModel() {
    return mIncomingCallViewModel;
  }

  @NonNull
  public static IncomingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncomingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated hierarchy is added to root or only takes its
    // layout params.
    return ViewDataBinding.<IncomingCallBinding>inflateInternal(inflater, R.layout.incoming_call, root, attachToRoot, component);
  }

  @NonNull
  public static IncomingCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncomingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller must add the returned root view itself.
    return ViewDataBinding.<IncomingCallBinding>inflateInternal(inflater, R.layout.incoming_call, null, false, component);
  }

  public static IncomingCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncomingCallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from incoming_call, because the base bind chooses the binding
    // class by that layout id.
    return (IncomingCallBinding)bind(component, view, R.layout.incoming_call);
  }
}
