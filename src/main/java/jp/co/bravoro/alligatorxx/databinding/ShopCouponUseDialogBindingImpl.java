/*
 * Binds a coupon view model to a dialog layout. Three text views show the coupon's name, a
 * prefixed expiry date and prefixed terms of use, and a slide-to-act control calls the view
 * model's useShopCoupon when the slide completes. Setting the view model or invalidating sets bits
 * in mDirtyFlags and asks for a rebind. executeBindings later reads and clears those bits under
 * the object lock and writes only the views tied to them. Bit 0x1 means the view model changed,
 * and bit 0x2 means a full refresh, which also attaches the slide listener and the terms scrolling
 * behavior.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.generated.callback.OnSlideCompleteListener;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCoupon;

public class ShopCouponUseDialogBindingImpl extends ShopCouponUseDialogBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnSlideCompleteListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // card_view has no binding expression, so it is found by id and placed at slot 5 of the
        // bindings array, after the five views the layout tags as slots 0 to 4.
        sViewsWithIds.put(R.id.card_view, 5);
    }
    // listeners
    private final com.ncorti.slidetoact.SlideToActView.OnSlideCompleteListener mCallback73;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ShopCouponUseDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the views indexed by slot, which the private
        // constructor casts in slot order; the count 6 must equal the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ShopCouponUseDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.ncorti.slidetoact.SlideToActView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag each view carried for locating it during mapBindings.
        this.container.setTag(null);
        this.expiresDate.setTag(null);
        this.name.setTag(null);
        this.slideToActView.setTag(null);
        this.termsOfUse.setTag(null);
        setRootTag(root);
        // listeners
        mCallback73 = new OnSlideCompleteListener(this, 1);
        // Sets the full-refresh bit so the first pass fills every text and attaches the listener,
        // even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 falls inside both masks that executeBindings tests
                // (0x3 and 0x2), so every view is rewritten; for example, 0x2 & 0x3 = 0x2, which
                // is nonzero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as work still waiting for executeBindings, including the initial
            // -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the id that the setter also passes to notifyPropertyChanged; any other id
        // returns false, so the caller can tell the variable does not belong to this layout.
        if (36 == variableId) {
            setShopCouponUseDialogViewModel((jp.co.bravoro.alligatorxx.modules.shops.coupon.use.ShopCouponUseDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShopCouponUseDialogViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.shops.coupon.use.ShopCouponUseDialogViewModel ShopCouponUseDialogViewModel) {
        this.mShopCouponUseDialogViewModel = ShopCouponUseDialogViewModel;
        synchronized(this) {
            // Adds only the view-model bit, so the next pass refreshes the three texts but does
            // not reattach the slide listener; that listener reads the field at slide time anyway.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base is given a local field count of 0, so nothing observable is registered and no
        // change notification can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter call made during binding
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShopCoupon shopCouponUseDialogViewModelShopCoupon = null;
        jp.co.bravoro.alligatorxx.modules.shops.coupon.use.ShopCouponUseDialogViewModel shopCouponUseDialogViewModel = mShopCouponUseDialogViewModel;
        java.lang.String expiresDateJavaLangStringGetRootGetContextGetStringRString = null;
        java.lang.String nameJavaLangStringShopCouponUseDialogViewModelShopCouponGetName = null;
        java.lang.String termsOfUseJavaLangStringShopCouponUseDialogViewModelShopCouponGetTermsOfUse = null;
        jp.co.bravoro.alligatorxx.modules.database.DateData shopCouponGetExpiresAt = null;
        java.lang.String shopCouponGetExpiresAtConvertString = null;
        java.lang.String termsOfUseJavaLangStringGetRootGetContextGetStringRStringTermsOfUse = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the coupon null, and a null coupon leaves the name,
                // terms and expiry null, so each later step receives null.
                if (shopCouponUseDialogViewModel != null) {
                    // read shopCouponUseDialogViewModel.shopCoupon
                    shopCouponUseDialogViewModelShopCoupon = shopCouponUseDialogViewModel.getShopCoupon();
                }


                if (shopCouponUseDialogViewModelShopCoupon != null) {
                    // read shopCouponUseDialogViewModelShopCoupon.getExpiresAt()
                    shopCouponGetExpiresAt = shopCouponUseDialogViewModelShopCoupon.getExpiresAt();
                    // read shopCouponUseDialogViewModelShopCoupon.getName()
                    nameJavaLangStringShopCouponUseDialogViewModelShopCouponGetName = shopCouponUseDialogViewModelShopCoupon.getName();
                    // read shopCouponUseDialogViewModelShopCoupon.getTermsOfUse()
                    termsOfUseJavaLangStringShopCouponUseDialogViewModelShopCouponGetTermsOfUse = shopCouponUseDialogViewModelShopCoupon.getTermsOfUse();
                }


                if (shopCouponGetExpiresAt != null) {
                    // read shopCouponUseDialogViewModelShopCoupon.getExpiresAt().convertString()
                    shopCouponGetExpiresAtConvertString = shopCouponGetExpiresAt.convertString();
                }


                // read @string/shop_coupon_prefix_terms_of_use
                termsOfUseJavaLangStringGetRootGetContextGetStringRStringTermsOfUse = getRoot().getContext().getString(R.string.shop_coupon_prefix_terms_of_use, termsOfUseJavaLangStringShopCouponUseDialogViewModelShopCouponGetTermsOfUse);
                // read @string/shop_coupon_prefix_expiration_date
                expiresDateJavaLangStringGetRootGetContextGetStringRString = getRoot().getContext().getString(R.string.shop_coupon_prefix_expiration_date, shopCouponGetExpiresAtConvertString);


        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiresDate, expiresDateJavaLangStringGetRootGetContextGetStringRString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, nameJavaLangStringShopCouponUseDialogViewModelShopCouponGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.termsOfUse, termsOfUseJavaLangStringGetRootGetContextGetStringRStringTermsOfUse);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.setSlideCompleteListener(this.slideToActView, mCallback73);
            // Hands the terms view the shared ScrollingMovementMethod instance; this does not
            // depend on the view model, so it runs only on a full refresh.
            jp.co.bravoro.alligatorxx.modules.initial_information.InitialInformationFragment.bindTextView(this.termsOfUse, (android.text.method.MovementMethod) android.text.method.ScrollingMovementMethod.getInstance());
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnSlideComplete(int sourceId , com.ncorti.slidetoact.SlideToActView callbackArg_0) {
        // localize variables for thread safety
        jp.co.bravoro.alligatorxx.modules.shops.coupon.use.ShopCouponUseDialogViewModel shopCouponUseDialogViewModel = mShopCouponUseDialogViewModel;
        // shopCouponUseDialogViewModel != null
        boolean shopCouponUseDialogViewModelJavaLangObjectNull = false;



        // The field is read into a local first, so the null check and the call use the same object
        // even if the setter runs meanwhile; with no view model the slide does nothing.
        shopCouponUseDialogViewModelJavaLangObjectNull = (shopCouponUseDialogViewModel) != (null);
        if (shopCouponUseDialogViewModelJavaLangObjectNull) {

            shopCouponUseDialogViewModel.useShopCoupon();
        }
    }
}
