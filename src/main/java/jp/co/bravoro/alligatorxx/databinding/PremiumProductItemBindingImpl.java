/*
 * Binds one premium product row to a PremiumProductItemViewModel: title, price, monthly price and
 * discount rate text views. Setting the view model or invalidating raises a dirty bit.
 * executeBindings then reads the view model, its PremiumProduct and two optional strings, sets
 * each text, and hides the monthly price and discount rate views when their string is empty.
 * Nothing is observed, so a changed value reaches the views only when the view model is set again
 * or the binding is invalidated.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PremiumProductItemBindingImpl extends PremiumProductItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id-only views, each of the five views is found by its layout
        // tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills five slots, 0 to 4, with the root ConstraintLayout in slot 0.
     */
    public PremiumProductItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PremiumProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Slot 1 is title, 2 discountRate, 3
        // monthlyPrice and 4 price.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Tags used to locate the views are cleared once mapped, and the root is tagged with this
        // binding.
        this.discountRate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.monthlyPrice.setTag(null);
        this.price.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Starts with flag 0x2 so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation; the 0x3 mask in executeBindings treats it the
                // same as a new view model.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is accepted; any other id returns false. A value of another type
        // passed with id 22 fails the cast.
        if (22 == variableId) {
            setPremiumProductItemViewModel((jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumProductItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPremiumProductItemViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumProductItemViewModel PremiumProductItemViewModel) {
        // Stored before bit 0x1 is raised, so the scheduled pass reads the new model.
        this.mPremiumProductItemViewModel = PremiumProductItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Always false, since no observable was ever registered for a local field.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a setter call during the pass raises a new bit for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumProductItemViewModel premiumProductItemViewModel = mPremiumProductItemViewModel;
        java.lang.String premiumProductItemViewModelPremiumProductTitle = null;
        java.lang.String premiumProductItemViewModelDiscountRate = null;
        int premiumProductItemViewModelDiscountRateAndroidxDatabindingViewDataBindingSafeUnboxPremiumProductItemViewModelDiscountRateTextUtilsIsEmptyPremiumProductItemViewModelDiscountRateViewGONEViewGONELocalizedPremiumProductItemViewModelMonthlyPrice = 0;
        int monthlyPriceAndroidxDatabindingViewDataBindingSafeUnboxLocalizedPremiumProductItemViewModelMonthlyPriceTextUtilsIsEmptyLocalizedPremiumProductItemViewModelMonthlyPriceViewGONEViewGONE = 0;
        java.lang.String localizedPremiumProductItemViewModelMonthlyPrice = null;
        jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumProduct premiumProductItemViewModelPremiumProduct = null;
        java.lang.String premiumProductItemViewModelPremiumProductFormattedPrice = null;

        // Either bit rebinds all four views; there is no finer split per property.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves every string null, so both optional views end up hidden
                // and all four texts are set to null.
                if (premiumProductItemViewModel != null) {
                    // read PremiumProductItemViewModel.premiumProduct
                    premiumProductItemViewModelPremiumProduct = premiumProductItemViewModel.getPremiumProduct();
                    // read PremiumProductItemViewModel.monthlyPrice
                    localizedPremiumProductItemViewModelMonthlyPrice = premiumProductItemViewModel.getMonthlyPrice();
                    // read PremiumProductItemViewModel.discountRate
                    premiumProductItemViewModelDiscountRate = premiumProductItemViewModel.getDiscountRate();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // A model without a PremiumProduct leaves title and price null.
                if(premiumProductItemViewModelPremiumProduct != null) {
                    // read PremiumProductItemViewModel.premiumProduct.title
                    premiumProductItemViewModelPremiumProductTitle = premiumProductItemViewModelPremiumProduct.getTitle();
                    // read PremiumProductItemViewModel.premiumProduct.formattedPrice
                    premiumProductItemViewModelPremiumProductFormattedPrice = premiumProductItemViewModelPremiumProduct.getFormattedPrice();
                }
            }
                // read TextUtils.isEmpty(PremiumProductItemViewModel.discountRate)
                boolean premiumProductItemViewModelDiscountRateTextUtilsIsEmptyPremiumProductItemViewModelDiscountRate = android.text.TextUtils.isEmpty(premiumProductItemViewModelDiscountRate);
                // read TextUtils.isEmpty(PremiumProductItemViewModel.monthlyPrice)
                boolean localizedPremiumProductItemViewModelMonthlyPriceTextUtilsIsEmptyLocalizedPremiumProductItemViewModelMonthlyPrice = android.text.TextUtils.isEmpty(localizedPremiumProductItemViewModelMonthlyPrice);

                if((dirtyFlags & 0x3L) != 0) {
                    if(localizedPremiumProductItemViewModelMonthlyPriceTextUtilsIsEmptyLocalizedPremiumProductItemViewModelMonthlyPrice) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if(premiumProductItemViewModelDiscountRateTextUtilsIsEmptyPremiumProductItemViewModelDiscountRate) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
                // TextUtils.isEmpty is true for both null and "", so a discount rate of "15%"
                // shows the view with that text, while null or "" sets it to GONE. The text is
                // still assigned in either case.
                if(premiumProductItemViewModelDiscountRateTextUtilsIsEmptyPremiumProductItemViewModelDiscountRate) {
                    // read TextUtils.isEmpty(PremiumProductItemViewModel.discountRate) ? View.GONE : View.VISIBLE
                    premiumProductItemViewModelDiscountRateAndroidxDatabindingViewDataBindingSafeUnboxPremiumProductItemViewModelDiscountRateTextUtilsIsEmptyPremiumProductItemViewModelDiscountRateViewGONEViewGONELocalizedPremiumProductItemViewModelMonthlyPrice = android.view.View.GONE;
                }
                else {
                    // read TextUtils.isEmpty(PremiumProductItemViewModel.discountRate) ? View.GONE : View.VISIBLE
                    premiumProductItemViewModelDiscountRateAndroidxDatabindingViewDataBindingSafeUnboxPremiumProductItemViewModelDiscountRateTextUtilsIsEmptyPremiumProductItemViewModelDiscountRateViewGONEViewGONELocalizedPremiumProductItemViewModelMonthlyPrice = android.view.View.VISIBLE;
                }
                // read TextUtils.isEmpty(PremiumProductItemViewModel.monthlyPrice) ? View.GONE : View.VISIBLE
                monthlyPriceAndroidxDatabindingViewDataBindingSafeUnboxLocalizedPremiumProductItemViewModelMonthlyPriceTextUtilsIsEmptyLocalizedPremiumProductItemViewModelMonthlyPriceViewGONEViewGONE = localizedPremiumProductItemViewModelMonthlyPriceTextUtilsIsEmptyLocalizedPremiumProductItemViewModelMonthlyPrice ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Monthly price follows the same rule: a null or empty getMonthlyPrice() hides that view,
        // leaving only title, price and, if present, the discount rate.
        if ((dirtyFlags & 0x3L) != 0) {

            this.discountRate.setVisibility(premiumProductItemViewModelDiscountRateAndroidxDatabindingViewDataBindingSafeUnboxPremiumProductItemViewModelDiscountRateTextUtilsIsEmptyPremiumProductItemViewModelDiscountRateViewGONEViewGONELocalizedPremiumProductItemViewModelMonthlyPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountRate, premiumProductItemViewModelDiscountRate);
            this.monthlyPrice.setVisibility(monthlyPriceAndroidxDatabindingViewDataBindingSafeUnboxLocalizedPremiumProductItemViewModelMonthlyPriceTextUtilsIsEmptyLocalizedPremiumProductItemViewModelMonthlyPriceViewGONEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthlyPrice, localizedPremiumProductItemViewModelMonthlyPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, premiumProductItemViewModelPremiumProductFormattedPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, premiumProductItemViewModelPremiumProductTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): PremiumProductItemViewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(PremiumProductItemViewModel.discountRate) ? View.GONE : View.VISIBLE
        flag 3 (0x8L): TextUtils.isEmpty(PremiumProductItemViewModel.discountRate) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): TextUtils.isEmpty(PremiumProductItemViewModel.monthlyPrice) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): TextUtils.isEmpty(PremiumProductItemViewModel.monthlyPrice) ? View.GONE : View.VISIBLE
        flag else unknown
    }*/
}
