/*
 * Declares the binding for the match_history_change_evaluation_dialog layout. It exposes that
 * layout's child views as final fields and keeps the ChangeEvaluationViewModel they display.
 * Callers get an instance from one of the static inflate or bind methods, then pass a model to
 * setViewModel. The concrete subclass implements setViewModel and copies the model's values into
 * these views on the next rebind, so the view fields are plain references and hold no display
 * state of their own.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.common.view.ThumbnailProfileImage;
import jp.co.bravoro.alligatorxx.modules.match_history.dialog.ChangeEvaluationViewModel;

public abstract class MatchHistoryChangeEvaluationDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeLabel;

  @NonNull
  public final AppCompatTextView country;

  @NonNull
  public final AppCompatTextView distance;

  @NonNull
  public final AppCompatButton evaluationChangeButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatTextView physicalProfile;

  @NonNull
  public final ThumbnailProfileImage pickupThumbnail;

  @NonNull
  public final LinearLayout profile;

  @NonNull
  public final AppCompatButton viewProfileButton;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel. It is null until a model
   * is set, and a null model binds empty text and no listeners.
   */
  @Bindable
  protected ChangeEvaluationViewModel mViewModel;

  /**
   * Receives each view already looked up from the inflated hierarchy. _localFieldCount is the
   * number of watched observable fields and goes straight to the base constructor.
   */
  protected MatchHistoryChangeEvaluationDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeLabel, AppCompatTextView country,
      AppCompatTextView distance, AppCompatButton evaluationChangeButton, TextView message,
      TextView name, AppCompatTextView physicalProfile, ThumbnailProfileImage pickupThumbnail,
      LinearLayout profile, AppCompatButton viewProfileButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeLabel = closeLabel;
    this.country = country;
    this.distance = distance;
    this.evaluationChangeButton = evaluationChangeButton;
    this.message = message;
    this.name = name;
    this.physicalProfile = physicalProfile;
    this.pickupThumbnail = pickupThumbnail;
    this.profile = profile;
    this.viewProfileButton = viewProfileButton;
  }

  /**
   * Implementations must store the model, mark it changed and request a rebind, so the views catch
   * up only when the rebind runs.
   */
  public abstract void setViewModel(@Nullable ChangeEvaluationViewModel viewModel);

  @Nullable
  public ChangeEvaluationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static MatchHistoryChangeEvaluationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchHistoryChangeEvaluationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<MatchHistoryChangeEvaluationDialogBinding>inflateInternal(inflater, R.layout.match_history_change_evaluation_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is attached somewhere.
   */
  @NonNull
  public static MatchHistoryChangeEvaluationDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchHistoryChangeEvaluationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MatchHistoryChangeEvaluationDialogBinding>inflateInternal(inflater, R.layout.match_history_change_evaluation_dialog, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout. The cast assumes the base bind returns this
   * type for that layout id.
   */
  public static MatchHistoryChangeEvaluationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchHistoryChangeEvaluationDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MatchHistoryChangeEvaluationDialogBinding)bind(component, view, R.layout.match_history_change_evaluation_dialog);
  }
}
