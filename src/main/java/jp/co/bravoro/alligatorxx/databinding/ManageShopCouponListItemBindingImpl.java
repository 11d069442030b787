/*
 * Binds one ShopCoupon to a coupon list item. It sets the coupon name, an expiration line and a
 * terms-of-use line built from string resources, and shows a cover and label only while the coupon
 * is expired. setShopCoupon and invalidateAll mark bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock, reads the coupon once
 * and writes every view in one pass. The constructor must map the inflated views into a 12-slot
 * array before any binding runs.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.bravoro.alligatorxx.R;

public class ManageShopCouponListItemBindingImpl extends ManageShopCouponListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layout ids of views that get no bound values to their fixed slots in the
        // bindings array so mapBindings can place them; e.g. R.id.ticket_view goes to slot 6, and
        // slots 6 to 11 are filled this way.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ticket_view, 6);
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.coupon_label_container, 8);
        sViewsWithIds.put(R.id.space, 9);
        sViewsWithIds.put(R.id.coupon_label, 10);
        sViewsWithIds.put(R.id.body_container, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ManageShopCouponListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 12 views, one per slot 0 to 11, which the
        // private constructor then casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ManageShopCouponListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the superclass parameter it is passed to: slot 1 is name, 2
        // termsOfUse, 3 expiresDate, 4 coverView and 5 expiredLabel; a wrong index would fail the
        // cast or bind data to the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.vipulasri.ticketview.TicketView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.vipulasri.ticketview.TicketView) bindings[6]
            );
        // Clears the tags on the views that receive values, now that mapBindings has located them.
        this.coverView.setTag(null);
        this.expiredLabel.setTag(null);
        this.expiresDate.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.termsOfUse.setTag(null);
        setRootTag(root);
        // Marks the whole layout dirty so the first executeBindings fills every view even if no
        // coupon is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits; 0x2 alone still passes
                // the 0x3 test in executeBindings, so every view is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since invalidateAll leaves
            // 0x2 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 34 is accepted, and the setter reports the same id to
        // notifyPropertyChanged; any other id leaves the binding untouched and returns false.
        if (34 == variableId) {
            setShopCoupon((jp.co.bravoro.alligatorxx.modules.database.shop.ShopCoupon) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShopCoupon(@Nullable jp.co.bravoro.alligatorxx.modules.database.shop.ShopCoupon ShopCoupon) {
        // The field is written before the lock is taken; the dirty bit set under the lock is what
        // makes the next executeBindings read the new coupon.
        this.mShopCoupon = ShopCoupon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        // Asks for a later executeBindings pass instead of writing the views here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field of this layout is observed, so no change event ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter running during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The coupon is copied to a local once, so all views in this pass come from the same
        // coupon.
        jp.co.bravoro.alligatorxx.modules.database.shop.ShopCoupon shopCoupon = mShopCoupon;
        java.lang.String shopCouponExpiresAtConvertString = null;
        java.lang.String shopCouponPrefixTermsOfUseTermsOfUse = null;
        int expiredLabelAndroidVisibilityExpiredLabelAndroidVisibilityExpiredViewVISIBLEExpiredViewGONE = 0;
        java.lang.String shopCouponPrefixExpirationDateShopCouponExpiresAtConvertString = null;
        java.lang.String shopCouponName = null;
        jp.co.bravoro.alligatorxx.modules.database.DateData shopCouponExpiresAt = null;
        java.lang.String shopCouponTermsOfUse = null;
        boolean shopCouponExpired = false;
        boolean expiredViewVISIBLEExpiredViewGONE = false;

        // Either bit 0x1 (coupon set) or bit 0x2 (full invalidation) makes every derived value be
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null coupon the values keep their defaults: name and dates null, expired
                // false, so the cover and the label become GONE.
                if (shopCoupon != null) {
                    // read shopCoupon.name
                    shopCouponName = shopCoupon.getName();
                    // read shopCoupon.expiresAt
                    shopCouponExpiresAt = shopCoupon.getExpiresAt();
                    // read shopCoupon.expired
                    shopCouponExpired = shopCoupon.isExpired();
                    // read shopCoupon.termsOfUse
                    shopCouponTermsOfUse = shopCoupon.getTermsOfUse();
                }


                // read shopCoupon.expiresAt.convertString()
                shopCouponExpiresAtConvertString = (shopCouponExpiresAt) != null ? shopCouponExpiresAt.convertString("yyyy-MM-dd HH:mm:ss.SSSSSSSSS") : null;
                // read shopCoupon.expired ? View.VISIBLE : View.GONE
                expiredViewVISIBLEExpiredViewGONE = shopCouponExpired;


                // The branch bits 0x8 (expired) and 0x4 (not expired) are OR-ed only into the
                // local copy of the flags.
                if((dirtyFlags & 0x3L) != 0) {
                    if(expiredViewVISIBLEExpiredViewGONE) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // read shopCoupon.expired ? View.VISIBLE : View.GONE
                expiredLabelAndroidVisibilityExpiredLabelAndroidVisibilityExpiredViewVISIBLEExpiredViewGONE = ((expiredViewVISIBLEExpiredViewGONE) ? (View.VISIBLE) : (View.GONE));
                // read @string/shop_coupon_prefix_terms_of_use
                shopCouponPrefixTermsOfUseTermsOfUse = getRoot().getContext().getString(R.string.shop_coupon_prefix_terms_of_use, shopCouponTermsOfUse);
                // read @string/shop_coupon_prefix_expiration_date
                shopCouponPrefixExpirationDateShopCouponExpiresAtConvertString = getRoot().getContext().getString(R.string.shop_coupon_prefix_expiration_date, shopCouponExpiresAtConvertString);
        }
        // Views are written only after a coupon change or a full invalidation; e.g. expired true
        // gives View.VISIBLE to both coverView and expiredLabel, and false gives View.GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.coverView.setVisibility(expiredLabelAndroidVisibilityExpiredLabelAndroidVisibilityExpiredViewVISIBLEExpiredViewGONE);
            this.expiredLabel.setVisibility(expiredLabelAndroidVisibilityExpiredLabelAndroidVisibilityExpiredViewVISIBLEExpiredViewGONE);
            // The expiration text is the shop_coupon_prefix_expiration_date resource formatted
            // with the date string produced by the pattern yyyy-MM-dd HH:mm:ss.SSSSSSSSS, or
            // formatted with null when the coupon has no expiresAt.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiresDate, shopCouponPrefixExpirationDateShopCouponExpiresAtConvertString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, shopCouponName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.termsOfUse, shopCouponPrefixTermsOfUseTermsOfUse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shopCoupon
        flag 1 (0x2L): null
        flag 2 (0x4L): shopCoupon.expired ? View.VISIBLE : View.GONE
        flag 3 (0x8L): shopCoupon.expired ? View.VISIBLE : View.GONE
    flag mapping end*/
}
