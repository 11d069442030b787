/*
 * Binds one shop category toggle. When the view model is set or everything is invalidated,
 * executeBindings reads the model's ShopCategoryData and checked-change listener. It picks the
 * category label for the language stored in User, writes that label as the button's text, on-text
 * and off-text, and then installs the listener. Dirty bit 0x1 marks a new view model and 0x2 a
 * full invalidation; both are cleared under the lock at the start of each pass. onFieldChange
 * returns false, so changes inside the model are not observed, and a new label needs setViewModel
 * or invalidateAll again.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategoryData;
import jp.co.bravoro.alligatorxx.modules.shops.list.ShopCategoryItemViewModel;

public class ShopCategoryItemBindingImpl extends ShopCategoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ShopCategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots found by tag: the container at 0 and the toggle at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ShopCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (ToggleButton) bindings[1]
            );
        this.container.setTag(null);
        this.toggleButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A pending model change is covered, because the full pass rebinds from whatever
                // model is current.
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
        // The cast only happens for id 40; a value of another type under that id throws
        // ClassCastException.
        if (40 == variableId) {
            setViewModel((ShopCategoryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ShopCategoryItemViewModel ViewModel) {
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
            // Taking the snapshot and clearing the flags together lets a setter call during the
            // update schedule a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Holds the resolved category label; it stays null when there is no model or no category
        // data.
        String shopCategoryDataJpGetShopCategoriesUserGetIntLanguageViewModelToggleButtonAndroidStringShopCategoryEnglishViewModelToggleButtonAndroidStringShopCategoryKorean = null;

        ShopCategoryItemViewModel viewModel = mViewModel;
        CompoundButton.OnCheckedChangeListener viewModelCategoryCheckedChangeListener = null;
        ShopCategoryData viewModelShopCategoryData = null;

        // Either a new model (0x1) or an invalidation (0x2) triggers a recompute; with a null
        // model, the label and the listener both stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (viewModel != null) {
                        viewModelCategoryCheckedChangeListener = viewModel.getCategoryCheckedChangeListener();
                        viewModelShopCategoryData = viewModel.getShopCategoryData();
                    }

                    // The language setting is read from User on each pass, so a language change
                    // appears only on this item's next rebind.
                    if (viewModelShopCategoryData != null) {
                        // category label in the user's language setting
                        shopCategoryDataJpGetShopCategoriesUserGetIntLanguageViewModelToggleButtonAndroidStringShopCategoryEnglishViewModelToggleButtonAndroidStringShopCategoryKorean = viewModelShopCategoryData.getShopCategories(User.getInt("language"));
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three of text, textOff and textOn get the same label. A ToggleButton replaces
            // its text with textOn or textOff when its state changes, so this keeps the label the
            // same whether the toggle is checked or not.
            TextViewBindingAdapter.setText(this.toggleButton, shopCategoryDataJpGetShopCategoriesUserGetIntLanguageViewModelToggleButtonAndroidStringShopCategoryEnglishViewModelToggleButtonAndroidStringShopCategoryKorean);
            this.toggleButton.setTextOff(shopCategoryDataJpGetShopCategoriesUserGetIntLanguageViewModelToggleButtonAndroidStringShopCategoryEnglishViewModelToggleButtonAndroidStringShopCategoryKorean);
            this.toggleButton.setTextOn(shopCategoryDataJpGetShopCategoriesUserGetIntLanguageViewModelToggleButtonAndroidStringShopCategoryEnglishViewModelToggleButtonAndroidStringShopCategoryKorean);
            // Passing null as the attribute-change listener installs the model's listener
            // directly; with a null model, null is passed, which removes any earlier listener.
            CompoundButtonBindingAdapter.setListeners(this.toggleButton, viewModelCategoryCheckedChangeListener, null);
        }
    }
    /**
     * Starts with every bit set, so the binding reports pending bindings until the first pass
     * clears them.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
