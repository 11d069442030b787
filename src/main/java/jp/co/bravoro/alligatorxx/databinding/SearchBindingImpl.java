/*
 * Binds the search screen layout to a SearchViewModel and an advertisement view model, keeping the
 * views in step with four LiveData values and with the text typed into editText. Setters, LiveData
 * change callbacks and the text watcher each OR a bit into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and reruns only the view updates whose masks
 * overlap them. Clicks on the back, clear, top and ad views reach _internalCallbackOnClick, which
 * forwards each click to whichever view model is set at that moment. After its initializer,
 * mDirtyFlags is changed only while holding the lock on the binding itself.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;

public class SearchBindingImpl extends SearchBinding  implements jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener {

    /**
     * No other layouts are included in this one, so mapBindings has no included bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the IDs of views that carry no binding expression to bindings slots 11 to 15. Slots 0
     * to 10 hold the root and the views whose tags are cleared in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_container, 11);
        sViewsWithIds.put(R.id.menu, 12);
        sViewsWithIds.put(R.id.input_container, 13);
        sViewsWithIds.put(R.id.suggestion_list, 14);
        sViewsWithIds.put(R.id.empty_message, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Asks mapBindings for an array of 16 views, one for each slot index 0 to 15 used below, then
     * hands it to the private constructor.
     */
    public SearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 passed to the superclass is the number of LiveData observer slots, matching
     * localFieldId 0 to 3 in onFieldChange. Each cast takes a view out of its slot in the order
     * the superclass constructor expects.
     */
    private SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[9]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            );
        // Clears the tags by which mapBindings found these views, one for each slot 0 to 10.
        this.adContainer.setTag(null);
        this.adImage.setTag(null);
        this.backButton.setTag(null);
        this.clear.setTag(null);
        this.editText.setTag(null);
        this.emptyMask.setTag(null);
        this.errorMask.setTag(null);
        this.errorMessage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchResult.setTag(null);
        this.top.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback74 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 2);
        // Each click listener carries the sourceId later seen by _internalCallbackOnClick:
        // mCallback73 is 1 (backButton), mCallback74 is 2 (clear), mCallback75 is 3 (top) and
        // mCallback76 is 4 (adContainer).
        mCallback76 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 4);
        mCallback75 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 3);
        mCallback73 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings attaches the listeners and fills
        // every view; this overwrites the -1L the field was initialized to.
        invalidateAll();
    }

    /**
     * Assigns 0x80 instead of ORing it in, because that bit belongs to every mask tested in
     * executeBindings (0x80, 0x92, 0xc0, 0xa0, 0xa1, 0xa4, 0xa8). That bit alone therefore reruns
     * every update, and any older bits would add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is still set, that is, between a setter or
     * change callback and the next executeBindings.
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
     * Routes a variable set by id to its typed setter; the ids are the ones each setter passes to
     * notifyPropertyChanged. Any other id returns false, and an object of the wrong type for a
     * known id fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setAdvertisementViewModel((jp.co.bravoro.alligatorxx.modules.advertisement.DeprecatedAdvertisementViewModel) variable);
        }
        else if (24 == variableId) {
            setSearcViewModel((jp.co.bravoro.alligatorxx.modules.search.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting 0x10 reruns only the advertisement block (mask 0x92 = 0x80 | 0x10 | 0x02), which
     * re-registers the banner LiveData of the new view model.
     */
    @Override
    public void setAdvertisementViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.advertisement.DeprecatedAdvertisementViewModel AdvertisementViewModel) {
        this.mAdvertisementViewModel = AdvertisementViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Setting 0x20 reruns every block tied to the search view model (masks 0xa0, 0xa1, 0xa4,
     * 0xa8), so its three LiveData values are observed afresh and its listeners are rebound. The
     * advertisement and clear-button blocks are skipped.
     */
    @Override
    public void setSearcViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.search.SearchViewModel SearcViewModel) {
        this.mSearcViewModel = SearcViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes; localFieldId is the slot given to
     * updateLiveDataRegistration in executeBindings (0 isShowFab, 1 commonBanner, 2 isEmpty, 3
     * errorMessage). A true result means a dirty bit was set and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearcViewModelIsShowFab((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeAdvertisementViewModelCommonBanner((androidx.lifecycle.LiveData<jp.co.bravoro.alligatorxx.service.ad.CommonBanner>) object, fieldId);
            case 2 :
                return onChangeSearcViewModelIsEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeSearcViewModelErrorMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the bit; any other id returns false and leaves the views as they are.
     * The three handlers below follow the same pattern with bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeSearcViewModelIsShowFab(androidx.lifecycle.LiveData<java.lang.Boolean> SearcViewModelIsShowFab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdvertisementViewModelCommonBanner(androidx.lifecycle.LiveData<jp.co.bravoro.alligatorxx.service.ad.CommonBanner> AdvertisementViewModelCommonBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearcViewModelIsEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> SearcViewModelIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearcViewModelErrorMessage(androidx.lifecycle.LiveData<java.lang.String> SearcViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Recomputes view values from the bits taken out of mDirtyFlags, then writes them to the views
     * in a second pass gated by the same masks. For example, a text edit alone (0x40) matches only
     * the 0xc0 masks, so just the clear button's visibility is redone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that arrives while the
        // views are being updated sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at null, false or 0, and when a view model or its LiveData is null
        // these defaults are what the matching view receives. For example, a null search view
        // model leaves emptyMask and errorMask GONE.
        java.lang.String SearcViewModelErrorMessageGetValue = null;
        androidx.lifecycle.LiveData<jp.co.bravoro.alligatorxx.service.ad.CommonBanner> AdvertisementViewModelCommonBanner = null;
        jp.co.bravoro.alligatorxx.modules.advertisement.DeprecatedAdvertisementViewModel AdvertisementViewModel = mAdvertisementViewModel;
        jp.co.bravoro.alligatorxx.service.ad.CommonBanner AdvertisementViewModelCommonBannerGetValue = null;
        int SearcViewModelIsEmptyJavaLangObjectNull = 0;
        boolean androidDatabindingViewDataBindingSafeUnboxSearcViewModelIsShowFabGetValue = false;
        android.widget.TextView.OnEditorActionListener SearcViewModelOnEditorActionListener = null;
        androidx.recyclerview.widget.RecyclerView.OnScrollListener searcViewModelGetFabScrollListener = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> SearcViewModelIsEmpty = null;
        int SearcViewModeerrorMessageJavaLangStringLength0Integer4SearcViewModelErrorMessageGetValueJavaLangStringLength0 = 0;
        boolean SearcViewModelErrorMessageGetValueJavaLangStringLength0Boolean0 = false;
        java.lang.Boolean SearcViewModelIsEmptyGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> SearcViewModelErrorMessage = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> SearcViewModelIsShowFab = null;
        java.lang.Boolean SearcViewModelIsShowFabGetValue = null;
        jp.co.bravoro.alligatorxx.modules.search.SearchViewModel searcViewModel = mSearcViewModel;
        boolean booleanEditTextGetTextLengthInt0 = false;
        android.text.Editable editTextGetText = null;
        int editTextAndroidTextLength = 0;
        boolean booleanUnboxSearcViewModelIsEmptyGetValue = false;
        int androidViewViewVISIBLEAndroidViewViewGONE = 0;

        // Runs on invalidateAll, on a new advertisement view model, or on a banner change (0x80 |
        // 0x10 | 0x02).
        if ((dirtyFlags & 0x92L) != 0) {



                if (AdvertisementViewModel != null) {
                    // read AdvertisementViewModel.commonBanner
                    AdvertisementViewModelCommonBanner = AdvertisementViewModel.getCommonBanner();
                }
                // Points observer slot 1 at the current banner LiveData; with a null view model
                // the LiveData is null, and any earlier observer in that slot is dropped.
                updateLiveDataRegistration(1, AdvertisementViewModelCommonBanner);


                if (AdvertisementViewModelCommonBanner != null) {
                    // read AdvertisementViewModel.commonBanner.getValue()
                    AdvertisementViewModelCommonBannerGetValue = AdvertisementViewModelCommonBanner.getValue();
                }
        }
        // Runs on invalidateAll or on a text edit (0x80 | 0x40), and reads the typed text straight
        // from editText rather than from a view model.
        if ((dirtyFlags & 0xc0L) != 0) {


                // read editText.getText()
                editTextGetText = editText.getText();


                // A null Editable keeps the length at 0, so the clear button is hidden, while the
                // text "ab" gives length 2 and makes it VISIBLE. The result is held in
                // SearcViewModelIsEmptyJavaLangObjectNull, which is the clear button's visibility.
                if (editTextGetText != null) {
                    // read editText.getText().length()
                    editTextAndroidTextLength = editTextGetText.length();
                }


                // read editText.getText().length() > 0
                booleanEditTextGetTextLengthInt0 = (editTextAndroidTextLength) > (0);
            if((dirtyFlags & 0xc0L) != 0) {
                if(booleanEditTextGetTextLengthInt0) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read editText.getText().length() > 0 ? View.VISIBLE : View.GONE
                SearcViewModelIsEmptyJavaLangObjectNull = ((booleanEditTextGetTextLengthInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs on invalidateAll, on a new search view model, or on an isShowFab change (0x80 |
        // 0x20 | 0x01); a null or unset Boolean unboxes to false.
        if ((dirtyFlags & 0xa1L) != 0) {



                if (searcViewModel != null) {
                    // read SearcViewModel.isShowFab
                    SearcViewModelIsShowFab = searcViewModel.isShowFab();
                }
                updateLiveDataRegistration(0, SearcViewModelIsShowFab);


                if (SearcViewModelIsShowFab != null) {
                    // read SearcViewModel.isShowFab.getValue()
                    SearcViewModelIsShowFabGetValue = SearcViewModelIsShowFab.getValue();
                }


                // read ViewDataBinding.safeUnbox(SearcViewModel.isShowFab.getValue())
                androidDatabindingViewDataBindingSafeUnboxSearcViewModelIsShowFabGetValue = ViewDataBinding.safeUnbox(SearcViewModelIsShowFabGetValue);
        }
        // The editor-action and scroll listeners come from plain getters, not LiveData, so they
        // are re-read only on invalidateAll or when the search view model itself is replaced (0x80
        // | 0x20).
        if ((dirtyFlags & 0xa0L) != 0) {



                if (searcViewModel != null) {
                    // read SearcViewModel.onEditorActionListener
                    SearcViewModelOnEditorActionListener = searcViewModel.getOnEditorActionListener();
                    // read SearcViewModel.fabScrollListener
                    searcViewModelGetFabScrollListener = searcViewModel.getFabScrollListener();
                }
        }
        // Mask 0x80 | 0x20 | 0x04. An isEmpty value of true shows emptyMask, while false, null or
        // a missing view model hides it with GONE.
        if ((dirtyFlags & 0xa4L) != 0) {



                if (searcViewModel != null) {
                    // read SearcViewModel.isEmpty
                    SearcViewModelIsEmpty = searcViewModel.getIsEmpty();
                }
                updateLiveDataRegistration(2, SearcViewModelIsEmpty);


                if (SearcViewModelIsEmpty != null) {
                    // read SearcViewModel.isEmpty.getValue()
                    SearcViewModelIsEmptyGetValue = SearcViewModelIsEmpty.getValue();
                }


                // read ViewDataBinding.safeUnbox(SearcViewModel.isEmpty.getValue())
                booleanUnboxSearcViewModelIsEmptyGetValue = ViewDataBinding.safeUnbox(SearcViewModelIsEmptyGetValue);
            if((dirtyFlags & 0xa4L) != 0) {
                if(booleanUnboxSearcViewModelIsEmptyGetValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read ViewDataBinding.safeUnbox(SearcViewModel.isEmpty.getValue()) ? View.VISIBLE : View.GONE
                androidViewViewVISIBLEAndroidViewViewGONE = ((booleanUnboxSearcViewModelIsEmptyGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x80 | 0x20 | 0x08. A null or zero-length message hides errorMask, while a message
        // such as "x" (length 1) makes it VISIBLE.
        if ((dirtyFlags & 0xa8L) != 0) {



                if (searcViewModel != null) {
                    // read SearcViewModel.errorMessage
                    SearcViewModelErrorMessage = searcViewModel.getErrorMessage();
                }
                updateLiveDataRegistration(3, SearcViewModelErrorMessage);


                if (SearcViewModelErrorMessage != null) {
                    // read SearcViewModel.errorMessage.getValue()
                    SearcViewModelErrorMessageGetValue = SearcViewModelErrorMessage.getValue();
                }


                // read SearcViewModel.errorMessage.getValue().length() > 0
                SearcViewModelErrorMessageGetValueJavaLangStringLength0Boolean0 = (SearcViewModelErrorMessageGetValue) != (null) && SearcViewModelErrorMessageGetValue.length() > 0;
            if((dirtyFlags & 0xa8L) != 0) {
                if(SearcViewModelErrorMessageGetValueJavaLangStringLength0Boolean0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read SearcViewModel.errorMessage.getValue().length() > 0 ? View.VISIBLE : View.GONE
                SearcViewModeerrorMessageJavaLangStringLength0Integer4SearcViewModelErrorMessageGetValueJavaLangStringLength0 = ((SearcViewModelErrorMessageGetValueJavaLangStringLength0Boolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

            // The listeners and the text watcher depend on no variable, so they are attached only
            // on a full invalidation (0x80), not on every change.
            this.adContainer.setOnClickListener(mCallback76);
            this.backButton.setOnClickListener(mCallback73);
            this.clear.setOnClickListener(mCallback74);
            // Only the textAttrChanged hook is supplied and the before, on and after hooks are
            // null. The watcher calls editTextandroidTextAttrChanged whenever the text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
            this.top.setOnClickListener(mCallback75);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            // Receives both the view model and the current banner value; that value is null when
            // either the view model or its banner LiveData is null.
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindAdvertisement(this.adImage, AdvertisementViewModel, AdvertisementViewModelCommonBannerGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Shows the clear button only while editText holds at least one character.
            this.clear.setVisibility(SearcViewModelIsEmptyJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // Sets the editor action listener of editText, which is null when no search view model
            // is set.
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindOnEditorActionListener(this.editText, SearcViewModelOnEditorActionListener);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            this.emptyMask.setVisibility(androidViewViewVISIBLEAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            this.errorMask.setVisibility(SearcViewModeerrorMessageJavaLangStringLength0Integer4SearcViewModelErrorMessageGetValueJavaLangStringLength0);
            // errorMessage shows the raw LiveData value, including null, even while errorMask is
            // GONE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorMessage, SearcViewModelErrorMessageGetValue);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // The view model's scroll listener goes to searchResult; a null view model passes
            // null.
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindRecyclerView(this.searchResult, searcViewModelGetFabScrollListener);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // top receives the unboxed isShowFab value, which is false when the value is unset.
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindFab(this.top, androidDatabindingViewDataBindingSafeUnboxSearcViewModelIsShowFabGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the view model field once into a local and tests that local, so a setter
        // running between the null check and the call cannot swap in null. With no view model set,
        // a click does nothing.
        switch(sourceId) {
            // sourceId 2 comes from the clear button.
            case 2: {
                // localize variables for thread safety
                // searcViewModel
                jp.co.bravoro.alligatorxx.modules.search.SearchViewModel searcViewModel = mSearcViewModel;
                // searcViewModel != null
                boolean searcViewModelJavaLangObjectNull = false;



                searcViewModelJavaLangObjectNull = (searcViewModel) != (null);
                if (searcViewModelJavaLangObjectNull) {


                    searcViewModel.clearQuery();
                }
                break;
            }
            // sourceId 4 is the ad container. The click is forwarded only when the banner LiveData
            // exists, though its current value may still be null.
            case 4: {
                // localize variables for thread safety
                // AdvertisementViewModel
                jp.co.bravoro.alligatorxx.modules.advertisement.DeprecatedAdvertisementViewModel AdvertisementViewModel = mAdvertisementViewModel;
                // AdvertisementViewModel != null
                boolean AdvertisementViewModelJavaLangObjectNull = false;
                // AdvertisementViewModel.commonBanner
                androidx.lifecycle.LiveData<jp.co.bravoro.alligatorxx.service.ad.CommonBanner> AdvertisementViewModelCommonBanner = null;
                // AdvertisementViewModel.commonBanner.getValue()
                jp.co.bravoro.alligatorxx.service.ad.CommonBanner AdvertisementViewModelCommonBannerGetValue = null;



                AdvertisementViewModelJavaLangObjectNull = (AdvertisementViewModel) != (null);
                if (AdvertisementViewModelJavaLangObjectNull) {


                    AdvertisementViewModelCommonBanner = AdvertisementViewModel.getCommonBanner();


                    if (AdvertisementViewModelCommonBanner != null) {
                        // read AdvertisementViewModel.commonBanner.getValue()
                        AdvertisementViewModelCommonBannerGetValue = AdvertisementViewModelCommonBanner.getValue();


                        AdvertisementViewModel.onClick(AdvertisementViewModelCommonBannerGetValue);
                    }
                }
                break;
            }
            // sourceId 3 is the top button.
            case 3: {
                // localize variables for thread safety
                // searcViewModel
                jp.co.bravoro.alligatorxx.modules.search.SearchViewModel searcViewModel = mSearcViewModel;
                // searcViewModel != null
                boolean searcViewModelJavaLangObjectNull = false;



                searcViewModelJavaLangObjectNull = (searcViewModel) != (null);
                if (searcViewModelJavaLangObjectNull) {


                    searcViewModel.smoothScrollTop();
                }
                break;
            }
            // sourceId 1 is the back button.
            case 1: {
                // localize variables for thread safety
                // searcViewModel
                jp.co.bravoro.alligatorxx.modules.search.SearchViewModel searcViewModel = mSearcViewModel;
                // searcViewModel != null
                boolean searcViewModelJavaLangObjectNull = false;



                searcViewModelJavaLangObjectNull = (searcViewModel) != (null);
                if (searcViewModelJavaLangObjectNull) {


                    searcViewModel.back();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // text edits re-evaluate the clear button visibility
                synchronized(SearchBindingImpl.this) {
                    // A text edit sets only 0x40, so the next executeBindings reruns just the 0xc0
                    // blocks. The lock taken here is the same one executeBindings uses.
                    mDirtyFlags |= 0x40L;
                }
                SearchBindingImpl.this.requestRebind();
            }
    };
    // callback impls
    private final android.view.View.OnClickListener mCallback74;
    private final android.view.View.OnClickListener mCallback76;
    private final android.view.View.OnClickListener mCallback75;
    private final android.view.View.OnClickListener mCallback73;
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): searcViewModel.isShowFab
        flag 1 (0x2L): AdvertisementViewModel.commonBanner
        flag 2 (0x4L): searcViewModel.isEmpty
        flag 3 (0x8L): searcViewModel.errorMessage
        flag 4 (0x10L): AdvertisementViewModel
        flag 5 (0x20L): searcViewModel
        flag 6 (0x40L): editText text
        flag 7 (0x80L): invalidateAll
        flag 8 (0x100L): searcViewModel.errorMessage.getValue() is empty
        flag 9 (0x200L): searcViewModel.errorMessage.getValue() is not empty
        flag 10 (0x400L): searcViewModel.isEmpty.getValue() is false
        flag 11 (0x800L): searcViewModel.isEmpty.getValue() is true
        flag 12 (0x1000L): editText.getText() is empty
        flag 13 (0x2000L): editText.getText() is not empty
    flag mapping end*/
}
