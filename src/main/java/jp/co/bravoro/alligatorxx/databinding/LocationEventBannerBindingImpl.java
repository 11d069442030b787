/*
 * Binds an event banner row. The view model's event banner supplies the description text and is
 * also handed to bindEventBanner for the SimpleDraweeView. A tap anywhere on the root LinearLayout
 * calls visitEvent on the model. Changes are tracked as two bits in mDirtyFlags, 0x1 for a new
 * view model and 0x2 for a full refresh; they are set under the object lock and consumed by
 * executeBindings. Nothing inside the model is observed, so updated banner data appears only after
 * setViewModel or invalidateAll.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.generated.callback.OnClickListener;

public class LocationEventBannerBindingImpl extends LocationEventBannerBinding implements OnClickListener.Listener {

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
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback103;

    public LocationEventBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout at 0, the image at 1 and the description at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LocationEventBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, matching the onFieldChange below that returns false for
        // everything.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        this.description.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback103 = new OnClickListener(this, 1);
        // Leaves the flags at 0x2, which passes both the 0x3 and the 0x2 checks, so the first pass
        // binds the text, the image and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, but 0x2 alone still rebinds every view, so no
                // pending update is lost.
                mDirtyFlags = 0x2L;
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
        // Only id 40 is accepted; a non-null value of another type throws ClassCastException at
        // the cast, and any other id returns false.
        if (40 == variableId) {
            setViewModel((jp.co.bravoro.alligatorxx.modules.location.LocationEventBannerItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.location.LocationEventBannerItemViewModel ViewModel) {
        // Storing the model before setting the bit ensures the next pass reads it; null clears the
        // text and passes null to bindEventBanner.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under the lock; bits set after this point wait for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.bravoro.alligatorxx.modules.location.Location.EventBanner viewModelEventBanner = null;
        java.lang.String viewModelEventBannerDescription = null;
        jp.co.bravoro.alligatorxx.modules.location.LocationEventBannerItemViewModel viewModel = mViewModel;

        // Either bit reloads the banner; for example, setViewModel alone gives 0x1, and 0x1 & 0x3
        // = 0x1.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.eventBanner
                    viewModelEventBanner = viewModel.getEventBanner();
                }


                // A null model or null banner yields a null description and a null banner, and
                // both are still passed on below.
                if (viewModelEventBanner != null) {
                    // read viewModel.eventBanner.description
                    viewModelEventBannerDescription = viewModelEventBanner.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelEventBannerDescription);
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindEventBanner(this.imageView, viewModelEventBanner);
        }
        // The listener never changes, so it is set only on a full refresh (bit 0x2).
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback103);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        jp.co.bravoro.alligatorxx.modules.location.LocationEventBannerItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A single read of mViewModel keeps the check and the call on the same object; a tap with
        // no model is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.visitEvent();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
