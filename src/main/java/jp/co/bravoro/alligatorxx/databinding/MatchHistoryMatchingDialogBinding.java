/*
 * Gives typed access to the seven views of the match dialog layout and to its bound
 * MatchingViewModel. Instances come from inflate, which builds the tree from
 * R.layout.match_history_matching_dialog, or from bind, which wraps an existing tree. In both
 * cases the concrete subclass supplies every view once, through the constructor. The overloads
 * without a component argument use DataBindingUtil's default component. setViewModel is abstract
 * so the subclass can schedule a rebind, while getViewModel simply returns the stored field.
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
import jp.co.bravoro.alligatorxx.modules.match_history.dialog.MatchingViewModel;

public abstract class MatchHistoryMatchingDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeLabel;

  @NonNull
  public final TextView message;

  @NonNull
  public final ThumbnailProfileImage otherImage;

  @NonNull
  public final ThumbnailProfileImage ownImage;

  @NonNull
  public final AppCompatButton sendMessageButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatButton viewProfileButton;

  /**
   * Read by the layout expressions and written only through the subclass's setViewModel. Setting
   * the field directly would skip the rebind that method requests.
   */
  @Bindable
  protected MatchingViewModel mViewModel;

  /**
   * Stores the seven views that the subclass has already mapped out of the inflated layout. The
   * fields are final and never reassigned afterwards.
   */
  protected MatchHistoryMatchingDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeLabel, TextView message, ThumbnailProfileImage otherImage,
      ThumbnailProfileImage ownImage, AppCompatButton sendMessageButton, TextView title,
      AppCompatButton viewProfileButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeLabel = closeLabel;
    this.message = message;
    this.otherImage = otherImage;
    this.ownImage = ownImage;
    this.sendMessageButton = sendMessageButton;
    this.title = title;
    this.viewProfileButton = viewProfileButton;
  }

  public abstract void setViewModel(@Nullable MatchingViewModel viewModel);

  @Nullable
  public MatchingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MatchHistoryMatchingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchHistoryMatchingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root. With false, root only provides layout
    // parameters for the top view.
    return ViewDataBinding.<MatchHistoryMatchingDialogBinding>inflateInternal(inflater, R.layout.match_history_matching_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static MatchHistoryMatchingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MatchHistoryMatchingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root element's XML layout parameters are ignored until the caller
    // places the view in a container.
    return ViewDataBinding.<MatchHistoryMatchingDialogBinding>inflateInternal(inflater, R.layout.match_history_matching_dialog, null, false, component);
  }

  public static MatchHistoryMatchingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MatchHistoryMatchingDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from match_history_matching_dialog.
    return (MatchHistoryMatchingDialogBinding)bind(component, view, R.layout.match_history_matching_dialog);
  }
}
