/*
 * Concrete binding for album_image_item: slot 0 is the root FrameLayout and slot 1 the ImageView,
 * and no view is mapped by id. Setting the view model (variable id 3) sets dirty bit 0 and
 * schedules executeBindings, which passes the model's AlbumImage, or null, to
 * AlbumFragment.loadImage. The full-refresh bit 1 also attaches the single click listener to the
 * root, and a root click asks whichever view model is current at that moment to show its album
 * menu.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AlbumImageItemBindingImpl extends jp.co.bravoro.alligatorxx.databinding.AlbumImageItemBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id; both slots come from the tagged views.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public AlbumImageItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 for the root and 1 for the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AlbumImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 1);
        // Narrows the all-ones initial flags to 0x2, so the first pass both loads the image and
        // attaches the root listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside both masks tested in executeBindings, so it stands for a full
                // refresh.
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
        // A matching id with a non-AlbumItemViewModel object fails the cast; any other id returns
        // false.
        if (3 == variableId) {
            setViewModel((jp.co.bravoro.alligatorxx.modules.album.image.AlbumItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.album.image.AlbumItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only bit 0, which reloads the image but leaves the listener in place, since it
            // reads mViewModel when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields (count 0), so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a model set during this pass causes
            // another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.albumImage
        jp.co.bravoro.alligatorxx.modules.database.album.AlbumImage viewModelAlbumImage = null;
        // viewModel
        jp.co.bravoro.alligatorxx.modules.album.image.AlbumItemViewModel viewModel = mViewModel;

        // Either bit triggers the reload; with no model, loadImage still runs, receiving null.
        if ((dirtyFlags & 0x3L) != 0) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelAlbumImage = viewModel.getAlbumImage();
            }

            jp.co.bravoro.alligatorxx.modules.album.AlbumFragment.loadImage(this.imageView, viewModelAlbumImage);
        }
        // Only invalidateAll sets this bit, so the listener is attached once and survives later
        // model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        jp.co.bravoro.alligatorxx.modules.album.image.AlbumItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The model is read at click time; with none set, the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.showAlbumMenu();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
