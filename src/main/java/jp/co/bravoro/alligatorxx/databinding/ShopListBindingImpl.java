/*
 * Keeps the shop list screen in sync with a ShopListViewModel and a
 * DeprecatedAdvertisementViewModel. Setting either model, or a change in one of three observed
 * LiveData values (accept-shop-view flag, common banner, FAB flag), ORs a bit into mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits under the lock and
 * refreshes only the views whose bits are set. Clicks and the pull-to-refresh gesture come back
 * through five callback objects, each carrying a source id, into _internalCallbackOnClick or
 * _internalCallbackOnRefresh. Those methods forward to whichever model is set at that moment. The
 * constructor creates the callbacks before its closing invalidateAll, because the first full pass
 * attaches them.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.advertisement.DeprecatedAdvertisementViewModel;
import jp.co.bravoro.alligatorxx.modules.common.BindingAdapters;
import jp.co.bravoro.alligatorxx.modules.shops.list.ShopListViewModel;
import jp.co.bravoro.alligatorxx.service.ad.CommonBanner;

/**
 * Binds the shop list screen to a ShopListViewModel and a DeprecatedAdvertisementViewModel. Dirty bits: 0x1
 * isAcceptShopView changed, 0x2 commonBanner changed, 0x4 isShowFab changed, 0x8 shop list model
 * replaced, 0x10 advertisement model replaced, 0x20 full rebind.
 */
