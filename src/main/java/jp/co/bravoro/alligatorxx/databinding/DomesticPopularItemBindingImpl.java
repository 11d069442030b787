/*
 * Fills one list row from a DomesticPopularUserItemViewModel. It follows the chain view model,
 * domesticPopularUser, userWithProfileImage, and then user and profileImages, guarding each link
 * for null so a broken chain leaves defaults of null, 0 and false. It formats the country name and
 * flag and a physical-profile string through ProfileHelper, and hands follower flags, howling
 * type, thumbnail and login date to the custom views' static update methods. No LiveData is
 * observed, so the row refreshes only when setViewModel or invalidateAll is called. A click
 * anywhere on the row root calls visitUser on the current model.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the click listener interface so mCallback66 routes row clicks back here as source id
 * 1.
 */
public class DomesticPopularItemBindingImpl extends DomesticPopularItemBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback66;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DomesticPopularItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: index 0 is the root LinearLayout and 1 to 9 are the nine child views handed
        // to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DomesticPopularItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked. Arguments follow the
        // superclass parameter order, not index order: bindings[7] is country, [9] is date and [1]
        // is imageView.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (jp.co.bravoro.alligatorxx.modules.common.view.FollowerIcon) bindings[2]
            , (jp.co.bravoro.alligatorxx.modules.common.view.FollowerFrame) bindings[5]
            , (jp.co.bravoro.alligatorxx.modules.common.view.HowlingIcon) bindings[3]
            , (jp.co.bravoro.alligatorxx.modules.common.view.ThumbnailProfileImage) bindings[1]
            , (jp.co.bravoro.alligatorxx.modules.common.view.LoginIcon) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.country.setTag(null);
        this.date.setTag(null);
        this.follower.setTag(null);
        this.followerFrame.setTag(null);
        this.howlingIcon.setTag(null);
        this.imageView.setTag(null);
        this.loginIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.physicalProfile.setTag(null);
        setRootTag(root);
        // listeners
        mCallback66 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, which attaches the row click listener and binds whatever model
        // is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is included in both masks tested in executeBindings, 0x3 and 0x2, so a full
                // invalidation refreshes the content and reattaches the click listener.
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
        // Same variable id 40 that setViewModel reports. Any other id returns false.
        if (40 == variableId) {
            setViewModel((jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only 0x1, which matches mask 0x3 but not 0x2. Assigning a new model to a
            // recycled row rewrites every view but leaves the existing click listener in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock, so a setViewModel racing with this pass leaves its
            // bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what reach the views and helpers when any link of the chain is null:
        // null texts, false follower flags, 0 for numbers and null profile images.
        java.lang.String viewModelDomesticPopularUserUserWithProfileImageUserCountryEN = null;
        android.graphics.drawable.Drawable viewModelDomesticPopularUserUserWithProfileImageUserCountryDrawable = null;
        java.lang.String viewModelDomesticPopularUserUserWithProfileImageUserGetLoginDateText = null;
        boolean viewModelDomesticPopularUserUserWithProfileImageUserIsFavoriteFollower = false;
        boolean viewModelDomesticPopularUserUserWithProfileImageUserIsBreedingFollower = false;
        int viewModelDomesticPopularUserUserWithProfileImageUserThumbnail = 0;
        int viewModelDomesticPopularUserUserWithProfileImageUserCountry = 0;
        int viewModelDomesticPopularUserUserWithProfileImageUserHowlingType = 0;
        int viewModelDomesticPopularUserUserWithProfileImageUserWeight = 0;
        int viewModelDomesticPopularUserUserWithProfileImageUserHeight = 0;
        int viewModelDomesticPopularUserUserWithProfileImageUserAge = 0;
        long viewModelDomesticPopularUserUserWithProfileImageUserLoginDate = 0;
        java.lang.String viewModelDomesticPopularUserUserWithProfileImageUserLoginDateString = null;
        java.lang.String viewModelDomesticPopularUserUserWithProfileImageUserGetName = null;
        java.lang.String profile = null;
        jp.co.bravoro.alligatorxx.modules.database.popular.domestic.DomesticPopularUser viewModelDomesticPopularUser = null;
        jp.co.bravoro.alligatorxx.modules.database.UserWithProfileImage viewModelDomesticPopularUserUserWithProfileImage = null;
        jp.co.bravoro.alligatorxx.modules.database.user.User viewModelDomesticPopularUserUserWithProfileImageUser = null;
        java.util.List<jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage> viewModelDomesticPopularUserUserWithProfileImageProfileImages = null;
        jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserItemViewModel viewModel = mViewModel;

        // 0x3 matches both a model change and a full invalidation, so all row content is
        // recomputed in either case.
        if ((dirtyFlags & 0x3L) != 0) {


                // read viewModel.domesticPopularUser
                viewModelDomesticPopularUser = (viewModel != null) ? viewModel.getDomesticPopularUser() : null;


            // Each link is read only if the previous one is non-null, so a model without
            // domesticPopularUser yields a row built entirely from defaults.
            if (viewModelDomesticPopularUser != null) {
                // read viewModel.domesticPopularUser.userWithProfileImage
                viewModelDomesticPopularUserUserWithProfileImage = viewModelDomesticPopularUser.userWithProfileImage;
            }


            // The image list and the user come from the same object, so they stay null together.
            if (viewModelDomesticPopularUserUserWithProfileImage != null) {
                // read viewModel.domesticPopularUser.userWithProfileImage.profileImages
                viewModelDomesticPopularUserUserWithProfileImageProfileImages = viewModelDomesticPopularUserUserWithProfileImage.profileImages;
                // read viewModel.domesticPopularUser.userWithProfileImage.user
                viewModelDomesticPopularUserUserWithProfileImageUser = viewModelDomesticPopularUserUserWithProfileImage.user;
            }


            // All eleven user reads happen only for a non-null user. The derived values after this
            // block are computed anyway: with no user, ProfileHelper gets country 0 and age,
            // height and weight 0, and the login date becomes String.valueOf(0L), which is "0".
            // The profile helper also takes the stored "unit" preference, defaulting to 0.
            if (viewModelDomesticPopularUserUserWithProfileImageUser != null) {
                // read viewModel.domesticPopularUser.userWithProfileImage.user.country
                viewModelDomesticPopularUserUserWithProfileImageUserCountry = viewModelDomesticPopularUserUserWithProfileImageUser.getCountry();
                // read viewModel.domesticPopularUser.userWithProfileImage.user.howlingType
                viewModelDomesticPopularUserUserWithProfileImageUserHowlingType = viewModelDomesticPopularUserUserWithProfileImageUser.getHowlingType();
                // read viewModel.domesticPopularUser.userWithProfileImage.user.weight
                viewModelDomesticPopularUserUserWithProfileImageUserWeight = viewModelDomesticPopularUserUserWithProfileImageUser.getWeight();
                // read viewModel.domesticPopularUser.userWithProfileImage.user.height
                viewModelDomesticPopularUserUserWithProfileImageUserHeight = viewModelDomesticPopularUserUserWithProfileImageUser.getHeight();
                // read viewModel.domesticPopularUser.userWithProfileImage.user.isFavoriteFollower()
                viewModelDomesticPopularUserUserWithProfileImageUserIsFavoriteFollower = viewModelDomesticPopularUserUserWithProfileImageUser.isFavoriteFollower();
                // read viewModel.domesticPopularUser.userWithProfileImage.user.getLoginDateText()
                viewModelDomesticPopularUserUserWithProfileImageUserGetLoginDateText = viewModelDomesticPopularUserUserWithProfileImageUser.getLoginDateText();
                // read viewModel.domesticPopularUser.userWithProfileImage.user.thumbnail
                viewModelDomesticPopularUserUserWithProfileImageUserThumbnail = viewModelDomesticPopularUserUserWithProfileImageUser.getThumbnail();
                // read viewModel.domesticPopularUser.userWithProfileImage.user.getName()
                viewModelDomesticPopularUserUserWithProfileImageUserGetName = viewModelDomesticPopularUserUserWithProfileImageUser.getName();
                // read viewModel.domesticPopularUser.userWithProfileImage.user.getLoginDate()
                viewModelDomesticPopularUserUserWithProfileImageUserLoginDate = viewModelDomesticPopularUserUserWithProfileImageUser.getLoginDate();
                // read viewModel.domesticPopularUser.userWithProfileImage.user.age
                viewModelDomesticPopularUserUserWithProfileImageUserAge = viewModelDomesticPopularUserUserWithProfileImageUser.getAge();
                // read viewModel.domesticPopularUser.userWithProfileImage.user.isBreedingFollower()
                viewModelDomesticPopularUserUserWithProfileImageUserIsBreedingFollower = viewModelDomesticPopularUserUserWithProfileImageUser.isBreedingFollower();
            }


                // read jp.co.bravoro.alligatorxx.helper.ProfileHelper.getCountryEN(getRoot().getContext(), viewModel.domesticPopularUser.userWithProfileImage.user.country)
                viewModelDomesticPopularUserUserWithProfileImageUserCountryEN = jp.co.bravoro.alligatorxx.helper.ProfileHelper.getCountryEN(getRoot().getContext(), viewModelDomesticPopularUserUserWithProfileImageUserCountry);
                // read jp.co.bravoro.alligatorxx.helper.ProfileHelper.getCountryDrawable(getRoot().getContext(), viewModel.domesticPopularUser.userWithProfileImage.user.country)
                viewModelDomesticPopularUserUserWithProfileImageUserCountryDrawable = jp.co.bravoro.alligatorxx.helper.ProfileHelper.getCountryDrawable(getRoot().getContext(), viewModelDomesticPopularUserUserWithProfileImageUserCountry);
                // read String.valueOf(viewModel.domesticPopularUser.userWithProfileImage.user.loginDate)
                viewModelDomesticPopularUserUserWithProfileImageUserLoginDateString = java.lang.String.valueOf(viewModelDomesticPopularUserUserWithProfileImageUserLoginDate);
                // read jp.co.bravoro.alligatorxx.helper.ProfileHelper.getProfile(getRoot().getContext(), age, height, weight, unit)
                profile = jp.co.bravoro.alligatorxx.helper.ProfileHelper.getProfile(getRoot().getContext(), viewModelDomesticPopularUserUserWithProfileImageUserAge, viewModelDomesticPopularUserUserWithProfileImageUserHeight, viewModelDomesticPopularUserUserWithProfileImageUserWeight, jp.co.bravoro.alligatorxx.common.User.getInt("unit", 0));
        }
        // Same mask as the computation above, so every content view is written in one pass from a
        // single consistent snapshot.
        if ((dirtyFlags & 0x3L) != 0) {

            // The flag drawable and the country name come from the same country code, so they
            // always match.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.country, viewModelDomesticPopularUserUserWithProfileImageUserCountryDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.country, viewModelDomesticPopularUserUserWithProfileImageUserCountryEN);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, viewModelDomesticPopularUserUserWithProfileImageUserGetLoginDateText);
            // Both follower views receive the breeding flag first and the favourite flag second,
            // with the frame drawn as a rounded square.
            jp.co.bravoro.alligatorxx.modules.common.view.FollowerIcon.updateFollower(this.follower, viewModelDomesticPopularUserUserWithProfileImageUserIsBreedingFollower, viewModelDomesticPopularUserUserWithProfileImageUserIsFavoriteFollower);
            jp.co.bravoro.alligatorxx.modules.common.view.FollowerFrame.loadFollowerStatus(this.followerFrame, viewModelDomesticPopularUserUserWithProfileImageUserIsBreedingFollower, viewModelDomesticPopularUserUserWithProfileImageUserIsFavoriteFollower, jp.co.bravoro.alligatorxx.modules.common.Shape.ROUNDED_SQUARE);
            jp.co.bravoro.alligatorxx.modules.common.view.HowlingIcon.updateHowlingType(this.howlingIcon, viewModelDomesticPopularUserUserWithProfileImageUserHowlingType);
            // The thumbnail value and the full image list are passed together to loadProfileImage,
            // drawn as a plain square.
            jp.co.bravoro.alligatorxx.modules.common.view.ThumbnailProfileImage.loadProfileImage(this.imageView, viewModelDomesticPopularUserUserWithProfileImageProfileImages, viewModelDomesticPopularUserUserWithProfileImageUserThumbnail, jp.co.bravoro.alligatorxx.modules.common.Shape.SQUARE);
            // LoginIcon receives the raw login-date number as a decimal string, while the date
            // text view uses the user's own getLoginDateText.
            jp.co.bravoro.alligatorxx.modules.common.view.LoginIcon.updateLoginDate(this.loginIcon, viewModelDomesticPopularUserUserWithProfileImageUserLoginDateString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelDomesticPopularUserUserWithProfileImageUserGetName);
            // Shows the string ProfileHelper.getProfile built from age, height and weight.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.physicalProfile, profile);
        }
        // Attached only on full invalidation, which happens once from the constructor unless
        // invalidateAll is called again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback66);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserItemViewModel viewModel = mViewModel;



        // Reads mViewModel when the click happens, so a row clicked while no model is set does
        // nothing, and a recycled row opens the user it currently shows.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.visitUser();
        }
    }
}
