/*
 * Concrete binding for the grid cell: it reads a MatchHistoryItemViewModel's match history and
 * user data and pushes them into the eight cell views in one pass. setViewModel and invalidateAll
 * set bits in a dirty mask and request a rebind. executeBindings takes and clears the mask under
 * the lock, then walks the null-guarded chain from viewModel to matchHistory to
 * userWithProfileImage to user. It turns distance and login date into strings and calls each
 * view's static update helper. onFieldChange always returns false, so edits inside the model
 * appear only after setViewModel or invalidateAll is called again.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class MatchHistoryGridBindingImpl extends MatchHistoryGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There is no id table; each of the nine views is found through its own binding tag. The
        // slots are 0 root LinearLayout, 1 thumbnailContainer, 2 imageView, 3 follower, 4
        // howlingIcon, 5 loginIcon, 6 distance, 7 evaluationLabel and 8 followerFrame.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MatchHistoryGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns nine slots, matching the index list above, and the private
        // constructor casts each one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MatchHistoryGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (jp.co.bravoro.alligatorxx.modules.match_history.view.EvaluationLabel) bindings[7]
            , (jp.co.bravoro.alligatorxx.modules.common.view.FollowerIcon) bindings[3]
            , (jp.co.bravoro.alligatorxx.modules.common.view.FollowerFrame) bindings[8]
            , (jp.co.bravoro.alligatorxx.modules.common.view.HowlingIcon) bindings[4]
            , (jp.co.bravoro.alligatorxx.modules.common.view.ThumbnailProfileImage) bindings[2]
            , (jp.co.bravoro.alligatorxx.modules.common.view.LoginIcon) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Clears each view's lookup tag now that mapBindings has placed it in the array.
        this.distance.setTag(null);
        this.evaluationLabel.setTag(null);
        this.follower.setTag(null);
        this.followerFrame.setTag(null);
        this.howlingIcon.setTag(null);
        this.imageView.setTag(null);
        this.loginIcon.setTag(null);
        // The root LinearLayout has no public field on the base class, so this class keeps it
        // privately.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thumbnailContainer.setTag(null);
        setRootTag(root);
        // Runs the first bind with a null model: distance gets getDistanceString for 0, the login
        // icon gets "0", the flags are false, the howling type and thumbnail are 0, and the images
        // and listener are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces a pending 0x1, but 0x2 alone passes both 0x3 checks in
                // executeBindings, so nothing is skipped.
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
        // 28 is the variable id for viewModel, the same id passed to notifyPropertyChanged; other
        // ids return false.
        if (28 == variableId) {
            setViewModel((jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 marks the model dirty, under the lock executeBindings holds when it swaps the
            // mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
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
            // Clearing inside the lock means a setViewModel call made during binding leaves a
            // fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryItemViewModel viewModel = mViewModel;
        // Each local starts at null, false or 0, so a break anywhere in the chain leaves every
        // value below that point at its default.
        jp.co.bravoro.alligatorxx.modules.database.match_history.MatchHistoryUser viewModelMatchHistory = null;
        jp.co.bravoro.alligatorxx.modules.database.user.User viewModelMatchHistoryUserUser = null;
        boolean viewModelMatchHistoryUserUserIsBreedingFollower = false;
        jp.co.bravoro.alligatorxx.modules.match_history.EvaluationType viewModelMatchHistoryEvaluationType = null;
        java.lang.String distanceJavaLangString = null;
        boolean viewModelMatchHistoryUserUserIsFavoriteFollower = false;
        android.view.View.OnClickListener viewModelItemClickListener = null;
        int viewModelMatchHistoryUserUserHowlingType = 0;
        java.lang.String viewModelMatchHistoryUserUserLoginDateJavaLangString = null;
        long viewModelMatchHistoryUserDistance = 0;
        long viewModelMatchHistoryUserUserLoginDate = 0;
        jp.co.bravoro.alligatorxx.modules.database.UserWithProfileImage viewModelMatchHistoryUserWithProfileImage = null;
        java.util.List<jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage> viewModelMatchHistoryUserWithProfileImageProfileImages = null;
        int viewModelMatchHistoryUserUserThumbnail = 0;

        // Either bit triggers the full recomputation; the model is the only variable, so there is
        // nothing finer to split.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, both the item click listener and matchHistory stay null.
                if (viewModel != null) {
                    // read viewModel.itemClickListener
                    viewModelItemClickListener = viewModel.getItemClickListener();
                    // read viewModel.matchHistory
                    viewModelMatchHistory = viewModel.getMatchHistory();
                }


                // The evaluation type and userWithProfileImage are read only when a match history
                // exists.
                if (viewModelMatchHistory != null) {
                    // read viewModel.matchHistory.evaluationType
                    viewModelMatchHistoryEvaluationType = viewModelMatchHistory.getEvaluationType();
                    // read viewModel.matchHistory.userWithProfileImage
                    viewModelMatchHistoryUserWithProfileImage = viewModelMatchHistory.userWithProfileImage;
                }


                // A null userWithProfileImage leaves profileImages null, distance 0 and user null.
                if (viewModelMatchHistoryUserWithProfileImage != null) {
                    // read viewModel.matchHistory.userWithProfileImage.profileImages
                    viewModelMatchHistoryUserWithProfileImageProfileImages = viewModelMatchHistoryUserWithProfileImage.profileImages;
                    // read viewModel.matchHistory.userWithProfileImage.distance
                    viewModelMatchHistoryUserDistance = viewModelMatchHistoryUserWithProfileImage.getDistance();
                    // read viewModel.matchHistory.userWithProfileImage.user
                    viewModelMatchHistoryUserUser = viewModelMatchHistoryUserWithProfileImage.user;
                }
                // read jp.co.bravoro.alligatorxx.helper.ProfileHelper.getDistanceString(context, long, int)
                distanceJavaLangString = jp.co.bravoro.alligatorxx.helper.ProfileHelper.getDistanceString(getRoot().getContext(), viewModelMatchHistoryUserDistance, jp.co.bravoro.alligatorxx.common.User.getInt("unit", 0));


                // Without a user, both follower flags stay false and the login date, howling type
                // and thumbnail stay 0.
                if (viewModelMatchHistoryUserUser != null) {
                    // read viewModel.matchHistory.userWithProfileImage.user.breedingFollower
                    viewModelMatchHistoryUserUserIsBreedingFollower = viewModelMatchHistoryUserUser.isBreedingFollower();
                    // read viewModel.matchHistory.userWithProfileImage.user.loginDate
                    viewModelMatchHistoryUserUserLoginDate = viewModelMatchHistoryUserUser.getLoginDate();
                    // read viewModel.matchHistory.userWithProfileImage.user.howlingType
                    viewModelMatchHistoryUserUserHowlingType = viewModelMatchHistoryUserUser.getHowlingType();
                    // read viewModel.matchHistory.userWithProfileImage.user.favoriteFollower
                    viewModelMatchHistoryUserUserIsFavoriteFollower = viewModelMatchHistoryUserUser.isFavoriteFollower();
                    // read viewModel.matchHistory.userWithProfileImage.user.thumbnail
                    viewModelMatchHistoryUserUserThumbnail = viewModelMatchHistoryUserUser.getThumbnail();
                }
                // read java.lang.Long.toString(viewModel.matchHistory.userWithProfileImage.user.loginDate)
                viewModelMatchHistoryUserUserLoginDateJavaLangString = java.lang.Long.toString(viewModelMatchHistoryUserUserLoginDate);
        }
        // Same test as the block above, so the computed values are always applied together in one
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distance, distanceJavaLangString);
            jp.co.bravoro.alligatorxx.modules.match_history.view.EvaluationLabel.updateEvaluationType(this.evaluationLabel, viewModelMatchHistoryEvaluationType);
            jp.co.bravoro.alligatorxx.modules.common.view.FollowerIcon.updateFollower(this.follower, viewModelMatchHistoryUserUserIsBreedingFollower, viewModelMatchHistoryUserUserIsFavoriteFollower);
            // The follower frame and the thumbnail both use Shape.ROUNDED_SQUARE, which this cell
            // fixes rather than taking from the model.
            jp.co.bravoro.alligatorxx.modules.common.view.FollowerFrame.loadFollowerStatus(this.followerFrame, viewModelMatchHistoryUserUserIsBreedingFollower, viewModelMatchHistoryUserUserIsFavoriteFollower, jp.co.bravoro.alligatorxx.modules.common.Shape.ROUNDED_SQUARE);
            jp.co.bravoro.alligatorxx.modules.common.view.HowlingIcon.updateHowlingType(this.howlingIcon, viewModelMatchHistoryUserUserHowlingType);
            jp.co.bravoro.alligatorxx.modules.common.view.ThumbnailProfileImage.loadProfileImage(this.imageView, viewModelMatchHistoryUserWithProfileImageProfileImages, viewModelMatchHistoryUserUserThumbnail, jp.co.bravoro.alligatorxx.modules.common.Shape.ROUNDED_SQUARE);
            jp.co.bravoro.alligatorxx.modules.common.view.LoginIcon.updateLoginDate(this.loginIcon, viewModelMatchHistoryUserUserLoginDateJavaLangString);
            // The click listener goes on thumbnailContainer, not on the root LinearLayout; a null
            // listener removes any earlier one.
            this.thumbnailContainer.setOnClickListener(viewModelItemClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
