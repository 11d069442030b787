/*
 * Fills the shop settings form from a ShopSettingViewModel and routes its clicks back to that
 * model. The constructor locates the 24 views by index, wires three click callbacks and calls
 * invalidateAll. From then on, setViewModel, LiveData changes reported to onFieldChange and
 * invalidateAll each mark bits in mDirtyFlags and lead to a rebind. executeBindings takes and
 * clears those bits under the lock, re-reads only the model values whose bits are set, and writes
 * texts, images, scroll behaviour, listeners and visibilities. Clicks arrive in
 * _internalCallbackOnClick, which turns them into a category or location click event, or a coupon
 * request, on the current model.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.generated.callback.OnClickListener;
import jp.co.bravoro.alligatorxx.modules.shops.setting.edit.ShopSettingViewModel;

public class ShopSettingFragmentBindingImpl extends ShopSettingFragmentBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 12);
        sViewsWithIds.put(R.id.tool_bar, 13);
        sViewsWithIds.put(R.id.scroll_view, 14);
        sViewsWithIds.put(R.id.title_name, 15);
        sViewsWithIds.put(R.id.title_category, 16);
        sViewsWithIds.put(R.id.title_description, 17);
        sViewsWithIds.put(R.id.title_address, 18);
        sViewsWithIds.put(R.id.title_web_site, 19);
        sViewsWithIds.put(R.id.title_sns, 20);
        sViewsWithIds.put(R.id.title_promotion, 21);
        sViewsWithIds.put(R.id.title_location, 22);
        sViewsWithIds.put(R.id.map, 23);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The text view at slot 9 has no public field; executeBindings shows it only when
     * Utils.isJapanese() is true.
     */
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback129;
    /**
     * Each callback is a wrapper that reports its fixed source id to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback130;
    @Nullable
    private final android.view.View.OnClickListener mCallback131;

    public ShopSettingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Locates all 24 views, finding those with ids through sViewsWithIds, and hands them as an
        // array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ShopSettingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, matching LiveData registrations 0 and 1 in
        // executeBindings and onFieldChange. The casts pick each public view from its slot, so the
        // slot numbers must agree with the layout.
        super(bindingComponent, root, 2
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            );
        // Clears the tag on each view taken from slots 0 to 11, now that mapBindings has located
        // it.
        this.address.setTag(null);
        this.category.setTag(null);
        this.coupon.setTag(null);
        this.description.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (com.google.android.material.textview.MaterialTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.name.setTag(null);
        this.promotion.setTag(null);
        this.recyclerView.setTag(null);
        this.selectLocationButton.setTag(null);
        this.sns.setTag(null);
        this.webSite.setTag(null);
        // Associates this binding with root, so the view can be traced back to it.
        setRootTag(root);
        // listeners
        mCallback129 = new OnClickListener(this, 1);
        mCallback130 = new OnClickListener(this, 2);
        mCallback131 = new OnClickListener(this, 3);
        // Must run after the callbacks exist, because the rebind it requests installs them on the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the 0x8 bit alone falls inside every mask that
                // executeBindings tests (0xd, 0xe, 0x8), so a full refresh needs no other bit, and
                // any pending bits are covered by it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any set bit until executeBindings takes and clears mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 40 is the same variable id this class reports in notifyPropertyChanged for the view
        // model. Any other id leaves the binding untouched and returns false, so the caller can
        // tell the variable was not accepted.
        if (40 == variableId) {
            setViewModel((jp.co.bravoro.alligatorxx.modules.shops.setting.edit.ShopSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.shops.setting.edit.ShopSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in both masks 0xd and 0xe, so a new model refreshes the shop fields
            // and the coupon button visibility, and re-registers both LiveData sources.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the shop LiveData
        // and 1 for the coupon button flag. Returning true tells the base class a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShopFilteredByShopID((androidx.lifecycle.LiveData<jp.co.bravoro.alligatorxx.modules.database.shop.ShopData>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowCouponButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShopFilteredByShopID(androidx.lifecycle.LiveData<jp.co.bravoro.alligatorxx.modules.database.shop.ShopData> ViewModelShopFilteredByShopID, int fieldId) {
        // Only fieldId 0 marks the shop bit 0x1; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowCouponButton(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowCouponButton, int fieldId) {
        // Same rule for the coupon flag, which sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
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
            // Copying and clearing in one synchronized block means a change that arrives while
            // this pass runs sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mViewModel once keeps the whole pass on one model even if setViewModel runs
        // meanwhile. Each derived value below starts null or false, and stays so when a link in
        // its chain is null.
        jp.co.bravoro.alligatorxx.modules.shops.setting.edit.ShopSettingViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowCouponButton = null;
        java.lang.Boolean viewModelIsShowCouponButtonGetValue = null;
        androidx.lifecycle.LiveData<jp.co.bravoro.alligatorxx.modules.database.shop.ShopData> viewModelShopFilteredByShopID = null;
        jp.co.bravoro.alligatorxx.modules.database.shop.ShopData viewModelShopFilteredByShopIDGetValue = null;
        jp.co.bravoro.alligatorxx.modules.database.shop.Shop viewModelShopFilteredByShopIDGetValueGetShop = null;
        java.lang.String viewModelShopFilteredByShopIDGetValueGetShopName = null;
        java.lang.String viewModelShopFilteredByShopIDGetValueGetShopAddress = null;
        java.lang.String viewModelShopFilteredByShopIDGetValueGetShopSns = null;
        java.lang.String viewModelShopFilteredByShopIDGetValueGetShopUrl = null;
        java.lang.String viewModelShopFilteredByShopIDGetValueGetShopPromotion = null;
        java.lang.String viewModelShopFilteredByShopIDGetValueGetShopDescription = null;
        java.lang.String viewModelShopFilteredByShopIDGetValueGetShopCategoryNameString = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowCouponButton = false;
        java.util.List<jp.co.bravoro.alligatorxx.modules.database.shop.ShopImage> viewModelShopFilteredByShopIDGetValueGetShopImages = null;
        int viewModelIsShowCouponButtonViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x8L) != 0) {
            // read Utils.isJapanese()
            if (jp.co.bravoro.alligatorxx.common.Utils.isJapanese()) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {


                // Mask 0xd covers the shop bit, the model bit and the full-refresh bit. For
                // example, a new ShopData value sets 0x1, and 0x1 & 0xd is nonzero, so the shop
                // fields are re-read while the coupon block is skipped.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.shopFilteredByShopID
                            viewModelShopFilteredByShopID = viewModel.getShopFilteredByShopID();
                        }
                        // Runs even when the model or its LiveData is null, which drops the
                        // observer from any previous source. Otherwise the current source is
                        // observed and reports back through onFieldChange with id 0.
                        updateLiveDataRegistration(0, viewModelShopFilteredByShopID);


                        if (viewModelShopFilteredByShopID != null) {
                            // read viewModel.shopFilteredByShopID.getValue()
                            viewModelShopFilteredByShopIDGetValue = viewModelShopFilteredByShopID.getValue();
                        }


                        // With no ShopData value yet, the category text and the image list stay
                        // null, and so do the shop fields read below.
                        if (viewModelShopFilteredByShopIDGetValue != null) {
                            // read viewModel.shopFilteredByShopID.getValue().getShop()
                            viewModelShopFilteredByShopIDGetValueGetShop = viewModelShopFilteredByShopIDGetValue.getShop();
                            // read viewModel.shopFilteredByShopID.getValue().createShopCategoryNameString()
                            viewModelShopFilteredByShopIDGetValueGetShopCategoryNameString = viewModelShopFilteredByShopIDGetValue.createShopCategoryNameString();
                            // read viewModel.shopFilteredByShopID.getValue().getShopImages()
                            viewModelShopFilteredByShopIDGetValueGetShopImages = viewModelShopFilteredByShopIDGetValue.getShopImages();
                        }


                        if (viewModelShopFilteredByShopIDGetValueGetShop != null) {
                            // read viewModel.shopFilteredByShopID.getValue().getShop().getName()
                            viewModelShopFilteredByShopIDGetValueGetShopName = viewModelShopFilteredByShopIDGetValueGetShop.getName();
                            // read viewModel.shopFilteredByShopID.getValue().getShop().getAddress()
                            viewModelShopFilteredByShopIDGetValueGetShopAddress = viewModelShopFilteredByShopIDGetValueGetShop.getAddress();
                            // read viewModel.shopFilteredByShopID.getValue().getShop().getSns()
                            viewModelShopFilteredByShopIDGetValueGetShopSns = viewModelShopFilteredByShopIDGetValueGetShop.getSns();
                            // read viewModel.shopFilteredByShopID.getValue().getShop().getUrl()
                            viewModelShopFilteredByShopIDGetValueGetShopUrl = viewModelShopFilteredByShopIDGetValueGetShop.getUrl();
                            // read viewModel.shopFilteredByShopID.getValue().getShop().getPromotion()
                            viewModelShopFilteredByShopIDGetValueGetShopPromotion = viewModelShopFilteredByShopIDGetValueGetShop.getPromotion();
                            // read viewModel.shopFilteredByShopID.getValue().getShop().getDescription()
                            viewModelShopFilteredByShopIDGetValueGetShopDescription = viewModelShopFilteredByShopIDGetValueGetShop.getDescription();
                        }
                }


                // Mask 0xe covers the coupon bit, the model bit and the full-refresh bit.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isShowCouponButton
                            viewModelIsShowCouponButton = viewModel.isShowCouponButton();
                        }
                        updateLiveDataRegistration(1, viewModelIsShowCouponButton);


                        // A null LiveData or an unset value leaves the Boolean null, which
                        // safeUnbox turns into false, so the coupon button ends up GONE.
                        if (viewModelIsShowCouponButton != null) {
                            // read viewModel.isShowCouponButton.getValue()
                            viewModelIsShowCouponButtonGetValue = viewModelIsShowCouponButton.getValue();
                        }


                        // read ViewDataBinding.safeUnbox(viewModel.isShowCouponButton.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowCouponButton = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowCouponButtonGetValue);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowCouponButton) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read ViewDataBinding.safeUnbox(viewModel.isShowCouponButton.getValue()) ? View.VISIBLE : View.GONE
                        viewModelIsShowCouponButtonViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowCouponButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Writes the shop texts and images together, so after a new model with no shop data, all
        // seven text fields receive null and bindShopImages receives a null list.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, viewModelShopFilteredByShopIDGetValueGetShopAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.category, viewModelShopFilteredByShopIDGetValueGetShopCategoryNameString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelShopFilteredByShopIDGetValueGetShopDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelShopFilteredByShopIDGetValueGetShopName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promotion, viewModelShopFilteredByShopIDGetValueGetShopPromotion);
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindShopImages(this.recyclerView, viewModelShopFilteredByShopIDGetValueGetShopImages);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sns, viewModelShopFilteredByShopIDGetValueGetShopSns);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.webSite, viewModelShopFilteredByShopIDGetValueGetShopUrl);
        }
        // Setup that does not depend on the model runs only on a full refresh. It covers the three
        // click listeners, bindCanScroll(true) on address, description, promotion, sns and
        // webSite, and the slot 9 visibility, which calls Utils.isJapanese() again here.
        if ((dirtyFlags & 0x8L) != 0) {

            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindCanScroll(this.address, true);
            this.category.setOnClickListener(mCallback129);
            this.coupon.setOnClickListener(mCallback131);
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindCanScroll(this.description, true);
            this.mboundView9.setVisibility(jp.co.bravoro.alligatorxx.common.Utils.isJapanese() ? android.view.View.VISIBLE : (android.view.View.GONE));
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindCanScroll(this.promotion, true);
            this.selectLocationButton.setOnClickListener(mCallback130);
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindCanScroll(this.sns, true);
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindCanScroll(this.webSite, true);
        }
        // Uses the VISIBLE or GONE value computed above: a value of true gives VISIBLE, while
        // false or null gives GONE.
        if ((dirtyFlags & 0xeL) != 0) {

            this.coupon.setVisibility(viewModelIsShowCouponButtonViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 comes from
        // category, 2 from selectLocationButton and 3 from coupon.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                jp.co.bravoro.alligatorxx.modules.shops.setting.edit.ShopSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The check runs on a local copy of mViewModel, so a click that arrives while no
                // model is set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setClickEvent(ShopSettingViewModel.ClickItem.SELECT_SHOP_CATEGORY);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                jp.co.bravoro.alligatorxx.modules.shops.setting.edit.ShopSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setClickEvent(ShopSettingViewModel.ClickItem.SELECT_LOCATION);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                jp.co.bravoro.alligatorxx.modules.shops.setting.edit.ShopSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The coupon button calls the model directly, while the other two sources go
                    // through setClickEvent.
                    viewModel.showShopCoupons();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.shopFilteredByShopID
        flag 1 (0x2L): viewModel.isShowCouponButton
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): Utils.isJapanese() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): Utils.isJapanese() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.isShowCouponButton ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isShowCouponButton ? View.VISIBLE : View.GONE
    flag mapping end*/
}
