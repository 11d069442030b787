/*
 * Gives typed access to the two named views of the inappropriate_message_view layout: a button and
 * a FrameLayout container. The static inflate methods create the layout, optionally under and
 * attached to a parent. bind wraps a view already inflated from it. All of them go through the
 * data binding library, which chooses the concrete subclass for
 * R.layout.inappropriate_message_view and passes both views to the protected constructor; no
 * variables are declared.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;

public abstract class InappropriateMessageViewBinding extends ViewDataBinding {
  @NonNull
  public final Button inappropriateDisplayButton;

  @NonNull
  public final FrameLayout inappropriateMessageContainer;

  /**
   * Both fields are final and set once from the views the subclass finds.
   */
  protected InappropriateMessageViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button inappropriateDisplayButton,
      FrameLayout inappropriateMessageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inappropriateDisplayButton = inappropriateDisplayButton;
    this.inappropriateMessageContainer = inappropriateMessageContainer;
  }

  @NonNull
  public static InappropriateMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InappropriateMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root. With false, root, if given, only supplies
    // layout parameters.
    return ViewDataBinding.<InappropriateMessageViewBinding>inflateInternal(inflater, R.layout.inappropriate_message_view, root, attachToRoot, component);
  }

  @NonNull
  public static InappropriateMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InappropriateMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is left without a parent and unattached.
    return ViewDataBinding.<InappropriateMessageViewBinding>inflateInternal(inflater, R.layout.inappropriate_message_view, null, false, component);
  }

  public static InappropriateMessageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InappropriateMessageViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (InappropriateMessageViewBinding)bind(component, view, R.layout.inappropriate_message_view);
  }
}
