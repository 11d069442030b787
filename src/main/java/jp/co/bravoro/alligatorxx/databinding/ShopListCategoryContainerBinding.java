/*
 * Base binding for the category container layout, exposing its coupon filter CheckBox and category
 * RecyclerView as final fields set once by the constructor. Every static entry point ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.shop_list_category_container. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The
 * two-argument inflate passes a null parent and attachToRoot false, so the view is created
 * detached.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.bravoro.alligatorxx.R;

public abstract class ShopListCategoryContainerBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox couponFilter;
    @NonNull
    public final RecyclerView shopCategoryContainer;

    protected ShopListCategoryContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox couponFilter, RecyclerView shopCategoryContainer) {
        // _localFieldCount tells the base class how many observable slots the concrete binding
        // will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.couponFilter = couponFilter;
        this.shopCategoryContainer = shopCategoryContainer;
    }

    @NonNull
    public static ShopListCategoryContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ShopListCategoryContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // root may be null, in which case attachToRoot has no parent to attach to and the new view
        // is returned unattached.
        return ViewDataBinding.<ShopListCategoryContainerBinding>inflateInternal(inflater, R.layout.shop_list_category_container, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ShopListCategoryContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ShopListCategoryContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent means the inflated view's layout params are not resolved against any
        // container here.
        return ViewDataBinding.<ShopListCategoryContainerBinding>inflateInternal(inflater, R.layout.shop_list_category_container, null, false, bindingComponent);
    }

    @NonNull
    public static ShopListCategoryContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ShopListCategoryContainerBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The result of the base bind is cast to this type, so the view must have been inflated
        // from shop_list_category_container.
        return (ShopListCategoryContainerBinding)bind(bindingComponent, view, R.layout.shop_list_category_container);
    }
}
