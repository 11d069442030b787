/*
 * Concrete binding for shop_image_viewer: it locates the CoordinatorLayout root and the three
 * child views by id and passes them to ShopImageViewerBinding. The layout has no variables or
 * expressions, so the dirty bit only records whether a first pass is still due, and
 * executeBindings just clears it.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.viewpagerindicator.CirclePageIndicator;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.PhotoViewPager;

public class ShopImageViewerBindingImpl extends ShopImageViewerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array: tool_bar to 1, view_pager to 2,
        // indicator to 3, leaving slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.indicator, 3);
    }
    @NonNull
    private final CoordinatorLayout mboundView0;

    public ShopImageViewerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ShopImageViewerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order, so slot 3 (the indicator) comes
        // first.
        super(bindingComponent, root, 0
            , (CirclePageIndicator) bindings[3]
            , (Toolbar) bindings[1]
            , (PhotoViewPager) bindings[2]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1, so hasPendingBindings reports true until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change ever needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to any view; clearing the bit is the whole pass.
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start value is replaced with 0x1 by the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
