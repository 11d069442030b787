/*
 * Typed handle to the shop_coupon_induction_premium_dialog layout. It has a ScrollView container,
 * TextViews for the coupon name, expiry date and terms of use, and a join-premium button. It also
 * holds a bindable ShopCouponInductionPremiumDialogViewModel, which the subclass uses both to fill
 * the texts and to handle the button click. The static inflate and bind factories locate the
 * layout by id through ViewDataBinding, and the overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.induction.ShopCouponInductionPremiumDialogViewModel;

public abstract class ShopCouponInductionPremiumDialogBinding extends ViewDataBinding {

    @NonNull
    public final ScrollView container;

    /**
     * Shows the expiry prefix string combined with the coupon's formatted expiry, filled in during
     * the rebind.
     */
    @NonNull
    public final TextView expiresDate;

    /**
     * Its click listener is installed during a full binding pass and forwards clicks to the view
     * model.
     */
    @NonNull
    public final AppCompatButton joinPremiumButton;

    @NonNull
    public final TextView name;

    /**
     * Receives a scrolling movement method during a full pass, so long terms can scroll inside the
     * text view.
     */
    @NonNull
    public final TextView termsOfUse;

    /**
     * Null until the setter runs. The text binding and the click handler each read it when they
     * run, so replacing it redirects later clicks.
     */
    @Bindable
    protected ShopCouponInductionPremiumDialogViewModel mShopCouponInductionPremiumDialogViewModel;

    /**
     * The parameter order is fixed by this signature; the subclass passes the array slot matching
     * each type.
     */
    protected ShopCouponInductionPremiumDialogBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ScrollView container, TextView expiresDate,
        AppCompatButton joinPremiumButton, TextView name, TextView termsOfUse) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.expiresDate = expiresDate;
        this.joinPremiumButton = joinPremiumButton;
        this.name = name;
        this.termsOfUse = termsOfUse;
    }

    /**
     * Implementations mark the binding dirty and request a rebind, so the texts reflect the new
     * model's coupon.
     */
    public abstract void setShopCouponInductionPremiumDialogViewModel(
        @Nullable ShopCouponInductionPremiumDialogViewModel shopCouponInductionPremiumDialogViewModel);

    /**
     * Returns the stored model, which can be null before binding.
     */
    @Nullable
    public ShopCouponInductionPremiumDialogViewModel getShopCouponInductionPremiumDialogViewModel(
        ) {
        return mShopCouponInductionPremiumDialogViewModel;
    }

    @NonNull
    public static ShopCouponInductionPremiumDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShopCouponInductionPremiumDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the dialog view is added to root; otherwise root only supplies
        // layout params.
        return ViewDataBinding.<ShopCouponInductionPremiumDialogBinding>inflateInternal(inflater, R.layout.shop_coupon_induction_premium_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static ShopCouponInductionPremiumDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShopCouponInductionPremiumDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Returns a view with no parent, which the caller must add or set as content.
        return ViewDataBinding.<ShopCouponInductionPremiumDialogBinding>inflateInternal(inflater, R.layout.shop_coupon_induction_premium_dialog, null, false, component);
    }

    @NonNull
    public static ShopCouponInductionPremiumDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShopCouponInductionPremiumDialogBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The lookup is keyed by this layout's id, so the view must have been inflated from it.
        return (ShopCouponInductionPremiumDialogBinding)bind(component, view, R.layout.shop_coupon_induction_premium_dialog);
    }
}
