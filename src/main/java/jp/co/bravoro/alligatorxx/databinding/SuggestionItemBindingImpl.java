/*
 * Binds one search suggestion row to a SearchSuggestionItemViewModel. executeBindings shows the
 * view model's keywordSuggest word in the text view. A click on the FrameLayout root reaches
 * viewmodel.select() through mCallback1 and _internalCallbackOnClick. setViewmodel stores the
 * model, raises flag 0x1 and schedules a rebind, while invalidateAll raises flag 0x2, which also
 * reattaches the click listener.
 */
package jp.co.bravoro.alligatorxx.databinding;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class SuggestionItemBindingImpl extends SuggestionItemBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped, so mapBindings fills both slots from tagged views: the root in
        // bindings[0] and the text view in bindings[1].
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public SuggestionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SuggestionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag the text view was found by, as is done for the root.
        this.text.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 1);
        // mCallback1 must exist before this call, because flag 0x2 makes the first executeBindings
        // attach it to the root.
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
        // Only BR.viewmodel is accepted; a value of another type fails the cast. Any other id
        // returns false with no state changed.
        if (BR.viewmodel == variableId) {
            setViewmodel((jp.co.bravoro.alligatorxx.modules.search.SearchSuggestionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable jp.co.bravoro.alligatorxx.modules.search.SearchSuggestionItemViewModel Viewmodel) {
        // The field is written before the flag is raised, so the rebind pass reads the new model.
        // Observers of BR.viewmodel are told before the rebind is requested.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.bravoro.alligatorxx.modules.database.search.KeywordSuggest viewmodelKeywordSuggest = null;
        jp.co.bravoro.alligatorxx.modules.search.SearchSuggestionItemViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelKeywordSuggestWord = null;

        // Mask 0x3 means either the view model changed or everything was invalidated, and both
        // require the word to be read again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.keywordSuggest
                    viewmodelKeywordSuggest = viewmodel.getKeywordSuggest();
                }


                // A null view model or a null keywordSuggest leaves the word null, and null is
                // passed to setText.
                if (viewmodelKeywordSuggest != null) {
                    // read viewmodel.keywordSuggest.word
                    viewmodelKeywordSuggestWord = viewmodelKeywordSuggest.getWord();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback1);
        }
        // Example: after setViewmodel alone the flags are 0x1, so the text is refreshed but the
        // click-listener block is skipped. After invalidateAll the flags are 0x2 and both blocks
        // run.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, viewmodelKeywordSuggestWord);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        jp.co.bravoro.alligatorxx.modules.search.SearchSuggestionItemViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback1, with id 1, is the only callback. A click
        // while no view model is set does nothing.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            viewmodel.select();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
