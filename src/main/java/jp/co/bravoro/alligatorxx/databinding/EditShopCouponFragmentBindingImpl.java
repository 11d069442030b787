/*
 * Binds the coupon-editing screen to an EditShopCouponViewModel. The coupon's name, terms of use
 * and formatted date are copied into three text fields, and a click on the date field goes to the
 * view model's date-time picker. Setting the view model, or a new value arriving on its
 * shopCouponLiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * those bits and refreshes only what they cover, registering the current LiveData in local field
 * slot 0 on each pass that has dirty bits.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.bravoro.alligatorxx.R;

public class EditShopCouponFragmentBindingImpl extends EditShopCouponFragmentBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression map to slots 4 to 9 of the bindings array; slot 0 is
        // the root and slots 1 to 3 are the three bound text fields.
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
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Bit 0x1 marks a new LiveData value, 0x2 a new view model, and 0x4 a full invalidation that
     * also reapplies the data-independent setup; the constructor's invalidateAll replaces the
     * starting value of all ones.
     */
    private long mDirtyFlags = -1L;

    public EditShopCouponFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private EditShopCouponFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the coupon LiveData; each cast must match its slot, e.g.
        // slot 3 is the date field and slot 1 the name field.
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
        this.datePicker.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.termsOfUse.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x4 set, which still falls inside the 0x7 mask, so the first pass both
        // reads the data and installs the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because a full pass already covers every narrower bit.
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
        // 11 is the id of the editShopCouponViewModel variable; any other id returns false to
        // report that nothing was applied.
        if (11 == variableId) {
            setEditShopCouponViewModel((jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.edit.EditShopCouponViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEditShopCouponViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.edit.EditShopCouponViewModel EditShopCouponViewModel) {
        // The field is written before the rebind is requested, so the pass reads the new view
        // model.
        this.mEditShopCouponViewModel = EditShopCouponViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEditShopCouponViewModelShopCouponLiveData((androidx.lifecycle.LiveData<jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.ShopCouponData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEditShopCouponViewModelShopCouponLiveData(androidx.lifecycle.LiveData<jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.ShopCouponData> EditShopCouponViewModelShopCouponLiveData, int fieldId) {
        // LiveData changes arrive with field id 0; any other id returns false and schedules
        // nothing.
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
        synchronized(this) {
            // Bits are taken and cleared under the lock, so a change arriving mid-pass sets fresh
            // bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String formattedDateText = null;
        jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.edit.EditShopCouponViewModel editShopCouponViewModel = mEditShopCouponViewModel;
        androidx.lifecycle.LiveData<jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.ShopCouponData> editShopCouponViewModelShopCouponLiveData = null;
        jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.ShopCouponData shopCouponData = null;
        java.lang.String termsOfUse = null;
        java.lang.String name = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (editShopCouponViewModel != null) {
                    // read editShopCouponViewModel.shopCouponLiveData
                    editShopCouponViewModelShopCouponLiveData = editShopCouponViewModel.getShopCouponLiveData();
                }
                // Runs even with a null view model: registering null drops the previous LiveData,
                // and a new view model's LiveData replaces the old one in slot 0.
                updateLiveDataRegistration(0, editShopCouponViewModelShopCouponLiveData);


                if (editShopCouponViewModelShopCouponLiveData != null) {
                    // read editShopCouponViewModel.shopCouponLiveData.getValue()
                    shopCouponData = editShopCouponViewModelShopCouponLiveData.getValue();
                }


                // With no view model, LiveData or value, all three strings stay null and null is
                // passed to the text setters below.
                if (shopCouponData != null) {
                    // read editShopCouponViewModel.shopCouponLiveData.getValue().termsOfUse
                    termsOfUse = shopCouponData.getTermsOfUse();
                    // read editShopCouponViewModel.shopCouponLiveData.getValue().name
                    name = shopCouponData.getName();
                    // read editShopCouponViewModel.shopCouponLiveData.getValue().getFormattedDateText("yyyy-MM-dd HH:mm", "")
                    formattedDateText = shopCouponData.getFormattedDateText("yyyy-MM-dd HH:mm", "");
                }
        }
        // Only a full invalidation reattaches the click listener and the scroll setting, since
        // neither depends on data. E.g. dirtyFlags 0x1 from a new coupon value skips this block
        // but passes the 0x7 test below.
        if ((dirtyFlags & 0x4L) != 0) {

            this.datePicker.setOnClickListener(mCallback10);
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindCanScroll(this.termsOfUse, true);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.datePicker, formattedDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.termsOfUse, termsOfUse);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // editShopCouponViewModel != null
        boolean editShopCouponViewModelJavaLangObjectNull = false;
        // editShopCouponViewModel
        jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.edit.EditShopCouponViewModel editShopCouponViewModel = mEditShopCouponViewModel;



        // A click while no view model is set does nothing.
        editShopCouponViewModelJavaLangObjectNull = (editShopCouponViewModel) != (null);
        if (editShopCouponViewModelJavaLangObjectNull) {


            editShopCouponViewModel.showSelectDateTimePicker();
        }
    }
}
