/*
 * Implements the evaluation label binding. The constructor maps four views, passes them to the
 * superclass in its parameter order and queues a full rebind. setEvaluationType stores the type,
 * raises bit 0x1L, notifies BR.evaluationType and requests a rebind, and executeBindings then
 * clears the flags. Apart from the stored type, the lock-guarded dirty flags are the only state.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;

@SuppressWarnings("unchecked")
public class EvaluationLabelBindingImpl extends EvaluationLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) is the label itself; the other three views are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids take slots 1 to 3, so with the root the array needs four entries.
        sViewsWithIds.put(R.id.evaluation_type_icon, 1);
        sViewsWithIds.put(R.id.evaluation_text, 2);
        sViewsWithIds.put(R.id.lock, 3);
    }

    public EvaluationLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root plus the three id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EvaluationLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to the superclass's order. Text is slot 2 but the second
        // argument, and the icon is slot 1 but the third.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        // Slot 0 is the label itself, so this clears the root's tag.
        this.evaluationLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2L) marks everything dirty. For example, the flags are 0x2 after
                // construction, become 0x3 after setEvaluationType, and return to 0 after
                // executeBindings.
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
        // Only BR.evaluationType is accepted; any other id returns false.
        if (jp.co.bravoro.alligatorxx.BR.evaluationType == variableId) {
            setEvaluationType((jp.co.bravoro.alligatorxx.modules.match_history.EvaluationType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvaluationType(@Nullable jp.co.bravoro.alligatorxx.modules.match_history.EvaluationType EvaluationType) {
        this.mEvaluationType = EvaluationType;
        synchronized(this) {
            // OR keeps any bits already pending, such as 0x2 from the constructor.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's evaluationType property hear of the new value before the
        // rebind is requested.
        notifyPropertyChanged(jp.co.bravoro.alligatorxx.BR.evaluationType);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock keeps a flag raised by setEvaluationType from
            // slipping in between.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The layout binds no expression to evaluationType: EvaluationLabel reads it when it draws.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): evaluationType
        flag 1 (0x2L): null
    flag mapping end*/
}
