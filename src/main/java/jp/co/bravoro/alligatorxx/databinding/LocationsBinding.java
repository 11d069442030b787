/*
 * Binds the locations layout and exposes its TabLayout and ViewPager2 as typed, non-null fields
 * for the caller to wire together. Instances come from the static inflate methods, or from bind on
 * an existing view from that layout. Each goes through the data binding library, which selects the
 * subclass for R.layout.locations and supplies both views to the constructor; no variables are
 * declared.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.co.bravoro.alligatorxx.R;

public abstract class LocationsBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The fields are final and fixed here by the subclass.
   */
  protected LocationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static LocationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the new tree is added to root.
    return ViewDataBinding.<LocationsBinding>inflateInternal(inflater, R.layout.locations, root, attachToRoot, component);
  }

  @NonNull
  public static LocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment: the tree is returned on its own.
    return ViewDataBinding.<LocationsBinding>inflateInternal(inflater, R.layout.locations, null, false, component);
  }

  public static LocationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view from the locations layout; the cast depends on that.
    return (LocationsBinding)bind(component, view, R.layout.locations);
  }
}
