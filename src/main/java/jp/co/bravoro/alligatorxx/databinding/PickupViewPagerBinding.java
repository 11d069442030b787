/*
 * Typed handle to the pickup_view_pager layout. It exposes the layout's frame container, page
 * indicator and looping view pager as final fields, and offers static inflate and bind factories.
 * Each factory passes the layout id to ViewDataBinding, either through inflateInternal or through
 * the base bind. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rd.PageIndicatorView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.view.CustomLoopingViewPager;

public abstract class PickupViewPagerBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final PageIndicatorView indicator;

    @NonNull
    public final CustomLoopingViewPager viewPager;

    /**
     * Receives the views the subclass has already located. Because the fields are final, the view
     * references stay fixed for the life of the binding.
     */
    protected PickupViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container, PageIndicatorView indicator, CustomLoopingViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    @NonNull
    public static PickupViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PickupViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Unless attachToRoot is true, root only supplies layout params; with true, the inflated
        // view is also added to root.
        return ViewDataBinding.<PickupViewPagerBinding>inflateInternal(inflater, R.layout.pickup_view_pager, root, attachToRoot, component);
    }

    @NonNull
    public static PickupViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PickupViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view comes back unattached and without parent
        // layout params, and the caller must add it.
        return ViewDataBinding.<PickupViewPagerBinding>inflateInternal(inflater, R.layout.pickup_view_pager, null, false, component);
    }

    @NonNull
    public static PickupViewPagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PickupViewPagerBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed by the pickup_view_pager layout id, so the view passed in must have
        // been inflated from that layout.
        return (PickupViewPagerBinding)bind(component, view, R.layout.pickup_view_pager);
    }
}
