/*
 * Typed handle to the shop_category_item layout: a RelativeLayout container holding one
 * ToggleButton. It also holds a bindable ShopCategoryItemViewModel, which supplies the button's
 * label and checked-change listener. The subclass implements setViewModel. The static inflate and
 * bind factories resolve the layout through ViewDataBinding by its id, defaulting the component to
 * DataBindingUtil.getDefaultComponent().
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.shops.list.ShopCategoryItemViewModel;

public abstract class ShopCategoryItemBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout container;

    /**
     * The toggle's text and checked-change listener are assigned from the view model during each
     * rebind.
     */
    @NonNull
    public final ToggleButton toggleButton;

    /**
     * Null until setViewModel is called; the rebind treats a null model as no label and no
     * listener.
     */
    @Bindable
    protected ShopCategoryItemViewModel mViewModel;

    protected ShopCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout container, ToggleButton toggleButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.toggleButton = toggleButton;
    }

    /**
     * Implementations must schedule a rebind so the toggle picks up the new model's label and
     * listener.
     */
    public abstract void setViewModel(@Nullable ShopCategoryItemViewModel viewModel);

    /**
     * Returns the stored model, which may be null before binding.
     */
    @Nullable
    public ShopCategoryItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ShopCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the view is not added to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShopCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ShopCategoryItemBinding>inflateInternal(inflater, R.layout.shop_category_item, root, attachToRoot, component);
    }

    @NonNull
    public static ShopCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShopCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, no parent layout params are applied to the inflated root.
        return ViewDataBinding.<ShopCategoryItemBinding>inflateInternal(inflater, R.layout.shop_category_item, null, false, component);
    }

    @NonNull
    public static ShopCategoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShopCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed by the shop_category_item layout id, so a view from another layout
        // will not map to this binding.
        return (ShopCategoryItemBinding)bind(component, view, R.layout.shop_category_item);
    }
}
