/*
 * Binds a screen with a SwipeRefreshLayout, a RecyclerView, a TextView and a FloatingActionButton
 * to an InternationalPopularUserViewModel. executeBindings shows either the list or the text view,
 * depending on the view model's isEmpty LiveData. It also hands the list its scroll listener, sets
 * the refresh spinner colours and switches the button through bindFab from isShowFab. Every change
 * is recorded in the mDirtyFlags bitmask (0x1 isEmpty emitted, 0x2 isShowFab emitted, 0x4 view
 * model replaced, 0x8 full invalidation) and followed by requestRebind, so the next pass touches
 * only the views whose mask matches. A swipe calls reload and a button tap calls smoothScrollTop,
 * each only while a view model is set.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Implements both callback Listener interfaces so the refresh and click wrappers built in the
 * constructor route their events back into this object.
 */
public class InternationalPopularBindingImpl extends InternationalPopularBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnRefreshListener.Listener, jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // state
    private long mDirtyFlags = -1L;

    public InternationalPopularBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five views by binding index: 0 the root FrameLayout, 1 the
        // SwipeRefreshLayout, 2 the RecyclerView, 3 the TextView and 4 the floating button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InternationalPopularBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the LiveData slots 0 (isEmpty)
        // and 1 (isShowFab) used by updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            );
        // Tags are cleared once mapBindings has located the views, and setRootTag then ties this
        // binding to the root view.
        this.empty.setTag(null);
        this.list.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new jp.co.bravoro.alligatorxx.generated.callback.OnRefreshListener(this, 1);
        // Like the refresh wrapper before it, this click wrapper gets this binding as its
        // Listener; source ids 1 and 2 tell the wrappers apart, though neither callback here reads
        // sourceId.
        mCallback3 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone satisfies every mask used in executeBindings (0xc, 0xd, 0xe and 0x8),
                // so a full invalidation refreshes all views; assigning rather than OR-ing drops
                // pending bits that this pass covers anyway.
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
        // Any other id returns false, so the caller can tell this layout has no such variable.
        boolean variableSet = true;
        // 40 is the generated id of the viewModel variable
        if (40 == variableId) {
            // A non-null object of another type throws ClassCastException here; null passes
            // through and clears the view model.
            setViewModel((jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 matches the view-model-dependent masks 0xc, 0xd and 0xe but not the 0x8-only
            // setup, because the listeners read mViewModel at event time and need no rebinding.
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding are told first, then requestRebind schedules executeBindings.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots passed to updateLiveDataRegistration; any other id is
        // reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowFab((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEmpty, int fieldId) {
        // A LiveData change arrives with fieldId 0; returning true lets the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 matches only the masks 0xd and 0xf, so a new isEmpty value re-reads just
                    // isEmpty and updates the two visibilities.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowFab(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowFab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 matches only the 0xe mask (and 0xf), so only the floating button is
                    // rebound.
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
            // The flags are copied and cleared under the lock, so changes arriving during this
            // pass set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsEmptyViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShowFab = null;
        jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsEmptyInverseAndroidDatabindingDynamicUtilSafeUnboxViewModelIsEmpty = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEmpty = null;
        int viewModelIsEmptyInverseViewVISIBLEViewGONE = 0;
        RecyclerView.OnScrollListener viewModelRecyclerViewScrollListener = null;
        java.lang.Boolean viewModelIsEmpty_ = null;
        java.lang.Boolean viewModelIsShowFab_ = null;
        java.lang.Boolean viewModelIsShowFabInverseAndroidDatabindingDynamicUtilSafeUnboxViewModelIsShowFab = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc means a view model change or a full pass; the scroll listener is read through a
            // plain getter and is not observed, so it is refreshed only here.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recyclerViewScrollListener
                        viewModelRecyclerViewScrollListener = viewModel.getRecyclerViewScrollListener();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmpty
                        viewModelIsEmpty = viewModel.getIsEmpty();
                    }
                    // Registering even when viewModelIsEmpty is null drops the observer on the
                    // previous view model's LiveData, so an old model can no longer dirty this
                    // binding.
                    updateLiveDataRegistration(0, viewModelIsEmpty);


                    if (viewModelIsEmpty != null) {
                        // read viewModel.isEmpty.getValue()
                        viewModelIsEmpty_ = viewModelIsEmpty.getValue();
                    }

                // safeUnbox turns a null Boolean into false, so a missing view model, a missing
                // LiveData or an unset value all count as not empty.
                viewModelIsEmptyInverseAndroidDatabindingDynamicUtilSafeUnboxViewModelIsEmpty = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmpty_);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsEmptyInverseAndroidDatabindingDynamicUtilSafeUnboxViewModelIsEmpty) {
                            // Bits 0x10 to 0x80 record the chosen branch in the local copy only;
                            // the visibilities below are computed from the same boolean.
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }

                    // Example: isEmpty true gives the text view VISIBLE and the list GONE, while
                    // false or null gives the text view GONE and the list VISIBLE, so exactly one
                    // of them shows.
                    viewModelIsEmptyViewVISIBLEViewGONE = ((viewModelIsEmptyInverseAndroidDatabindingDynamicUtilSafeUnboxViewModelIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    viewModelIsEmptyInverseViewVISIBLEViewGONE = ((viewModelIsEmptyInverseAndroidDatabindingDynamicUtilSafeUnboxViewModelIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowFab
                        viewModelIsShowFab = viewModel.getIsShowFab();
                    }
                    // Slot 1 follows the same registration rule as slot 0, here for isShowFab.
                    updateLiveDataRegistration(1, viewModelIsShowFab);


                    if (viewModelIsShowFab != null) {
                        // read viewModel.isShowFab.getValue()
                        viewModelIsShowFab_ = viewModelIsShowFab.getValue();
                    }

                // A null or unset isShowFab reaches bindFab as false.
                viewModelIsShowFabInverseAndroidDatabindingDynamicUtilSafeUnboxViewModelIsShowFab = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowFab_);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            this.empty.setVisibility(viewModelIsEmptyViewVISIBLEViewGONE);
            this.list.setVisibility(viewModelIsEmptyInverseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs on every view model change and passes a null listener when no view model is
            // set.
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindRecyclerView(this.list, viewModelRecyclerViewScrollListener);
        }
        // Only a full invalidation reattaches the listeners and the spinner colours, since none of
        // them depends on a bound value.
        if ((dirtyFlags & 0x8L) != 0) {

            this.swipeRefreshLayout.setOnRefreshListener(mCallback2);
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindSwipeRefreshLayout(this.swipeRefreshLayout, jp.co.bravoro.alligatorxx.R.color.theme_red, jp.co.bravoro.alligatorxx.R.color.white);
            this.top.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindFab(this.top, viewModelIsShowFabInverseAndroidDatabindingDynamicUtilSafeUnboxViewModelIsShowFab);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // viewModel
        jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so the null check and the reload call use the same
        // object; with no view model a swipe does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.reload();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserViewModel viewModel = mViewModel;



        // The same single read applies here: a tap scrolls to the top only when a view model is
        // set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.smoothScrollTop();
        }
    }
}
