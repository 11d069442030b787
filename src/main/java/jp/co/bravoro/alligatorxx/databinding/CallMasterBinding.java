/*
 * Gives typed access to the views of the call_master layout and holds the CallMasterViewModel they
 * show. The static inflate and bind methods produce a concrete binding through ViewDataBinding's
 * helpers, either by inflating R.layout.call_master or by wrapping a view already inflated from
 * it. The subclass implements setCallMasterViewModel, which stores the model in
 * mCallMasterViewModel and schedules a rebind.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.call.master.CallMasterViewModel;
import jp.co.bravoro.alligatorxx.modules.common.view.ThumbnailProfileImage;

import org.webrtc.SurfaceViewRenderer;

public abstract class CallMasterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout callButtonContainer;

  @NonNull
  public final AppCompatImageButton callCancelButton;

  @NonNull
  public final TextView callEndLabel;

  @NonNull
  public final TextView callTime;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final SurfaceViewRenderer largePreview;

  @NonNull
  public final AppCompatImageButton micButton;

  @NonNull
  public final TextView name;

  @NonNull
  public final ThumbnailProfileImage pickupThumbnail;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SurfaceViewRenderer smallPreview;

  @NonNull
  public final AppCompatImageButton speakerButton;

  @NonNull
  public final AppCompatImageButton switchCameraButton;

  @NonNull
  public final AppCompatImageButton videoButton;

  /**
   * Written only by the subclass setter; it stays null until a model is set, and
   * getCallMasterViewModel returns whatever was last set, including null.
   */
  @Bindable
  protected CallMasterViewModel mCallMasterViewModel;

  /**
   * The caller has already located every view and passes them in the order of these parameters.
   * _localFieldCount is the number of observable slots the binding tracks; the subclass passes 8,
   * one for each LiveData it watches.
   */
  protected CallMasterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout callButtonContainer, AppCompatImageButton callCancelButton,
      TextView callEndLabel, TextView callTime, LinearLayout infoContainer,
      SurfaceViewRenderer largePreview, AppCompatImageButton micButton, TextView name,
      ThumbnailProfileImage pickupThumbnail, ProgressBar progress,
      SurfaceViewRenderer smallPreview, AppCompatImageButton speakerButton,
      AppCompatImageButton switchCameraButton, AppCompatImageButton videoButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callButtonContainer = callButtonContainer;
    this.callCancelButton = callCancelButton;
    this.callEndLabel = callEndLabel;
    this.callTime = callTime;
    this.infoContainer = infoContainer;
    this.largePreview = largePreview;
    this.micButton = micButton;
    this.name = name;
    this.pickupThumbnail = pickupThumbnail;
    this.progress = progress;
    this.smallPreview = smallPreview;
    this.speakerButton = speakerButton;
    this.switchCameraButton = switchCameraButton;
    this.videoButton = videoButton;
  }

  public abstract void setCallMasterViewModel(@Nullable CallMasterViewModel callMasterViewModel);

  @Nullable
  public CallMasterViewModel getCallMasterViewModel() {
    return mCallMasterViewModel;
  }

  /**
   * Uses the default binding component and delegates to the four-argument overload.
   */
  @NonNull
  public static CallMasterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CallMasterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters, as in
    // LayoutInflater.inflate; the inflated view is not added to it.
    return ViewDataBinding.<CallMasterBinding>inflateInternal(inflater, R.layout.call_master, root, attachToRoot, component);
  }

  @NonNull
  public static CallMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CallMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent LayoutParams and is not attached
    // anywhere.
    return ViewDataBinding.<CallMasterBinding>inflateInternal(inflater, R.layout.call_master, null, false, component);
  }

  public static CallMasterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CallMasterBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view, which must be the root of a call_master inflation, in a binding for
    // that layout.
    return (CallMasterBinding)bind(component, view, R.layout.call_master);
  }
}
