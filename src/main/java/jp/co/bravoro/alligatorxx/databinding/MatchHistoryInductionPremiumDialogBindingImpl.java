/*
 * Binds InductionPremiumViewModel to the premium-induction dialog. It shows the view model's
 * message and the matched user's circular thumbnail, and it sends two clicks back to the view
 * model. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the object lock and updates only what
 * the bits call for. The two click listeners are built once and hold only an id, so each click
 * goes through _internalCallbackOnClick and acts on whichever view model is current when the click
 * happens.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.bravoro.alligatorxx.R;

public class MatchHistoryInductionPremiumDialogBindingImpl extends MatchHistoryInductionPremiumDialogBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only close_label is listed here. It takes slot 5, after the four bound views in slots 0
        // to 4, and executeBindings never changes it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_label, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameRoot;
    @NonNull
    private final android.widget.RelativeLayout relativeContent;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = -1L;

    public MatchHistoryInductionPremiumDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 6-slot array: 0 frame root, 1 content layout, 2 thumbnail, 3 message, 4 join
        // button, 5 close label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MatchHistoryInductionPremiumDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (jp.co.bravoro.alligatorxx.modules.common.view.ThumbnailProfileImage) bindings[2]
            );
        // Binding tags are cleared on the views captured from the array. close_label is located
        // through its id, so it is not among them.
        this.joinPremiumButton.setTag(null);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.relativeContent = (android.widget.RelativeLayout) bindings[1];
        this.relativeContent.setTag(null);
        this.message.setTag(null);
        this.pickupThumbnail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on. Listener
        // 1 goes on the content layout and listener 2 on the join button.
        mCallback2 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it. executeBindings tests 0x3 for the view-model
                // block and 0x2 for the listeners, so 0x2 alone reruns both.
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
        // Only variable id 28 is handled. Any other id returns false and leaves the binding
        // unchanged.
        if (28 == variableId) {
            setViewModel((jp.co.bravoro.alligatorxx.modules.match_history.dialog.InductionPremiumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.match_history.dialog.InductionPremiumViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs into the pending bits, so a pending full rebind is kept. When the flags were
            // clear, the result is 0x1, which redoes the text and the thumbnail but not the click
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the field count is 0), so a field change never
        // triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A setViewModel that runs during binding
        // therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMessage = null;
        jp.co.bravoro.alligatorxx.modules.match_history.dialog.InductionPremiumViewModel viewModel = mViewModel;
        java.util.List<jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage> viewModelMatchHistoryUserUserWithProfileImageProfileImages = null;
        jp.co.bravoro.alligatorxx.modules.database.UserWithProfileImage viewModelMatchHistoryUserUserWithProfileImage = null;
        int viewModelMatchHistoryUserUserWithProfileImageUserThumbnail = 0;
        jp.co.bravoro.alligatorxx.modules.database.match_history.MatchHistoryUser viewModelMatchHistoryUser = null;
        jp.co.bravoro.alligatorxx.modules.database.user.User viewModelMatchHistoryUserUserWithProfileImageUser = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getMessage()
                    viewModelMessage = viewModel.getMessage();
                    // read viewModel.matchHistoryUser
                    viewModelMatchHistoryUser = viewModel.getMatchHistoryUser();
                }


                // read viewModel.matchHistoryUser.userWithProfileImage
                viewModelMatchHistoryUserUserWithProfileImage = (viewModelMatchHistoryUser != null) ? viewModelMatchHistoryUser.userWithProfileImage : null;


                // A null at any link of viewModel, matchHistoryUser, userWithProfileImage or user
                // stops the chain there. Every later value stays null, and the thumbnail stays 0.
                if (viewModelMatchHistoryUserUserWithProfileImage != null) {
                    // read viewModel.matchHistoryUser.userWithProfileImage.profileImages
                    viewModelMatchHistoryUserUserWithProfileImageProfileImages = viewModelMatchHistoryUserUserWithProfileImage.profileImages;
                    // read viewModel.matchHistoryUser.userWithProfileImage.user
                    viewModelMatchHistoryUserUserWithProfileImageUser = viewModelMatchHistoryUserUserWithProfileImage.user;
                }


                if (viewModelMatchHistoryUserUserWithProfileImageUser != null) {
                    // read viewModel.matchHistoryUser.userWithProfileImage.user.getThumbnail()
                    viewModelMatchHistoryUserUserWithProfileImageUserThumbnail = viewModelMatchHistoryUserUserWithProfileImageUser.getThumbnail();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Set only on a full rebind. The listeners read mViewModel at click time, so a new
            // view model needs no reattachment.
            this.joinPremiumButton.setOnClickListener(mCallback2);
            this.relativeContent.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessage);
            // Example: if the view model's matchHistoryUser is null, this call receives a null
            // image list, thumbnail 0 and CIRCLE.
            jp.co.bravoro.alligatorxx.modules.common.view.ThumbnailProfileImage.loadProfileImage(this.pickupThumbnail, viewModelMatchHistoryUserUserWithProfileImageProfileImages, viewModelMatchHistoryUserUserWithProfileImageUserThumbnail, jp.co.bravoro.alligatorxx.modules.common.Shape.CIRCLE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        jp.co.bravoro.alligatorxx.modules.match_history.dialog.InductionPremiumViewModel viewModel = mViewModel;



        // mViewModel was read once into a local above, so another thread cannot swap it between
        // the null check and the call. A click made while no view model is set is ignored, and a
        // sourceId other than 1 or 2 does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClose();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onInductionPremium();
                }
                break;
            }
        }
    }
}
