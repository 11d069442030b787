/*
 * Connects a CreateShopCouponViewModel to the create-coupon form. The coupon's name, terms of use
 * and formatted expiry date are copied into three text fields, and a click on the date field asks
 * the view model to show its date-time picker. Setting the view model, a change in its shop-coupon
 * LiveData, or invalidateAll each set one bit in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears the bits under the object's lock and updates only what those bits call
 * for. The LiveData is registered again as local field 0 on every text rebind, so replacing the
 * view model moves the observer to the new one.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.generated.callback.OnClickListener;

public class CreateShopCouponFragmentBindingImpl extends CreateShopCouponFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view that has an id but no binding expression to its slot in the 10-entry
        // array from mapBindings; slots 1 to 3 hold name, termsOfUse and datePicker, and slot 0
        // holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 4);
        sViewsWithIds.put(R.id.tool_bar, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.title_name, 7);
        sViewsWithIds.put(R.id.title_terms_of_use, 8);
        sViewsWithIds.put(R.id.title_expires_date, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback149;
    // every binding starts out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CreateShopCouponFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CreateShopCouponFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: field 0 is the shop-coupon LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Clears the tags the layout used to mark these bound views, so they are null once mapping
        // is done.
        this.datePicker.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.termsOfUse.setTag(null);
        setRootTag(root);
        // listeners
        mCallback149 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-invalidate bit; because 0x7 includes it, a single pass both attaches
            // the listener and scroll setting and rereads all three texts.
            mDirtyFlags = 0x4L;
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
        if (10 == variableId) {
            setCreateShopCouponViewModel((jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.create.CreateShopCouponViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCreateShopCouponViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.create.CreateShopCouponViewModel createShopCouponViewModel) {
        this.mCreateShopCouponViewModel = createShopCouponViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside 0x7, so the texts are reread, but outside 0x4, so the click
            // listener is not attached again; for example, flags of 0x2 update only the three
            // texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the shop-coupon LiveData, is observed; any other id returns false,
        // which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCreateShopCouponViewModelShopCouponLiveData((androidx.lifecycle.LiveData<jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.ShopCouponData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCreateShopCouponViewModelShopCouponLiveData(androidx.lifecycle.LiveData<jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.ShopCouponData> CreateShopCouponViewModelShopCouponLiveData, int fieldId) {
        // Only fieldId 0 is handled: it sets 0x1 and returns true, which tells the base class to
        // schedule a rebind of the texts; any other fieldId returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock means that a change arriving during this pass sets
        // fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.create.CreateShopCouponViewModel createShopCouponViewModel = mCreateShopCouponViewModel;
        java.lang.String createShopCouponViewModelShopCouponLiveDataName = null;
        java.lang.String createShopCouponViewModelShopCouponLiveDataTermsOfUse = null;
        String createShopCouponViewModelShopCouponLiveDataFormattedDateTextDataFormatYyyyMMddHhMmEmpty = null;
        jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.ShopCouponData createShopCouponViewModelShopCouponLiveDataValue = null;
        androidx.lifecycle.LiveData<jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.ShopCouponData> createShopCouponViewModelShopCouponLiveData = null;

        // Any of the three bits rereads the chain from view model to LiveData to value to strings,
        // and each step is skipped when the one before is null; after
        // setCreateShopCouponViewModel(null), for example, the flags are 0x2 and all three strings
        // stay null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (createShopCouponViewModel != null) {
                    // read createShopCouponViewModel.shopCouponLiveData
                    createShopCouponViewModelShopCouponLiveData = createShopCouponViewModel.getShopCouponLiveData();
                }
                // Called even with null so that the observer on a previous view model's LiveData
                // is dropped.
                updateLiveDataRegistration(0, createShopCouponViewModelShopCouponLiveData);


                if (createShopCouponViewModelShopCouponLiveData != null) {
                    // read createShopCouponViewModel.shopCouponLiveData.getValue()
                    createShopCouponViewModelShopCouponLiveDataValue = createShopCouponViewModelShopCouponLiveData.getValue();
                }


                if (createShopCouponViewModelShopCouponLiveDataValue != null) {
                    // read createShopCouponViewModel.shopCouponLiveData.getValue().getFormattedDateText("yyyy-MM-dd HH:mm", "")
                    createShopCouponViewModelShopCouponLiveDataFormattedDateTextDataFormatYyyyMMddHhMmEmpty = createShopCouponViewModelShopCouponLiveDataValue.getFormattedDateText("yyyy-MM-dd HH:mm", "");
                    // read createShopCouponViewModel.shopCouponLiveData.getValue().getTermsOfUse()
                    createShopCouponViewModelShopCouponLiveDataTermsOfUse = createShopCouponViewModelShopCouponLiveDataValue.getTermsOfUse();
                    // read createShopCouponViewModel.shopCouponLiveData.getValue().getName()
                    createShopCouponViewModelShopCouponLiveDataName = createShopCouponViewModelShopCouponLiveDataValue.getName();
                }
        }
        // Only a full invalidate attaches the click listener and turns on bindCanScroll for
        // termsOfUse, since neither depends on the view model.
        if ((dirtyFlags & 0x4L) != 0) {

            this.datePicker.setOnClickListener(mCallback149);
            com.google.android.material.textfield.TextInputEditText viewBindingComponent = termsOfUse;
                jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindCanScroll(viewBindingComponent, true);
        }
        // Uses the same mask as the read above, so the texts are written exactly when they were
        // reread, null values included.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.datePicker, createShopCouponViewModelShopCouponLiveDataFormattedDateTextDataFormatYyyyMMddHhMmEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, createShopCouponViewModelShopCouponLiveDataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.termsOfUse, createShopCouponViewModelShopCouponLiveDataTermsOfUse);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // createShopCouponViewModel != null
        boolean createShopCouponViewModelJavaLangObjectNull = false;
        // createShopCouponViewModel
        jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.create.CreateShopCouponViewModel createShopCouponViewModel = mCreateShopCouponViewModel;



        // sourceId is not checked because mCallback149 is the only listener; the field was copied
        // into a local above so that the null check and the call use the same instance even if the
        // setter runs meanwhile.
        createShopCouponViewModelJavaLangObjectNull = (createShopCouponViewModel) != (null);
        if (createShopCouponViewModelJavaLangObjectNull) {




            // With no view model bound, the click does nothing.
            createShopCouponViewModel.showSelectDateTimePicker();
        }
    }
}
