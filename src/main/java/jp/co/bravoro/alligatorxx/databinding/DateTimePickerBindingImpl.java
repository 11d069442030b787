/*
 * Applies the one fixed setting of the date_time_picker layout, switching the time picker to
 * 24-hour display through BindingAdapters.set24HourView. Construction maps the view tree into four
 * slots, casts them into the fields, and calls invalidateAll, which sets bit 0x1 and requests a
 * rebind. executeBindings takes and clears that bit and applies the setting only when the bit was
 * set.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.bravoro.alligatorxx.R;

public class DateTimePickerBindingImpl extends DateTimePickerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 and 3 hold the date picker and decide button by id; slot 1 holds the time picker
        // and slot 0 the ScrollView root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.date_picker, 2);
        sViewsWithIds.put(R.id.decide_button, 3);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // every binding starts out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DateTimePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DateTimePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.DatePicker) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TimePicker) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // The time picker is the only view with a binding, so only its tag and the root's tag are
        // cleared.
        this.timePicker.setTag(null);
        setRootTag(root);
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
        // There are no variables, so nothing is stored; every id is answered with true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs after construction and again after each invalidateAll, since nothing else sets 0x1.
        if ((dirtyFlags & 0x1L) != 0) {

            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.set24HourView(this.timePicker, true);
        }
    }
}
