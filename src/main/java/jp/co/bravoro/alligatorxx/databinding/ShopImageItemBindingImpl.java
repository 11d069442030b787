/*
 * Binds one shop-image row, a FrameLayout root that wraps an ImageView, to a
 * ShopImageItemViewModel. setViewModel stores the model, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later takes and clears the dirty bits under the lock, then reads
 * viewModel.shopImage.fileName to choose the image's visibility and hands the ShopImage to
 * BindingAdapters.loadShopImage. Click listeners are attached only when bit 0x2 (full
 * invalidation) is set, and clicks on the root or the image reach _internalCallbackOnClick, which
 * calls viewModel.showShopImage. mDirtyFlags is the state shared by the setters,
 * hasPendingBindings and executeBindings, and every access to it holds the binding's own lock.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.generated.callback.OnClickListener;
import jp.co.bravoro.alligatorxx.modules.common.BindingAdapters;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopImage;
import jp.co.bravoro.alligatorxx.modules.shops.shop.image.ShopImageItemViewModel;

/**
 * Implements OnClickListener.Listener so the two OnClickListener objects made in the constructor
 * call back into _internalCallbackOnClick with their own source ids.
 */
public class ShopImageItemBindingImpl extends ShopImageItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings finds the two views only through the binding tags on them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Source id 2, attached to the image view.
     */
    private final View.OnClickListener mCallback26;
    /**
     * Source id 1, attached to the root FrameLayout.
     */
    private final View.OnClickListener mCallback25;

    public ShopImageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 receives the root FrameLayout and index 1 the ImageView passed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ShopImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        // Removes the tag that mapBindings used to locate this view.
        this.imageView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view so a later bind or lookup on that view finds it.
        setRootTag(root);
        // Both listeners must exist before invalidateAll, because the first binding pass attaches
        // them.
        mCallback26 = new OnClickListener(this, 2);
        mCallback25 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, yet executeBindings tests the mask 0x3, so both sections still
                // run: 0x2 & 0x3 = 0x2, which is non-zero.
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
        // Any id other than 40 returns false, telling the caller this binding did not take the
        // value.
        boolean variableSet = true;
        // 40 is the variable id of viewModel
        if (40 == variableId) {
            setViewModel((ShopImageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ShopImageItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that variable 40 changed, before the rebind is
        // requested.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (local field count 0), so no change ever needs handling
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the bits under the lock means a change made during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShopImageItemViewModel viewModel = mViewModel;
        ShopImage viewModelShopImage = null;
        int viewModelShopImageFileNameLength = 0;
        boolean viewModelShopImageFileNameLengthEqual0 = false;
        String viewModelShopImageFileName = null;
        int viewModelShopImageFileNameLengthEqual0ViewGONEViewVISIBLE = 0;

        // Runs when the view model changed (0x1) or everything was invalidated (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.shopImage
                    viewModelShopImage = viewModel.getShopImage();
                }

                if (viewModelShopImage != null) {
                    // read viewModel.shopImage.fileName
                    viewModelShopImageFileName = viewModelShopImage.getFileName();
                }

            // A null model, null shopImage or null fileName leaves the length at 0, so the image
            // is hidden; for example fileName "a.jpg" gives length 5 and VISIBLE, while "" gives 0
            // and GONE.
            if (viewModelShopImageFileName != null) {
                // read viewModel.shopImage.fileName.length()
                viewModelShopImageFileNameLength = viewModelShopImageFileName.length();
            }

            // read (viewModel.shopImage.fileName.length()) == (0)
            viewModelShopImageFileNameLengthEqual0 = (viewModelShopImageFileNameLength) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelShopImageFileNameLengthEqual0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // read viewModel.shopImage.fileName.length() == 0 ? View.GONE : View.VISIBLE
            viewModelShopImageFileNameLengthEqual0ViewGONEViewVISIBLE = ((viewModelShopImageFileNameLengthEqual0) ? (View.GONE) : (View.VISIBLE));
        }

        // Bit 0x2 comes only from invalidateAll, so listeners are set on the first pass and after
        // a full invalidation, not on each new view model.
        if ((dirtyFlags & 0x2L) != 0) {

            this.imageView.setOnClickListener(mCallback26);
            this.mboundView0.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.imageView.setVisibility(viewModelShopImageFileNameLengthEqual0ViewGONEViewVISIBLE);
            // The ShopImage is passed even when it is null or when the view was just made GONE.
            BindingAdapters.loadShopImage(this.imageView, viewModelShopImage);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Both sources lead to the same showShopImage call; a click before any view model is set
        // does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                ShopImageItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.showShopImage();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                ShopImageItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.showShopImage();
                }
                break;
            }
        }
    }
    /**
     * The all-ones start value is replaced with 0x2 by the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.shopImage.fileName.length() == 0 ? View.GONE : View.VISIBLE
        flag 3 (0x8L): viewModel.shopImage.fileName.length() == 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
