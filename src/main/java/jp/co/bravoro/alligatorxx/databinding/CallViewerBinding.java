/*
 * Exposes the views of the call_viewer layout as final fields and holds the CallViewerViewModel
 * that the layout reads from. Every static inflate and bind method passes R.layout.call_viewer to
 * ViewDataBinding.inflateInternal or bind, using the default binding component unless a component
 * is passed in. The concrete subclass supplies setCallViewerViewModel, which stores the model and
 * schedules a rebind, so the views follow a model only after that call.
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
import jp.co.bravoro.alligatorxx.modules.call.viewer.CallViewerViewModel;
import jp.co.bravoro.alligatorxx.modules.common.view.ThumbnailProfileImage;

import org.webrtc.SurfaceViewRenderer;

/**
 * Callers hold this abstract type. The view fields are fixed at construction and never reassigned;
 * only the model field changes, and only through the abstract setter.
 */
public abstract class CallViewerBinding extends ViewDataBinding {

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
   * The subclass reads this on every rebind and in every click handler. It is null until
   * setCallViewerViewModel is called, and the getter returns it as stored.
   */
  @Bindable
  protected CallViewerViewModel mCallViewerViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view arguments
   * arrive in the order the subclass casts them from its bindings array, so swapping two arguments
   * of the same type, such as largePreview and smallPreview, would bind the wrong views without
   * any error.
   */
  protected CallViewerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout callButtonContainer,
      AppCompatImageButton callCancelButton, TextView callEndLabel, TextView callTime,
      LinearLayout infoContainer, SurfaceViewRenderer largePreview, AppCompatImageButton micButton,
      TextView name, ThumbnailProfileImage pickupThumbnail, ProgressBar progress,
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

  /**
   * Implementations must also flag the change and request a rebind. Assigning mCallViewerViewModel
   * alone would leave the views showing the old model's values.
   */
  public abstract void setCallViewerViewModel(@Nullable CallViewerViewModel callViewerViewModel);

  @Nullable
  public CallViewerViewModel getCallViewerViewModel() {
    return mCallViewerViewModel;
  }

  /**
   * Uses the default component. The inflated view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static CallViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CallViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate overloads all end either here or in the two-argument form below. Each names
    // R.layout.call_viewer, so the inflated layout and this binding type always match.
    return ViewDataBinding.<CallViewerBinding>inflateInternal(inflater, R.layout.call_viewer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no container-supplied layout params until it is
   * added somewhere.
   */
  @NonNull
  public static CallViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CallViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CallViewerBinding>inflateInternal(inflater, R.layout.call_viewer, null, false, component);
  }

  /**
   * Binds a view that has already been inflated from call_viewer, using the default component.
   */
  public static CallViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CallViewerBinding bind(@NonNull View view, @Nullable Object component) {
    return (CallViewerBinding)bind(component, view, R.layout.call_viewer);
  }
}
