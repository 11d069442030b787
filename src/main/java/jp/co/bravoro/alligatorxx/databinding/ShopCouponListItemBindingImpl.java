/*
 * Fills one coupon row from its ShopCoupon. It sets the name, places the terms of use and the
 * expiry date into string resources, and sets the visibility of the used label, the expired label
 * and the cover. Nothing inside the coupon is observed, so the row changes only when setShopCoupon
 * or invalidateAll sets a dirty bit and the next executeBindings runs. In mDirtyFlags, bit 0x1
 * marks a new coupon and 0x2 a full invalidation. executeBindings copies these bits to a local and
 * adds branch bits while it evaluates, and those branch bits decide whether isExpired is read.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCoupon;

public class ShopCouponListItemBindingImpl extends ShopCouponListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Gives slots 7 to 12 to the views that have ids but no bindings; slots 0 to 6 hold the root and
   * the six bound views, which the constructor reads from the same array.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ticket_view, 7);
    sViewsWithIds.put(R.id.container, 8);
    sViewsWithIds.put(R.id.coupon_label_container, 9);
    sViewsWithIds.put(R.id.space, 10);
    sViewsWithIds.put(R.id.coupon_label, 11);
    sViewsWithIds.put(R.id.body_container, 12);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;

  // state
  private long mDirtyFlags = -1L;
  public ShopCouponListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the size of that array, covering slots 0 to 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ShopCouponListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 observed fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (com.vipulasri.ticketview.TicketView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[10]
        , (android.widget.TextView) bindings[2]
        , (com.vipulasri.ticketview.TicketView) bindings[7]
        , (android.widget.TextView) bindings[5]
        );
    this.coverView.setTag(null);
    this.expiredLabel.setTag(null);
    this.expiresDate.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.name.setTag(null);
    this.termsOfUse.setTag(null);
    this.usedLabel.setTag(null);
    setRootTag(root);
    // Sets bit 0x2, replacing the initial -1, so the first pass writes every view even before a
    // coupon is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 34 is accepted, the same id that setShopCoupon passes to notifyPropertyChanged; any
    // other id returns false.
    if (34 == variableId) {
      setShopCoupon((ShopCoupon) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setShopCoupon(@Nullable ShopCoupon ShopCoupon) {
    this.mShopCoupon = ShopCoupon;
    synchronized(this) {
      // Bit 0x1 alone is enough to refresh every view, since all views are written under the 0x3
      // mask.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so no field change ever reaches this binding.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock, so a coupon set during this pass marks the
    // binding dirty again instead of being dropped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int shopCouponIsUsedViewVISIBLEViewGONE = 0;
    int notShopCouponIsUsedShopCouponIsExpiredViewVISIBLEViewGONE = 0;
    int shopCouponIsUsedShopCouponIsExpiredViewVISIBLEViewGONE = 0;
    boolean shopCouponIsExpired = false;
    boolean shopCouponIsUsed = false;
    boolean notShopCouponIsUsed = false;
    boolean notShopCouponIsUsedShopCouponIsExpired = false;
    boolean shopCouponIsUsedShopCouponIsExpired = false;
    jp.co.bravoro.alligatorxx.modules.database.DateData shopCouponGetExpiresAt = null;
    java.lang.String shopCouponGetExpiresAtConvertString = null;
    java.lang.String shopCouponGetExpiresAtStringShopCouponPrefixExpirationDate = null;
    java.lang.String shopCouponGetName = null;
    java.lang.String shopCouponGetTermsOfUse = null;
    java.lang.String shopCouponGetTermsOfUseStringShopCouponPrefixTermsOfUse = null;
    jp.co.bravoro.alligatorxx.modules.database.shop.ShopCoupon shopCoupon = mShopCoupon;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null coupon these stay false and null, so all three overlays are GONE,
                // the name gets null text and both format strings receive a null argument.
                if (shopCoupon != null) {
                    // read shopCoupon.isUsed
                    shopCouponIsUsed = shopCoupon.isUsed();
                    // read shopCoupon.name
                    shopCouponGetName = shopCoupon.getName();
                    // read shopCoupon.expiresAt
                    shopCouponGetExpiresAt = shopCoupon.getExpiresAt();
                    // read shopCoupon.termsOfUse
                    shopCouponGetTermsOfUse = shopCoupon.getTermsOfUse();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    // For an unused coupon, bit 0x10 here and bit 0x8 below both fall in the 0x18
                    // mask that gates the isExpired read.
                    if(shopCouponIsUsed) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                }
            // read !shopCoupon.isUsed
            notShopCouponIsUsed = !shopCouponIsUsed;
            // read shopCoupon.isUsed ? View.VISIBLE : View.GONE
            shopCouponIsUsedViewVISIBLEViewGONE = ((shopCouponIsUsed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read @string/shop_coupon_prefix_terms_of_use with shopCoupon.termsOfUse
            shopCouponGetTermsOfUseStringShopCouponPrefixTermsOfUse = getRoot().getContext().getString(R.string.shop_coupon_prefix_terms_of_use, shopCouponGetTermsOfUse);
        if((dirtyFlags & 0x3L) != 0) {
                if(notShopCouponIsUsed) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
        }


                if (shopCouponGetExpiresAt != null) {
                    // read shopCoupon.expiresAt.convertString()
                    shopCouponGetExpiresAtConvertString = shopCouponGetExpiresAt.convertString("yyyy-MM-dd HH:mm:ss.SSSSSSSSS");
                }
            // read @string/shop_coupon_prefix_expiration_date with shopCoupon.expiresAt.convertString()
            shopCouponGetExpiresAtStringShopCouponPrefixExpirationDate = getRoot().getContext().getString(R.string.shop_coupon_prefix_expiration_date, shopCouponGetExpiresAtConvertString);
    }
    // isExpired is only read for unused coupons
    if ((dirtyFlags & 0x18L) != 0) {



                if (shopCoupon != null) {
                    // read shopCoupon.isExpired
                    shopCouponIsExpired = shopCoupon.isExpired();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // read !shopCoupon.isUsed ? shopCoupon.isExpired : false
        notShopCouponIsUsedShopCouponIsExpired = ((notShopCouponIsUsed) ? (shopCouponIsExpired) : (false));
        // read shopCoupon.isUsed ? true : shopCoupon.isExpired
        shopCouponIsUsedShopCouponIsExpired = ((shopCouponIsUsed) ? (true) : (shopCouponIsExpired));
        if((dirtyFlags & 0x3L) != 0) {
            if(notShopCouponIsUsedShopCouponIsExpired) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(shopCouponIsUsedShopCouponIsExpired) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        // read (!shopCoupon.isUsed ? shopCoupon.isExpired : false) ? View.VISIBLE : View.GONE
        notShopCouponIsUsedShopCouponIsExpiredViewVISIBLEViewGONE = ((notShopCouponIsUsedShopCouponIsExpired) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read (shopCoupon.isUsed ? true : shopCoupon.isExpired) ? View.VISIBLE : View.GONE
        shopCouponIsUsedShopCouponIsExpiredViewVISIBLEViewGONE = ((shopCouponIsUsedShopCouponIsExpired) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }

    if ((dirtyFlags & 0x3L) != 0) {

                // All views are written together whenever bit 0x1 or 0x2 is set; the used and
                // expired labels never show at the same time, because the expired label needs an
                // unused coupon.
                this.coverView.setVisibility(shopCouponIsUsedShopCouponIsExpiredViewVISIBLEViewGONE);
                this.expiredLabel.setVisibility(notShopCouponIsUsedShopCouponIsExpiredViewVISIBLEViewGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiresDate, shopCouponGetExpiresAtStringShopCouponPrefixExpirationDate);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, shopCouponGetName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.termsOfUse, shopCouponGetTermsOfUseStringShopCouponPrefixTermsOfUse);
                this.usedLabel.setVisibility(shopCouponIsUsedViewVISIBLEViewGONE);
    }
  }
}
