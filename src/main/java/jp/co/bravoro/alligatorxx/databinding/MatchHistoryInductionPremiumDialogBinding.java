/*
 * Gives typed access to the views of the premium-induction dialog layout and to its bound
 * InductionPremiumViewModel. Callers get an instance from inflate, which builds the view tree from
 * R.layout.match_history_induction_premium_dialog, or from bind, which wraps a tree that already
 * exists. In both cases the concrete subclass fills the four view fields once, in the constructor.
 * The overloads without a component argument pass DataBindingUtil's default component.
 * setViewModel is abstract so the subclass can mark its bindings dirty, and getViewModel only
 * returns the stored field.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.common.view.ThumbnailProfileImage;
import jp.co.bravoro.alligatorxx.modules.match_history.dialog.InductionPremiumViewModel;

public abstract class MatchHistoryInductionPremiumDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeLabel;

  @NonNull
  public final AppCompatButton joinPremiumButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final ThumbnailProfileImage pickupThumbnail;

  /**
   * Holds the model that the layout expressions read. Only the subclass's setViewModel writes it,
   * and that method also requests a rebind, so assigning the field directly would leave the views
   * stale.
   */
  @Bindable
  protected InductionPremiumViewModel mViewModel;

  /**
   * The subclass maps the views out of the layout and hands them over here. _localFieldCount is
   * the number of observable fields the binding tracks.
   */
  protected MatchHistoryInductionPremiumDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeLabel, AppCompatButton joinPremiumButton,
      TextView message, ThumbnailProfileImage pickupThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeLabel = closeLabel;
    this.joinPremiumButton = joinPremiumButton;
    this.message = message;
    this.pickupThumbnail = pickupThumbnail;
  }

  public abstract void setViewModel(@Nullable InductionPremiumViewModel viewModel);

  @Nullable
  public InductionPremiumViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MatchHistoryInductionPremiumDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchHistoryInductionPremiumDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters for the top view.
    return ViewDataBinding.<MatchHistoryInductionPremiumDialogBinding>inflateInternal(inflater, R.layout.match_history_induction_premium_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static MatchHistoryInductionPremiumDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchHistoryInductionPremiumDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element's XML layout parameters are not applied until
    // the caller adds the view to a container.
    return ViewDataBinding.<MatchHistoryInductionPremiumDialogBinding>inflateInternal(inflater, R.layout.match_history_induction_premium_dialog, null, false, component);
  }

  public static MatchHistoryInductionPremiumDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchHistoryInductionPremiumDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout. The cast assumes the view
    // really came from match_history_induction_premium_dialog.
    return (MatchHistoryInductionPremiumDialogBinding)bind(component, view, R.layout.match_history_induction_premium_dialog);
  }
}
