/*
 * Declares the typed binding for video_link_fragment: TabLayout and ViewPager fields, a bindable
 * VideoLinkViewModel slot, and static inflate and bind entry points. Each entry point passes
 * R.layout.video_link_fragment to a ViewDataBinding helper. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The subclass supplies the two views and decides what
 * setViewModel does with the model.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkViewModel;

/**
 * Views of the video_link_fragment layout: the category tabs over their pager, plus the
 * VideoLinkViewModel variable.
 */
public abstract class VideoLinkFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected VideoLinkViewModel mViewModel;

  /**
   * The subclass passes both views already found in the inflated tree; the final fields are never
   * reassigned afterwards.
   */
  protected VideoLinkFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable VideoLinkViewModel viewModel);

  /**
   * Stays null until setViewModel is called with a model.
   */
  @Nullable
  public VideoLinkViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * A non-null root only lends layout params unless attachToRoot is true, in which case the
   * inflated tree is also added to root.
   */
  @NonNull
  public static VideoLinkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoLinkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoLinkFragmentBinding>inflateInternal(inflater, R.layout.video_link_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VideoLinkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoLinkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoLinkFragmentBinding>inflateInternal(inflater, R.layout.video_link_fragment, null, false, component);
  }

  /**
   * The view must come from video_link_fragment, because the result is cast to this type.
   */
  public static VideoLinkFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoLinkFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (VideoLinkFragmentBinding)bind(component, view, R.layout.video_link_fragment);
  }
}
