/*
 * Fills one row view from an InternationalPopularUserItemViewModel. executeBindings walks
 * viewModel, worldPopularUser, userWithProfileImage, user and internationalPopular, skips past any
 * null link and keeps default values for what follows. It then pushes the name, the country
 * drawable and text, login data, follower and howling icons, the thumbnail, the physical profile
 * and the popularity count into the mapped views. Nothing is observed: the row changes only when
 * setViewModel sets dirty bit 0x1 or invalidateAll sets 0x2. Either bit rebinds every value, while
 * only 0x2 reattaches the row's click listener. A tap on the row calls visitUser on the current
 * view model, if there is one.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the click Listener so the wrapper built in the constructor routes taps to
 * _internalCallbackOnClick.
 */
public class InternationalPopularItemBindingImpl extends InternationalPopularItemBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // state
    private long mDirtyFlags = -1L;

    public InternationalPopularItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns twelve views by binding index: 0 root LinearLayout, 1 thumbnail
        // image, 2 follower icon, 3 howling icon, 4 login icon, 5 follower frame, 6 name, 7
        // country, 8 popular icon, 9 popular count, 10 physical profile, 11 date.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private InternationalPopularItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: every value comes from plain getters and fields, so later changes
        // inside the view model reach the views only after another setViewModel or invalidateAll.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (jp.co.bravoro.alligatorxx.modules.common.view.FollowerIcon) bindings[2]
            , (jp.co.bravoro.alligatorxx.modules.common.view.FollowerFrame) bindings[5]
            , (jp.co.bravoro.alligatorxx.modules.common.view.HowlingIcon) bindings[3]
            , (jp.co.bravoro.alligatorxx.modules.common.view.ThumbnailProfileImage) bindings[1]
            , (jp.co.bravoro.alligatorxx.modules.common.view.LoginIcon) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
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
        this.popularCount.setTag(null);
        this.popularIcon.setTag(null);
        // Ties this binding to the root view once the view tags have been cleared.
        setRootTag(root);
        // listeners
        mCallback1 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone matches both masks used below (0x3 and 0x2), so a full pass binds all
                // values and attaches the click listener; assigning drops pending bits that this
                // pass covers anyway.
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
        // 40 is the generated id of the viewModel variable
        if (40 == variableId) {
            // A non-null object of another type throws ClassCastException here; null is accepted
            // and binds the defaults.
            setViewModel((jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 matches the 0x3 mask but not the 0x2 mask, so a new view model rebinds every
            // value and leaves the click listener in place; the listener reads mViewModel at tap
            // time and so follows the new model anyway.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields the switch has no cases, and every change is reported as not
        // handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setViewModel during this pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at its default (0, 0L, false or null); when any object in the chain is
        // null the reads after it are skipped, and these defaults are what get bound.
        int viewModelWorldPopularUserUserWithProfileImageUserHowlingType = 0;
        int viewModelWorldPopularUserUserWithProfileImageUserAge = 0;
        boolean viewModelWorldPopularUserInternationalPopularCountInt0 = false;
        java.lang.String viewModelWorldPopularUserUserWithProfileImageUserLoginDateLoginDateText = null;
        jp.co.bravoro.alligatorxx.modules.database.UserWithProfileImage viewModelWorldPopularUserUserWithProfileImage = null;
        java.lang.String viewModelWorldPopularUserUserWithProfileImageUserName = null;
        int viewModelWorldPopularUserUserWithProfileImageUserWeight = 0;
        jp.co.bravoro.alligatorxx.modules.database.popular.international.InternationalPopularUser viewModelWorldPopularUser = null;
        long viewModelWorldPopularUserUserWithProfileImageUserLoginDate = 0L;
        java.lang.String viewModelWorldPopularUserUserWithProfileImageUserLoginDateString = null;
        boolean viewModelWorldPopularUserUserWithProfileImageUserFavoriteFollower = false;
        int viewModelWorldPopularUserUserWithProfileImageUserHeight = 0;
        java.util.List<jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage> viewModelWorldPopularUserUserWithProfileImageProfileImages = null;
        jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserItemViewModel viewModel = mViewModel;
        int viewModelWorldPopularUserUserWithProfileImageUserCountry = 0;
        jp.co.bravoro.alligatorxx.modules.database.user.User viewModelWorldPopularUserUserWithProfileImageUser = null;
        boolean viewModelWorldPopularUserUserWithProfileImageUserIsBreedingFollower = false;
        jp.co.bravoro.alligatorxx.modules.database.popular.international.InternationalPopular viewModelWorldPopularInternationalPopular = null;
        int viewModelWorldPopularUserInternationalPopularCount = 0;
        int viewModelWorldPopularUserUserWithProfileImageUserThumbnail = 0;
        java.lang.String viewModelWorldPopularUserUserWithProfileImageUserCountryEN = null;
        java.lang.String viewModelWorldPopularUserUserWithProfileImageUserPhysicalProfile = null;
        java.lang.String viewModelWorldPopularUserInternationalPopularCountString = null;
        int viewModelWorldPopularUserInternationalPopularCountIntViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable viewModelWorldPopularUserUserWithProfileImageUserCountryDrawable = null;

        // Example: with viewModel null the count stays 0, so countString is "0", the zero test is
        // true and both popularCount and popularIcon are GONE; a count of 5 gives "5" with both
        // VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.worldPopularUser
                viewModelWorldPopularUser = viewModel.getWorldPopularUser();
            }


            // The two branches below are independent: a null userWithProfileImage still lets the
            // count show, and a null internationalPopular still lets the profile show.
            if (viewModelWorldPopularUser != null) {
                // read viewModel.worldPopularUser.userWithProfileImage
                viewModelWorldPopularUserUserWithProfileImage = viewModelWorldPopularUser.userWithProfileImage;
                // read viewModel.worldPopularUser.internationalPopular
                viewModelWorldPopularInternationalPopular = viewModelWorldPopularUser.internationalPopular;
            }


            if (viewModelWorldPopularUserUserWithProfileImage != null) {
                // read viewModel.worldPopularUser.userWithProfileImage.profileImages
                viewModelWorldPopularUserUserWithProfileImageProfileImages = viewModelWorldPopularUserUserWithProfileImage.profileImages;
                // read viewModel.worldPopularUser.userWithProfileImage.user
                viewModelWorldPopularUserUserWithProfileImageUser = viewModelWorldPopularUserUserWithProfileImage.user;
            }


            if (viewModelWorldPopularInternationalPopular != null) {
                // read viewModel.worldPopularUser.internationalPopular.getCount()
                viewModelWorldPopularUserInternationalPopularCount = viewModelWorldPopularInternationalPopular.getCount();
            }


            // Without a user, name and login text stay null, numbers stay 0 and both follower
            // flags stay false; the login date is still turned into the string "0", and country 0
            // and age, height and weight 0 still go to ProfileHelper.
            if (viewModelWorldPopularUserUserWithProfileImageUser != null) {
                // read viewModel.worldPopularUser.userWithProfileImage.user.loginDate
                viewModelWorldPopularUserUserWithProfileImageUserLoginDate = viewModelWorldPopularUserUserWithProfileImageUser.getLoginDate();
                // read viewModel.worldPopularUser.userWithProfileImage.user.country
                viewModelWorldPopularUserUserWithProfileImageUserCountry = viewModelWorldPopularUserUserWithProfileImageUser.getCountry();
                // read viewModel.worldPopularUser.userWithProfileImage.user.isBreedingFollower()
                viewModelWorldPopularUserUserWithProfileImageUserIsBreedingFollower = viewModelWorldPopularUserUserWithProfileImageUser.isBreedingFollower();
                // read viewModel.worldPopularUser.userWithProfileImage.user.age
                viewModelWorldPopularUserUserWithProfileImageUserAge = viewModelWorldPopularUserUserWithProfileImageUser.getAge();
                // read viewModel.worldPopularUser.userWithProfileImage.user.height
                viewModelWorldPopularUserUserWithProfileImageUserHeight = viewModelWorldPopularUserUserWithProfileImageUser.getHeight();
                // read viewModel.worldPopularUser.userWithProfileImage.user.favoriteFollower
                viewModelWorldPopularUserUserWithProfileImageUserFavoriteFollower = viewModelWorldPopularUserUserWithProfileImageUser.isFavoriteFollower();
                // read viewModel.worldPopularUser.userWithProfileImage.user.thumbnail
                viewModelWorldPopularUserUserWithProfileImageUserThumbnail = viewModelWorldPopularUserUserWithProfileImageUser.getThumbnail();
                // read viewModel.worldPopularUser.userWithProfileImage.user.name
                viewModelWorldPopularUserUserWithProfileImageUserName = viewModelWorldPopularUserUserWithProfileImageUser.getName();
                // read viewModel.worldPopularUser.userWithProfileImage.user.loginDateText
                viewModelWorldPopularUserUserWithProfileImageUserLoginDateLoginDateText = viewModelWorldPopularUserUserWithProfileImageUser.getLoginDateText();
                // read viewModel.worldPopularUser.userWithProfileImage.user.weight
                viewModelWorldPopularUserUserWithProfileImageUserWeight = viewModelWorldPopularUserUserWithProfileImageUser.getWeight();
                // read viewModel.worldPopularUser.userWithProfileImage.user.howlingType
                viewModelWorldPopularUserUserWithProfileImageUserHowlingType = viewModelWorldPopularUserUserWithProfileImageUser.getHowlingType();
            }


            // read Integer.toString(viewModel.worldPopularUser.internationalPopular.getCount())
            viewModelWorldPopularUserInternationalPopularCountString = java.lang.Integer.toString(viewModelWorldPopularUserInternationalPopularCount);
            // read viewModel.worldPopularUser.internationalPopular.getCount() == 0
            viewModelWorldPopularUserInternationalPopularCountInt0 = (viewModelWorldPopularUserInternationalPopularCount) == (0);
        // Bits 0x4 and 0x8 record the count branch in the local copy only; the visibility below is
        // computed from the same boolean.
        if((dirtyFlags & 0x3L) != 0) {
            if(viewModelWorldPopularUserInternationalPopularCountInt0) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
            // read Long.toString(viewModel.worldPopularUser.userWithProfileImage.user.loginDate)
            viewModelWorldPopularUserUserWithProfileImageUserLoginDateString = java.lang.Long.toString(viewModelWorldPopularUserUserWithProfileImageUserLoginDate);
            // read jp.co.bravoro.alligatorxx.helper.ProfileHelper.getCountryDrawable(getRoot().getContext(), viewModel.worldPopularUser.userWithProfileImage.user.country)
            viewModelWorldPopularUserUserWithProfileImageUserCountryDrawable = jp.co.bravoro.alligatorxx.helper.ProfileHelper.getCountryDrawable(getRoot().getContext(), viewModelWorldPopularUserUserWithProfileImageUserCountry);
            // read jp.co.bravoro.alligatorxx.helper.ProfileHelper.getCountryEN(getRoot().getContext(), viewModel.worldPopularUser.userWithProfileImage.user.country)
            viewModelWorldPopularUserUserWithProfileImageUserCountryEN = jp.co.bravoro.alligatorxx.helper.ProfileHelper.getCountryEN(getRoot().getContext(), viewModelWorldPopularUserUserWithProfileImageUserCountry);
            // age, height and weight in the unit the user has chosen
            viewModelWorldPopularUserUserWithProfileImageUserPhysicalProfile = jp.co.bravoro.alligatorxx.helper.ProfileHelper.getProfile(getRoot().getContext(), viewModelWorldPopularUserUserWithProfileImageUserAge, viewModelWorldPopularUserUserWithProfileImageUserHeight, viewModelWorldPopularUserUserWithProfileImageUserWeight, jp.co.bravoro.alligatorxx.common.User.getInt("unit", 0));
            // read viewModel.worldPopularUser.internationalPopular.getCount() == 0 ? View.GONE : View.VISIBLE
            viewModelWorldPopularUserInternationalPopularCountIntViewVISIBLEViewGONE = ((viewModelWorldPopularUserInternationalPopularCountInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The country view gets both a start drawable and a text, each derived from the same
            // country code.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.country, viewModelWorldPopularUserUserWithProfileImageUserCountryDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.country, viewModelWorldPopularUserUserWithProfileImageUserCountryEN);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, viewModelWorldPopularUserUserWithProfileImageUserLoginDateLoginDateText);
            // Both follower flags drive the icon and the frame; the frame is drawn with
            // Shape.ROUNDED_SQUARE, while the thumbnail below uses Shape.SQUARE.
            jp.co.bravoro.alligatorxx.modules.common.view.FollowerIcon.updateFollower(this.follower, viewModelWorldPopularUserUserWithProfileImageUserIsBreedingFollower, viewModelWorldPopularUserUserWithProfileImageUserFavoriteFollower);
            jp.co.bravoro.alligatorxx.modules.common.view.FollowerFrame.loadFollowerStatus(this.followerFrame, viewModelWorldPopularUserUserWithProfileImageUserIsBreedingFollower, viewModelWorldPopularUserUserWithProfileImageUserFavoriteFollower, jp.co.bravoro.alligatorxx.modules.common.Shape.ROUNDED_SQUARE);
            jp.co.bravoro.alligatorxx.modules.common.view.HowlingIcon.updateHowlingType(this.howlingIcon, viewModelWorldPopularUserUserWithProfileImageUserHowlingType);
            // The thumbnail gets the full profile image list plus the user's thumbnail value,
            // which are null and 0 when no user is bound.
            jp.co.bravoro.alligatorxx.modules.common.view.ThumbnailProfileImage.loadProfileImage(this.imageView, viewModelWorldPopularUserUserWithProfileImageProfileImages, viewModelWorldPopularUserUserWithProfileImageUserThumbnail, jp.co.bravoro.alligatorxx.modules.common.Shape.SQUARE);
            jp.co.bravoro.alligatorxx.modules.common.view.LoginIcon.updateLoginDate(this.loginIcon, viewModelWorldPopularUserUserWithProfileImageUserLoginDateString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelWorldPopularUserUserWithProfileImageUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.physicalProfile, viewModelWorldPopularUserUserWithProfileImageUserPhysicalProfile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popularCount, viewModelWorldPopularUserInternationalPopularCountString);
            // The count text and its icon share one visibility, so they appear and disappear
            // together.
            this.popularCount.setVisibility(viewModelWorldPopularUserInternationalPopularCountIntViewVISIBLEViewGONE);
            this.popularIcon.setVisibility(viewModelWorldPopularUserInternationalPopularCountIntViewVISIBLEViewGONE);
        }
        // Only a full invalidation reattaches the row click listener.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        jp.co.bravoro.alligatorxx.modules.popular.international.InternationalPopularUserItemViewModel viewModel = mViewModel;



        // mViewModel is read once, so the null check and visitUser use the same object; a tap with
        // no view model is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.visitUser();
        }
    }
}
