/*
 * Declares the typed handle for the shop screen layout. It has a final public field for each view
 * the layout exposes, a bindable ShopViewModel slot, and static factories that inflate
 * R.layout.shop_fragment or attach to a view already inflated. The abstract setViewModel is
 * implemented by a subclass that does the actual view updates, while callers hold only this type.
 * Each factory without a component argument forwards to its deprecated overload with
 * DataBindingUtil's default component, which inflates or binds and casts the result.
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
import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopViewModel;

public abstract class ShopFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.textview.MaterialTextView address;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView category;
    @NonNull
    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton coupon;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView description;
    @NonNull
    public final androidx.fragment.app.FragmentContainerView map;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView name;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView promotion;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final com.google.android.material.button.MaterialButton showGoogleMapButton;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView sns;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleAddress;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleCategory;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleDescription;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleLocation;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleName;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titlePromotion;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleSns;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleWebSite;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolBar;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView webSite;
    @Bindable
    protected ShopViewModel mViewModel;

    /**
     * The views arrive already looked up from the inflated layout and the constructor only stores
     * them, so this parameter order must match the order in which the subclass passes the casted
     * slots; _localFieldCount tells the base how many observable values the subclass tracks.
     */
    protected ShopFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.textview.MaterialTextView address,
        com.google.android.material.appbar.AppBarLayout appBarLayout,
        com.google.android.material.textview.MaterialTextView category,
        com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton coupon,
        com.google.android.material.textview.MaterialTextView description,
        androidx.fragment.app.FragmentContainerView map,
        com.google.android.material.textview.MaterialTextView name,
        com.google.android.material.textview.MaterialTextView promotion,
        androidx.recyclerview.widget.RecyclerView recyclerView,
        androidx.core.widget.NestedScrollView scrollView,
        com.google.android.material.button.MaterialButton showGoogleMapButton,
        com.google.android.material.textview.MaterialTextView sns,
        com.google.android.material.textview.MaterialTextView titleAddress,
        com.google.android.material.textview.MaterialTextView titleCategory,
        com.google.android.material.textview.MaterialTextView titleDescription,
        com.google.android.material.textview.MaterialTextView titleLocation,
        com.google.android.material.textview.MaterialTextView titleName,
        com.google.android.material.textview.MaterialTextView titlePromotion,
        com.google.android.material.textview.MaterialTextView titleSns,
        com.google.android.material.textview.MaterialTextView titleWebSite,
        androidx.appcompat.widget.Toolbar toolBar,
        com.google.android.material.textview.MaterialTextView webSite) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.appBarLayout = appBarLayout;
        this.category = category;
        this.coupon = coupon;
        this.description = description;
        this.map = map;
        this.name = name;
        this.promotion = promotion;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.showGoogleMapButton = showGoogleMapButton;
        this.sns = sns;
        this.titleAddress = titleAddress;
        this.titleCategory = titleCategory;
        this.titleDescription = titleDescription;
        this.titleLocation = titleLocation;
        this.titleName = titleName;
        this.titlePromotion = titlePromotion;
        this.titleSns = titleSns;
        this.titleWebSite = titleWebSite;
        this.toolBar = toolBar;
        this.webSite = webSite;
    }

    /**
     * The subclass stores the model, sets its dirty bit, announces the change and requests a
     * rebind.
     */
    public abstract void setViewModel(@Nullable ShopViewModel viewModel);

    @Nullable
    public ShopViewModel getViewModel() {
        // Returns null until setViewModel has been called.
        return mViewModel;
    }

    @NonNull
    public static ShopFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters and the caller adds the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @Deprecated
    @NonNull
    public static ShopFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates shop_fragment and returns its binding; the cast assumes that
        // layout's binding extends this type.
        return (ShopFragmentBinding)inflateInternal(inflater, R.layout.shop_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ShopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is not attached anywhere and must be added
        // by the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
     */
    @Deprecated
    @NonNull
    public static ShopFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Behaves like the four-argument form called with a null parent and attachToRoot false.
        return (ShopFragmentBinding)inflateInternal(inflater, R.layout.shop_fragment, null, false, bindingComponent);
    }

    @NonNull
    public static ShopFragmentBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from shop_fragment, without inflating it again,
        // using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #bind(View)}.
     */
    @Deprecated
    @NonNull
    public static ShopFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for the view; the result is cast
        // to this type.
        return (ShopFragmentBinding)bind(component, view, R.layout.shop_fragment);
    }
}
