/*
 * Connects a VideoContactViewModel to the video contact layout. setViewModel raises flag 0x1 and
 * invalidateAll raises flag 0x2, and executeBindings consumes both. It sets the web view's key
 * listener on either flag, and the refresh layout's listener, mCallback1, only on 0x2. A refresh
 * gesture reaches _internalCallbackOnRefresh, which calls reload() when a view model is set.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.BR;
import jp.co.bravoro.alligatorxx.R;

/**
 * Binds the web view's key listener to the view model's and routes pull-to-refresh to its reload.
 */
public class VideoContactBindingImpl extends VideoContactBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, 1 and 2 the refresh layout and web view found by their binding tags.
        sViewsWithIds.put(R.id.progress_bar, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Created once in the constructor with source id 1 and reused on every rebind that sets the
     * refresh listener.
     */
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback1;

    public VideoContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the two tagged views and the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VideoContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the progress bar first, so bindings[3] precedes bindings[1] and
        // bindings[2] in the argument list.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (im.delight.android.webview.AdvancedWebView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared only on views found by tag; the progress bar, found by id, is left
        // untouched.
        this.swipeRefreshLayout.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new jp.co.bravoro.alligatorxx.generated.callback.OnRefreshListener(this, 1);
        // mCallback1 is built before this call so the first rebind, run under flag 0x2, has a
        // listener to attach.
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
        // Only BR.viewModel is handled; other ids return false and leave the binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((jp.co.bravoro.alligatorxx.modules.video_link.VideoContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.video_link.VideoContactViewModel ViewModel) {
        // Stores the model, raises flag 0x1, notifies observers of BR.viewModel and requests a
        // rebind. The web view gets the new key listener only once executeBindings runs.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
        jp.co.bravoro.alligatorxx.modules.video_link.VideoContactViewModel viewModel = mViewModel;
        android.view.View.OnKeyListener viewModelOnKeyListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model the listener stays null, and setting a null key listener on
                // the web view removes any earlier one.
                if (viewModel != null) {
                    // read viewModel.onKeyListener
                    viewModelOnKeyListener = viewModel.getOnKeyListener();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.swipeRefreshLayout.setOnRefreshListener(mCallback1);
        }
        // Example: a new view model gives flags 0x1, so only the key listener is replaced. The
        // constructor's 0x2 sets both listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.webView.setOnKeyListener(viewModelOnKeyListener);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        jp.co.bravoro.alligatorxx.modules.video_link.VideoContactViewModel viewModel = mViewModel;



        // The refresh is dropped when no view model is set. sourceId is ignored since mCallback1
        // is the only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.reload();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
