/*
 * Connects the shadow_fragment views to a ShadowViewModel. Button clicks and pull-to-refresh are
 * forwarded to the model, while the model's scroll touch listener and its isShowFab flag are
 * pushed into the scroll view and the floating button. Pending work is kept as bits in
 * mDirtyFlags: 0x1 when the observed isShowFab LiveData changes, 0x2 when a new model is set, and
 * 0x4 for a full rebind. Setters and LiveData callbacks only set bits and request a rebind.
 * executeBindings later takes and clears the bits and touches only the views those bits affect.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.payment.shadow.ShadowViewModel;

public class ShadowFragmentBindingImpl extends ShadowFragmentBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener, jp.co.bravoro.alligatorxx.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by id and stored at the given slot of the bindings array (7
        // to 11); slots 0 to 6 are filled from binding tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.description, 8);
        sViewsWithIds.put(R.id.caution, 9);
        sViewsWithIds.put(R.id.terms_of_subscription, 10);
        sViewsWithIds.put(R.id.progress_bar, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback27;
    /**
     * Each wrapper carries a source id: refresh 1, setting 2, terms of purchase 3, restore 4,
     * scroll to top 5. The id routes the event back to _internalCallbackOnClick or
     * _internalCallbackOnRefresh.
     */
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback26;
    private final SwipeRefreshLayout.OnRefreshListener mCallback24;

    public ShadowFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ShadowFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indices used here must match the slots that the layout tags and sViewsWithIds
        // assign; for example, the swipe layout is slot 1 and the floating button slot 6.
        super(bindingComponent, root, 1
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.ScrollView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.restore.setTag(null);
        this.scrollView.setTag(null);
        this.settingButton.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.termsOfPurchase.setTag(null);
        this.top.setTag(null);
        // Stores this binding on the root view so the library can later return it for that view.
        setRootTag(root);
        // listeners
        mCallback27 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 4);
        mCallback25 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 2);
        mCallback28 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 5);
        mCallback26 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 3);
        mCallback24 = new jp.co.bravoro.alligatorxx.generated.callback.OnRefreshListener(this, 1);
        // Sets only the full-rebind bit 0x4, which passes both the 0x7 and 0x6 tests, so the first
        // pass attaches listeners and reads the model even if none is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only variable id 27, the same id announced in notifyPropertyChanged, is accepted. Any
        // other id returns false, and passing an object that is not a ShadowViewModel fails in the
        // cast.
        if (27 == variableId) {
            setShadowViewModel((ShadowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShadowViewModel(@Nullable ShadowViewModel ShadowViewModel) {
        this.mShadowViewModel = ShadowViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the scroll listener and isShowFab from the new
            // model, but it does not re-attach the click listeners.
            mDirtyFlags |= 0x2L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls in a row are handled in one pass.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the slot given to the isShowFab LiveData by
            // updateLiveDataRegistration(0, ...). Returning true makes the base class request a
            // rebind.
            case 0 :
                return onChangeShadowViewModelIsShowFab((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShadowViewModelIsShowFab(androidx.lifecycle.LiveData<java.lang.Boolean> ShadowViewModelIsShowFab, int fieldId) {
        // Only fieldId 0 marks bit 0x1; any other id leaves the flags alone and returns false, so
        // no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change arriving during this pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> shadowViewModelIsShowFab = null;
        java.lang.Boolean shadowViewModelIsShowFabGetValue = false;
        View.OnTouchListener shadowViewModelScrollViewTouchListener = null;
        ShadowViewModel shadowViewModel = mShadowViewModel;

        // After a LiveData change, only 0x1 is set, so the 0x6 read is skipped and just bindFab
        // runs. After setShadowViewModel, 0x2 is set, so bindScrollView and bindFab both run while
        // the click listeners stay as they are.
        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x6L) != 0) {

                        if (shadowViewModel != null) {
                            // read ShadowViewModel.scrollViewTouchListener
                            shadowViewModelScrollViewTouchListener = shadowViewModel.getScrollViewTouchListener();
                        }
                }

                if (shadowViewModel != null) {
                    // read ShadowViewModel.isShowFab
                    shadowViewModelIsShowFab = shadowViewModel.getIsShowFab();
                }
                // Registering on each pass moves the observer from an old model's LiveData to the
                // new one. Passing null when no model is set drops the observation.
                updateLiveDataRegistration(0, shadowViewModelIsShowFab);


                // A missing model or an empty LiveData leaves null here, which safeUnbox then
                // turns into false for bindFab.
                if (shadowViewModelIsShowFab != null) {
                    // read ShadowViewModel.isShowFab.getValue()
                    shadowViewModelIsShowFabGetValue = shadowViewModelIsShowFab.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ShadowViewModel.isShowFab.getValue())
                shadowViewModelIsShowFabGetValue = androidx.databinding.ViewDataBinding.safeUnbox(shadowViewModelIsShowFabGetValue);
        }
        // Listeners and swipe colors use nothing from the model, so they are applied only on the
        // full-rebind bit, which the constructor sets once.
        if ((dirtyFlags & 0x4L) != 0) {

            this.settingButton.setOnClickListener(mCallback25);
            this.termsOfPurchase.setOnClickListener(mCallback26);
            this.restore.setOnClickListener(mCallback27);
            this.swipeRefreshLayout.setOnRefreshListener(mCallback24);
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindSwipeRefreshLayout(this.swipeRefreshLayout, R.color.pull_to_refresh_container, R.color.pull_to_refresh_content);
            this.top.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindScrollView(this.scrollView, shadowViewModelScrollViewTouchListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindFab(this.top, shadowViewModelIsShowFabGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time, so clicks made before a model is set, or after it is
        // cleared to null, do nothing.
        ShadowViewModel shadowViewModel = mShadowViewModel;
        // shadowViewModel != null
        boolean shadowViewModelJavaLangObjectNull = false;



        shadowViewModelJavaLangObjectNull = (shadowViewModel) != (null);
        if (shadowViewModelJavaLangObjectNull) {

            switch (sourceId) {
                case 2:
                    shadowViewModel.setClickEvent(ShadowViewModel.ClickItem.SETTING);
                    break;
                case 3:
                    shadowViewModel.setClickEvent(ShadowViewModel.ClickItem.TERMS_OF_PURCHASE);
                    break;
                case 4:
                    shadowViewModel.setClickEvent(ShadowViewModel.ClickItem.RESTORE);
                    break;
                case 5:
                    shadowViewModel.setClickEvent(ShadowViewModel.ClickItem.SCROLL_TOP);
                    break;
            }
        }
    }
    public final void _internalCallbackOnRefresh(int sourceId ) {
        ShadowViewModel shadowViewModel = mShadowViewModel;
        // shadowViewModel != null
        boolean shadowViewModelJavaLangObjectNull = false;



        shadowViewModelJavaLangObjectNull = (shadowViewModel) != (null);
        if (shadowViewModelJavaLangObjectNull) {



            // The source id is not checked, since only one refresh wrapper exists.
            shadowViewModel.reload();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
