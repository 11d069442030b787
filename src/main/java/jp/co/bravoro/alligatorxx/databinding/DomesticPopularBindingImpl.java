/*
 * Binds a pull-to-refresh list screen to a DomesticPopularUserViewModel. The empty-state text and
 * the list switch visibility from the model's isEmpty LiveData, the floating button follows
 * isShowFab, and the list receives the model's scroll listener. Each change sets a bit in
 * mDirtyFlags: 0x1 for isEmpty changed, 0x2 for isShowFab changed, 0x4 for view model replaced,
 * and 0x8 for full invalidation. executeBindings later takes and clears those bits and runs only
 * the view updates whose masks match. Refresh gestures and button clicks return through the two
 * callback methods, which forward to reload and smoothScrollTop only while a view model is set.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements both listener interfaces so the wrappers built in the constructor can route refresh
 * and click events back into this object with source ids 1 and 2.
 */
public class DomesticPopularBindingImpl extends DomesticPopularBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnRefreshListener.Listener, jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With both tables null, mapBindings gets no included layouts and no extra id-to-index
        // mapping, so it fills slots only from the tagged views in the layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback67;
    @NonNull
    private final android.view.View.OnClickListener mCallback68;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DomesticPopularBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 5 slots: index 0 is the root FrameLayout and 1 to 4 are the refresh layout,
        // list, empty text and button, which the private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DomesticPopularBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves observer slots 0 and 1, which executeBindings fills with
        // the isEmpty and isShowFab LiveData and onFieldChange dispatches on.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            );
        // Clearing each view's tag removes the layout tag mapBindings used to find it, so the tag
        // is free for other use.
        this.empty.setTag(null);
        this.list.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new jp.co.bravoro.alligatorxx.generated.callback.OnRefreshListener(this, 1);
        mCallback68 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 2);
        // Schedules a first full pass, so the listeners and refresh colours are attached even if
        // no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. This is harmless because every mask tested in
                // executeBindings (0xf, 0xc, 0xd, 0xe, 0x8) includes 0x8, so 0x8 alone refreshes
                // everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a rebind is still owed. The read is under the same lock that
            // executeBindings uses to clear the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 40 is the id that setViewModel also passes to notifyPropertyChanged. Any other id
        // returns false so the caller can tell the variable was not taken.
        if (40 == variableId) {
            setViewModel((jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: with flags at 0 this gives 0x4, which matches masks 0xc, 0xd and 0xe, so
            // the scroll listener, visibilities and button are refreshed. It does not match 0x8,
            // so the listeners are not reattached.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        // The property notification runs before the rebind is requested, so observers of this
        // binding see the new model first.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds isEmpty and slot 1 holds isShowFab, matching the updateLiveDataRegistration
        // calls. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowFab((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEmpty, int fieldId) {
        // Only fieldId 0 counts as a change. Any other id returns false and leaves the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowFab(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowFab, int fieldId) {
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
        // Snapshotting and zeroing under the lock means a change arriving during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean ViewModelIsEmptyValue = null;
        boolean ViewModelIsEmptyGetValue = false;
        androidx.recyclerview.widget.RecyclerView.OnScrollListener viewModelRecyclerViewScrollListener = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEmpty = null;
        java.lang.Boolean ViewModelIsShowFabValue = null;
        boolean ViewModelIsShowFabGetValue = false;
        int viewModelIsEmptyViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowFab = null;
        int viewModelIsEmptyViewVISIBLEViewGONEListVisibilityViewGONEViewVISIBLE = 0;
        jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xc means the model was replaced or a full invalidation ran. The scroll listener
                // depends only on which model is set.
                if ((dirtyFlags & 0xcL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getRecyclerViewScrollListener()
                            viewModelRecyclerViewScrollListener = viewModel.getRecyclerViewScrollListener();
                        }
                }
                // 0xd adds the isEmpty-changed bit to the model and full-invalidation bits.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getIsEmpty()
                            ViewModelIsEmpty = viewModel.getIsEmpty();
                        }
                        // Points slot 0 at the current model's LiveData, so a previously set
                        // model's LiveData stops driving this binding. With no model it passes
                        // null.
                        updateLiveDataRegistration(0, ViewModelIsEmpty);


                        if (ViewModelIsEmpty != null) {
                            // read viewModel.isEmpty.getValue()
                            ViewModelIsEmptyValue = ViewModelIsEmpty.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmpty.getValue())
                        ViewModelIsEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsEmptyValue);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(ViewModelIsEmptyGetValue) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read viewModel.isEmpty.getValue() ? View.VISIBLE : View.GONE
                        viewModelIsEmptyViewVISIBLEViewGONE = ((ViewModelIsEmptyGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.isEmpty.getValue() ? View.GONE : View.VISIBLE
                        viewModelIsEmptyViewVISIBLEViewGONEListVisibilityViewGONEViewVISIBLE = ((ViewModelIsEmptyGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getIsShowFab()
                            ViewModelIsShowFab = viewModel.getIsShowFab();
                        }
                        // Slot 1 follows the same registration rule as slot 0, using the isShowFab
                        // MutableLiveData.
                        updateLiveDataRegistration(1, ViewModelIsShowFab);


                        if (ViewModelIsShowFab != null) {
                            // read viewModel.isShowFab.getValue()
                            ViewModelIsShowFabValue = ViewModelIsShowFab.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowFab.getValue())
                        ViewModelIsShowFabGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsShowFabValue);
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Both visibilities are written in the same pass, so the empty text and the list never
            // disagree after a rebind.
            this.empty.setVisibility(viewModelIsEmptyViewVISIBLEViewGONE);
            this.list.setVisibility(viewModelIsEmptyViewVISIBLEViewGONEListVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Receives null when no view model is set.
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindRecyclerView(this.list, viewModelRecyclerViewScrollListener);
        }
        // 0x8 is set only by invalidateAll, so the refresh listener, refresh colours and click
        // listener are attached on full invalidation and not on each model change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.swipeRefreshLayout.setOnRefreshListener(mCallback67);
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindSwipeRefreshLayout(this.swipeRefreshLayout, jp.co.bravoro.alligatorxx.R.color.theme_red, jp.co.bravoro.alligatorxx.R.color.white);
            this.top.setOnClickListener(mCallback68);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs on isShowFab changes, model replacement or full invalidation.
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindFab(this.top, ViewModelIsShowFabGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // viewModel
        jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read when the gesture fires, not when the listener was created, so a
        // refresh with no model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.reload();
        }
    }
    /**
     * Like the refresh handler, this reads the current view model at click time and skips the call
     * when none is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.smoothScrollTop();
        }
    }
}
