/*
 * Binds one row of the shop settings list to a ShopSettingItemViewModel. The row shows a
 * thumbnail, the shop name and status text, and a remaining-days label. The label's color depends
 * on the day count, and the label is shown only when the shop's state key is "release". A click on
 * the row calls openShopSetting, and a click on the update button calls renewal. Bit 0x1 means a
 * new view model and 0x2 means a full invalidation plus listener attachment. executeBindings
 * derives the row values when either bit is set. It also records branch bits, and bit 0x4 gates
 * the yellow-or-red color choice.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.bravoro.alligatorxx.R;

public class ShopSettingItemBindingImpl extends ShopSettingItemBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // image and image_container have ids but no bound expressions. Registering them here makes
        // mapBindings put them in slots 6 and 7, which the constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 6);
        sViewsWithIds.put(R.id.image_container, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    public ShopSettingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 to 5 are the bound views and 6 to 7 are the id-only
        // containers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ShopSettingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            );
        this.imageView.setTag(null);
        this.limit.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.status.setTag(null);
        this.updateLimitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 pick the row-click and button-click cases in
        // _internalCallbackOnClick.
        mCallback34 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes both the data mask 0x3 and the listener mask 0x2, so one assignment
                // refreshes everything.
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
        // 39 is the id that setShopSettingItemViewModel reports through notifyPropertyChanged.
        // Other ids return false.
        if (39 == variableId) {
            setShopSettingItemViewModel((jp.co.bravoro.alligatorxx.modules.shops.setting.list.ShopSettingItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShopSettingItemViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.shops.setting.list.ShopSettingItemViewModel ShopSettingItemViewModel) {
        this.mShopSettingItemViewModel = ShopSettingItemViewModel;
        synchronized(this) {
            // Bit 0x1 recomputes the row data but leaves the click listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a later change schedules a new pass
        // instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.bravoro.alligatorxx.modules.shops.setting.list.ShopSettingItemViewModel viewModel = mShopSettingItemViewModel;
        java.lang.String viewModelShopDataShopStatusString = null;
        jp.co.bravoro.alligatorxx.modules.database.shop.ShopData viewModelShopData = null;
        boolean viewModelShopDataShopRemainingDaysGtLong3 = false;
        jp.co.bravoro.alligatorxx.modules.database.shop.ShopImage viewModelShopDataShopToThumbnailShopImage = null;
        long viewModelShopDataShopRemainingDays = 0;
        int viewModelShopDataShopRemainingDaysGtLong3LimitAndroidColorRedTextColorPrimaryColor = 0;
        jp.co.bravoro.alligatorxx.modules.database.shop.Shop.State viewModelShopDataShopStateKey = null;
        java.lang.String viewModelShopDataShopStateKeyEqualsRelease = null;
        java.lang.String viewModelShopDataShopRemainingDaysText = null;
        boolean viewModelShopDataShopStateKeyEqualsReleaseInt0ViewVisibleViewGone = false;
        jp.co.bravoro.alligatorxx.modules.database.shop.Shop viewModelShopDataShop = null;
        int viewModelShopDataShopRemainingDaysGtLong3LimitAndroidColorRedLimitAndroidColorYellow = 0;
        boolean viewModelShopDataShopRemainingDaysGtLong1 = false;
        java.lang.String viewModelShopDataShopName = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShopDataShopStateKeyEqualsReleaseInt0ViewVisibleViewGone = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                    // read viewModel != null ? viewModel.getThumbnailShopImage() : null
                    viewModelShopDataShopToThumbnailShopImage = ((viewModel) != null) ? (viewModel.getThumbnailShopImage()) : (null);
                    // read viewModel != null ? viewModel.getShopData() : null
                    viewModelShopData = ((viewModel) != null) ? (viewModel.getShopData()) : (null);


                if (viewModelShopData != null) {
                    // read viewModel.shopData.getShop()
                    viewModelShopDataShop = viewModelShopData.getShop();
                }


                // With no shop, the strings and state stay null and remainingDays stays 0. The row
                // then gets empty texts, a red label and a hidden limit view.
                if (viewModelShopDataShop != null) {
                    // read viewModel.shopData.shop.statusString
                    viewModelShopDataShopStatusString = viewModelShopDataShop.getStatusString();
                    // read viewModel.shopData.shop.remainingDaysText
                    viewModelShopDataShopRemainingDaysText = viewModelShopDataShop.getRemainingDaysText();
                    // read viewModel.shopData.shop.remainingDays
                    viewModelShopDataShopRemainingDays = viewModelShopDataShop.getRemainingDays();
                    // read viewModel.shopData.shop.name
                    viewModelShopDataShopName = viewModelShopDataShop.getName();
                    // read viewModel.shopData.shop.state
                    viewModelShopDataShopStateKey = viewModelShopDataShop.getState();
                }
                // read viewModel.shopData.shop.remainingDays > 3
                viewModelShopDataShopRemainingDaysGtLong3 = ((viewModelShopDataShopRemainingDays) > (3L));
                // Records the outcome of the remainingDays > 3 test: 0x8 when true, 0x4 otherwise.
                // The 0x4 bit must be set before the check below, because that check alone decides
                // whether yellow or red is resolved.
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelShopDataShopRemainingDaysGtLong3) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                if (viewModelShopDataShopStateKey != null) {
                    // read viewModel.shopData.shop.state.key
                    viewModelShopDataShopStateKeyEqualsRelease = viewModelShopDataShopStateKey.getKey();
                }
                // A null state or a null key counts as not released, which keeps the limit label
                // GONE.
                if (viewModelShopDataShopStateKeyEqualsRelease != null) {
                    // read viewModel.shopData.shop.state.key.equals("release")
                    viewModelShopDataShopStateKeyEqualsReleaseInt0ViewVisibleViewGone = (viewModelShopDataShopStateKeyEqualsRelease.equals("release"));
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelShopDataShopStateKeyEqualsReleaseInt0ViewVisibleViewGone) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read viewModel.shopData.shop.state.key.equals("release") ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShopDataShopStateKeyEqualsReleaseInt0ViewVisibleViewGone = ((viewModelShopDataShopStateKeyEqualsReleaseInt0ViewVisibleViewGone) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Reached only when remainingDays is 3 or less. It resolves yellow for 2 or 3 days and red
        // for 1 or fewer, including 0 and negative counts.
        if ((dirtyFlags & 0x4L) != 0) {
                // read viewModel.shopData.shop.remainingDays > 1
                viewModelShopDataShopRemainingDaysGtLong1 = ((viewModelShopDataShopRemainingDays) > (1L));
                if(viewModelShopDataShopRemainingDaysGtLong1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                    // read viewModel.shopData.shop.remainingDays > 1 ? @color/yellow : @color/red
                    viewModelShopDataShopRemainingDaysGtLong3LimitAndroidColorRedLimitAndroidColorYellow = ((viewModelShopDataShopRemainingDaysGtLong1) ? (getColorFromResource(limit, R.color.yellow)) : (getColorFromResource(limit, R.color.red)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
                    // read viewModel.shopData.shop.remainingDays > 3 ? @color/textColorSecondary : (remainingDays > 1 ? @color/yellow : @color/red)
                    viewModelShopDataShopRemainingDaysGtLong3LimitAndroidColorRedTextColorPrimaryColor = ((viewModelShopDataShopRemainingDaysGtLong3) ? (getColorFromResource(limit, R.color.textColorSecondary)) : (viewModelShopDataShopRemainingDaysGtLong3LimitAndroidColorRedLimitAndroidColorYellow));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.loadShopImage(this.imageView, viewModelShopDataShopToThumbnailShopImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.limit, viewModelShopDataShopRemainingDaysText);
            // Receives a resolved color int from getColorFromResource, not a resource id.
            this.limit.setTextColor(viewModelShopDataShopRemainingDaysGtLong3LimitAndroidColorRedTextColorPrimaryColor);
            this.limit.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShopDataShopStateKeyEqualsReleaseInt0ViewVisibleViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelShopDataShopName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, viewModelShopDataShopStatusString);
        }
        // Only invalidation passes attach the two listeners. Each click reads the current view
        // model, so replacing the view model does not require reattaching them.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback33);
            this.updateLimitButton.setOnClickListener(mCallback34);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Any other source id falls through the switch and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                jp.co.bravoro.alligatorxx.modules.shops.setting.list.ShopSettingItemViewModel viewModel = mShopSettingItemViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Skipped when no view model is bound, so a row click before binding has no
                    // effect.
                    viewModel.openShopSetting();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                jp.co.bravoro.alligatorxx.modules.shops.setting.list.ShopSettingItemViewModel viewModel = mShopSettingItemViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The same null guard applies to the update button. renewal is called only on
                    // the view model that is bound at the time of the click.
                    viewModel.renewal();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
