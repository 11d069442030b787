/*
 * Binds a LinearLayout banner row to a location-banner view model. The banner's description goes
 * into a TextView, and the banner object goes to a SimpleDraweeView through bindLocationBanner. A
 * tap on the row or on the close ImageView calls back into the view model. Setters and
 * invalidateAll set bits in mDirtyFlags under the object lock and request a rebind;
 * executeBindings later takes and clears those bits and updates only the views those bits reach.
 * Nothing inside the view model is observed, so new banner data shows only after setViewModel or
 * invalidateAll runs again.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.generated.callback.OnClickListener;

public class LocationBannerBindingImpl extends LocationBannerBinding implements OnClickListener.Listener {

    /**
     * Both static tables are null, so mapBindings finds every bound view through its binding tag
     * and none by id.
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
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback75;

    public LocationBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: index 0 is the root LinearLayout, 1 the image, 2
        // the description and 3 the close button, as the casts below read them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LocationBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which is why onFieldChange can return false for
        // everything.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        // Tags are cleared once the views are mapped; setRootTag then marks the root so the
        // binding can be found from that view again.
        this.closeButton.setTag(null);
        this.description.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new OnClickListener(this, 1);
        mCallback75 = new OnClickListener(this, 2);
        // Leaves the dirty bits at 0x2, so the first executeBindings also attaches both click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is dropped, but 0x2 alone
                // still passes the 0x3 checks; for example 0x2 & 0x3 = 0x2, so text and image are
                // rebound as well.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set; a finished executeBindings leaves the flags at 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 40 sets the view model, and a non-null value of another type throws
        // ClassCastException at the cast; any other id leaves everything unchanged and returns
        // false.
        if (40 == variableId) {
            setViewModel((jp.co.bravoro.alligatorxx.modules.location.LocationBannerItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.location.LocationBannerItemViewModel ViewModel) {
        // The field is written before the bit is set, so the next pass reads the new model;
        // passing null blanks the text and hands null to bindLocationBanner.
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
            // Flags are copied and zeroed in one locked step, so a change arriving during the rest
            // of this method sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLocationBannerDescription = null;
        jp.co.bravoro.alligatorxx.modules.location.LocationBannerItemViewModel viewModel = mViewModel;
        jp.co.bravoro.alligatorxx.modules.location.Location.LocationBanner viewModelLocationBanner = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model or null banner leaves both values null, and those nulls still reach
                // the views below.
                if (viewModel != null) {
                    // read viewModel.locationBanner
                    viewModelLocationBanner = viewModel.getLocationBanner();
                }


                if (viewModelLocationBanner != null) {
                    // read viewModel.locationBanner.description
                    viewModelLocationBannerDescription = viewModelLocationBanner.getDescription();
                }
        }
        // Only the 0x2 bit from invalidateAll reattaches the listeners; a plain setViewModel gives
        // 0x1 and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeButton.setOnClickListener(mCallback75);
            this.mboundView0.setOnClickListener(mCallback74);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelLocationBannerDescription);
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindLocationBanner(this.imageView, viewModelLocationBanner);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                jp.co.bravoro.alligatorxx.modules.location.LocationBannerItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is read once into a local so the check and the call use the same
                // object; with no model the tap does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openLocationBanner();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                jp.co.bravoro.alligatorxx.modules.location.LocationBannerItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The close tap only asks the model to confirm closing; nothing in this
                    // binding hides the banner itself.
                    viewModel.confirmCloseLocationBanner();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
