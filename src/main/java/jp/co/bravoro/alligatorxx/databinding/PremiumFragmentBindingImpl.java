/*
 * Binds the premium purchase screen's views to a PremiumViewModel. The constructor maps the
 * inflated layout into typed view fields, creates six callback objects and schedules a full bind.
 * mDirtyFlags, guarded by synchronizing on the binding, records what changed: a new view model, a
 * change in its isShowFab LiveData, or a full invalidation. executeBindings consumes those flags
 * and pushes only the affected values into the views. Clicks and pull-to-refresh come back through
 * the two _internalCallback methods, which read the view model current at event time, forward a
 * ClickItem or a reload to it, and do nothing when no view model is set.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumViewModel;

/**
 * Implements both callback listener interfaces, so every click or refresh callback object routes
 * back here with a numeric source id that tells which view fired it.
 */
public class PremiumFragmentBindingImpl extends PremiumFragmentBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener, jp.co.bravoro.alligatorxx.generated.callback.OnRefreshListener.Listener {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expression to fixed slots 8 to 17 of the bindings
     * array; slots 0 to 7 hold the views that carry expressions and are found by layout tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_recycler_view, 8);
        sViewsWithIds.put(R.id.caution_message, 9);
        sViewsWithIds.put(R.id.donation_message, 10);
        sViewsWithIds.put(R.id.premium_function_label, 11);
        sViewsWithIds.put(R.id.premium_function_0_title, 12);
        sViewsWithIds.put(R.id.premium_function_0_description, 13);
        sViewsWithIds.put(R.id.bottom_recycler_view, 14);
        sViewsWithIds.put(R.id.caution, 15);
        sViewsWithIds.put(R.id.terms_of_subscription, 16);
        sViewsWithIds.put(R.id.progress_bar, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback69;
    /**
     * One listener object per source view, each created once in the constructor with the source id
     * that the callback switches use; rebinding reattaches these same objects rather than creating
     * new ones.
     */
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback67;
    private final android.view.View.OnClickListener mCallback72;
    private final android.view.View.OnClickListener mCallback70;
    private final android.view.View.OnClickListener mCallback68;
    private final android.view.View.OnClickListener mCallback71;

    /**
     * mapBindings walks the root's view tree and fills an 18-slot array, slots 0 to 17, which the
     * private constructor then casts into typed fields.
     */
    public PremiumFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PremiumFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, local id 0, used for the isShowFab LiveData. Slot
        // order follows the superclass constructor's parameters, for example slot 3 is
        // topPurchaseButton and slot 4 is bottomPurchaseButton.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (android.widget.ProgressBar) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.ScrollView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        // Views located through layout tags have their tag cleared once mapped; setRootTag then
        // stores this binding on the root so a later bind on that view can find it.
        this.bottomPurchaseButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.restore.setTag(null);
        this.scrollView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.termsOfPurchase.setTag(null);
        this.top.setTag(null);
        this.topPurchaseButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 3);
        // Source ids: 1 is the swipe refresh, 2 the top purchase button, 3 the bottom purchase
        // button, 4 terms of purchase, 5 restore, and 6 the FAB held in top.
        mCallback67 = new jp.co.bravoro.alligatorxx.generated.callback.OnRefreshListener(this, 1);
        mCallback72 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 6);
        mCallback70 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 4);
        mCallback68 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 2);
        mCallback71 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 5);
        // Sets flag 0x4, so the first executeBindings attaches every listener and reads every view
        // model value.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4 rather than ORing it in; 0x4 passes every mask tested in
     * executeBindings (0x7, 0x6 and 0x4), so the next pass rereads everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a pass is still owed; executeBindings clears the bits when it runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 23 is accepted and routed to setPremiumViewModel; any other id returns
     * false so the caller knows this layout does not use it. A non-PremiumViewModel passed with id
     * 23 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setPremiumViewModel((jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPremiumViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumViewModel PremiumViewModel) {
        // The field is written before the flag is raised, so the pass triggered below sees the new
        // model.
        this.mPremiumViewModel = PremiumViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's own property 23, then schedules the pass that
        // handles flag 0x2.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Only local field 0, the isShowFab LiveData, is observed; any other id returns false and
     * causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePremiumViewModelIsShowFab((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePremiumViewModelIsShowFab(androidx.lifecycle.LiveData<java.lang.Boolean> PremiumViewModelIsShowFab, int fieldId) {
        // A fieldId of 0 marks the whole value as changed: it raises 0x1, and returning true asks
        // the base class to schedule a rebind. Other field ids are ignored.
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
        // Flags are read and cleared in one locked step, so a change that arrives during the pass
        // raises fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumViewModel premiumViewModel = mPremiumViewModel;
        android.view.View.OnTouchListener androidxDatabindingViewDataBindingSafeUnboxPremiumViewModelGetScrollViewTouchListener = null;
        java.lang.Boolean premiumViewModelIsShowFabGetValue = null;
        boolean premiumViewModelIsShowFabAndroidxDatabindingViewDataBindingSafeUnboxPremiumViewModelIsShowFab = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> premiumViewModelIsShowFab = null;

        // All three bits require isShowFab to be read again: a new model or a full invalidation
        // may bring a different LiveData instance, and bit 0x1 means its value changed.
        if ((dirtyFlags & 0x7L) != 0) {


            // The scroll touch listener is reread only when the model was replaced or everything
            // was invalidated; an isShowFab change alone leaves it untouched.
            if ((dirtyFlags & 0x6L) != 0) {
                if (premiumViewModel != null) {
                    // read PremiumViewModel.getScrollViewTouchListener()
                    androidxDatabindingViewDataBindingSafeUnboxPremiumViewModelGetScrollViewTouchListener = premiumViewModel.getScrollViewTouchListener();
                }
            }

                // This runs for any dirty bit, outside the 0x6 check, so the LiveData reference is
                // refreshed on every pass.
                if (premiumViewModel != null) {
                    // read PremiumViewModel.isShowFab
                    premiumViewModelIsShowFab = premiumViewModel.getIsShowFab();
                }
                // Ties local field 0 to the current LiveData so its value changes come back
                // through onFieldChange with id 0.
                updateLiveDataRegistration(0, premiumViewModelIsShowFab);

                // With no model, or a LiveData holding null, the value stays null; safeUnbox then
                // turns it into false, so bindFab is told to hide or not show the FAB.
                if (premiumViewModelIsShowFab != null) {
                    // read PremiumViewModel.isShowFab.getValue()
                    premiumViewModelIsShowFabGetValue = premiumViewModelIsShowFab.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(PremiumViewModel.isShowFab.getValue())
                premiumViewModelIsShowFabAndroidxDatabindingViewDataBindingSafeUnboxPremiumViewModelIsShowFab = androidx.databinding.ViewDataBinding.safeUnbox(premiumViewModelIsShowFabGetValue);
        }
        // Runs only on full invalidation. The listeners read mPremiumViewModel at click time, so
        // swapping the model needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.bottomPurchaseButton.setOnClickListener(mCallback69);
            this.restore.setOnClickListener(mCallback71);
            this.swipeRefreshLayout.setOnRefreshListener(mCallback67);
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindSwipeRefreshLayout(this.swipeRefreshLayout, R.color.pull_to_refresh_container, R.color.pull_to_refresh_content);
            this.termsOfPurchase.setOnClickListener(mCallback70);
            this.top.setOnClickListener(mCallback72);
            this.topPurchaseButton.setOnClickListener(mCallback68);
        }
        // When the model is null, bindScrollView receives a null touch listener.
        if ((dirtyFlags & 0x6L) != 0) {

            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindScrollView(this.scrollView, androidxDatabindingViewDataBindingSafeUnboxPremiumViewModelGetScrollViewTouchListener);
        }
        // bindFab runs on any bit, using the unboxed isShowFab value computed above.
        if ((dirtyFlags & 0x7L) != 0) {

            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindFab(this.top, premiumViewModelIsShowFabAndroidxDatabindingViewDataBindingSafeUnboxPremiumViewModelIsShowFab);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mPremiumViewModel into a local once and uses that single read for both
        // the null test and the call; a click with no model set is dropped. A source id with no
        // case does nothing.
        switch(sourceId) {
            // Source 3 is the bottom purchase button; it sends the same PURCHASE event as source
            // 2, so both purchase buttons behave alike.
            case 3: {
                // localize variables for thread safety
                // PremiumViewModel != null
                boolean pPremiumViewModelJavaLangObjectNull = false;
                // PremiumViewModel
                jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumViewModel pPremiumViewModel = mPremiumViewModel;



                pPremiumViewModelJavaLangObjectNull = (pPremiumViewModel) != (null);
                if (pPremiumViewModelJavaLangObjectNull) {




                    pPremiumViewModel.setClickEvent(PremiumViewModel.ClickItem.PURCHASE);
                }
                break;
            }
            // Source 6 is the FAB in top, which asks the model to scroll to the top.
            case 6: {
                // localize variables for thread safety
                // PremiumViewModel
                jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumViewModel pPremiumViewModel = mPremiumViewModel;
                // PremiumViewModel != null
                boolean pPremiumViewModelJavaLangObjectNull = false;



                pPremiumViewModelJavaLangObjectNull = (pPremiumViewModel) != (null);
                if (pPremiumViewModelJavaLangObjectNull) {


                    // read PremiumViewModel::setClickEvent
                    pPremiumViewModel.setClickEvent(PremiumViewModel.ClickItem.SCROLL_TOP);
                }
                break;
            }
            // Source 4 is the terms-of-purchase view.
            case 4: {
                // localize variables for thread safety
                // PremiumViewModel
                jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumViewModel pPremiumViewModel = mPremiumViewModel;
                // PremiumViewModel != null
                boolean pPremiumViewModelJavaLangObjectNull = false;



                pPremiumViewModelJavaLangObjectNull = (pPremiumViewModel) != (null);
                if (pPremiumViewModelJavaLangObjectNull) {


                    // read PremiumViewModel::setClickEvent
                    pPremiumViewModel.setClickEvent(PremiumViewModel.ClickItem.TERMS_OF_PURCHASE);
                }
                break;
            }
            // Source 5 is the restore button.
            case 5: {
                // localize variables for thread safety
                // PremiumViewModel
                jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumViewModel pPremiumViewModel = mPremiumViewModel;
                // PremiumViewModel != null
                boolean pPremiumViewModelJavaLangObjectNull = false;



                pPremiumViewModelJavaLangObjectNull = (pPremiumViewModel) != (null);
                if (pPremiumViewModelJavaLangObjectNull) {


                    // read PremiumViewModel::setClickEvent
                    pPremiumViewModel.setClickEvent(PremiumViewModel.ClickItem.RESTORE);
                }
                break;
            }
            // Source 2 is the top purchase button.
            case 2: {
                // localize variables for thread safety
                // PremiumViewModel != null
                boolean pPremiumViewModelJavaLangObjectNull = false;
                // PremiumViewModel
                jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumViewModel pPremiumViewModel = mPremiumViewModel;



                pPremiumViewModelJavaLangObjectNull = (pPremiumViewModel) != (null);
                if (pPremiumViewModelJavaLangObjectNull) {




                    pPremiumViewModel.setClickEvent(PremiumViewModel.ClickItem.PURCHASE);
                }
                break;
            }
        }
    }
    /**
     * sourceId is not checked because the only refresh listener is source 1; a pull with no model
     * set does nothing.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // PremiumViewModel != null
        boolean pPremiumViewModelJavaLangObjectNull = false;
        // PremiumViewModel
        jp.co.bravoro.alligatorxx.modules.payment.premium.PremiumViewModel pPremiumViewModel = mPremiumViewModel;



        pPremiumViewModelJavaLangObjectNull = (pPremiumViewModel) != (null);
        if (pPremiumViewModelJavaLangObjectNull) {




            pPremiumViewModel.reload();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): PremiumViewModel.isShowFab
        flag 1 (0x2L): PremiumViewModel
        flag 2 (0x4L): null
        flag else unknown
    }*/
}
