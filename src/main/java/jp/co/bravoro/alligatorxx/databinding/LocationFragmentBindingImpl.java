/*
 * Binds the location screen to two view models. A LocationViewModel drives the list's scroll
 * listener, the boolean passed to bindFab for the top button, pull-to-refresh, the search view and
 * the top button's tap. A DeprecatedAdvertisementViewModel drives the ad image and ad taps. Two
 * LiveData values are observed, the ad's commonBanner and the location model's isShowFab, each in
 * its own local field slot. Setters, invalidateAll and the change hooks set bits in mDirtyFlags
 * under the object lock; executeBindings consumes them and updates only the views that the set
 * bits reach.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.generated.callback.OnClickListener;
import jp.co.bravoro.alligatorxx.generated.callback.OnRefreshListener;

public class LocationFragmentBindingImpl extends LocationFragmentBinding implements OnClickListener.Listener, OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Three views are found by id into slots 7, 8 and 9 of the mapped array: the search
        // window, the empty text and the progress bar. Unlike the tag-mapped views, these are not
        // tag-cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_window, 7);
        sViewsWithIds.put(android.R.id.empty, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback56;

    public LocationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 to 6 come from binding tags and 7 to 9 from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LocationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 observed local fields are slot 0 for the ad's commonBanner LiveData and slot 1 for
        // isShowFab, matching onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ProgressBar) bindings[9]
            , (android.view.View) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            );
        this.adContainer.setTag(null);
        this.adImage.setTag(null);
        this.list.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new OnClickListener(this, 4);
        mCallback57 = new OnClickListener(this, 2);
        mCallback58 = new OnClickListener(this, 3);
        mCallback56 = new OnRefreshListener(this, 1);
        // Sets the flags to 0x10, and since 0x10 is part of every mask in executeBindings, the
        // first pass attaches the listeners and reads both models.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone hits all four masks (0x16, 0x19, 0x14 and 0x10), so overwriting
                // pending model bits loses no update.
                mDirtyFlags = 0x10L;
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
        // Id 21 sets the location model and id 1 the advertisement model; any other id returns
        // false.
        if (21 == variableId) {
            setLocationViewModel((jp.co.bravoro.alligatorxx.modules.location.LocationViewModel) variable);
        }
        else if (1 == variableId) {
            setAdvertisementViewModel((jp.co.bravoro.alligatorxx.modules.advertisement.DeprecatedAdvertisementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLocationViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.location.LocationViewModel LocationViewModel) {
        this.mLocationViewModel = LocationViewModel;
        synchronized(this) {
            // Bit 0x4 reaches the 0x16 and 0x14 masks, so the fab state and the list's scroll
            // listener are reread but the ad is not.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setAdvertisementViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.advertisement.DeprecatedAdvertisementViewModel AdvertisementViewModel) {
        this.mAdvertisementViewModel = AdvertisementViewModel;
        synchronized(this) {
            // Bit 0x8 reaches only the 0x19 mask, so just the ad image is rebound.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings; an
        // unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAdvertisementViewModelCommonBanner((androidx.lifecycle.LiveData<jp.co.bravoro.alligatorxx.service.ad.CommonBanner>) object, fieldId);
            case 1 :
                return onChangeLocationViewModelIsShowFab((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdvertisementViewModelCommonBanner(androidx.lifecycle.LiveData<jp.co.bravoro.alligatorxx.service.ad.CommonBanner> AdvertisementViewModelCommonBanner, int fieldId) {
        // LiveData changes arrive with field id 0; returning true lets the base class schedule a
        // rebind for the new bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLocationViewModelIsShowFab(androidx.lifecycle.LiveData<java.lang.Boolean> LocationViewModelIsShowFab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, when isShowFab posts a value this sets 0x2; on the next pass
                    // 0x2 & 0x16 is non-zero while 0x2 & 0x19 and 0x2 & 0x14 are zero, so only
                    // bindFab runs.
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
            // Copied and cleared under the lock; changes arriving later set new bits for another
            // pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> locationViewModelIsShowFab = null;
        java.lang.Boolean locationViewModelIsShowFabGetValue = null;
        androidx.lifecycle.LiveData<jp.co.bravoro.alligatorxx.service.ad.CommonBanner> advertisementViewModelCommonBanner = null;
        jp.co.bravoro.alligatorxx.modules.location.LocationViewModel locationViewModel = mLocationViewModel;
        jp.co.bravoro.alligatorxx.service.ad.CommonBanner advertisementViewModelCommonBannerGetValue = null;
        jp.co.bravoro.alligatorxx.modules.advertisement.DeprecatedAdvertisementViewModel advertisementViewModel = mAdvertisementViewModel;
        androidx.recyclerview.widget.RecyclerView.OnScrollListener locationViewModelFabScrollListener = null;
        boolean locationViewModelIsShowFabSafeUnbox = false;

        // 0x16 covers a new isShowFab value (0x2), a new location model (0x4) and a full refresh
        // (0x10).
        if ((dirtyFlags & 0x16L) != 0) {



                if (locationViewModel != null) {
                    // read LocationViewModel.isShowFab
                    locationViewModelIsShowFab = locationViewModel.isShowFab();
                }
                // Registration runs even when the LiveData is null, so swapping models stops
                // observing the old LiveData and slot 1 follows the new one.
                updateLiveDataRegistration(1, locationViewModelIsShowFab);


                // A null model, a null LiveData or an unset value all leave this null, and
                // safeUnbox then turns null into false.
                if (locationViewModelIsShowFab != null) {
                    // read LocationViewModel.isShowFab.getValue()
                    locationViewModelIsShowFabGetValue = locationViewModelIsShowFab.getValue();
                }


                // read safeUnbox(LocationViewModel.isShowFab.getValue())
                locationViewModelIsShowFabSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(locationViewModelIsShowFabGetValue);
        }
        // 0x19 covers a commonBanner change (0x1), a new ad model (0x8) and a full refresh (0x10).
        if ((dirtyFlags & 0x19L) != 0) {



                if (advertisementViewModel != null) {
                    // read AdvertisementViewModel.commonBanner
                    advertisementViewModelCommonBanner = advertisementViewModel.getCommonBanner();
                }
                // As with slot 1, passing null here drops observation of a previous commonBanner.
                updateLiveDataRegistration(0, advertisementViewModelCommonBanner);


                // The banner value may be null; bindAdvertisement receives it together with the
                // model either way.
                if (advertisementViewModelCommonBanner != null) {
                    // read AdvertisementViewModel.commonBanner.getValue()
                    advertisementViewModelCommonBannerGetValue = advertisementViewModelCommonBanner.getValue();
                }


        }
        // 0x14 means only a new location model or a full refresh rereads the scroll listener,
        // since the listener is not observed.
        if ((dirtyFlags & 0x14L) != 0) {



                if (locationViewModel != null) {
                    // read LocationViewModel.fabScrollListener
                    locationViewModelFabScrollListener = locationViewModel.getFabScrollListener();
                }
        }
        // The listeners and refresh colors are fixed, so they are applied only on the 0x10 bit
        // from invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            this.adContainer.setOnClickListener(mCallback59);
            this.searchWindow.setOnClickListener(mCallback57);
            this.swipeRefreshLayout.setOnRefreshListener(mCallback56);
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindSwipeRefreshLayout(this.swipeRefreshLayout, R.color.theme_red, R.color.white);
            this.top.setOnClickListener(mCallback58);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindAdvertisement(this.adImage, advertisementViewModel, advertisementViewModelCommonBannerGetValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindRecyclerView(this.list, locationViewModelFabScrollListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindFab(this.top, locationViewModelIsShowFabSafeUnbox);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The cases use the ids given in the constructor: 2 is the search window, 3 the top button
        // and 4 the ad container.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // locationViewModel
                jp.co.bravoro.alligatorxx.modules.location.LocationViewModel locationViewModel = mLocationViewModel;
                // locationViewModel != null
                boolean locationViewModelJavaLangObjectNull = false;



                // mLocationViewModel is read once so the check and the call use the same instance;
                // with no model the tap does nothing.
                locationViewModelJavaLangObjectNull = (locationViewModel) != (null);
                if (locationViewModelJavaLangObjectNull) {




                    locationViewModel.openLocationSearch();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // locationViewModel
                jp.co.bravoro.alligatorxx.modules.location.LocationViewModel locationViewModel = mLocationViewModel;
                // locationViewModel != null
                boolean locationViewModelJavaLangObjectNull = false;



                // The top button scrolls through the model only when one is set.
                locationViewModelJavaLangObjectNull = (locationViewModel) != (null);
                if (locationViewModelJavaLangObjectNull) {




                    locationViewModel.smoothScrollTop();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // advertisementViewModel != null
                boolean advertisementViewModelJavaLangObjectNull = false;
                // advertisementViewModel
                jp.co.bravoro.alligatorxx.modules.advertisement.DeprecatedAdvertisementViewModel advertisementViewModel = mAdvertisementViewModel;



                // The ad tap needs both a model and a non-null commonBanner LiveData. The
                // LiveData's current value, possibly null, is read at tap time rather than taken
                // from the last binding pass.
                advertisementViewModelJavaLangObjectNull = (advertisementViewModel) != (null);
                if (advertisementViewModelJavaLangObjectNull) {

                    // read advertisementViewModel.commonBanner
                    androidx.lifecycle.LiveData<jp.co.bravoro.alligatorxx.service.ad.CommonBanner> advertisementViewModelCommonBanner = advertisementViewModel.getCommonBanner();
                    // advertisementViewModel.commonBanner != null
                    boolean advertisementViewModelCommonBannerJavaLangObjectNull = (advertisementViewModelCommonBanner) != (null);
                    if (advertisementViewModelCommonBannerJavaLangObjectNull) {

                        advertisementViewModel.onClick(advertisementViewModelCommonBanner.getValue());
                    }
                }
                break;
            }
        }
    }
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // locationViewModel
        jp.co.bravoro.alligatorxx.modules.location.LocationViewModel locationViewModel = mLocationViewModel;
        // locationViewModel != null
        boolean locationViewModelJavaLangObjectNull = false;



        // A pull-to-refresh with no location model does nothing here.
        locationViewModelJavaLangObjectNull = (locationViewModel) != (null);
        if (locationViewModelJavaLangObjectNull) {




            locationViewModel.refresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): advertisementViewModel.commonBanner
        flag 1 (0x2L): locationViewModel.isShowFab
        flag 2 (0x4L): locationViewModel
        flag 3 (0x8L): advertisementViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
