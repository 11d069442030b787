/*
 * Keeps the list screen's views in step with a VideoLinkListViewModel through a bit set of dirty
 * flags. setViewModel and the two LiveData observers, isEmpty and isShowFab, set bits and request
 * a rebind; executeBindings then snapshots and clears the flags, reads only the model properties
 * whose bits are set, and pushes them to the views. Bit 0x1 means isEmpty changed, 0x2 isShowFab
 * changed, 0x4 the model was replaced and 0x8 a full invalidation. Pull-to-refresh and button taps
 * come back through two callback objects into the _internalCallback methods, which forward to
 * whatever model is current at that moment.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.BR;
import jp.co.bravoro.alligatorxx.R;

public class VideoListFragmentBindingImpl extends VideoListFragmentBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnRefreshListener.Listener, jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: the layout has no included bindings and no views located only by id, so
     * mapBindings finds every bound view through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback62;
    /**
     * Both listeners are created once in the constructor with source ids 1 and 2, and are attached
     * to views only on a pass where bit 0x8 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    // dirty flag
    private long mDirtyFlags = -1L;

    public VideoListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots from the root's tagged views; the private constructor reads
        // slot 0 as the root FrameLayout, 1 as the refresh layout, 2 as the list, 3 as the button
        // and 4 as the empty text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VideoListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 tracks isEmpty and slot 1 tracks
        // isShowFab, matching the ids used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            );
        // Binding tags are cleared once the views are mapped; setRootTag then stores this binding
        // on the root so that bind(view) can find it later.
        this.empty.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        // listeners
        mCallback62 = new jp.co.bravoro.alligatorxx.generated.callback.OnRefreshListener(this, 1);
        mCallback63 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 2);
        // Runs the first full pass, which is what attaches the refresh and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed, because 0x8 alone is enough: every
                // mask tested in executeBindings (0xf, 0xc, 0xd, 0xe, 0x8) includes that bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one an observer set after the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the variable id this binding uses for viewModel. setViewModel notifies the same
        // id, so the two must change together.
        if (BR.viewModel == variableId) {
            setViewModel((jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkListViewModel) variable);
        }
        else {
            // Any other variable id leaves the binding untouched and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside masks 0xc, 0xd and 0xe, so replacing the model rereads all
            // three properties and moves both LiveData observers to the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration (0 for isEmpty, 1 for
        // isShowFab); any other slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowFab((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEmpty, int fieldId) {
        // A LiveData change arrives with fieldId BR._all; returning true makes the base class
        // schedule a rebind for the bit set here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowFab(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowFab, int fieldId) {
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
        // The flags are copied and reset under the lock, so a bit that another thread sets during
        // this pass survives for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEmpty = null;
        int viewModelEmptyViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowFab = null;
        jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkListViewModel viewModel = mViewModel;
        androidx.recyclerview.widget.RecyclerView.OnScrollListener viewModelRecyclerViewScrollListener = null;
        boolean viewModelIsShowFabGetValue = false;
        boolean viewModelIsEmptyGetValue = false;

        // 0xf covers all four input bits; when none is set, nothing is read and every apply step
        // below is skipped as well.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc means the model was replaced or everything was invalidated; the scroll listener
            // is not observed, so only those two cases reread it.
            if (((dirtyFlags & 0xcL) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.recyclerViewScrollListener
                        viewModelRecyclerViewScrollListener = viewModel.getRecyclerViewScrollListener();
                    }
            }
            // 0xd covers an isEmpty change, a new model or a full invalidation. For example, flags
            // of 0x2 (only isShowFab changed) give 0x2 & 0xd = 0, so the empty text is left alone.
            if (((dirtyFlags & 0xdL) != 0)) {

                    // With a null model, or a LiveData that holds null, safeUnbox yields false, so
                    // the empty text becomes GONE.
                    if (viewModel != null) {
                        // read viewModel.isEmpty
                        viewModelIsEmpty = viewModel.getIsEmpty();
                    }
                    // Points observer slot 0 at the current model's LiveData; with no model, null
                    // is passed for the slot.
                    updateLiveDataRegistration(0, viewModelIsEmpty);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmpty.getValue())
                    viewModelIsEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmpty != null ? viewModelIsEmpty.getValue() : null);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsEmptyGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmpty.getValue()) ? View.VISIBLE : View.GONE
                    viewModelEmptyViewVISIBLEViewGONE = ((viewModelIsEmptyGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe covers an isShowFab change, a new model or a full invalidation; the same
            // null-to-false rule gives false for the button.
            if (((dirtyFlags & 0xeL) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.isShowFab
                        viewModelIsShowFab = viewModel.isShowFab();
                    }
                    updateLiveDataRegistration(1, viewModelIsShowFab);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowFab.getValue())
                    viewModelIsShowFabGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowFab != null ? viewModelIsShowFab.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Each apply step uses the same mask as its read step. Without this, the default
            // visibility of 0, which equals View.VISIBLE, could be written without ever being
            // computed.
            this.empty.setVisibility(viewModelEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindRecyclerView(this.recyclerView, viewModelRecyclerViewScrollListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Done only on a full invalidation, because the callbacks read mViewModel when the
            // event fires, so replacing the model needs no new listeners.
            this.swipeRefreshLayout.setOnRefreshListener(mCallback62);
            // Passes color resource ids, not resolved colors.
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindSwipeRefreshLayout(this.swipeRefreshLayout, R.color.theme_red, R.color.white);
            this.top.setOnClickListener(mCallback63);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindFab(this.top, viewModelIsShowFabGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkListViewModel viewModel = mViewModel;



        // Refresh or tap events can arrive while no model is set; they are then ignored. sourceId
        // is not read because each method serves a single source.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.reload();
        }
    }
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkListViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.smoothScrollTop();
        }
    }
}
