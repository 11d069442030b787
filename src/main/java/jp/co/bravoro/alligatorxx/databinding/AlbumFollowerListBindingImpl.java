/*
 * Binds the album follower list screen. An AlbumFollowerViewModel supplies a LiveData of a
 * PagedList of followers and a LiveData flag for the scroll-to-top button, observed as local
 * fields 0 and 1. A change in either, or a new view model, sets a bit in mDirtyFlags and schedules
 * executeBindings, which recomputes only the views whose mask matches. The list drives the empty
 * label and list visibility, and the flag drives the floating button. Pull to refresh calls reload
 * and the button calls smoothScrollTop on the view model; both listeners are attached only on full
 * invalidation.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.generated.callback.OnClickListener;
import jp.co.bravoro.alligatorxx.generated.callback.OnRefreshListener;
import jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerViewModel;

public class AlbumFollowerListBindingImpl extends AlbumFollowerListBinding implements OnClickListener.Listener, OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    private final android.view.View.OnClickListener mCallback8;
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback7;

    /**
     * sViewsWithIds is null because every view in this layout carries a binding, so mapBindings
     * fills exactly the five slots 0 to 4.
     */
    public AlbumFollowerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AlbumFollowerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the two observer slots that updateLiveDataRegistration later uses for the
        // list and the fab flag.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            );
        this.empty.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 2);
        mCallback7 = new OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both the 0xd and 0xe masks, so a full invalidation recomputes the
                // list views, the fab and the listeners in one pass.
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
        if (3 == variableId) {
            setViewModel((AlbumFollowerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AlbumFollowerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside 0xd and 0xe but is not 0x8. A new view model therefore re-reads
            // and re-registers both LiveData objects without reattaching the listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData emits. localFieldId is the slot given to
        // updateLiveDataRegistration, and a true result asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAlbumFollowerUser((androidx.lifecycle.LiveData<androidx.paging.PagedList<jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowerUser>>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowFab((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAlbumFollowerUser(androidx.lifecycle.LiveData<androidx.paging.PagedList<jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowerUser>> ViewModelAlbumFollowerUser, int fieldId) {
        // LiveData observers report fieldId 0; bit 0x1 then makes the next pass recompute only the
        // list-driven views.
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
                    // Bit 0x2 makes the next pass recompute only the fab binding.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and reset under the lock, so an emission during this pass raises fresh
        // bits and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<androidx.paging.PagedList<jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowerUser>> viewModelAlbumFollowerUser = null;
        androidx.paging.PagedList<jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowerUser> viewModelAlbumFollowerUserGetValue = null;
        java.lang.Boolean viewModelIsShowFabGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowFab = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowFabGetValue = false;
        jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerViewModel viewModel = mViewModel;
        int viewModelAlbumFollowerUserGetValueIsEmptyViewGONEViewVISIBLE = 0;
        boolean viewModelAlbumFollowerUserGetValueNull = false;
        boolean viewModelAlbumFollowerUserGetValueIsEmpty = false;
        // 0xd covers a list change, a new view model or a full invalidation; 0xe covers the same
        // set with the fab change in place of the list change.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.albumFollowerUser
                        viewModelAlbumFollowerUser = viewModel.getAlbumFollowerUser();
                    }
                    // Registration runs on every pass, so a replaced view model moves the observer
                    // to the new LiveData and a null LiveData drops the old observer.
                    updateLiveDataRegistration(0, viewModelAlbumFollowerUser);


                    if (viewModelAlbumFollowerUser != null) {
                        // read viewModel.albumFollowerUser.getValue()
                        viewModelAlbumFollowerUserGetValue = viewModelAlbumFollowerUser.getValue();
                    }


                    // read (viewModel.albumFollowerUser.getValue()) == (null)
                    viewModelAlbumFollowerUserGetValueNull = (viewModelAlbumFollowerUserGetValue) == (null);
                    // Bits ORed into the local dirtyFlags here and below record which side of each
                    // condition this pass took; they never reach mDirtyFlags. Of them, 0x10 (value
                    // not null) is read further down to decide whether getSize is called.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelAlbumFollowerUserGetValueNull) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    // With a null value isEmpty keeps its default false, so the list stays VISIBLE
                    // before the first page arrives; an empty PagedList makes it GONE.
                    if (viewModelAlbumFollowerUserGetValue != null) {
                        // read viewModel.albumFollowerUser.getValue().isEmpty()
                        viewModelAlbumFollowerUserGetValueIsEmpty = viewModelAlbumFollowerUserGetValue.isEmpty();
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelAlbumFollowerUserGetValueIsEmpty) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read viewModel.albumFollowerUser.getValue().isEmpty() ? View.GONE : View.VISIBLE
                    viewModelAlbumFollowerUserGetValueIsEmptyViewGONEViewVISIBLE = ((viewModelAlbumFollowerUserGetValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowFab
                        viewModelIsShowFab = viewModel.isShowFab();
                    }
                    // As with the list, re-registration keeps the observer on the current view
                    // model's flag.
                    updateLiveDataRegistration(1, viewModelIsShowFab);


                    // safeUnbox below turns a missing or null value into false, so the button gets
                    // false until the flag first emits.
                    if (viewModelIsShowFab != null) {
                        // read viewModel.isShowFab.getValue()
                        viewModelIsShowFabGetValue = viewModelIsShowFab.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowFab.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowFabGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowFabGetValue);
            }
        }
        int integerToIntViewModelAlbumFollowerUserGetValueGetSize = 0;
        boolean integerToIntViewModelAlbumFollowerUserGetValueGetSizePositive0 = false;
        // Runs only for a non-null value, so getSize is never called on null; with a null value
        // the size test keeps false and the null branch decides instead.
        if ((dirtyFlags & 0x10L) != 0) {

                if (viewModelAlbumFollowerUserGetValue != null) {
                    // read viewModel.albumFollowerUser.getValue().getSize()
                    integerToIntViewModelAlbumFollowerUserGetValueGetSize = viewModelAlbumFollowerUserGetValue.getSize();
                }


                // read viewModel.albumFollowerUser.getValue().getSize() > 0
                integerToIntViewModelAlbumFollowerUserGetValueGetSizePositive0 = (integerToIntViewModelAlbumFollowerUserGetValueGetSize) > (0);
        }
        boolean booleanViewModelAlbumFollowerUserGetValueNullTrueViewModelAlbumFollowerUserGetValueGetSizePositive = false;
        int emptyVisibility = 0;
        // Worked cases: a null value gives true, so the label is GONE while loading; a list of 3
        // gives 3 > 0, true, so GONE; a list of 0 gives false, so the label is VISIBLE.
        if ((dirtyFlags & 0xdL) != 0) {

                // read ((viewModel.albumFollowerUser.getValue()) == (null)) ? (true) : ((viewModel.albumFollowerUser.getValue().getSize() > 0))
                booleanViewModelAlbumFollowerUserGetValueNullTrueViewModelAlbumFollowerUserGetValueGetSizePositive = ((viewModelAlbumFollowerUserGetValueNull) ? (true) : (integerToIntViewModelAlbumFollowerUserGetValueGetSizePositive0));
                if((dirtyFlags & 0xdL) != 0) {
                    if(booleanViewModelAlbumFollowerUserGetValueNullTrueViewModelAlbumFollowerUserGetValueGetSizePositive) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // the empty view is shown only for a loaded list without items
                emptyVisibility = ((booleanViewModelAlbumFollowerUserGetValueNullTrueViewModelAlbumFollowerUserGetValueGetSizePositive) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Both visibilities derive from the same LiveData value, so they are applied together
        // whenever the list or the view model changes.
        if ((dirtyFlags & 0xdL) != 0) {

            this.empty.setVisibility(emptyVisibility);
            this.recyclerView.setVisibility(viewModelAlbumFollowerUserGetValueIsEmptyViewGONEViewVISIBLE);
        }
        // The listeners and refresh colours do not depend on the view model, so they are applied
        // only on full invalidation; the callbacks read mViewModel when the event fires.
        if ((dirtyFlags & 0x8L) != 0) {

            this.swipeRefreshLayout.setOnRefreshListener(mCallback7);
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindSwipeRefreshLayout(this.swipeRefreshLayout, R.color.pull_to_refresh_container, R.color.pull_to_refresh_content);
            this.top.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The adapter gets the unboxed flag, which is false when the view model, its LiveData
            // or the value is null.
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindFab(this.top, androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowFabGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A tap with no view model set does nothing; the single read of mViewModel keeps the check
        // and the call on the same object.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.smoothScrollTop();
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel
        jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The same guard applies to pull to refresh: with no view model, reload is not called.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.reload();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.albumFollowerUser
        flag 1 (0x2L): viewModel.isShowFab
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.albumFollowerUser.getValue() == null ? true : viewModel.albumFollowerUser.getValue().getSize() > 0
        flag 5 (0x20L): viewModel.albumFollowerUser.getValue() == null ? true : viewModel.albumFollowerUser.getValue().getSize() > 0
        flag 6 (0x40L): (viewModel.albumFollowerUser.getValue() == null ? true : viewModel.albumFollowerUser.getValue().getSize() > 0) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): (viewModel.albumFollowerUser.getValue() == null ? true : viewModel.albumFollowerUser.getValue().getSize() > 0) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewModel.albumFollowerUser.getValue().isEmpty() ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModel.albumFollowerUser.getValue().isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
