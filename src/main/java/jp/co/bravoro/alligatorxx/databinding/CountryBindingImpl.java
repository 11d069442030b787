/*
 * Binds a layout with a FrameLayout root and a TextView found by the id country, and it has no
 * expressions to evaluate. The public constructor maps the view tree into a two-slot array, and
 * the private constructor casts the slots into fields. The private constructor then calls
 * invalidateAll, which marks the binding dirty and asks for a rebind. executeBindings only clears
 * the flags, so this class never changes the views.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.bravoro.alligatorxx.R;

public class CountryBindingImpl extends CountryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.country to slot 1 of the array built by mapBindings; slot 0 holds the root
     * FrameLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.country, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // every binding starts out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CountryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CountryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the local field count, so no observable is tracked and onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only this bit is ever set here; any nonzero value keeps hasPendingBindings true
            // until executeBindings resets it to 0.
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
        // Only id 9 is handled, with the value cast to Integer; any other id returns false so the
        // caller can tell it was not taken.
        if (9 == variableId) {
            setCountryId((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountryId(@Nullable int countryId) {
        // Stores the value without touching mDirtyFlags, so this call does not schedule a rebind
        // by itself.
        this.mCountryId = countryId;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
