/*
 * Concrete binding that wires the breeding slot fragment's views to BreedingSlotViewModel. The
 * constructor pulls the views out of the layout, creates one refresh callback and four click
 * callbacks, and marks everything dirty. executeBindings then reads the view model and its
 * isShowFab LiveData and applies them through BindingAdapters. Dirty bits in mDirtyFlags record
 * what changed: a LiveData update rebinds only the FAB, while a new view model also rebinds the
 * scroll view listener. Clicks and refreshes are routed by source id to setClickEvent or reload on
 * whichever view model is set at that moment.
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
import jp.co.bravoro.alligatorxx.modules.common.BindingAdapters;
import jp.co.bravoro.alligatorxx.modules.payment.breeding_slot.BreedingSlotViewModel;

public class BreedingSlotFragmentBindingImpl extends BreedingSlotFragmentBinding implements OnClickListener.Listener, OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.description, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public BreedingSlotFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 9 views, one for each slot from 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BreedingSlotFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed fields: only the isShowFab LiveData, which is registered at
        // local id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.ScrollView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.restore.setTag(null);
        this.scrollView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.termsOfPurchase.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new OnClickListener(this, 5);
        // The second argument is the source id passed back to the callbacks: 1 is refresh, 2 the
        // recycler view, 3 terms of purchase, 4 restore and 5 the top button.
        mCallback29 = new OnRefreshListener(this, 1);
        mCallback30 = new OnClickListener(this, 2);
        mCallback32 = new OnClickListener(this, 4);
        mCallback31 = new OnClickListener(this, 3);
        // mDirtyFlags starts as all ones. This narrows it to 0x4, which is enough for a full first
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone rebinds everything, because the masks 0x7 and 0x6 in executeBindings
                // both include it.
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
        // 3 is the id of the breedingSlotViewModel variable. Any other id returns false to report
        // that it was not handled.
        if (3 == variableId) {
            setBreedingSlotViewModel((BreedingSlotViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBreedingSlotViewModel(@Nullable BreedingSlotViewModel BreedingSlotViewModel) {
        this.mBreedingSlotViewModel = BreedingSlotViewModel;
        synchronized(this) {
            // 0x2 marks the view model itself as changed. That refreshes the FAB, the scroll
            // listener and the LiveData registration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local id 0 is the isShowFab LiveData registered in executeBindings.
            case 0 :
                return onChangeBreedingSlotViewModelIsShowFab((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBreedingSlotViewModelIsShowFab(androidx.lifecycle.LiveData<java.lang.Boolean> BreedingSlotViewModelIsShowFab, int fieldId) {
        // fieldId 0 means the whole value changed. It sets bit 0x1 and returns true, so the base
        // class schedules a rebind.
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
        // Flags are read and cleared under the lock. A change that arrives during binding then
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxLifecycleLiveDataValueNull = false;
        jp.co.bravoro.alligatorxx.modules.payment.breeding_slot.BreedingSlotViewModel breedingSlotViewModel = mBreedingSlotViewModel;
        java.lang.Boolean androidxLifecycleLiveDataValue = null;
        android.view.View.OnTouchListener breedingSlotViewModelScrollViewTouchListener = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> breedingSlotViewModelIsShowFab = null;

        // Runs on any change. Registering slot 0 again swaps the observer when a new view model
        // brings a different LiveData. safeUnbox turns a null value into false: with no view
        // model, both the LiveData and its value are null, so bindFab gets false.
        if ((dirtyFlags & 0x7L) != 0) {



                if (breedingSlotViewModel != null) {
                    // read breedingSlotViewModel.isShowFab
                    breedingSlotViewModelIsShowFab = breedingSlotViewModel.getIsShowFab();
                }
                updateLiveDataRegistration(0, breedingSlotViewModelIsShowFab);


                if (breedingSlotViewModelIsShowFab != null) {
                    // read breedingSlotViewModel.isShowFab.getValue()
                    androidxLifecycleLiveDataValue = breedingSlotViewModelIsShowFab.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(breedingSlotViewModel.isShowFab.getValue())
                androidxLifecycleLiveDataValueNull = androidx.databinding.ViewDataBinding.safeUnbox(androidxLifecycleLiveDataValue);
        }
        // The touch listener depends only on the view model, so a change that sets only 0x1 skips
        // it.
        if ((dirtyFlags & 0x6L) != 0) {



                if (breedingSlotViewModel != null) {
                    // read breedingSlotViewModel.scrollViewTouchListener
                    breedingSlotViewModelScrollViewTouchListener = breedingSlotViewModel.getScrollViewTouchListener();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.bindScrollView(this.scrollView, breedingSlotViewModelScrollViewTouchListener);
        }
        // The listeners and refresh colors do not depend on the view model, so they are set only
        // on a full rebind. The callbacks look up the current view model when they fire.
        if ((dirtyFlags & 0x4L) != 0) {

            this.recyclerView.setOnClickListener(mCallback30);
            this.restore.setOnClickListener(mCallback32);
            this.swipeRefreshLayout.setOnRefreshListener(mCallback29);
            this.termsOfPurchase.setOnClickListener(mCallback31);
            this.top.setOnClickListener(mCallback33);
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindSwipeRefreshLayout(this.swipeRefreshLayout, R.color.pull_to_refresh_container, R.color.pull_to_refresh_content);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindFab(this.top, androidxLifecycleLiveDataValueNull);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        jp.co.bravoro.alligatorxx.modules.payment.breeding_slot.BreedingSlotViewModel breedingSlotViewModel = mBreedingSlotViewModel;
        // Clicks that arrive before a view model is set are ignored.
        boolean breedingSlotViewModelJavaLangObjectNull = false;



        breedingSlotViewModelJavaLangObjectNull = (breedingSlotViewModel) != (null);
        if (breedingSlotViewModelJavaLangObjectNull) {




            // Source id 2, the recycler view's own click listener, maps to PURCHASE. Ids not
            // listed here do nothing.
            switch(sourceId) {
                case 5: {
                    breedingSlotViewModel.setClickEvent(jp.co.bravoro.alligatorxx.modules.payment.breeding_slot.BreedingSlotViewModel.ClickItem.SCROLL_TOP);
                    break;
                }
                case 2: {
                    breedingSlotViewModel.setClickEvent(jp.co.bravoro.alligatorxx.modules.payment.breeding_slot.BreedingSlotViewModel.ClickItem.PURCHASE);
                    break;
                }
                case 4: {
                    breedingSlotViewModel.setClickEvent(jp.co.bravoro.alligatorxx.modules.payment.breeding_slot.BreedingSlotViewModel.ClickItem.RESTORE);
                    break;
                }
                case 3: {
                    breedingSlotViewModel.setClickEvent(jp.co.bravoro.alligatorxx.modules.payment.breeding_slot.BreedingSlotViewModel.ClickItem.TERMS_OF_PURCHASE);
                    break;
                }
            }
        }
    }
    /**
     * Only one refresh callback exists, so sourceId is not checked. A refresh with no view model
     * set is dropped.
     */
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        jp.co.bravoro.alligatorxx.modules.payment.breeding_slot.BreedingSlotViewModel breedingSlotViewModel = mBreedingSlotViewModel;
        boolean breedingSlotViewModelJavaLangObjectNull = false;



        breedingSlotViewModelJavaLangObjectNull = (breedingSlotViewModel) != (null);
        if (breedingSlotViewModelJavaLangObjectNull) {


            breedingSlotViewModel.reload();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): breedingSlotViewModel.isShowFab
        flag 1 (0x2L): breedingSlotViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
