/*
 * Exposes the single TextView of the country layout and holds an int country id for the layout to
 * bind. Inflate overloads called without a component fall through to the default component, and
 * every inflate or bind path names R.layout.country. setCountryId is left to a subclass, so
 * getCountryId returns whatever that subclass stored, or 0 if nothing has been set.
 */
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

public abstract class CountryBinding extends ViewDataBinding {

  @NonNull
  public final TextView country;
  /**
   * A primitive int, so unlike an object model it can never be null. Its value before any setter
   * call is 0.
   */
  @Bindable
  protected int mCountryId;

  protected CountryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView country) {
    super(_bindingComponent, _root, _localFieldCount);
    this.country = country;
  }

  /**
   * getCountryId reads mCountryId, so an implementation that does not store the value there leaves
   * the getter returning the old id.
   */
  public abstract void setCountryId(int countryId);

  public int getCountryId() {
    return mCountryId;
  }

  @NonNull
  public static CountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches inflateInternal with R.layout.country, either here or in the
    // two-argument form below.
    return ViewDataBinding.<CountryBinding>inflateInternal(inflater, R.layout.country, root, attachToRoot, component);
  }

  @NonNull
  public static CountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view to a
    // container.
    return ViewDataBinding.<CountryBinding>inflateInternal(inflater, R.layout.country, null, false, component);
  }

  public static CountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CountryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind for the country layout, using whatever component the
    // caller passes, which may be null.
    return (CountryBinding)bind(component, view, R.layout.country);
  }
}
