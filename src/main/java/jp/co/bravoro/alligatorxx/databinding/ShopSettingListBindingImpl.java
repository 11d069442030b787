/*
 * Binds the shop-setting list screen to its view model. The screen shows either the empty-state
 * text or the recycler view depending on the isEmpty LiveData, and drives the top button through
 * isShowFab. Pull-to-refresh and top-button clicks are sent back to the view model. Pending work
 * is kept as bits in mDirtyFlags, which are set by invalidateAll, setViewModel and the LiveData
 * observers. executeBindings takes and clears those bits under the object's lock, then updates
 * only the views whose inputs are marked changed.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;

public class ShopSettingListBindingImpl extends ShopSettingListBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener, jp.co.bravoro.alligatorxx.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the toolbar is listed here, so mapBindings stores it at bindings[5] by its id; the
        // other bound views are located through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Routes clicks to _internalCallbackOnClick with source id 2; it is created once and attached
     * only on a full rebind.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Routes pull-to-refresh to _internalCallbackOnRefresh with source id 1.
     */
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback3;

    public ShopSettingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are collected, indices 0 to 5, matching the largest index read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ShopSettingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: isEmpty registers in slot 0 and isShowFab in
        // slot 1, the same numbers that onFieldChange switches on.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            );
        // Tags used to find views during mapping are cleared so they do not stay on the views.
        this.empty.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 2);
        mCallback3 = new jp.co.bravoro.alligatorxx.generated.callback.OnRefreshListener(this, 1);
        // Runs last, after every view and listener field is assigned, because the first
        // executeBindings reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means "everything": masks 0xd, 0xe and 0xf each include it, so the next
                // pass recomputes every binding and attaches the listeners.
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
        // Returns false for any id other than 40, telling the caller this layout has no such
        // variable.
        boolean variableSet = true;
        // 40: id of the viewModel variable
        if (40 == variableId) {
            setViewModel((jp.co.bravoro.alligatorxx.modules.shops.setting.list.ShopSettingListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.shops.setting.list.ShopSettingListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of both masks 0xd (1|4|8) and 0xe (2|4|8), so a new view model makes
            // executeBindings re-read both LiveData fields and move their observers to the new
            // instances.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration; unknown slots
        // return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowFab((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEmpty, int fieldId) {
        // Returning true marks bit 0x1 dirty and asks the base class to schedule a rebind; other
        // field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowFab(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowFab, int fieldId) {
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
        // Copying and zeroing the flags inside the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.bravoro.alligatorxx.modules.shops.setting.list.ShopSettingListViewModel viewModel = mViewModel;
        int viewModelIsEmptyViewEMPTYVISIBLE = 0;
        int viewModelIsEmptyViewRECYCLERVIEWVISIBLEViewModelIsEmptyViewEMPTYVISIBLE = 0;
        boolean viewModelIsShowFabValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEmpty = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowFab = null;
        boolean viewModelIsEmptyValue = false;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.isEmpty
                viewModelIsEmpty = ((viewModel != null) ? viewModel.getIsEmpty() : null);
                // Observes the isEmpty LiveData in slot 0, replacing whatever was registered there
                // before; with no view model the value is null.
                updateLiveDataRegistration(0, viewModelIsEmpty);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmpty.getValue())
                viewModelIsEmptyValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIsEmpty != null) ? viewModelIsEmpty.getValue() : null);
                if(viewModelIsEmptyValue) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }

                // the empty view replaces the list while there is nothing to show
                viewModelIsEmptyViewEMPTYVISIBLE = (viewModelIsEmptyValue) ? android.view.View.VISIBLE : android.view.View.GONE;
                // The two visibilities are always opposite: isEmpty true gives empty VISIBLE and
                // list GONE, false gives empty GONE and list VISIBLE.
                viewModelIsEmptyViewRECYCLERVIEWVISIBLEViewModelIsEmptyViewEMPTYVISIBLE = (viewModelIsEmptyValue) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.isShowFab
                viewModelIsShowFab = ((viewModel != null) ? viewModel.isShowFab() : null);
                updateLiveDataRegistration(1, viewModelIsShowFab);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowFab.getValue())
                viewModelIsShowFabValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelIsShowFab != null) ? viewModelIsShowFab.getValue() : null);
            }
        }
        // Mask 0xd: applies the visibilities when isEmpty, the view model or the full-invalidate
        // bit changed.
        if ((dirtyFlags & 0xdL) != 0) {
            this.empty.setVisibility(viewModelIsEmptyViewEMPTYVISIBLE);
            this.recyclerView.setVisibility(viewModelIsEmptyViewRECYCLERVIEWVISIBLEViewModelIsEmptyViewEMPTYVISIBLE);
        }
        // Listeners are attached only on a full rebind; they read mViewModel when the event fires,
        // so swapping the view model needs no re-attachment.
        if ((dirtyFlags & 0x8L) != 0) {
            this.swipeRefreshLayout.setOnRefreshListener(mCallback3);
            // Passes two color resource ids to the shared adapter that configures the refresh
            // layout.
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindSwipeRefreshLayout(this.swipeRefreshLayout, R.color.theme_red, R.color.white);
            this.top.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Mask 0xe: reapplies the button state when isShowFab, the view model or the
            // full-invalidate bit changed.
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindFab(this.top, viewModelIsShowFabValue);
        }
    }

    /**
     * sourceId is not checked because only one click callback exists; a click while no view model
     * is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        jp.co.bravoro.alligatorxx.modules.shops.setting.list.ShopSettingListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.smoothScrollTop();
        }
    }
    /**
     * A refresh gesture with no view model set does nothing; with one set it calls load.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        jp.co.bravoro.alligatorxx.modules.shops.setting.list.ShopSettingListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.load();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isEmpty
        flag 1 (0x2L): viewModel.isShowFab
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
