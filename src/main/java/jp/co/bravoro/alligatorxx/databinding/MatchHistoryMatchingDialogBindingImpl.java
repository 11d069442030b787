/*
 * Binds MatchingViewModel to the match dialog. It shows the other user's circular thumbnail and a
 * message, and it attaches three click listeners taken directly from the view model. It also loads
 * an own circular image from values stored through User rather than from the view model. Pending
 * work is recorded as bits in mDirtyFlags and applied in executeBindings. No click callbacks of
 * its own are kept. The listeners are the view model's objects, so they are reattached each time
 * the view model changes.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.bravoro.alligatorxx.R;

public class MatchHistoryMatchingDialogBindingImpl extends MatchHistoryMatchingDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // close_label and title take slots 7 and 8, after the bound slots 0 to 6. Neither is
        // touched in executeBindings.
        sViewsWithIds.put(R.id.close_label, 7);
        sViewsWithIds.put(R.id.title, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameRoot;
    @NonNull
    private final android.widget.RelativeLayout relativeContent;
    // dirty flag
    private long mDirtyFlags = -1L;

    public MatchHistoryMatchingDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 9-slot array: 0 frame root, 1 content layout, 2 own image, 3 other image, 4
        // message, 5 send button, 6 view-profile button, 7 close label, 8 title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MatchHistoryMatchingDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (jp.co.bravoro.alligatorxx.modules.common.view.ThumbnailProfileImage) bindings[3]
            , (jp.co.bravoro.alligatorxx.modules.common.view.ThumbnailProfileImage) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            );
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.relativeContent = (android.widget.RelativeLayout) bindings[1];
        this.relativeContent.setTag(null);
        this.message.setTag(null);
        this.otherImage.setTag(null);
        this.ownImage.setTag(null);
        this.sendMessageButton.setTag(null);
        this.viewProfileButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies both the 0x3 test and the 0x2 test in executeBindings, so
                // every view is refreshed, including the own image.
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
        // Only variable id 28 is accepted. Any other id returns false with no effect.
        if (28 == variableId) {
            setViewModel((jp.co.bravoro.alligatorxx.modules.match_history.dialog.MatchingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.match_history.dialog.MatchingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: after a completed bind the flags are 0 and become 0x1. The next
            // executeBindings then redoes the listeners, the message and the other image, but
            // skips the own image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding tracks no observable fields, so no field change can schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so bits set by a concurrent
            // setViewModel wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMessage = null;
        android.view.View.OnClickListener viewModelCloseListener = null;
        android.view.View.OnClickListener viewModelSendMessageListener = null;
        jp.co.bravoro.alligatorxx.modules.match_history.dialog.MatchingViewModel viewModel = mViewModel;
        java.util.List<jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage> viewModelMatchHistoryUserUserWithProfileImageProfileImages = null;
        jp.co.bravoro.alligatorxx.modules.database.UserWithProfileImage viewModelMatchHistoryUserUserWithProfileImage = null;
        int viewModelMatchHistoryUserUserWithProfileImageUserThumbnail = 0;
        android.view.View.OnClickListener viewModelViewProfileListener = null;
        jp.co.bravoro.alligatorxx.modules.database.match_history.MatchHistoryUser viewModelMatchHistoryUser = null;
        jp.co.bravoro.alligatorxx.modules.database.user.User viewModelMatchHistoryUserUserWithProfileImageUser = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // For a null view model all five reads are skipped, so the message and all three
                // listeners stay null below.
                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                    // read viewModel.closeListener
                    viewModelCloseListener = viewModel.getCloseListener();
                    // read viewModel.sendMessageListener
                    viewModelSendMessageListener = viewModel.getSendMessageListener();
                    // read viewModel.matchHistoryUser
                    viewModelMatchHistoryUser = viewModel.getMatchHistoryUser();
                    // read viewModel.viewProfileListener
                    viewModelViewProfileListener = viewModel.getViewProfileListener();
                }


                // read viewModel.matchHistoryUser.userWithProfileImage
                viewModelMatchHistoryUserUserWithProfileImage = (viewModelMatchHistoryUser != null) ? viewModelMatchHistoryUser.userWithProfileImage : null;


                // A null matchHistoryUser or userWithProfileImage leaves the image list and user
                // null and the thumbnail 0.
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
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on 0x1 or 0x2. Passing null listeners removes any listeners left from an
            // earlier view model instead of leaving them attached.
            this.relativeContent.setOnClickListener(viewModelCloseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelMessage);
            jp.co.bravoro.alligatorxx.modules.common.view.ThumbnailProfileImage.loadProfileImage(this.otherImage, viewModelMatchHistoryUserUserWithProfileImageProfileImages, viewModelMatchHistoryUserUserWithProfileImageUserThumbnail, jp.co.bravoro.alligatorxx.modules.common.Shape.CIRCLE);
            this.sendMessageButton.setOnClickListener(viewModelSendMessageListener);
            this.viewProfileButton.setOnClickListener(viewModelViewProfileListener);
        }
        // Runs only on bit 0x2, which only invalidateAll sets. setViewModel alone never reloads
        // this image, so a change to the stored values appears only after invalidateAll. Both
        // lookup keys are read from the own image view's string resources.
        if ((dirtyFlags & 0x2L) != 0) {
            // own profile images come from the stored user preferences
            jp.co.bravoro.alligatorxx.modules.common.view.ThumbnailProfileImage.loadProfileImage(this.ownImage, jp.co.bravoro.alligatorxx.common.User.getString(this.ownImage.getResources().getString(R.string.match_history_user_profile_images_key)), jp.co.bravoro.alligatorxx.common.User.getInt(this.ownImage.getResources().getString(R.string.match_history_user_profile_image_key)), jp.co.bravoro.alligatorxx.modules.common.Shape.CIRCLE);
        }
    }
}
