/*
 * Binds an advertisement image view to an AdvertisementViewModel. Setting the view model sets a
 * dirty bit and requests a rebind. executeBindings then reads the banner from the model and passes
 * the image, model and banner to MatchHistoryFragment.bindAdvertisement. Clicks on the image go
 * through one shared callback to the model's onClick. The setters and the rebind pass share
 * mDirtyFlags, and every access to it is synchronized on this.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.modules.advertisement.AdvertisementViewModel;

@SuppressLint("RestrictedApi")
public class AdvertisementViewBindingImpl extends AdvertisementViewBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // listeners
  private final android.view.View.OnClickListener mCallback25;

  /**
   * Bit 0x1 means the view model changed, and 0x2 means everything must be rebound. The initial -1
   * is replaced with 0x2 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public AdvertisementViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // There is one binding slot: the root view is itself the image, so bindings[0] becomes
      // adImage.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private AdvertisementViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[0]
            );
        this.adImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 1);
        invalidateAll();
  }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending 0x1 bit is dropped because 0x2
                // already covers it.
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
            // viewModel
            if (24 == variableId) {
                setViewModel((AdvertisementViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AdvertisementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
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
        jp.co.bravoro.alligatorxx.service.ad.CommonBanner viewModelAdBanner = null;
        jp.co.bravoro.alligatorxx.modules.advertisement.AdvertisementViewModel viewModel = mViewModel;

        // Either bit forces the banner to be read again; with a null view model the banner stays
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getBanner()
                    viewModelAdBanner = viewModel.getBanner();
                }
        }
        // The listener is attached only on a full rebind, which the constructor triggers once.
        if ((dirtyFlags & 0x2L) != 0) {

            this.adImage.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryFragment.bindAdvertisement(this.adImage, viewModel, viewModelAdBanner);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        jp.co.bravoro.alligatorxx.modules.advertisement.AdvertisementViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel was copied to a local first, so a concurrent setViewModel cannot null it
        // between this check and onClick.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClick();
        }
    }
}
