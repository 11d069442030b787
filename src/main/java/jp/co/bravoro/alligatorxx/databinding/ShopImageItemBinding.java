/*
 * Typed handle for the image item layout. It exposes the layout's single ImageView, holds a
 * bindable ShopImageItemViewModel, and offers static helpers that inflate R.layout.shop_image_item
 * or bind an existing view. setViewModel is left to a subclass that performs the view updates. The
 * helpers without a component forward to their deprecated overloads with DataBindingUtil's default
 * component.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.shops.shop.image.ShopImageItemViewModel;

public abstract class ShopImageItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    /**
     * Null until setViewModel stores a model, which getViewModel then returns as is.
     */
    @Bindable
    protected ShopImageItemViewModel mViewModel;

    protected ShopImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setViewModel(@Nullable ShopImageItemViewModel viewModel);

    @Nullable
    public ShopImageItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ShopImageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // returned view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @Deprecated
    @NonNull
    public static ShopImageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ShopImageItemBinding)inflateInternal(inflater, R.layout.shop_image_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ShopImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
     */
    @Deprecated
    @NonNull
    public static ShopImageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Behaves like the four-argument form called with a null parent and attachToRoot false.
        return (ShopImageItemBinding)inflateInternal(inflater, R.layout.shop_image_item, null, false, bindingComponent);
    }

    @NonNull
    public static ShopImageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #bind(View)}.
     */
    @Deprecated
    @NonNull
    public static ShopImageItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for the view, and the result is
        // cast to this type.
        return (ShopImageItemBinding)bind(component, view, R.layout.shop_image_item);
    }
}
