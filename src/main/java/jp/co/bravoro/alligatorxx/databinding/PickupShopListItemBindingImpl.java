/*
 * Shows one pickup shop in a list row, setting its image, name and description and hiding the
 * description when it is empty. Taps on the row are forwarded to the view model's visitShop.
 * setShopListItemViewModel sets dirty bit 0x1 and invalidateAll sets bit 0x2. executeBindings
 * takes and clears those bits under the object's lock before writing the views. The click listener
 * is created once in the constructor and attached only on a full invalidation, and each tap reads
 * mShopListItemViewModel at the moment it happens.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.bravoro.alligatorxx.R;

public class PickupShopListItemBindingImpl extends PickupShopListItemBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only pickup_label, slot 4, is located by id; slots 0 to 3 are the container, image, name
        // and introduction, found through their tags.
        sViewsWithIds.put(R.id.pickup_label, 4);
    }
    /**
     * One listener with source id 1, kept for the binding's lifetime, routes row clicks back to
     * this binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback78;

    public PickupShopListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots, 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PickupShopListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.container.setTag(null);
        this.image.setTag(null);
        this.introduction.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // listeners
        mCallback78 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 1);
        // Runs after the listener exists, so the first pass, driven by bit 0x2, can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2, the only bit that reattaches the click
                // listener.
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
        // Accepts only variable id 37, the same id the setter reports to notifyPropertyChanged;
        // other ids return false.
        if (37 == variableId) {
            setShopListItemViewModel((jp.co.bravoro.alligatorxx.modules.shops.list.PickupShopListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShopListItemViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.shops.list.PickupShopListItemViewModel ShopListItemViewModel) {
        this.mShopListItemViewModel = ShopListItemViewModel;
        synchronized(this) {
            // Sets only bit 0x1, so the next pass rewrites text, image and visibility but leaves
            // the container's listener as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so change events never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so a setter racing with this pass schedules
        // another one rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.bravoro.alligatorxx.modules.shops.list.PickupShopListItemViewModel shopListItemViewModel = mShopListItemViewModel;
        java.lang.String shopListItemViewModelPickupShopName = null;
        int introductionAndroidVisibilityIntroductionAndroidVisibilityGONEVISIBLE = 0;
        java.lang.String shopListItemViewModelPickupShopFileName = null;
        java.lang.String shopListItemViewModelPickupShopDescription = null;
        jp.co.bravoro.alligatorxx.modules.database.shop.PickupShop shopListItemViewModelPickupShop = null;
        boolean introductionJavaLangObjectNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model or a null pickupShop leaves the name, fileName and description
                // null.
                if (shopListItemViewModel != null) {
                    // read ShopListItemViewModel.pickupShop
                    shopListItemViewModelPickupShop = shopListItemViewModel.getPickupShop();
                }


                if (shopListItemViewModelPickupShop != null) {
                    // read ShopListItemViewModel.pickupShop.fileName
                    shopListItemViewModelPickupShopFileName = shopListItemViewModelPickupShop.getFileName();
                    // read ShopListItemViewModel.pickupShop.name
                    shopListItemViewModelPickupShopName = shopListItemViewModelPickupShop.getName();
                    // read ShopListItemViewModel.pickupShop.description
                    shopListItemViewModelPickupShopDescription = shopListItemViewModelPickupShop.getDescription();
                }


                // read ShopListItemViewModel.pickupShop.description.isEmpty()
                introductionJavaLangObjectNull = (shopListItemViewModelPickupShopDescription) != null ? (shopListItemViewModelPickupShopDescription).isEmpty() : false;


                // A null description counts as not empty, so the introduction stays VISIBLE with
                // null text, and only an empty string gives View.GONE; bits 0x8 and 0x4 record the
                // branch in the local copy only.
                if((dirtyFlags & 0x3L) != 0) {
                    if(introductionJavaLangObjectNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // read ShopListItemViewModel.pickupShop.description.isEmpty() ? View.GONE : View.VISIBLE
                introductionAndroidVisibilityIntroductionAndroidVisibilityGONEVISIBLE = ((introductionJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
        }
        // Only a full invalidation attaches the listener; because the same mCallback78 object
        // reads the current model on each tap, a new model needs no reattachment.
        if ((dirtyFlags & 0x2L) != 0) {

            this.container.setOnClickListener(mCallback78);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image goes through BindingAdapters.loadShopImage with the shop's file name,
            // which is null when no shop is set.
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.loadShopImage(this.image, shopListItemViewModelPickupShopFileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introduction, shopListItemViewModelPickupShopDescription);
            this.introduction.setVisibility(introductionAndroidVisibilityIntroductionAndroidVisibilityGONEVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, shopListItemViewModelPickupShopName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // shopListItemViewModel
        jp.co.bravoro.alligatorxx.modules.shops.list.PickupShopListItemViewModel shopListItemViewModel = mShopListItemViewModel;
        // shopListItemViewModel != null
        boolean shopListItemViewModelJavaLangObjectNull = false;



        // The model is read when the tap happens, so a row rebound to a new model calls visitShop
        // on the new one, and a tap with no model does nothing.
        shopListItemViewModelJavaLangObjectNull = (shopListItemViewModel) != (null);
        if (shopListItemViewModelJavaLangObjectNull) {




            shopListItemViewModel.visitShop();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shopListItemViewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): ShopListItemViewModel.pickupShop.description.isEmpty() ? View.GONE : View.VISIBLE
        flag 3 (0x8L): ShopListItemViewModel.pickupShop.description.isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
