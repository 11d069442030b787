/*
 * Binds one search-result grid cell to a SearchLocationUserItemViewModel: a distance label, the
 * follower frame and icon, a howling icon, a profile image, a login icon, and a click on the root
 * layout. Setting the view model or calling invalidateAll sets bits in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the lock and walks viewModel →
 * searchLocationUser → userWithProfileImage / searchLocation → user, checking each step for null,
 * then hands the values to BindingAdapters. Clicks reach _internalCallbackOnClick, which forwards
 * them to visitUser on the current view model.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.generated.callback.OnClickListener;
import jp.co.bravoro.alligatorxx.modules.common.BindingAdapters;

/**
 * Implements OnClickListener.Listener so the one listener built in the constructor can send
 * root-layout clicks, tagged with its source id, back into _internalCallbackOnClick.
 */
public class SearchLocationUserGridBindingImpl extends SearchLocationUserGridBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings locates every view by its binding tag and there are no
        // included layouts to resolve.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback53;

    public SearchLocationUserGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots: 0 is the root, then 1 imageView, 2 followerIcon, 3
        // howlingIcon, 4 loginIcon, 5 distance and 6 followerFrame; the private constructor's
        // casts depend on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SearchLocationUserGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange always returns false. Views are passed in the superclass parameter order,
        // not in slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the tags that mapping used on each bound view; setRootTag then links the root
        // view back to this binding.
        this.distance.setTag(null);
        this.followerFrame.setTag(null);
        this.followerIcon.setTag(null);
        this.howlingIcon.setTag(null);
        this.imageView.setTag(null);
        this.loginIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback53 = new OnClickListener(this, 1);
        // Must run after the listener exists, because the first executeBindings pass sees bit 0x2
        // and attaches mCallback53.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with the full-refresh bit 0x2. The data views are tested
                // against mask 0x3, so this refreshes them and also reattaches the click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change; the initial
            // all-ones value also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 28 is accepted and routed to setViewModel; any other id returns false so the
        // caller can tell the variable is not part of this layout. A wrong-typed value for id 28
        // fails at the cast.
        if (28 == variableId) {
            setViewModel((jp.co.bravoro.alligatorxx.modules.search.SearchLocationUserItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.search.SearchLocationUserItemViewModel ViewModel) {
        // The field is stored before bit 0x1 is raised, so the next executeBindings reads the new
        // value. Null is accepted and feeds every view the default values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        // Schedules a rebind rather than updating views right away, so several changes made in a
        // row are applied in one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so a change made during this pass sets fresh
        // bits and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when any link in the chain is null: distance 0, both follower flags false,
        // howling type 0, thumbnail 0, login date 0 and a null image list.
        long viewModelSearchLocationDistance = 0;
        java.util.List<jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage> viewModelSearchLocationUserUserWithProfileImageProfileImages = null;
        boolean viewModelSearchUserBreedingFollower = false;
        jp.co.bravoro.alligatorxx.modules.database.UserWithProfileImage viewModelSearchUserWithProfileImage = null;
        boolean viewModelSearchUserFavoriteFollower = false;
        int viewModelSearchUserHowlingType = 0;
        int viewModelSearchUserThumbnail = 0;
        long viewModelSearchUserLoginDate = 0;
        jp.co.bravoro.alligatorxx.modules.database.search.SearchLocationUser viewModelSearchLocationUser = null;
        jp.co.bravoro.alligatorxx.modules.database.user.User viewModelSearchUser = null;
        jp.co.bravoro.alligatorxx.modules.search.SearchLocationUserItemViewModel viewModel = mViewModel;
        jp.co.bravoro.alligatorxx.modules.database.search.SearchLocation viewModelSearchLocation = null;

        // Either bit 0x1 (view model set) or 0x2 (full refresh) makes the whole chain be read
        // again from the view model.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.searchLocationUser
                    viewModelSearchLocationUser = viewModel.getSearchLocationUser();
                }


                if (viewModelSearchLocationUser != null) {
                    // read viewModel.searchLocationUser.userWithProfileImage
                    viewModelSearchUserWithProfileImage = viewModelSearchLocationUser.getUserWithProfileImage();
                    // read viewModel.searchLocationUser.searchLocation
                    viewModelSearchLocation = viewModelSearchLocationUser.getSearchLocation();
                }


                if (viewModelSearchUserWithProfileImage != null) {
                    // read viewModel.searchLocationUser.userWithProfileImage.profileImages
                    viewModelSearchLocationUserUserWithProfileImageProfileImages = viewModelSearchUserWithProfileImage.profileImages;
                    // read viewModel.searchLocationUser.userWithProfileImage.user
                    viewModelSearchUser = viewModelSearchUserWithProfileImage.user;
                }


                if (viewModelSearchLocation != null) {
                    // read viewModel.searchLocationUser.searchLocation.distance
                    viewModelSearchLocationDistance = viewModelSearchLocation.getDistance();
                }


                if (viewModelSearchUser != null) {
                    // read viewModel.searchLocationUser.userWithProfileImage.user.breedingFollower
                    viewModelSearchUserBreedingFollower = viewModelSearchUser.isBreedingFollower();
                    // read viewModel.searchLocationUser.userWithProfileImage.user.favoriteFollower
                    viewModelSearchUserFavoriteFollower = viewModelSearchUser.isFavoriteFollower();
                    // read viewModel.searchLocationUser.userWithProfileImage.user.howlingType
                    viewModelSearchUserHowlingType = viewModelSearchUser.getHowlingType();
                    // read viewModel.searchLocationUser.userWithProfileImage.user.thumbnail
                    viewModelSearchUserThumbnail = viewModelSearchUser.getThumbnail();
                    // read viewModel.searchLocationUser.userWithProfileImage.user.loginDate
                    viewModelSearchUserLoginDate = viewModelSearchUser.getLoginDate();
                }
        }
        // All six adapters run together. For example, a null view model passes distance 0,
        // false/false follower flags and a null image list with thumbnail 0.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.bindDistance(this.distance, getRoot().getContext(), viewModelSearchLocationDistance);
            BindingAdapters.loadFollowerStatus(this.followerFrame, getRoot().getContext(), viewModelSearchUserBreedingFollower, viewModelSearchUserFavoriteFollower);
            BindingAdapters.loadFollowerIcon(this.followerIcon, viewModelSearchUserBreedingFollower, viewModelSearchUserFavoriteFollower);
            BindingAdapters.loadHowlingIcon(this.howlingIcon, viewModelSearchUserHowlingType);
            BindingAdapters.loadProfileImage(this.imageView, viewModelSearchLocationUserUserWithProfileImageProfileImages, viewModelSearchUserThumbnail);
            BindingAdapters.loadLoginIcon(this.loginIcon, viewModelSearchUserLoginDate);
        }
        // Only a full refresh attaches the click listener. Setting a new view model does not need
        // it, because the click handler reads mViewModel when the click happens.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback53);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        jp.co.bravoro.alligatorxx.modules.search.SearchLocationUserItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Clicks that arrive before a view model is set are ignored; sourceId is not checked
        // because 1 is the only id registered.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.visitUser();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
