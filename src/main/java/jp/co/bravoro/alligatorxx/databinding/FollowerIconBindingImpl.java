/*
 * Maps the follower_icon views into fields and tracks pending work in a single dirty-flag word.
 * The constructor collects views through mapBindings, then invalidateAll sets flag 4 and schedules
 * a rebind. executeBindings later clears the flags without touching any view, because neither
 * Boolean variable is read there. setVariable routes ids 14 and 13 to the two setters, which only
 * store the value.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;

public class FollowerIconBindingImpl extends FollowerIconBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 of the bindings array is reserved for the view with id favorite_icon, and slot 0
        // holds the root.
        sViewsWithIds.put(R.id.favorite_icon, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FollowerIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the size of the bindings array: the root FrameLayout at 0 and the favourite icon at
        // 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FollowerIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view, so a later bind on the same view finds
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4 is the only bit this class sets, and any nonzero value makes
                // hasPendingBindings report true.
                mDirtyFlags = 4;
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
        // Unknown ids return false, which tells the caller that this layout has no such variable.
        if (14 == variableId) {
            setIsFavorite((java.lang.Boolean) variable);
        }
        else if (13 == variableId) {
            setIsBreeding((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsFavorite(@Nullable java.lang.Boolean IsFavorite) {
        // Stores the value only: no dirty bit is set and no rebind is requested, so no view
        // changes.
        this.mIsFavorite = IsFavorite;
    }
    public void setIsBreeding(@Nullable java.lang.Boolean IsBreeding) {
        this.mIsBreeding = IsBreeding;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, running the bindings only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
