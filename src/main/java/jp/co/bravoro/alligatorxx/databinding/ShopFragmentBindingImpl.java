/*
 * Keeps the shop screen in step with ShopViewModel by observing two LiveData values from it. One
 * decides whether the coupon button is shown. The other supplies the shop whose name, category,
 * description, address, web site, SNS and promotion fill the text views. setViewModel,
 * invalidateAll and onFieldChange each set a bit in mDirtyFlags, and executeBindings then reads
 * and clears those bits and updates only the views tied to them. The coupon and map buttons share
 * one click entry, _internalCallbackOnClick, which tells them apart by source id and forwards to
 * the view model.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.generated.callback.OnClickListener;

public class ShopFragmentBindingImpl extends ShopFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The thirteen views without binding expressions are found by id and given slots 10 to 22,
        // after the ten slots 0 to 9 that the layout tags.
        sViewsWithIds.put(R.id.app_bar_layout, 10);
        sViewsWithIds.put(R.id.tool_bar, 11);
        sViewsWithIds.put(R.id.scroll_view, 12);
        sViewsWithIds.put(R.id.recycler_view, 13);
        sViewsWithIds.put(R.id.title_name, 14);
        sViewsWithIds.put(R.id.title_category, 15);
        sViewsWithIds.put(R.id.title_description, 16);
        sViewsWithIds.put(R.id.title_address, 17);
        sViewsWithIds.put(R.id.title_web_site, 18);
        sViewsWithIds.put(R.id.title_sns, 19);
        sViewsWithIds.put(R.id.title_promotion, 20);
        sViewsWithIds.put(R.id.title_location, 21);
        sViewsWithIds.put(R.id.map, 22);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback77;
    /**
     * mCallback76 is created with source id 1 and attached to the map button; mCallback77 has
     * source id 2 and goes on the coupon button; _internalCallbackOnClick switches on these ids.
     */
    private final android.view.View.OnClickListener mCallback76;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ShopFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the slot count, which is the highest slot 22 plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ShopFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 2 reserves ids 0 and 1 for the two LiveData values registered in
        // executeBindings.
        super(bindingComponent, root, 2
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            );
        this.address.setTag(null);
        this.category.setTag(null);
        this.coupon.setTag(null);
        this.description.setTag(null);
        // The root CoordinatorLayout sits in slot 0 and is kept here because the base class has no
        // field for it.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.promotion.setTag(null);
        this.showGoogleMapButton.setTag(null);
        this.sns.setTag(null);
        this.webSite.setTag(null);
        setRootTag(root);
        // listeners
        mCallback77 = new OnClickListener(this, 2);
        mCallback76 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and lies inside every mask that executeBindings
                // tests (0xf, 0xd, 0xe, 0x8), so all views are rewritten and both LiveData values
                // are registered again.
                mDirtyFlags = 0x8L;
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
        // Accepts only the id that setViewModel also announces; any other id returns false.
        if (40 == variableId) {
            setViewModel((jp.co.bravoro.alligatorxx.modules.shops.shop.ShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.shops.shop.ShopViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in masks 0xd and 0xe, so a new view model refreshes visibility and texts
            // and re-registers both LiveData values. The click listeners are not reattached, since
            // they read the field at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These local field ids match the numbers passed to updateLiveDataRegistration: 0 for the
        // coupon-button flag and 1 for the shop data. Returning true signals that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowCouponButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShopFilteredByShopID((androidx.lifecycle.LiveData<jp.co.bravoro.alligatorxx.modules.database.shop.ShopData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowCouponButton(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowCouponButton, int fieldId) {
        // Only a notification with fieldId 0 sets bit 0x1; any other fieldId is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShopFilteredByShopID(androidx.lifecycle.LiveData<jp.co.bravoro.alligatorxx.modules.database.shop.ShopData> ViewModelShopFilteredByShopID, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 drives only the text views, so a new shop value leaves the coupon
                    // button's visibility alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets changes that arrive during this
            // pass set new bits for a later pass.
            mDirtyFlags = 0;
        }
        int viewModelIsShowCouponButtonViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<jp.co.bravoro.alligatorxx.modules.database.shop.ShopData> viewModelShopFilteredByShopID = null;
        jp.co.bravoro.alligatorxx.modules.shops.shop.ShopViewModel viewModel = mViewModel;
        java.lang.String shopAddress = null;
        java.lang.String shopCategoryNameStringShopDataCreateShopCategoryNameString = null;
        jp.co.bravoro.alligatorxx.modules.database.shop.ShopData shopData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowCouponButton = null;
        jp.co.bravoro.alligatorxx.modules.database.shop.Shop shopData_shop = null;
        java.lang.String shopUrl = null;
        java.lang.Boolean viewModelIsShowCouponButtonGetValue = null;
        java.lang.String promotion = null;
        java.lang.String shopSns = null;
        java.lang.String shopDescription = null;
        java.lang.String shopName = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers 0x1, 0x4 and 0x8; for example, a coupon-flag change alone (0x1) enters
            // here but skips the 0xe shop block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowCouponButton
                        viewModelIsShowCouponButton = viewModel.isShowCouponButton();
                    }
                    // Registering under id 0 sends later changes of this LiveData to onFieldChange
                    // case 0; passing null when there is no view model drops the earlier
                    // registration.
                    updateLiveDataRegistration(0, viewModelIsShowCouponButton);
                    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowCouponButtonGetValue = false;


                    if (viewModelIsShowCouponButton != null) {
                        // read viewModel.isShowCouponButton.getValue()
                        viewModelIsShowCouponButtonGetValue = viewModelIsShowCouponButton.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowCouponButton.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowCouponButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowCouponButtonGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowCouponButtonGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowCouponButton.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsShowCouponButtonViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowCouponButtonGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shopFilteredByShopID
                        viewModelShopFilteredByShopID = viewModel.getShopFilteredByShopID();
                    }
                    // Registering under id 1 sends later changes of the shop LiveData to
                    // onFieldChange case 1.
                    updateLiveDataRegistration(1, viewModelShopFilteredByShopID);


                    if (viewModelShopFilteredByShopID != null) {
                        // read viewModel.shopFilteredByShopID.getValue()
                        shopData = viewModelShopFilteredByShopID.getValue();
                    }


                    // When the LiveData holds no value, or the value holds no shop, every string
                    // stays null and the text views receive null.
                    if (shopData != null) {
                        // read viewModel.shopFilteredByShopID.getValue().createShopCategoryNameString()
                        shopCategoryNameStringShopDataCreateShopCategoryNameString = shopData.createShopCategoryNameString();
                        // read viewModel.shopFilteredByShopID.getValue().getShop()
                        shopData_shop = shopData.getShop();
                    }


                    if (shopData_shop != null) {
                        // read viewModel.shopFilteredByShopID.getValue().getShop().getUrl()
                        shopUrl = shopData_shop.getUrl();
                        // read viewModel.shopFilteredByShopID.getValue().getShop().getName()
                        shopName = shopData_shop.getName();
                        // read viewModel.shopFilteredByShopID.getValue().getShop().getAddress()
                        shopAddress = shopData_shop.getAddress();
                        // read viewModel.shopFilteredByShopID.getValue().getShop().getPromotion()
                        promotion = shopData_shop.getPromotion();
                        // read viewModel.shopFilteredByShopID.getValue().getShop().getSns()
                        shopSns = shopData_shop.getSns();
                        // read viewModel.shopFilteredByShopID.getValue().getShop().getDescription()
                        shopDescription = shopData_shop.getDescription();
                    }
            }
        }
        // The texts are written for bits 0x2, 0x4 or 0x8, and never for a change to the coupon
        // flag alone.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, shopAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.category, shopCategoryNameStringShopDataCreateShopCategoryNameString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, shopDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, shopName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promotion, promotion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sns, shopSns);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.webSite, shopUrl);
        }
        // The listeners are attached only on a full refresh; because they read mViewModel when
        // clicked, a later view model change needs no reattaching.
        if ((dirtyFlags & 0x8L) != 0) {

            this.coupon.setOnClickListener(mCallback77);
            this.showGoogleMapButton.setOnClickListener(mCallback76);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs for bits 0x1, 0x4 or 0x8 using the value computed above; with no view model the
            // button is GONE.
            this.coupon.setVisibility(viewModelIsShowCouponButtonViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            case 1: {
                // The field is read into a local, so the null check and the call use one object;
                // with no view model a click does nothing.
                jp.co.bravoro.alligatorxx.modules.shops.shop.ShopViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showGoogleMap();
                }
                break;
            }
            // Source id 2 belongs to the coupon button's listener and calls showShopCoupons on the
            // view model under the same null guard.
            case 2: {
                jp.co.bravoro.alligatorxx.modules.shops.shop.ShopViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showShopCoupons();
                }
                break;
            }
        }
    }
}
