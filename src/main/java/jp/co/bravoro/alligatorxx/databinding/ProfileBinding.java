package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;

/**
 * Binding for R.layout.profile. It exposes its TextView and three bindable ints for age, height
 * and weight.
 */
public abstract class ProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * Primitive ints, so each value is 0 until set. This class fixes no units or range.
   */
  @Bindable
  protected int mAge;

  @Bindable
  protected int mHeight;

  @Bindable
  protected int mWeight;

  protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  /**
   * Implementations only store the value; nothing marks it dirty or writes it to textView.
   */
  public abstract void setAge(int age);

  public abstract void setHeight(int height);

  public abstract void setWeight(int weight);

  public int getHeight() {
    return mHeight;
  }

  public int getWeight() {
    return mWeight;
  }

  public int getAge() {
    return mAge;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @NonNull
  @Deprecated
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // The inflated layout must be profile, otherwise the cast to this binding type fails.
    return ViewDataBinding.<ProfileBinding>inflateInternal(inflater, R.layout.profile, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @NonNull
  @Deprecated
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and does not attach; the caller must add the root view to a
    // container.
    return ViewDataBinding.<ProfileBinding>inflateInternal(inflater, R.layout.profile, null, false, bindingComponent);
  }

  public static ProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   */
  @Deprecated
  public static ProfileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a profile layout.
    return (ProfileBinding)bind(bindingComponent, view, R.layout.profile);
  }
}
