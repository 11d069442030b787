/*
 * Binds one followed-user row. It walks an AlbumFollowItemViewModel's albumFollowUser down to the
 * user, the profile images and the follow record, then pushes those values into the row's text and
 * image views through BindingAdapters. Changes reach the views only through setViewModel or
 * invalidateAll: each raises bits in mDirtyFlags and calls requestRebind, and executeBindings
 * later takes those bits, clears them and rebinds. The whole row is one click target, and its
 * listener forwards to the view model's visitUser. The view model itself is not observed, so edits
 * to its fields show only after another setViewModel or invalidateAll.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.generated.callback.OnClickListener;
import jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowItemViewModel;

/**
 * Implements OnClickListener.Listener so the shared OnClickListener wrapper built in the
 * constructor can call back into _internalCallbackOnClick.
 */
public class AlbumFollowListItemBindingImpl extends AlbumFollowListItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * thumbnail_container has an id but no binding expression, so it is listed here for
     * mapBindings to find and put in slot 10. That is why the bindings array has 11 slots: 0 to 9
     * for the bound views plus this one.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.thumbnail_container, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private final android.view.View.OnClickListener mCallback6;

    /**
     * Entry point when the layout is inflated or bound: mapBindings walks the root once and
     * returns the views by slot, and the private constructor then assigns them.
     */
    public AlbumFollowListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AlbumFollowListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; this row observes none, which is why
        // onFieldChange always returns false. Each array slot is cast to the view type of the
        // base-class field it fills.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Drops the layout's binding marker from each view's tag once the view has been mapped.
        // The root instead gets setRootTag so the binding can be found from it later.
        this.country.setTag(null);
        this.follower.setTag(null);
        this.followerFrame.setTag(null);
        this.howlingIcon.setTag(null);
        this.imageView.setTag(null);
        this.loginIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.physicalProfile.setTag(null);
        this.updateDate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2 and schedules the first
        // binding pass, which both fills the views and attaches mCallback6.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs. Because 0x2 falls inside the 0x3 mask, one pass with only
        // this bit still rebinds every view-model value as well as the listener.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left here was set by setViewModel or invalidateAll and not yet consumed by
            // executeBindings, so the views are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id this layout uses for its viewModel. Any other id returns false,
        // which tells the caller the variable does not belong to this layout.
        if (3 == variableId) {
            setViewModel((AlbumFollowItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AlbumFollowItemViewModel ViewModel) {
        // The field is written before the flag is raised, so the pass scheduled below reads the
        // new view model. Bit 0x1 alone falls inside 0x3, so every view-model-driven view
        // refreshes, but the click listener is not reattached; it stays from the first pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of bindable property 3 that the view model changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable field is registered for this layout, so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset under the lock. A setViewModel arriving during this pass
        // therefore raises new bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when a link in the chain is null. If
        // viewModel, albumFollowUser, userWithProfileImage, user or albumFollow is null,
        // everything below it stays null, 0 or false.
        java.lang.String viewModelAlbumFollowUserUserWithProfileImageUserUpdateDate = null;
        jp.co.bravoro.alligatorxx.modules.database.UserWithProfileImage viewModelAlbumFollowUserUserWithProfileImage = null;
        jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowUser viewModelAlbumFollowUser = null;
        java.util.List<jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage> viewModelAlbumFollowUserUserWithProfileImageProfileImages = null;
        int viewModelAlbumFollowUserUserWithProfileImageUserHeight = 0;
        int viewModelAlbumFollowUserUserWithProfileImageUserWeight = 0;
        int viewModelAlbumFollowUserUserWithProfileImageUserAge = 0;
        int viewModelAlbumFollowUserUserWithProfileImageUserPrefecture = 0;
        boolean viewModelAlbumFollowUserUserWithProfileImageUserIsFavoriteFollower = false;
        java.lang.String viewModelAlbumFollowUserUserWithProfileImageUserName = null;
        jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowItemViewModel viewModel = mViewModel;
        boolean viewModelAlbumFollowUserUserWithProfileImageUserIsBreedingFollower = false;
        long viewModelAlbumFollowUserUserWithProfileImageUserLoginDate = 0;
        jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollow viewModelAlbumFollowUserAlbumFollow = null;
        int viewModelAlbumFollowUserUserWithProfileImageUserHowlingType = 0;
        jp.co.bravoro.alligatorxx.modules.database.user.User viewModelAlbumFollowUserUserWithProfileImageUser = null;
        int viewModelAlbumFollowUserUserWithProfileImageUserThumbnail = 0;
        java.lang.String physicalProfileViewModelHeightPhysicalProfileViewModelWeightViewModelWeightViewModelAge = null;

        // Each null check guards only the reads that depend on it. A missing albumFollow still
        // lets the user fields load, and a missing userWithProfileImage still lets the update date
        // load.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.albumFollowUser
                viewModelAlbumFollowUser = viewModel.getAlbumFollowUser();
            }

            if (viewModelAlbumFollowUser != null) {
                // read viewModel.albumFollowUser.userWithProfileImage
                viewModelAlbumFollowUserUserWithProfileImage = viewModelAlbumFollowUser.getUserWithProfileImage();
                // read viewModel.albumFollowUser.albumFollow
                viewModelAlbumFollowUserAlbumFollow = viewModelAlbumFollowUser.getAlbumFollow();
            }

            if (viewModelAlbumFollowUserUserWithProfileImage != null) {
                // read viewModel.albumFollowUser.userWithProfileImage.profileImages
                viewModelAlbumFollowUserUserWithProfileImageProfileImages = viewModelAlbumFollowUserUserWithProfileImage.profileImages;
                // read viewModel.albumFollowUser.userWithProfileImage.user
                viewModelAlbumFollowUserUserWithProfileImageUser = viewModelAlbumFollowUserUserWithProfileImage.user;
            }

            if (viewModelAlbumFollowUserAlbumFollow != null) {
                // read viewModel.albumFollowUser.albumFollow.updatedDateText
                viewModelAlbumFollowUserUserWithProfileImageUserUpdateDate = viewModelAlbumFollowUserAlbumFollow.getUpdatedDateText();
            }

            if (viewModelAlbumFollowUserUserWithProfileImageUser != null) {
                // read viewModel.albumFollowUser.userWithProfileImage.user.height
                viewModelAlbumFollowUserUserWithProfileImageUserHeight = viewModelAlbumFollowUserUserWithProfileImageUser.getHeight();
                // read viewModel.albumFollowUser.userWithProfileImage.user.weight
                viewModelAlbumFollowUserUserWithProfileImageUserWeight = viewModelAlbumFollowUserUserWithProfileImageUser.getWeight();
                // read viewModel.albumFollowUser.userWithProfileImage.user.age
                viewModelAlbumFollowUserUserWithProfileImageUserAge = viewModelAlbumFollowUserUserWithProfileImageUser.getAge();
                // read viewModel.albumFollowUser.userWithProfileImage.user.country
                viewModelAlbumFollowUserUserWithProfileImageUserPrefecture = viewModelAlbumFollowUserUserWithProfileImageUser.getCountry();
                // read viewModel.albumFollowUser.userWithProfileImage.user.isFavoriteFollower
                viewModelAlbumFollowUserUserWithProfileImageUserIsFavoriteFollower = viewModelAlbumFollowUserUserWithProfileImageUser.isFavoriteFollower();
                // read viewModel.albumFollowUser.userWithProfileImage.user.name
                viewModelAlbumFollowUserUserWithProfileImageUserName = viewModelAlbumFollowUserUserWithProfileImageUser.getName();
                // read viewModel.albumFollowUser.userWithProfileImage.user.isBreedingFollower
                viewModelAlbumFollowUserUserWithProfileImageUserIsBreedingFollower = viewModelAlbumFollowUserUserWithProfileImageUser.isBreedingFollower();
                // read viewModel.albumFollowUser.userWithProfileImage.user.loginDate
                viewModelAlbumFollowUserUserWithProfileImageUserLoginDate = viewModelAlbumFollowUserUserWithProfileImageUser.getLoginDate();
                // read viewModel.albumFollowUser.userWithProfileImage.user.howlingType
                viewModelAlbumFollowUserUserWithProfileImageUserHowlingType = viewModelAlbumFollowUserUserWithProfileImageUser.getHowlingType();
                // read viewModel.albumFollowUser.userWithProfileImage.user.thumbnail
                viewModelAlbumFollowUserUserWithProfileImageUserThumbnail = viewModelAlbumFollowUserUserWithProfileImageUser.getThumbnail();
            }

            // read ProfileHelper.getProfile(context, age, height, weight, unit)
            physicalProfileViewModelHeightPhysicalProfileViewModelWeightViewModelWeightViewModelAge = jp.co.bravoro.alligatorxx.helper.ProfileHelper.getProfile(getRoot().getContext(), viewModelAlbumFollowUserUserWithProfileImageUserAge, viewModelAlbumFollowUserUserWithProfileImageUserHeight, viewModelAlbumFollowUserUserWithProfileImageUserWeight, jp.co.bravoro.alligatorxx.common.User.getInt("unit", 0));
        }
        // The physicalProfile text was built by ProfileHelper.getProfile from age, height, weight
        // and the stored "unit" setting (default 0). It is called even when there is no user, in
        // which case all three numbers are 0, so the helper decides what such a profile shows.
        if ((dirtyFlags & 0x3L) != 0) {

            // The value passed here is the user's getCountry result, held in the variable named
            // Prefecture.
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.loadCountryLabel(this.country, getRoot().getContext(), viewModelAlbumFollowUserUserWithProfileImageUserPrefecture);
            // The same two follower booleans drive both the icon and the frame, so the two views
            // always reflect one pair of values.
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.loadFollowerIcon(this.follower, viewModelAlbumFollowUserUserWithProfileImageUserIsBreedingFollower, viewModelAlbumFollowUserUserWithProfileImageUserIsFavoriteFollower);
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.loadFollowerStatus(this.followerFrame, getRoot().getContext(), viewModelAlbumFollowUserUserWithProfileImageUserIsBreedingFollower, viewModelAlbumFollowUserUserWithProfileImageUserIsFavoriteFollower);
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.loadHowlingIcon(this.howlingIcon, viewModelAlbumFollowUserUserWithProfileImageUserHowlingType);
            // The image adapter receives both the profile image list and the user's thumbnail
            // value in a single call.
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.loadProfileImage(this.imageView, viewModelAlbumFollowUserUserWithProfileImageProfileImages, viewModelAlbumFollowUserUserWithProfileImageUserThumbnail);
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.loadLoginIcon(this.loginIcon, viewModelAlbumFollowUserUserWithProfileImageUserLoginDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelAlbumFollowUserUserWithProfileImageUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.physicalProfile, physicalProfileViewModelHeightPhysicalProfileViewModelWeightViewModelWeightViewModelAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updateDate, viewModelAlbumFollowUserUserWithProfileImageUserUpdateDate);
        }
        // Only invalidateAll sets 0x2, so the row listener is attached on the first pass and after
        // any full invalidation, never by setViewModel alone.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        jp.co.bravoro.alligatorxx.modules.album.follow.AlbumFollowItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click while no view model is set does nothing. The single read of mViewModel above
        // keeps the null check and the visitUser call on the same object.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.visitUser();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