public class ShopListBindingImpl extends ShopListBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener, jp.co.bravoro.alligatorxx.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The views at indices 9, 10 and 11 (shop list, empty text, warning mask) are found by
        // resource id. The other slots of the 12-slot array that mapBindings fills come from the
        // layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shop_list, 9);
        sViewsWithIds.put(R.id.empty, 10);
        sViewsWithIds.put(R.id.warning_mask, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ScrollView mboundView7;
    // listeners
    private final View.OnClickListener mCallback39;
    /**
     * Each callback wraps this binding plus a source id, and the Listener methods switch on that
     * id: 1 refresh, 2 top, 3 create-shop button, 4 ad container, 5 accept button.
     */
    private final View.OnClickListener mCallback37;
    private final SwipeRefreshLayout.OnRefreshListener mCallback35;
    private final View.OnClickListener mCallback38;
    private final View.OnClickListener mCallback36;

    public ShopListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns the 12-slot view array that the private
        // constructor unpacks. Slots 0 and 7 are kept only in this class, as mboundView0 and
        // mboundView7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ShopListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData slots, matching ids 0 to 2 in
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            );
        // Clearing each tag drops the marker that let mapBindings locate the view.
        this.acceptButton.setTag(null);
        this.adContainer.setTag(null);
        this.adImage.setTag(null);
        this.createShopButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.ScrollView) bindings[7];
        this.mboundView7.setTag(null);
        this.shopListContainer.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 5);
        mCallback37 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 3);
        mCallback35 = new jp.co.bravoro.alligatorxx.generated.callback.OnRefreshListener(this, 1);
        mCallback38 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 4);
        mCallback36 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 2);
        // This runs last so the first executeBindings sees the 0x20 full-rebind bit and attaches
        // the callbacks created just above. It also replaces the all-ones value that the field
        // initializer gave mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x20 is part of every mask tested in
                // executeBindings (0x2d, 0x29, 0x2c, 0x32), so any bits already pending add
                // nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ids 38 and 1 belong to this layout. Any other id leaves both models
        // untouched and returns false, so the caller knows the value was not applied.
        if (38 == variableId) {
            setShopListViewModel((jp.co.bravoro.alligatorxx.modules.shops.list.ShopListViewModel) variable);
        }
        else if (1 == variableId) {
            setAdvertisementViewModel((jp.co.bravoro.alligatorxx.modules.advertisement.DeprecatedAdvertisementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShopListViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.shops.list.ShopListViewModel ShopListViewModel) {
        this.mShopListViewModel = ShopListViewModel;
        synchronized(this) {
            // 0x8 meets the 0x29 and 0x2c masks but not 0x32. Replacing the shop list model
            // therefore re-reads isAcceptShopView and isShowFab and leaves the banner untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setAdvertisementViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.advertisement.DeprecatedAdvertisementViewModel DeprecatedAdvertisementViewModel) {
        this.mAdvertisementViewModel = DeprecatedAdvertisementViewModel;
        synchronized(this) {
            // 0x10 meets only the 0x32 mask, so a new advertisement model re-reads the banner and
            // rebinds adImage alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // isAcceptShopView, 1 commonBanner, 2 isShowFab. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeShopListViewModelIsAcceptShopView((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeAdvertisementViewModelCommonBanner((androidx.lifecycle.LiveData<jp.co.bravoro.alligatorxx.service.ad.CommonBanner>) object, fieldId);
            case 2 :
                return onChangeShopListViewModelIsShowFab((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShopListViewModelIsAcceptShopView(androidx.lifecycle.LiveData<java.lang.Boolean> ShopListViewModelIsAcceptShopView, int fieldId) {
        // Only fieldId 0 counts as a change. Returning true is what makes the base class schedule
        // a rebind, and returning false drops the event.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdvertisementViewModelCommonBanner(androidx.lifecycle.LiveData<jp.co.bravoro.alligatorxx.service.ad.CommonBanner> AdvertisementViewModelCommonBanner, int fieldId) {
        // Same rule as above. Bit 0x2 matches only the 0x32 mask, so just the ad image is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShopListViewModelIsShowFab(androidx.lifecycle.LiveData<java.lang.Boolean> ShopListViewModelIsShowFab, int fieldId) {
        // Bit 0x4 meets 0x2d and 0x2c but not 0x29, so a FAB change re-reads isShowFab without
        // touching the two visibilities.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step means a change that lands while binding
        // runs sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The models are copied to locals once, so the whole pass works on the same pair even if a
        // setter runs meanwhile.
        ShopListViewModel shopListViewModel = mShopListViewModel;
        DeprecatedAdvertisementViewModel advertisementViewModel = mAdvertisementViewModel;
        // These defaults only reach views under the same mask that computes them, so a skipped
        // block never pushes these zeros onto a view.
        int mboundView7Visibility = 0;
        int shopListContainerVisibility = 0;
        boolean isShowFabValue = false;
        CommonBanner commonBannerValue = null;

        // 0x2d is the union of 0x29 and 0x2c, so this outer check skips both shop-list reads when
        // only the banner or advertisement bits are set.
        if ((dirtyFlags & 0x2dL) != 0) {

            if ((dirtyFlags & 0x29L) != 0) {

                // read shopListViewModel.isAcceptShopView
                LiveData<Boolean> isAcceptShopView = shopListViewModel != null ? shopListViewModel.getIsAcceptShopView() : null;
                // Re-registering slot 0 on each pass moves the observer to the current model's
                // LiveData, or drops it when the model or LiveData is null. Later value changes
                // then reach onFieldChange.
                updateLiveDataRegistration(0, isAcceptShopView);

                // safeUnbox turns a null Boolean into false, so with no model or no value yet, the
                // notice is shown and the list hidden.
                boolean isAcceptShopViewValue = ViewDataBinding.safeUnbox(isAcceptShopView != null ? isAcceptShopView.getValue() : null);
                if((dirtyFlags & 0x29L) != 0) {
                    if(isAcceptShopViewValue) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                // the notice is hidden and the list shown once the shop view has been accepted
                mboundView7Visibility = isAcceptShopViewValue ? android.view.View.GONE : android.view.View.VISIBLE;
                shopListContainerVisibility = isAcceptShopViewValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            if ((dirtyFlags & 0x2cL) != 0) {

                // read shopListViewModel.isShowFab
                LiveData<Boolean> isShowFab = shopListViewModel != null ? shopListViewModel.isShowFab() : null;
                updateLiveDataRegistration(2, isShowFab);

                // A null model or value gives false here too, and that false is passed to bindFab
                // as is.
                isShowFabValue = ViewDataBinding.safeUnbox(isShowFab != null ? isShowFab.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // read advertisementViewModel.commonBanner
            LiveData<CommonBanner> commonBanner = advertisementViewModel != null ? advertisementViewModel.getCommonBanner() : null;
            // Slot 1 follows the advertisement model's banner LiveData the same way slot 0 follows
            // the accept flag.
            updateLiveDataRegistration(1, commonBanner);

            // Unlike the Boolean reads, a missing banner stays null and is handed to
            // bindAdvertisement.
            commonBannerValue = commonBanner != null ? commonBanner.getValue() : null;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners and refresh colors are set only on a full rebind, because the callback
            // fields are final and never change between passes.
            this.acceptButton.setOnClickListener(mCallback39);
            this.adContainer.setOnClickListener(mCallback38);
            this.createShopButton.setOnClickListener(mCallback37);
            this.swipeRefreshLayout.setOnRefreshListener(mCallback35);
            BindingAdapters.bindSwipeRefreshLayout(this.swipeRefreshLayout, R.color.theme_red, R.color.white);
            this.top.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The model is passed along with the banner value, so the adapter gets both even when
            // only one of them changed.
            BindingAdapters.bindAdvertisement(this.adImage, advertisementViewModel, commonBannerValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.mboundView7.setVisibility(mboundView7Visibility);
            this.shopListContainer.setVisibility(shopListContainerVisibility);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            BindingAdapters.bindFab(this.top, isShowFabValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the model at click time. A click after the model is replaced reaches the
        // new one, and a click with no model set does nothing.
        switch(sourceId) {
            case 2: {
                ShopListViewModel shopListViewModel = this.mShopListViewModel;
                if (shopListViewModel != null) {
                    shopListViewModel.smoothScrollTop();
                }
                break;
            }
            case 5: {
                ShopListViewModel shopListViewModel = this.mShopListViewModel;
                if (shopListViewModel != null) {
                    shopListViewModel.acceptShopView();
                }
                break;
            }
            case 3: {
                ShopListViewModel shopListViewModel = this.mShopListViewModel;
                if (shopListViewModel != null) {
                    shopListViewModel.navigateCreateShopFragment();
                }
                break;
            }
            case 4: {
                DeprecatedAdvertisementViewModel advertisementViewModel = this.mAdvertisementViewModel;
                if (advertisementViewModel != null) {
                    // The banner's current value, possibly null, goes to onClick, but nothing is
                    // called if the model returns no LiveData.
                    LiveData<CommonBanner> commonBanner = advertisementViewModel.getCommonBanner();
                    if (commonBanner != null) {
                        advertisementViewModel.onClick(commonBanner.getValue());
                    }
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // sourceId is not checked because mCallback35, with id 1, is the only refresh callback.
        ShopListViewModel shopListViewModel = this.mShopListViewModel;
        if (shopListViewModel != null) {
            shopListViewModel.refresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
