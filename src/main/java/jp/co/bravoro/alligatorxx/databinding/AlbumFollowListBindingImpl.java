/*
 * Binds the followed-users list layout to its view model by observing two LiveData values: the
 * paged list of followed users (local field 0) and the floating button flag (local field 1). It
 * turns the first into the visibility of the list and of the empty text, and the second into the
 * button's state. setViewModel and change notifications only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and recomputes only the outputs whose
 * inputs changed. Pull-to-refresh and button clicks go through two callback wrappers built once in
 * the constructor, which call back into this class and then into the current view model.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.BR;
import jp.co.bravoro.alligatorxx.R;

/**
 * Implements both callback Listener interfaces so the wrappers built in the constructor can hand
 * events back here, tagged with a source id.
 */
public class AlbumFollowListBindingImpl extends AlbumFollowListBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener, jp.co.bravoro.alligatorxx.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id, so all five slots are filled from binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback1;

    public AlbumFollowListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are 0 root FrameLayout, 1 swipe layout, 2 list, 3 button and 4 empty
        // text, as cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AlbumFollowListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed values, matching the registrations under ids 0 and 1 in
        // executeBindings.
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
        mCallback2 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 2);
        mCallback1 = new jp.co.bravoro.alligatorxx.generated.callback.OnRefreshListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with 0x8. Bits above 0x8 are set only
        // on the local copy inside executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation flag and the only one that installs the listeners
                // and swipe colors. Those are therefore applied on the first pass and after any
                // invalidateAll, but not when only the view model changes.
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
        // Only variable id 3 is accepted, matching the id passed to notifyPropertyChanged. Any
        // other id returns false.
        if (3 == variableId) {
            setViewModel((jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 is in both the 0xd and the 0xe masks. A new view model therefore re-reads
            // both LiveData values and re-registers both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids must match the updateLiveDataRegistration calls: 0 for followUser and 1 for
        // isShowFab. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFollowUser((androidx.lifecycle.LiveData<androidx.paging.PagedList<jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowUser>>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowFab((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFollowUser(androidx.lifecycle.LiveData<androidx.paging.PagedList<jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowUser>> ViewModelFollowUser, int fieldId) {
        // Flag 0x1 feeds only the 0xd branch, so a new page of users leaves the button alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowFab(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowFab, int fieldId) {
        // Flag 0x2 feeds only the 0xe branch, so a button flag change skips the list visibility
        // work.
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock keeps changes that arrive during this
            // pass for the next one.
            mDirtyFlags = 0;
        }
        jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<androidx.paging.PagedList<jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowUser>> viewModelFollowUser = null;
        int viewModelFollowUserViewGONEViewVISIBLE = 0;
        androidx.paging.PagedList viewModelFollowUserGetValue = null;
        boolean viewModelFollowUserGetValueJavaLangObjectNull = false;
        boolean viewModelFollowUserGetValueSizeInt0 = false;
        boolean viewModelFollowUserGetValueJavaLangObjectNullBooleanTrueViewModelFollowUserGetValueSizeInt0 = false;
        int viewModelFollowUserGetValueViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowFab = null;
        java.lang.Boolean viewModelIsShowFabGetValue = null;
        boolean viewModelFollowUserGetValueIsEmpty = false;
        boolean viewModelIsShowFabGetValueJavaLangBooleanFalse = false;

        // 0xf covers all four input flags. The inner masks split the work: 0xd (list, view model,
        // full) drives the list and the empty text, and 0xe (button flag, view model, full) drives
        // the button.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    // A null view model leaves both LiveData references null. The registrations
                    // then drop their observers and every derived value falls back to its default.
                    if (viewModel != null) {
                        // read viewModel.followUser
                        viewModelFollowUser = viewModel.getFollowUser();
                    }
                    updateLiveDataRegistration(0, viewModelFollowUser);


                    if (viewModelFollowUser != null) {
                        // read viewModel.followUser.getValue()
                        viewModelFollowUserGetValue = viewModelFollowUser.getValue();
                    }

                    // A null list leaves isEmpty false, so the list view stays VISIBLE while no
                    // value has arrived.
                    if (viewModelFollowUserGetValue != null) {
                        // read viewModel.followUser.getValue().isEmpty()
                        viewModelFollowUserGetValueIsEmpty = viewModelFollowUserGetValue.isEmpty();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelFollowUserGetValueIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read viewModel.followUser.getValue() == null
                    viewModelFollowUserGetValueJavaLangObjectNull = (viewModelFollowUserGetValue) == (null);
                // Flag 0x100 marks a non-null list and gates the size check below, so getSize is
                // never called on null. Flag 0x200 marks a null list.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelFollowUserGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.followUser.getValue().isEmpty() ? View.GONE : View.VISIBLE
                    viewModelFollowUserViewGONEViewVISIBLE = ((viewModelFollowUserGetValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowFab
                        viewModelIsShowFab = viewModel.isShowFab();
                    }
                    updateLiveDataRegistration(1, viewModelIsShowFab);


                    if (viewModelIsShowFab != null) {
                        // read viewModel.isShowFab.getValue()
                        viewModelIsShowFabGetValue = viewModelIsShowFab.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowFab.getValue())
                    viewModelIsShowFabGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowFabGetValue);
            }
        }
        // only evaluated when the list value is not null
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModelFollowUserGetValue != null) {
                    // read viewModel.followUser.getValue().getSize() > 0
                    viewModelFollowUserGetValueSizeInt0 = viewModelFollowUserGetValue.getSize() > 0;
                }
        }

        // The empty text is GONE when the list is null or has items, and VISIBLE only for a
        // non-null list of size 0. Example: a list of 5 gives size>0 true, so the empty text is
        // GONE and the list VISIBLE. A non-null empty list shows the empty text and hides the
        // list. A null list leaves the empty text GONE and the list VISIBLE.
        if ((dirtyFlags & 0xdL) != 0) {

                // read viewModel.followUser.getValue() == null ? true : viewModel.followUser.getValue().getSize() > 0
                viewModelFollowUserGetValueJavaLangObjectNullBooleanTrueViewModelFollowUserGetValueSizeInt0 = ((viewModelFollowUserGetValueJavaLangObjectNull) ? (true) : (viewModelFollowUserGetValueSizeInt0));
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelFollowUserGetValueJavaLangObjectNullBooleanTrueViewModelFollowUserGetValueSizeInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read (viewModel.followUser.getValue() == null ? true : viewModel.followUser.getValue().getSize() > 0) ? View.GONE : View.VISIBLE
                viewModelFollowUserGetValueViewGONEViewVISIBLE = ((viewModelFollowUserGetValueJavaLangObjectNullBooleanTrueViewModelFollowUserGetValueSizeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Both visibilities are written whenever any list-related flag is set, even if only
            // one of them changed.
            this.empty.setVisibility(viewModelFollowUserGetValueViewGONEViewVISIBLE);
            this.recyclerView.setVisibility(viewModelFollowUserViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listeners and the refresh colors depend on no variable, so they are applied only
            // under the full-invalidation flag.
            this.swipeRefreshLayout.setOnRefreshListener(mCallback1);
            // Passes the container and content color resource ids to the shared adapter for the
            // refresh indicator.
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindSwipeRefreshLayout(this.swipeRefreshLayout, R.color.pull_to_refresh_container, R.color.pull_to_refresh_content);
            this.top.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null view model, LiveData or value unboxes to false before it reaches bindFab.
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindFab(this.top, viewModelIsShowFabGetValueJavaLangBooleanFalse);
        }
    }
    /**
     * Handles the button click (source id 2). It reads mViewModel once into a local so the null
     * check and the call see the same object, and it does nothing when no view model is set.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.smoothScrollTop();
        }
    }
    /**
     * Handles the pull-to-refresh gesture (source id 1). When a view model is present it asks it
     * to reload. Otherwise the gesture leads to no call.
     */
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.reload();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.followUser
        flag 1 (0x2L): viewModel.isShowFab
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.followUser.getValue().isEmpty() ? View.GONE : View.VISIBLE
        flag 5 (0x20L): viewModel.followUser.getValue().isEmpty() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): (viewModel.followUser.getValue() == null ? true : viewModel.followUser.getValue().getSize() > 0) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): (viewModel.followUser.getValue() == null ? true : viewModel.followUser.getValue().getSize() > 0) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewModel.followUser.getValue() == null ? true : viewModel.followUser.getValue().getSize() > 0
        flag 9 (0x200L): viewModel.followUser.getValue() == null ? true : viewModel.followUser.getValue().getSize() > 0
    flag mapping end*/
}
