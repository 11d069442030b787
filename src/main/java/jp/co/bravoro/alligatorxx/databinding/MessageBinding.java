/*
 * Gives typed access to the ten views of R.layout.message and to a bound MessageViewModel. The
 * views are a RecyclerView inside a SwipyRefreshLayout, two TextViews, a FloatingActionButton, and
 * a LinearLayout holding a TextInputEditText and three image buttons. Instances come from inflate,
 * which builds the tree, or from bind, which wraps an existing one. The subclass passes every view
 * to the constructor once. The component-less overloads supply DataBindingUtil's default
 * component. setViewModel is abstract so the subclass can react to a new model, and getViewModel
 * returns the stored field.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.message.MessageViewModel;

public abstract class MessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView empty;

  @NonNull
  public final LinearLayout inputArea;

  @NonNull
  public final TextInputEditText message;

  @NonNull
  public final TextView newMessageArrived;

  @NonNull
  public final AppCompatImageButton openGallery;

  @NonNull
  public final AppCompatImageButton postFromCamera;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageButton sendButton;

  @NonNull
  public final SwipyRefreshLayout swipeRefreshLayout;

  @NonNull
  public final FloatingActionButton top;

  /**
   * Written through the subclass's setViewModel and read by getViewModel and the layout
   * expressions.
   */
  @Bindable
  protected MessageViewModel mViewModel;

  /**
   * Receives the ten views already mapped from the layout by the subclass. They are stored in
   * final fields and not replaced later.
   */
  protected MessageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView empty,
      LinearLayout inputArea, TextInputEditText message, TextView newMessageArrived,
      AppCompatImageButton openGallery, AppCompatImageButton postFromCamera,
      RecyclerView recyclerView, AppCompatImageButton sendButton,
      SwipyRefreshLayout swipeRefreshLayout, FloatingActionButton top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.inputArea = inputArea;
    this.message = message;
    this.newMessageArrived = newMessageArrived;
    this.openGallery = openGallery;
    this.postFromCamera = postFromCamera;
    this.recyclerView = recyclerView;
    this.sendButton = sendButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.top = top;
  }

  public abstract void setViewModel(@Nullable MessageViewModel viewModel);

  @Nullable
  public MessageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root. With false, root only lends layout
    // parameters to the top view.
    return ViewDataBinding.<MessageBinding>inflateInternal(inflater, R.layout.message, root, attachToRoot, component);
  }

  @NonNull
  public static MessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the top view's XML layout parameters are dropped until it is
    // added to a container.
    return ViewDataBinding.<MessageBinding>inflateInternal(inflater, R.layout.message, null, false, component);
  }

  public static MessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from R.layout.message. The cast assumes the view came from
    // that layout.
    return (MessageBinding)bind(component, view, R.layout.message);
  }
}
