/*
 * Fills the coupon dialog from ShopCouponInductionPremiumDialogViewModel and routes the join
 * button's click back to it. Setting the model, through the setter or setVariable with id 35, sets
 * dirty bit 0x1, while invalidateAll sets 0x2. executeBindings snapshots and clears the flags
 * under the lock. When either bit is set it recomputes the name, formatted expiry and terms texts;
 * only on 0x2 does it attach the click callback and the scrolling behavior, neither of which
 * depends on the model. Clicks arrive through the OnClickListener wrapper, which calls
 * _internalCallbackOnClick with source id 1, and that method reads the current model at click
 * time.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.text.method.MovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.generated.callback.OnClickListener;
import jp.co.bravoro.alligatorxx.modules.database.DateData;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCoupon;
import jp.co.bravoro.alligatorxx.modules.initial_information.InitialInformationFragment;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.induction.ShopCouponInductionPremiumDialogViewModel;

public class ShopCouponInductionPremiumDialogBindingImpl extends ShopCouponInductionPremiumDialogBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Created once in the constructor with source id 1; the same instance is set on the button
     * whenever bit 0x2 is processed.
     */
    @Nullable
    private final View.OnClickListener mCallback80;

    public ShopCouponInductionPremiumDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots found by tag: container 0, name 1, terms 2, expiry 3, button 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ShopCouponInductionPremiumDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ScrollView) bindings[0]
            , (TextView) bindings[3]
            , (AppCompatButton) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.container.setTag(null);
        this.expiresDate.setTag(null);
        this.joinPremiumButton.setTag(null);
        this.name.setTag(null);
        this.termsOfUse.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll schedules the first pass, which is the pass that installs
        // it on the button.
        mCallback80 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone drives the click listener and movement method setup, so the first
                // pass must see it set.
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
        // The cast only happens for id 35; a value of another type under that id throws
        // ClassCastException.
        if (35 == variableId) {
            setShopCouponInductionPremiumDialogViewModel((ShopCouponInductionPremiumDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShopCouponInductionPremiumDialogViewModel(@Nullable ShopCouponInductionPremiumDialogViewModel ShopCouponInductionPremiumDialogViewModel) {
        this.mShopCouponInductionPremiumDialogViewModel = ShopCouponInductionPremiumDialogViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MovementMethod scrollingMovementMethod = null;
        String viewModelShopCouponGetName = null;
        DateData viewModelShopCouponGetExpiresAt = null;
        String viewGetRootGetContextGetStringR3StringShopCouponPrefixTermsOfUseViewModelShopCouponGetTermsOfUse = null;
        String viewGetRootGetContextGetStringR4StringShopCouponPrefixExpirationDateViewModelShopCouponGetExpiresAtConvertString = null;
        String viewModelShopCouponGetTermsOfUse = null;

        ShopCouponInductionPremiumDialogViewModel viewModel = mShopCouponInductionPremiumDialogViewModel;
        ShopCoupon viewModelShopCoupon = null;
        String viewModelShopCouponGetExpiresAtConvertString = null;

        if ((dirtyFlags & 0x2L) != 0) {
                // Fetched only on a full invalidation; on a pass for a model change alone it stays
                // null, but it is also not applied.
                scrollingMovementMethod = ScrollingMovementMethod.getInstance();
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // A null model or coupon leaves the name, expiry and terms null, and the prefix
                // strings below are still built from those null values.
                if (viewModel != null) {
                    viewModelShopCoupon = viewModel.getShopCoupon();
                }

                if (viewModelShopCoupon != null) {
                    viewModelShopCouponGetName = viewModelShopCoupon.getName();
                    viewModelShopCouponGetExpiresAt = viewModelShopCoupon.getExpiresAt();
                    viewModelShopCouponGetTermsOfUse = viewModelShopCoupon.getTermsOfUse();
                }

                // getString formats the resource with the terms as its argument, reading the
                // context from the root view on each pass.
                viewGetRootGetContextGetStringR3StringShopCouponPrefixTermsOfUseViewModelShopCouponGetTermsOfUse = getRoot().getContext().getString(R.string.shop_coupon_prefix_terms_of_use, viewModelShopCouponGetTermsOfUse);
                if (viewModelShopCouponGetExpiresAt != null) {
                    // Converts the DateData with this pattern string; when the coupon has no
                    // expiry the result stays null, and the prefix resource is formatted with
                    // null.
                    viewModelShopCouponGetExpiresAtConvertString = viewModelShopCouponGetExpiresAt.convertString("yyyy-MM-dd HH:mm:ss.SSSSSSSSS");
                }
                viewGetRootGetContextGetStringR4StringShopCouponPrefixExpirationDateViewModelShopCouponGetExpiresAtConvertString = getRoot().getContext().getString(R.string.shop_coupon_prefix_expiration_date, viewModelShopCouponGetExpiresAtConvertString);
        }
        // The texts follow both bits, so either a new model or a full invalidation refreshes all
        // three.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.expiresDate, viewGetRootGetContextGetStringR4StringShopCouponPrefixExpirationDateViewModelShopCouponGetExpiresAtConvertString);
            TextViewBindingAdapter.setText(this.name, viewModelShopCouponGetName);
            TextViewBindingAdapter.setText(this.termsOfUse, viewGetRootGetContextGetStringR3StringShopCouponPrefixTermsOfUseViewModelShopCouponGetTermsOfUse);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Set only on a full invalidation, because neither the listener nor the movement
            // method depends on the model.
            this.joinPremiumButton.setOnClickListener(mCallback80);
            // Passes the terms view and the scrolling movement method to a static helper on
            // InitialInformationFragment.
            InitialInformationFragment.bindTextView(this.termsOfUse, scrollingMovementMethod);
        }
    }

    /**
     * sourceId is not checked, because this class creates only one callback, with id 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        ShopCouponInductionPremiumDialogViewModel viewModel = mShopCouponInductionPremiumDialogViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // The model is read at click time: a click before any model is set does nothing, and after
        // a replacement the click reaches the new model.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.openPayment();
        }
    }
    /**
     * Starts with every bit set, so the binding reports pending bindings until the first pass
     * clears them.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
