/*
 * Abstract base for the edit_shop_coupon_fragment layout. It exposes nine views: an app bar and
 * toolbar, a scroll view, three text inputs with their title labels, and a bindable
 * EditShopCouponViewModel whose setter a subclass supplies. The static inflate and bind methods
 * delegate to ViewDataBinding or DataBindingUtil and cast the result to this type.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Callers hold this type, while the concrete subclass supplies setEditShopCouponViewModel and the
 * binding logic.
 */
public abstract class EditShopCouponFragmentBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    /**
     * Despite its name this is a TextInputEditText field, not a picker widget, so any date choice
     * must be handled by whoever wires its events.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText datePicker;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText name;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText termsOfUse;
    /**
     * The three MaterialTextView fields are the labels for the expiry date, name and terms-of-use
     * inputs.
     */
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleExpiresDate;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleName;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleTermsOfUse;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolBar;
    @Bindable
    protected jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.edit.EditShopCouponViewModel mEditShopCouponViewModel;

    /**
     * Stores each view unchanged in its final field after passing _localFieldCount to
     * ViewDataBinding, which sizes the observer slots the subclass may use.
     */
    protected EditShopCouponFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout, com.google.android.material.textfield.TextInputEditText datePicker, com.google.android.material.textfield.TextInputEditText name, androidx.core.widget.NestedScrollView scrollView, com.google.android.material.textfield.TextInputEditText termsOfUse, com.google.android.material.textview.MaterialTextView titleExpiresDate, com.google.android.material.textview.MaterialTextView titleName, com.google.android.material.textview.MaterialTextView titleTermsOfUse, androidx.appcompat.widget.Toolbar toolBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.datePicker = datePicker;
        this.name = name;
        this.scrollView = scrollView;
        this.termsOfUse = termsOfUse;
        this.titleExpiresDate = titleExpiresDate;
        this.titleName = titleName;
        this.titleTermsOfUse = titleTermsOfUse;
        this.toolBar = toolBar;
    }
    /**
     * The subclass implementation must store the model and request a rebind before any expressions
     * that use it take effect.
     */
    public abstract void setEditShopCouponViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.edit.EditShopCouponViewModel EditShopCouponViewModel);
    @Nullable
    public jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.edit.EditShopCouponViewModel getEditShopCouponViewModel() {
        // Null until the setter has been called.
        return mEditShopCouponViewModel;
    }
    @NonNull
    public static EditShopCouponFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component for binding-adapter lookups.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EditShopCouponFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes inflateInternal returns the binding class mapped to
        // edit_shop_coupon_fragment.
        return (EditShopCouponFragmentBinding) ViewDataBinding.inflateInternal(inflater, jp.co.bravoro.alligatorxx.R.layout.edit_shop_coupon_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static EditShopCouponFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EditShopCouponFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false return a detached root view without parent layout
        // params.
        return (EditShopCouponFragmentBinding) ViewDataBinding.inflateInternal(inflater, jp.co.bravoro.alligatorxx.R.layout.edit_shop_coupon_fragment, null, false, component);
    }
    @NonNull
    public static EditShopCouponFragmentBinding bind(@NonNull android.view.View view) {
        // Wraps a view that is already inflated instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EditShopCouponFragmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must come from edit_shop_coupon_fragment for this cast to hold.
        return (EditShopCouponFragmentBinding)bind(component, view, jp.co.bravoro.alligatorxx.R.layout.edit_shop_coupon_fragment);
    }
}
