/*
 * Binds the startup advertisement layout to StartupAdvertisementViewModel. It observes
 * closeButtonText as LiveData in slot 0, and hands the banner, view model and key listener to
 * bindStartupAdvertisement and the root layout. Clicks on the image, hide and close views are sent
 * to the view model through source ids 1, 2 and 3. Changes are tracked in mDirtyFlags: bit 0x1 is
 * the text, 0x2 the view model and 0x4 a full rebind. executeBindings swaps those bits out under
 * the lock and updates only the affected views.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;

public class StartupAdBindingImpl extends StartupAdBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only button_layout is located by id, at slot 4; the other views are found by their
        // binding tags.
        sViewsWithIds.put(R.id.button_layout, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Source id 2, dispatched to hide.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback12;
    /**
     * Source id 3, dispatched to close.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Source id 1, dispatched to onClickStartupBanner.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback11;

    public StartupAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4, cover the root and the four views passed to the parent
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StartupAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the closeButtonText LiveData registered in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        this.closeButton.setTag(null);
        this.hideButton.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 2);
        mCallback13 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 3);
        mCallback11 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both masks 0x7 and 0x6, so a full pass recomputes
                // everything and attaches the click listeners.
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
        // 40: id of the viewModel variable
        if (40 == variableId) {
            setViewModel((jp.co.bravoro.alligatorxx.modules.advertisement.startup.StartupAdvertisementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.advertisement.startup.StartupAdvertisementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is inside 0x7 and 0x6, so a new view model refreshes the text, its observer,
            // the banner and the key listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCloseButtonText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCloseButtonText(androidx.lifecycle.LiveData<java.lang.String> ViewModelCloseButtonText, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCloseButtonTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCloseButtonText = null;
        jp.co.bravoro.alligatorxx.modules.advertisement.startup.StartupAdvertisementViewModel viewModel = mViewModel;
        android.view.View.OnKeyListener viewModelOnKey = null;
        jp.co.bravoro.alligatorxx.service.ad.StartupBanner viewModelStartupBanner = null;

        // Mask 0x7: the text is re-read when it, the view model or the full-invalidate bit
        // changed; a null view model or LiveData leaves the text null.
        if ((dirtyFlags & 0x7L) != 0) {
                    // read viewModel.closeButtonText
                    viewModelCloseButtonText = ((viewModel != null) ? viewModel.getCloseButtonText() : null);
                if (viewModelCloseButtonText != null) {
                    // read viewModel.closeButtonText.getValue()
                    viewModelCloseButtonTextGetValue = viewModelCloseButtonText.getValue();
                }
            // Registration happens even when the LiveData is null, replacing any observer from an
            // earlier view model.
            updateLiveDataRegistration(0, viewModelCloseButtonText);
        }
        // Mask 0x6: the key listener and banner depend only on the view model object, not on the
        // observed text.
        if ((dirtyFlags & 0x6L) != 0) {
                    // read viewModel.onKey
                    viewModelOnKey = ((viewModel != null) ? viewModel.getOnKeyListener() : null);
                    // read viewModel.startupBanner
                    viewModelStartupBanner = ((viewModel != null) ? viewModel.getStartupBanner() : null);
        }
        // Listeners are attached once per full rebind; they read mViewModel at click time, so a
        // swapped view model needs no re-attachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeButton.setOnClickListener(mCallback13);
            this.hideButton.setOnClickListener(mCallback12);
            this.imageView.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Sets the close button's text through the standard TextView adapter, with null when
            // no value is available.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.closeButton, viewModelCloseButtonTextGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Receives the view model itself as well as the banner, and may get nulls when no view
            // model is set.
            jp.co.bravoro.alligatorxx.modules.advertisement.startup.StartupAdvertisementFragment.bindStartupAdvertisement(this.imageView, viewModel, viewModelStartupBanner);
            // A null view model yields a null key listener here.
            this.mboundView0.setOnKeyListener(viewModelOnKey);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel into a local before the null check, so a click with no view
        // model does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                jp.co.bravoro.alligatorxx.modules.advertisement.startup.StartupAdvertisementViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.hide();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                jp.co.bravoro.alligatorxx.modules.advertisement.startup.StartupAdvertisementViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.close();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                jp.co.bravoro.alligatorxx.modules.advertisement.startup.StartupAdvertisementViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickStartupBanner();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.closeButtonText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
