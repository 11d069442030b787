/*
 * Binds one shop image tile to a ShopSettingImageItemViewModel: a FrameLayout root whose click
 * asks the view model to show the image menu, an imageView that loads the shop image, and a second
 * ImageView shown in its place when the image has no file name. The constructor maps the three
 * views, creates the click callback and calls invalidateAll. setViewModel then marks bit 0x1 and
 * asks for a rebind. executeBindings later takes all dirty bits under the instance lock and
 * applies only the groups those bits select. The click callback reads the view model at click
 * time, so a click with no view model set does nothing.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ShopSettingImageItemBindingImpl extends ShopSettingImageItemBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback148;

    public ShopSettingImageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's three tagged views into an array of 3. The cast indexes below rely
        // on slot 0 being the root FrameLayout, slot 1 the placeholder ImageView and slot 2 the
        // imageView handed to the base class. No included layouts or id-only views are registered.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShopSettingImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the tag that mapBindings used to find each view, now that the views are held in
        // fields.
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback148 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 1);
        // Runs after the field initializer, so the all-ones starting value of mDirtyFlags is
        // replaced by 0x2 before any binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x2 alone covers everything. It passes both the
                // data check (mask 0x3) and the listener check (0x2) in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due, including the 0x2 that the constructor leaves
            // behind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 40 is the variable id of the view model, the same id that setViewModel reports through
        // notifyPropertyChanged. Any other id is refused with false and leaves the state
        // unchanged.
        if (40 == variableId) {
            setViewModel((jp.co.bravoro.alligatorxx.modules.shops.setting.edit.image.ShopSettingImageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.shops.setting.edit.image.ShopSettingImageItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 falls only within the data mask 0x3 and not the listener mask 0x2, so a new
            // view model recomputes the image and visibilities but does not reattach the click
            // listener.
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
        // Copies the bits and clears them under the lock. A change made during this pass then sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.bravoro.alligatorxx.modules.shops.setting.edit.image.ShopSettingImageItemViewModel viewModel = mViewModel;
        jp.co.bravoro.alligatorxx.modules.database.shop.ShopImage androidxDatabindingViewDataBindingSafeUnboxViewModelShopImage = null;
        // True when the view model, its shopImage or the file name is null, or when the name is
        // empty. Example: fileName "a.jpg" has length 5, so the value is false, imageView becomes
        // VISIBLE and mboundView1 becomes GONE.
        boolean viewModelIsNullOrShopImageFileNameLength = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShopImageFileNameLengthInt0ViewViewGoneViewInvisible = 0;
        java.lang.String viewModelShopImageFileName = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShopImageFileNameLengthInt0ViewViewInvisibleViewGone = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.shopImage
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShopImage = viewModel.getShopImage();
                }
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelShopImage != null) {
                    // read viewModel.shopImage.fileName
                    viewModelShopImageFileName = androidxDatabindingViewDataBindingSafeUnboxViewModelShopImage.getFileName();
                }
                    // read viewModel.shopImage.fileName.length() == 0 (a missing file name counts as empty)
                    viewModelIsNullOrShopImageFileNameLength = (((viewModelShopImageFileName) != null ? (viewModelShopImageFileName).length() : 0) == 0);
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelIsNullOrShopImageFileNameLength) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read viewModel.shopImage.fileName.length() == 0 ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShopImageFileNameLengthInt0ViewViewInvisibleViewGone = ((viewModelIsNullOrShopImageFileNameLength) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.shopImage.fileName.length() == 0 ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShopImageFileNameLengthInt0ViewViewGoneViewInvisible = ((viewModelIsNullOrShopImageFileNameLength) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image can still be null here when the view model or its shopImage is null, and
            // loadShopImage receives it as it is.
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.loadShopImage(this.imageView, androidxDatabindingViewDataBindingSafeUnboxViewModelShopImage);
            this.imageView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShopImageFileNameLengthInt0ViewViewInvisibleViewGone);
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShopImageFileNameLengthInt0ViewViewGoneViewInvisible);
        }
        // The listener is attached only on invalidation passes. It still works after the view
        // model changes because the callback looks up mViewModel on each click.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback148);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        jp.co.bravoro.alligatorxx.modules.shops.setting.edit.image.ShopSettingImageItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Uses the field copied into a local a moment ago, so the null check and the call act on
        // the same object.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.showShopImageMenu();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
