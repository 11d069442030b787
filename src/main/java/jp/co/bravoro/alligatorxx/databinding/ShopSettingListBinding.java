/*
 * Abstract binding for the shop_setting_list layout. It exposes the empty-state TextView, the
 * RecyclerView, the SwipeRefreshLayout, the Toolbar and the top FloatingActionButton as public
 * final fields, and holds a ShopSettingListViewModel. A subclass implements setViewModel and
 * applies the bindings. The static factories either inflate a new shop_setting_list layout or wrap
 * an existing root view. The overloads without a component pass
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

public abstract class ShopSettingListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView empty;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolBar;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton top;
    /**
     * Set by the subclass's setViewModel and returned by getViewModel. It is null until a view
     * model is bound.
     */
    @Bindable
    protected jp.co.bravoro.alligatorxx.modules.shops.setting.list.ShopSettingListViewModel mViewModel;

    /**
     * Keeps the views that the subclass pulls from its mapped array, in the order of the
     * parameters.
     */
    protected ShopSettingListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView empty, androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        , androidx.appcompat.widget.Toolbar toolBar
        , com.google.android.material.floatingactionbutton.FloatingActionButton top
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.empty = empty;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolBar = toolBar;
        this.top = top;
    }
    public abstract void setViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.shops.setting.list.ShopSettingListViewModel ViewModel);
    @Nullable
    public jp.co.bravoro.alligatorxx.modules.shops.setting.list.ShopSettingListViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ShopSettingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShopSettingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root only supplies layout parameters and the caller adds the
        // view later.
        return ViewDataBinding.<ShopSettingListBinding>inflateInternal(inflater, R.layout.shop_setting_list, root, attachToRoot, component);
    }
    @NonNull
    public static ShopSettingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShopSettingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root view is not attached anywhere.
        return ViewDataBinding.<ShopSettingListBinding>inflateInternal(inflater, R.layout.shop_setting_list, null, false, component);
    }
    public static ShopSettingListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShopSettingListBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects view to be the root of a shop_setting_list layout and casts the result to this
        // binding type.
        return (ShopSettingListBinding)bind(component, view, R.layout.shop_setting_list);
    }
}
