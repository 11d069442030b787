/*
 * Abstract binding for the shop_setting_item layout. It exposes that layout's seven views as
 * public final fields and holds the bound ShopSettingItemViewModel. A subclass implements
 * setShopSettingItemViewModel and the binding work. This class supplies only the factories: the
 * inflate variants create a new shop_setting_item layout, and the bind variants wrap a view that
 * is already inflated. Each overload without a component argument delegates with
 * DataBindingUtil.getDefaultComponent().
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

import jp.co.bravoro.alligatorxx.R;

public abstract class ShopSettingItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout image;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout imageContainer;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView limit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView name;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView status;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton updateLimitButton;
    /**
     * Set by the subclass's setter and read back through getShopSettingItemViewModel. It is null
     * until a view model is bound.
     */
    @Bindable
    protected jp.co.bravoro.alligatorxx.modules.shops.setting.list.ShopSettingItemViewModel mShopSettingItemViewModel;

    /**
     * Stores the views that the subclass casts out of its mapped array. The subclass passes 0 as
     * _localFieldCount because it observes no fields.
     */
    protected ShopSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout image, androidx.constraintlayout.widget.ConstraintLayout imageContainer
        , android.widget.ImageView imageView, androidx.appcompat.widget.AppCompatTextView limit
        , androidx.appcompat.widget.AppCompatTextView name, androidx.appcompat.widget.AppCompatTextView status
        , androidx.appcompat.widget.AppCompatButton updateLimitButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.imageContainer = imageContainer;
        this.imageView = imageView;
        this.limit = limit;
        this.name = name;
        this.status = status;
        this.updateLimitButton = updateLimitButton;
    }
    public abstract void setShopSettingItemViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.shops.setting.list.ShopSettingItemViewModel ShopSettingItemViewModel);
    @Nullable
    public jp.co.bravoro.alligatorxx.modules.shops.setting.list.ShopSettingItemViewModel getShopSettingItemViewModel() {
        return mShopSettingItemViewModel;
    }
    @NonNull
    public static ShopSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShopSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root. Otherwise root is used
        // only for layout parameters, as LayoutInflater does.
        return ViewDataBinding.<ShopSettingItemBinding>inflateInternal(inflater, R.layout.shop_setting_item, root, attachToRoot, component);
    }
    @NonNull
    public static ShopSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShopSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ShopSettingItemBinding>inflateInternal(inflater, R.layout.shop_setting_item, null, false, component);
    }
    public static ShopSettingItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShopSettingItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects view to be the root of a shop_setting_item layout and casts the result to this
        // binding type.
        return (ShopSettingItemBinding)bind(component, view, R.layout.shop_setting_item);
    }
}
