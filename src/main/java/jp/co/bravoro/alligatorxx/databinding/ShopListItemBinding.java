/*
 * Base binding for one shop list row, holding the row's container, image and four TextViews plus
 * the ShopListItemViewModel the row shows. The model field is @Bindable and protected so that the
 * concrete binding can fill it in its setter, which this class leaves abstract.
 * getShopListItemViewModel reads that field back. The static inflate and bind overloads all
 * resolve to R.layout.shop_list_item, and the short forms pass
 * DataBindingUtil.getDefaultComponent().
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.shops.list.ShopListItemViewModel;

public abstract class ShopListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView categories;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView distance;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView promotion;
    /**
     * This is null until a model is set, and the getter then simply returns null.
     */
    @Bindable
    protected ShopListItemViewModel mShopListItemViewModel;

    protected ShopListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView categories, LinearLayout container, TextView distance, ImageView image,
            TextView name, TextView promotion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categories = categories;
        this.container = container;
        this.distance = distance;
        this.image = image;
        this.name = name;
        this.promotion = promotion;
    }

    /**
     * ShopListItemBindingImpl implements this by storing the model in mShopListItemViewModel,
     * which the getter below returns, and then requesting a rebind.
     */
    public abstract void setShopListItemViewModel(@Nullable ShopListItemViewModel shopListItemViewModel);

    @Nullable
    public ShopListItemViewModel getShopListItemViewModel() {
        return mShopListItemViewModel;
    }

    @NonNull
    public static ShopListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ShopListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // If root is null, attachToRoot cannot attach anything and the row comes back unattached.
        return ViewDataBinding.<ShopListItemBinding>inflateInternal(inflater, R.layout.shop_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ShopListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static ShopListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // This passes a null parent and attachToRoot false, so the row is always created
        // unattached.
        return ViewDataBinding.<ShopListItemBinding>inflateInternal(inflater, R.layout.shop_list_item, null, false, bindingComponent);
    }

    public static ShopListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static ShopListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result of the base bind is cast to this type, so the view must come from
        // shop_list_item.
        return (ShopListItemBinding)bind(bindingComponent, view, R.layout.shop_list_item);
    }
}
