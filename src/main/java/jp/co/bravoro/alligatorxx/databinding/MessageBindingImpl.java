/*
 * Binds the message screen's views to a MessageViewModel. It keeps the empty label, the top
 * button's visibility, the message field's text and the scroll and touch listeners in step with
 * the view model, and it routes clicks and pull-to-refresh back to it. Changes arrive through
 * setViewModel or through the three observed LiveData slots; each ORs a bit into mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits and refreshes only the
 * views whose masks they hit. Text typed into the message field flows the other way, through an
 * inverse listener that writes into the view model's editText.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.bravoro.alligatorxx.R;

/**
 * Implements both callback listener interfaces so that one instance receives every click and
 * refresh; the calls are told apart by the source id given to each callback object in the
 * constructor.
 */
public class MessageBindingImpl extends MessageBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener, jp.co.bravoro.alligatorxx.generated.callback.OnRefreshListener1.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the input area's id to slot 10 of the eleven-entry bindings array, where the
        // constructor reads it as a LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.input_area, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private final android.view.View.OnClickListener mCallback59;
    /**
     * Pull-to-refresh callback with source id 1; the five click callbacks around it use ids 2 to
     * 6, which _internalCallbackOnClick switches on.
     */
    private final com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout.OnRefreshListener mCallback57;
    private final android.view.View.OnClickListener mCallback62;
    private final android.view.View.OnClickListener mCallback60;
    private final android.view.View.OnClickListener mCallback58;
    private final android.view.View.OnClickListener mCallback61;
    // listeners
    private androidx.databinding.InverseBindingListener messageandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the message field's text changes: it reads the text back and stores it in
        // viewModel.editText with setValue. If the view model or its editText is null, the edit is
        // dropped. This is the return half of the two-way binding whose forward half is the
        // setText call in executeBindings.
        @Override
        public void onChange() {
            // Inverse of viewModel.editText.get()
            //         is viewModel.editText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(message);
            // localize variables for thread safety
            // viewModel
            jp.co.bravoro.alligatorxx.modules.message.MessageViewModel viewModel = mViewModel;
            // viewModel.editText != null
            boolean viewModelEditTextJavaLangObjectNull = false;
            // viewModel.editText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEditText = null;



            if ((viewModel) != (null)) {




                viewModelEditText = viewModel.getEditText();

                viewModelEditTextJavaLangObjectNull = (viewModelEditText) != (null);
                if (viewModelEditTextJavaLangObjectNull) {

                    viewModelEditText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 0x10. Bits: 0x1 showTopButton, 0x2 isEmpty, 0x4 editText, 0x8
     * the view model itself, 0x10 a full rebind.
     */
    private long mDirtyFlags = -1;

    public MessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Looks up 11 views under the root, using sViewsWithIds for those found by id, and hands
        // the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData slots this binding observes, matching local field ids 0
        // to 2 in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            );
        this.empty.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.newMessageArrived.setTag(null);
        this.openGallery.setTag(null);
        this.postFromCamera.setTag(null);
        this.recyclerView.setTag(null);
        this.sendButton.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 3);
        mCallback57 = new jp.co.bravoro.alligatorxx.generated.callback.OnRefreshListener1(this, 1);
        mCallback62 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 6);
        mCallback60 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 4);
        mCallback58 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 2);
        mCallback61 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 5);
        // Must come after the callbacks are built: it sets bit 0x10, so the first executeBindings
        // attaches these callbacks and the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. 0x10 falls inside every mask tested in
                // executeBindings, so it alone forces every view to refresh and the listeners to
                // be attached.
                mDirtyFlags = 0x10L;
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
        // Only variable id 28, the same id setViewModel announces, is accepted. Any other id
        // returns false, so the caller knows the value was not applied.
        if (28 == variableId) {
            setViewModel((jp.co.bravoro.alligatorxx.modules.message.MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.message.MessageViewModel ViewModel) {
        // The field is written outside the lock; executeBindings copies it to a local once, so one
        // binding pass sees a single view model throughout.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 hits the masks for every view-model-derived value (0x19, 0x1a, 0x18, 0x1c)
            // but not 0x10. Swapping view models therefore re-reads all its LiveData and listeners
            // without re-attaching the click callbacks.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots passed to updateLiveDataRegistration: 0 showTopButton, 1
        // isEmpty, 2 editText. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowTopButton((androidx.lifecycle.LiveData<jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent<java.lang.Boolean>>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelEditText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowTopButton(androidx.lifecycle.LiveData<jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent<java.lang.Boolean>> ViewModelShowTopButton, int fieldId) {
        // Only a change reported with field id 0 sets bit 0x1; any other id returns false and
        // leaves the flags alone. The two handlers below follow the same rule for bits 0x2 and
        // 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEditText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that lands during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        jp.co.bravoro.alligatorxx.modules.message.MessageViewModel viewModel = mViewModel;
        // viewModel.showTopButton content ? View.VISIBLE : View.INVISIBLE
        int viewModelShowTopButtonViewVisibilityViewVISIBLEViewINVISIBLE = 0;
        // viewModel.isEmpty ? View.VISIBLE : View.GONE
        int viewModelIsEmptyViewVISIBLEViewGONE = 0;
        // viewModel.onScrollListener
        androidx.recyclerview.widget.RecyclerView.OnScrollListener viewModelOnScrollListener = null;
        // viewModel.editTextOnTouchListener
        android.view.View.OnTouchListener viewModelEditTextOnTouchListener = null;
        // viewModel.editText.getValue()
        java.lang.String viewModelEditTextGetValue = null;

        // 0x1f is the union of all five bits. When none is set, every local keeps its default, and
        // each view update below is skipped too, since each of their masks is a subset.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Entered for a showTopButton change (0x1), a new view model (0x8) or a full rebind
            // (0x10). Example: flags of 0x1 alone enter here but skip the 0x1a, 0x18 and 0x1c
            // blocks, so only the top button's visibility is set.
            if ((dirtyFlags & 0x19L) != 0) {
                // viewModel.showTopButton
                androidx.lifecycle.LiveData<jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent<java.lang.Boolean>> viewModelShowTopButton = null;
                if (viewModel != null) {
                    viewModelShowTopButton = viewModel.getShowTopButton();
                }
                // Registering slot 0 with the current LiveData, or with null when there is no view
                // model, moves observation onto the instance now in use, so its later changes
                // reach onChangeViewModelShowTopButton.
                updateLiveDataRegistration(0, viewModelShowTopButton);

                // viewModel.showTopButton.getValue()
                jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent<java.lang.Boolean> viewModelShowTopButtonGetValue = null;
                if (viewModelShowTopButton != null) {
                    viewModelShowTopButtonGetValue = viewModelShowTopButton.getValue();
                }

                // androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showTopButton.getValue().getContentIfNotHandled())
                boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowTopButtonGetValueGetContentIfNotHandled =
                    androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowTopButtonGetValue != null ? viewModelShowTopButtonGetValue.getContentIfNotHandled() : null);
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowTopButtonGetValueGetContentIfNotHandled) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                // A null view model, a null LiveData value and null content all unbox to false,
                // giving INVISIBLE; unlike GONE, INVISIBLE keeps the button's space in the layout.
                viewModelShowTopButtonViewVisibilityViewVISIBLEViewINVISIBLE =
                    ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowTopButtonGetValueGetContentIfNotHandled)) ?
                        (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // viewModel.isEmpty
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEmpty = null;
                if (viewModel != null) {
                    viewModelIsEmpty = viewModel.isEmpty();
                }
                updateLiveDataRegistration(1, viewModelIsEmpty);

                // androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmpty.getValue())
                boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyGetValue =
                    androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmpty != null ? viewModelIsEmpty.getValue() : null);
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }

                // isEmpty follows the same null-to-false rule but hides with GONE, so the empty
                // label takes no space whenever isEmpty is false or unknown.
                viewModelIsEmptyViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The scroll and touch listeners come from plain getters, not LiveData, so they are
            // re-read only when the view model changes or on a full rebind.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    viewModelOnScrollListener = viewModel.getOnScrollListener();
                    viewModelEditTextOnTouchListener = viewModel.getEditTextOnTouchListener();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // viewModel.editText
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEditText = null;
                if (viewModel != null) {
                    viewModelEditText = viewModel.getEditText();
                }
                // Registering slot 2 lets changes made on the view model side reach
                // onChangeViewModelEditText and set bit 0x4.
                updateLiveDataRegistration(2, viewModelEditText);

                if (viewModelEditText != null) {
                    viewModelEditTextGetValue = viewModelEditText.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.empty.setVisibility(viewModelIsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.setTouchListener(this.message, viewModelEditTextOnTouchListener);
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindRecyclerView(this.recyclerView, viewModelOnScrollListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The adapter leaves the field alone when the new text matches what it already holds,
            // so the inverse listener's write-back does not loop into another text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelEditTextGetValue);
        }
        // Only a full rebind (0x10) attaches the text watcher and the click and refresh callbacks.
        // The callbacks read mViewModel when they fire, so they need no re-attaching when the view
        // model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.message, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, messageandroidTextAttrChanged);
            this.newMessageArrived.setOnClickListener(mCallback58);
            this.openGallery.setOnClickListener(mCallback61);
            this.postFromCamera.setOnClickListener(mCallback60);
            this.sendButton.setOnClickListener(mCallback62);
            this.swipeRefreshLayout.setOnRefreshListener(mCallback57);
            this.top.setOnClickListener(mCallback59);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.top.setVisibility(viewModelShowTopButtonViewVisibilityViewVISIBLEViewINVISIBLE);
        }
    }
    /**
     * Dispatches by the source id fixed in the constructor: 2 (new-message notice) and 3 (top
     * button) call scrollTop, 4 calls onClickPostFromCamera, 5 calls
     * onClickSendImageHistoryButton, and 6 sends the message text. Each case does nothing when no
     * view model is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.editText != null
        boolean viewModelEditTextJavaLangObjectNull = false;
        // viewModel
        jp.co.bravoro.alligatorxx.modules.message.MessageViewModel viewModel = mViewModel;
        // viewModel.editText
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEditText = null;
        // viewModel.editText.get()
        java.lang.String viewModelEditTextGet = null;



        switch(sourceId) {
            case 3
            :
            {

                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);


                if (viewModelJavaLangObjectNull) {




                    viewModel.scrollTop();

                }


                break;
            }
            case 4
            :
            {

                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);


                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickPostFromCamera();

                }


                break;
            }
            case 5
            :
            {

                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);


                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickSendImageHistoryButton();

                }


                break;
            }
            case 6
            :
            {

                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);


                if (viewModelJavaLangObjectNull) {


                    // read viewModel.editText
                    viewModelEditText = viewModel.getEditText();
                    // read viewModel.editText != null
                    viewModelEditTextJavaLangObjectNull = (viewModelEditText) != (null);


                    // The send path passes the current editText value, which may itself be null;
                    // if the editText LiveData is null, nothing is sent.
                    if (viewModelEditTextJavaLangObjectNull) {


                        // read viewModel.editText.get()
                        viewModelEditTextGet = viewModelEditText.getValue();


                        viewModel.onClickSendMessageButton(viewModelEditTextGet);
                    }

                }


                break;
            }
            case 2
            :
            {

                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);


                if (viewModelJavaLangObjectNull) {




                    viewModel.scrollTop();

                }


                break;
            }
        }
    }
    /**
     * The swipe direction argument is ignored: whatever the direction, a pull calls reload when a
     * view model is set.
     */
    @Override
    public final void _internalCallbackOnRefresh1(int sourceId , com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        jp.co.bravoro.alligatorxx.modules.message.MessageViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.reload();
        }
    }
}
