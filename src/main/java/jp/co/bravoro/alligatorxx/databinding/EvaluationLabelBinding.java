/*
 * Declares the evaluation label binding type. It has four public view handles, filled by the
 * implementation from its mapped slots, one bindable EvaluationType, and static factories for
 * R.layout.evaluation_label. The view fields are final and assigned once in the constructor, so
 * they hold for the binding's lifetime. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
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
import jp.co.bravoro.alligatorxx.modules.match_history.EvaluationType;

/**
 * Binding for R.layout.evaluation_label. It exposes the label's background, its text, its type
 * icon and the lock, and holds one bindable EvaluationType that EvaluationLabel reads when it draws.
 */
public abstract class EvaluationLabelBinding extends ViewDataBinding {
  /**
   * The layout's root view, passed in from slot 0 of the mapped array.
   */
  @NonNull
  public final RelativeLayout evaluationLabel;

  @NonNull
  public final TextView evaluationText;

  @NonNull
  public final ImageView evaluationTypeIcon;

  @NonNull
  public final ImageView lock;

  /**
   * Null until setEvaluationType runs; the implementation stores it and raises its dirty bit.
   */
  @Bindable
  protected EvaluationType mEvaluationType;

  /**
   * The arguments come in the order label, text, icon, lock. The implementation passes slots 0, 2,
   * 1, 3 to match its id map.
   */
  protected EvaluationLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout evaluationLabel, TextView evaluationText, ImageView evaluationTypeIcon,
      ImageView lock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.evaluationLabel = evaluationLabel;
    this.evaluationText = evaluationText;
    this.evaluationTypeIcon = evaluationTypeIcon;
    this.lock = lock;
  }

  public abstract void setEvaluationType(@Nullable EvaluationType evaluationType);

  @Nullable
  public EvaluationType getEvaluationType() {
    return mEvaluationType;
  }

  @NonNull
  public static EvaluationLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EvaluationLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the label is added to root. With false, root is used only for layout
    // parameters.
    return ViewDataBinding.<EvaluationLabelBinding>inflateInternal(inflater, R.layout.evaluation_label, root, attachToRoot, component);
  }

  @NonNull
  public static EvaluationLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EvaluationLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<EvaluationLabelBinding>inflateInternal(inflater, R.layout.evaluation_label, null, false, component);
  }

  public static EvaluationLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EvaluationLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from evaluation_label.
    return (EvaluationLabelBinding)bind(component, view, R.layout.evaluation_label);
  }
}
