/*
 * Holds age, height and weight values for a layout whose root FrameLayout contains a TextView. The
 * three setters only store their int, without marking anything dirty or requesting a rebind.
 * executeBindings only clears the dirty flags, so the values can be read through the getters but
 * this class writes nothing to the views.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;

@SuppressLint("RestrictedApi")
public class ProfileBindingImpl extends ProfileBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The text view takes slot 1 and the root FrameLayout takes slot 0, so two slots are passed to
    // mapBindings.
    sViewsWithIds.put(R.id.text_view, 1);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ProfileBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // Only bit 0x8 is ever set; no setter sets any other bit.
                mDirtyFlags = 0x8L;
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
        // Ids 2, 14 and 25 select age, height and weight. Each cast unboxes, so the value must be
        // a non-null Integer. An unknown id changes nothing and returns false.
        boolean variableSet = true;
            // age
            if (2 == variableId) {
                setAge((int) variable);
            }
            // height
            else if (14 == variableId) {
                setHeight((int) variable);
            }
            // weight
            else if (25 == variableId) {
                setWeight((int) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setAge(int Age) {
        this.mAge = Age;
    }

    @Override
    public void setHeight(int Height) {
        this.mHeight = Height;
    }

    @Override
    public void setWeight(int Weight) {
        this.mWeight = Weight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, and it keeps hasPendingBindings false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
