/*
 * Fills one shop list row from a ShopListItemViewModel and routes a tap on the row to the model's
 * visitShop. Setting the model ORs bit 0x1 into mDirtyFlags and asks for a rebind, while
 * invalidateAll sets bit 0x2, which also attaches the click listener. executeBindings walks from
 * the model to ShopData to Shop. Wherever a link is missing, it falls back to null text, a null
 * image and a distance of 0.0, then formats the distance through ProfileHelper. Nothing is
 * observed, so the row only updates when a new model is set or the binding is invalidated.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.helper.ProfileHelper;
import jp.co.bravoro.alligatorxx.modules.common.BindingAdapters;
import jp.co.bravoro.alligatorxx.modules.database.shop.Shop;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopData;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopImage;
import jp.co.bravoro.alligatorxx.modules.shops.list.ShopListItemViewModel;

public class ShopListItemBindingImpl extends ShopListItemBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id-mapped views, all six row views reach mapBindings through their binding tags
        // and fill slots 0 to 5.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final View.OnClickListener mCallback79;

    public ShopListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ShopListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding observes no LiveData or observable fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.categories.setTag(null);
        this.container.setTag(null);
        this.distance.setTag(null);
        this.image.setTag(null);
        this.name.setTag(null);
        this.promotion.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough, because the 0x3 mask in executeBindings includes it, so
                // text and image are rebound along with the listener.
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
        if (37 == variableId) {
            setShopListItemViewModel((jp.co.bravoro.alligatorxx.modules.shops.list.ShopListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShopListItemViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.shops.list.ShopListItemViewModel ShopListItemViewModel) {
        this.mShopListItemViewModel = ShopListItemViewModel;
        synchronized(this) {
            // For example, once the initial pass has run, setting a new model leaves only 0x1. The
            // 0x3 mask matches and the texts and image refresh, while the 0x2 listener step is
            // skipped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock lets a model set during binding leave a fresh bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShopListItemViewModel shopListItemViewModel = mShopListItemViewModel;
        ShopImage thumbnailShopImage = null;
        String categoryNames = null;
        String promotion = null;
        String name = null;
        String distanceString = null;

        if ((dirtyFlags & 0x3L) != 0) {

            ShopData shopData = null;
            if (shopListItemViewModel != null) {
                thumbnailShopImage = shopListItemViewModel.getThumbnailShopImage();
                shopData = shopListItemViewModel.getShop();
            }

            Shop shop = null;
            if (shopData != null) {
                // Category names come from ShopData even when getShop() returns null.
                categoryNames = shopData.createShopCategoryNameString();
                shop = shopData.getShop();
            }

            // This stays 0.0 when the model, its ShopData or its Shop is missing.
            // getDistanceString is still called, so the distance text is formatted from 0.0 rather
            // than left empty.
            double distance = 0.0;
            if (shop != null) {
                distance = shop.getDistance();
                promotion = shop.getPromotion();
                name = shop.getName();
            }

            // the distance unit comes from the user setting "unit"
            distanceString = ProfileHelper.getDistanceString(getRoot().getContext(), distance, User.getInt("unit", 0));
        }
        // This uses the same mask as the read above, so values are only written when they were
        // just computed. A null string from a missing shop is passed to setText as is.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.categories, categoryNames);
            TextViewBindingAdapter.setText(this.distance, distanceString);
            BindingAdapters.loadShopImage(this.image, thumbnailShopImage);
            TextViewBindingAdapter.setText(this.name, name);
            TextViewBindingAdapter.setText(this.promotion, promotion);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener is attached only on full invalidation, since the callback field is
            // final.
            this.container.setOnClickListener(mCallback79);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at tap time, so a tap with no model set is ignored.
        ShopListItemViewModel shopListItemViewModel = this.mShopListItemViewModel;
        if (shopListItemViewModel != null) {
            shopListItemViewModel.visitShop();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
