/*
 * Exposes the views of the location_user_item layout as typed fields and holds the
 * LocationUserItemViewModel that feeds them, while a concrete subclass implements setViewModel and
 * writes the views. Every static inflate and bind factory ends in the data binding library: it
 * either inflates R.layout.location_user_item or attaches to a view already inflated from it. The
 * overloads that take no component pass DataBindingUtil's default component.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.location.LocationUserItemViewModel;

public abstract class LocationUserItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView distance;

  @NonNull
  public final View followerFrame;

  @NonNull
  public final ImageView followerIcon;

  @NonNull
  public final ImageView howlingIcon;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView loginIcon;

  @Bindable
  protected LocationUserItemViewModel mViewModel;

  /**
   * The six views arrive already found in the inflated tree, and the subclass decides which slot
   * of its bindings array goes to each field.
   */
  protected LocationUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView distance, View followerFrame, ImageView followerIcon, ImageView howlingIcon,
      ImageView imageView, ImageView loginIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.distance = distance;
    this.followerFrame = followerFrame;
    this.followerIcon = followerIcon;
    this.howlingIcon = howlingIcon;
    this.imageView = imageView;
    this.loginIcon = loginIcon;
  }

  public abstract void setViewModel(@Nullable LocationUserItemViewModel viewModel);

  @Nullable
  public LocationUserItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static LocationUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocationUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LocationUserItemBinding>inflateInternal(inflater, R.layout.location_user_item, root, attachToRoot, component);
  }

  @NonNull
  public static LocationUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no parent layout parameters
   * until it is added somewhere.
   */
  @NonNull
  @Deprecated
  public static LocationUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LocationUserItemBinding>inflateInternal(inflater, R.layout.location_user_item, null, false, component);
  }

  public static LocationUserItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view's layout is location_user_item.
   */
  @Deprecated
  public static LocationUserItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LocationUserItemBinding)bind(component, view, R.layout.location_user_item);
  }
}
