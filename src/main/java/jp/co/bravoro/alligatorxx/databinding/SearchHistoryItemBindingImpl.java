/*
 * Binds a search history row to a SearchHistoryItemViewModel: the text shows the entry's word, a
 * tap on the row calls select, and a tap on the delete button calls delete. Nothing is observed
 * for changes, so the text updates only when setViewmodel or invalidateAll marks the binding dirty
 * and executeBindings runs. Two dirty bits exist: 0x1 for a new view model and 0x2 for full
 * invalidation.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SearchHistoryItemBindingImpl extends SearchHistoryItemBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // All three slots are views whose tags are cleared in the constructor, so there is no ID
        // map.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SearchHistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root row at 0, text at 1 and deleteButton at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no LiveData or observable is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.deleteButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 1);
        // Listener id 1 (mCallback65) goes on the row root and id 2 (mCallback66) on deleteButton;
        // these are the sourceIds _internalCallbackOnClick switches on.
        mCallback66 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (29 == variableId) {
            setViewmodel((jp.co.bravoro.alligatorxx.modules.search.SearchHistoryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable jp.co.bravoro.alligatorxx.modules.search.SearchHistoryItemViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, then reads the word through
        // getSearchHistory().getWord(). A null view model or a null history leaves the word null,
        // and the text view is then set to null.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelHistoryWord = null;
        jp.co.bravoro.alligatorxx.modules.search.SearchHistoryItemViewModel viewmodel = mViewmodel;
        jp.co.bravoro.alligatorxx.modules.database.search.SearchHistory viewmodelHistory = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.searchHistory
                    viewmodelHistory = viewmodel.getSearchHistory();
                }


                if (viewmodelHistory != null) {
                    // read viewmodel.searchHistory.word
                    viewmodelHistoryWord = viewmodelHistory.getWord();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Listeners are attached only on full invalidation, because they read mViewmodel when
            // clicked, not when bound.
            this.deleteButton.setOnClickListener(mCallback66);
            this.mboundView0.setOnClickListener(mCallback65);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, viewmodelHistoryWord);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewmodel to a local before testing it, so a click with no view model
        // set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewmodel
                jp.co.bravoro.alligatorxx.modules.search.SearchHistoryItemViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.select();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewmodel
                jp.co.bravoro.alligatorxx.modules.search.SearchHistoryItemViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.delete();
                }
                break;
            }
        }
    }
    // callback impls
  private final android.view.View.OnClickListener mCallback65;
  private final android.view.View.OnClickListener mCallback66;
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
