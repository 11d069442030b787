/*
 * Binds one album follower row. An AlbumFollowerItemViewModel set through setViewModel or
 * setVariable sets a dirty flag and asks for a rebind. executeBindings then walks the model's
 * follower user, profile images and album follower record to fill the name, profile text, icons,
 * country, date and the publish or keep-private button. The dirty flags are shared state guarded
 * by synchronizing on the binding: bit 0 means the view model changed and bit 1 means a full
 * refresh, which is also the only case that attaches the three click listeners. Clicks come back
 * through _internalCallbackOnClick, which dispatches on the callback id to the current view model.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.bravoro.alligatorxx.R;

/**
 * The binding is also the listener target: each OnClickListener field below forwards clicks to
 * _internalCallbackOnClick with its own id.
 */
public class AlbumFollowerListItemBindingImpl extends jp.co.bravoro.alligatorxx.databinding.AlbumFollowerListItemBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only thumbnail_container is located by id, into slot 13; slots 0 to 12 are filled from
        // the tagged views cast in the constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail_container, 13);
    }
    /**
     * Root RelativeLayout from slot 0; it receives the whole-row click.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Callback id 3, attached to keepAlbumPrivate and dispatched to viewModel.keepAlbumPrivate().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Callback id 2, attached to publishAlbum and dispatched to viewModel.publishAlbum().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Callback id 1, attached to the root row and dispatched to viewModel.visitUser().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public AlbumFollowerListItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 14 slots, indexes 0 to 13, so the highest index used below (13, the thumbnail
        // container) fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AlbumFollowerListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange never has work
        // to do; the casts fix the slot-to-parameter order, so any change to the layout must keep
        // these indexes in step with the superclass parameters.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.Button) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Tags are cleared once each view has been mapped into its slot, so the views no longer
        // carry the binding markers.
        this.country.setTag(null);
        this.follower.setTag(null);
        this.followerFrame.setTag(null);
        this.howlingIcon.setTag(null);
        this.imageView.setTag(null);
        this.keepAlbumPrivate.setTag(null);
        this.loginIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.physicalProfile.setTag(null);
        this.publishAlbum.setTag(null);
        this.publishState.setTag(null);
        this.updateDate.setTag(null);
        // Lets this binding be found again from its root view.
        setRootTag(root);
        // listeners
        mCallback5 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 3);
        mCallback4 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 2);
        mCallback3 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 1);
        // The field initializer leaves mDirtyFlags all ones; invalidateAll narrows it to 0x2, so
        // the first executeBindings both fills every view and attaches the listeners created
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 falls inside both masks tested in executeBindings
                // (0x3 and 0x2), so it covers every binding and any pending 0x1.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits that nothing in executeBindings tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id that setViewModel also reports through notifyPropertyChanged; an object of
        // the wrong type under this id fails the cast with ClassCastException, and any other id
        // returns false to say this layout has no such variable.
        if (3 == variableId) {
            setViewModel((jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerItemViewModel ViewModel) {
        // The model is stored before the flag is set, so the rebind triggered by the flag reads
        // the new model; null is accepted and resets the row to default values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only bit 0, so the content is rebound but listeners are not reattached; they
            // already read mViewModel at click time.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its viewModel property, id 3, changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields (local field count 0), so no field change can ever
        // require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setViewModel that arrives during this
        // pass sets a fresh bit and causes a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.albumFollowerUser.user.country
        int viewModelAlbumFollowerUserUserCountry = 0;
        // viewModel.albumFollowerUser.userWithProfileImage.profileImages
        java.util.List<jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage> viewModelAlbumFollowerUserUserProfileImages = null;
        // viewModel.albumFollowerUser.user.name
        java.lang.String viewModelAlbumFollowerUserUserName = null;
        // viewModel.albumFollowerUser.user.loginDate
        long viewModelAlbumFollowerUserUserLoginDate = 0;
        // viewModel.albumFollowerUser.albumFollower.state
        jp.co.bravoro.alligatorxx.modules.album.AlbumStatus viewModelAlbumFollowerUserAlbumFollowerState = null;
        // viewModel.albumFollowerUser.userWithProfileImage
        jp.co.bravoro.alligatorxx.modules.database.UserWithProfileImage viewModelAlbumFollowerUserUserWithProfileImage = null;
        // viewModel.albumFollowerUser.user.favoriteFollower
        boolean viewModelAlbumFollowerUserUserFavoriteAlbumFollower = false;
        // viewModel.albumFollowerUser.userWithProfileImage.user
        jp.co.bravoro.alligatorxx.modules.database.user.User viewModelAlbumFollowerUserUser = null;
        // viewModel.albumFollowerUser
        jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollowerUser viewModelAlbumFollowerUser = null;
        // viewModel
        jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerItemViewModel viewModel = mViewModel;
        // viewModel.albumFollowerUser.user.height
        int viewModelAlbumFollowerUserUserHeight = 0;
        // viewModel.albumFollowerUser.user.thumbnail
        int viewModelAlbumFollowerUserUserThumbnail = 0;
        // viewModel.albumFollowerUser.user.breedingFollower
        boolean viewModelAlbumFollowerUserUserBreedingFollower = false;
        // viewModel.albumFollowerUser.user.age
        int viewModelAlbumFollowerUserUserAge = 0;
        // viewModel.albumFollowerUser.user.weight
        int viewModelAlbumFollowerUserUserWeight = 0;
        // viewModel.albumFollowerUser.user.howlingType
        int viewModelAlbumFollowerUserUserHowlingType = 0;
        // viewModel.publishStatusMessage
        java.lang.String viewModelPublishStatusMessage = null;
        // viewModel.albumFollowerUser.albumFollower.updatedDateText
        java.lang.String viewModelAlbumFollowerUserAlbumFollowerUpdatedDateText = null;
        // viewModel.albumFollowerUser.albumFollower
        jp.co.bravoro.alligatorxx.modules.database.album.AlbumFollower viewModelAlbumFollowerUserAlbumFollower = null;
        // age, height and weight formatted for display
        java.lang.String physicalProfileText = null;
        // Both visibilities default to 0 (View.VISIBLE) but are used only inside the 0x3 branch,
        // which always recomputes them first.
        int keepAlbumPrivateVisibility = 0;
        int publishAlbumVisibility = 0;

        // Either bit (0x1 model changed, 0x2 full refresh) triggers the reads; each step runs only
        // if the previous object is non-null, so a missing link leaves the defaults declared above
        // (0, false or null).
        if ((dirtyFlags & 0x3L) != 0) {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // read viewModel.albumFollowerUser
                viewModelAlbumFollowerUser = viewModel.getAlbumFollowerUser();
                // read viewModel.publishStatusMessage
                viewModelPublishStatusMessage = viewModel.getPublishStatusMessage();
            }
            // With a null model this is still null, so the chain stops here and every later value
            // keeps its default.
            if (viewModelAlbumFollowerUser != null) {
                // read viewModel.albumFollowerUser.userWithProfileImage
                viewModelAlbumFollowerUserUserWithProfileImage = viewModelAlbumFollowerUser.getUserWithProfileImage();
                // read viewModel.albumFollowerUser.albumFollower
                viewModelAlbumFollowerUserAlbumFollower = viewModelAlbumFollowerUser.getAlbumFollower();
            }
            // Profile images and user are read directly as fields of UserWithProfileImage, not
            // through getters.
            if (viewModelAlbumFollowerUserUserWithProfileImage != null) {
                // read viewModel.albumFollowerUser.userWithProfileImage.profileImages
                viewModelAlbumFollowerUserUserProfileImages = viewModelAlbumFollowerUserUserWithProfileImage.profileImages;
                // read viewModel.albumFollowerUser.userWithProfileImage.user
                viewModelAlbumFollowerUserUser = viewModelAlbumFollowerUserUserWithProfileImage.user;
            }
            // The follower record is read independently of the user, so state and update date can
            // be shown without user data, and the other way round.
            if (viewModelAlbumFollowerUserAlbumFollower != null) {
                // read viewModel.albumFollowerUser.albumFollower.state
                viewModelAlbumFollowerUserAlbumFollowerState = viewModelAlbumFollowerUserAlbumFollower.getState();
                // read viewModel.albumFollowerUser.albumFollower.updatedDateText
                viewModelAlbumFollowerUserAlbumFollowerUpdatedDateText = viewModelAlbumFollowerUserAlbumFollower.getUpdatedDateText();
            }
            // All user values here are primitives or strings; without a user they stay 0, false or
            // null.
            if (viewModelAlbumFollowerUserUser != null) {
                // read viewModel.albumFollowerUser.user.name
                viewModelAlbumFollowerUserUserName = viewModelAlbumFollowerUserUser.getName();
                // read viewModel.albumFollowerUser.user.loginDate
                viewModelAlbumFollowerUserUserLoginDate = viewModelAlbumFollowerUserUser.getLoginDate();
                // read viewModel.albumFollowerUser.user.favoriteFollower
                viewModelAlbumFollowerUserUserFavoriteAlbumFollower = viewModelAlbumFollowerUserUser.isFavoriteFollower();
                // read viewModel.albumFollowerUser.user.country
                viewModelAlbumFollowerUserUserCountry = viewModelAlbumFollowerUserUser.getCountry();
                // read viewModel.albumFollowerUser.user.breedingFollower
                viewModelAlbumFollowerUserUserBreedingFollower = viewModelAlbumFollowerUserUser.isBreedingFollower();
                // read viewModel.albumFollowerUser.user.weight
                viewModelAlbumFollowerUserUserWeight = viewModelAlbumFollowerUserUser.getWeight();
                // read viewModel.albumFollowerUser.user.howlingType
                viewModelAlbumFollowerUserUserHowlingType = viewModelAlbumFollowerUserUser.getHowlingType();
                // read viewModel.albumFollowerUser.user.height
                viewModelAlbumFollowerUserUserHeight = viewModelAlbumFollowerUserUser.getHeight();
                // read viewModel.albumFollowerUser.user.thumbnail
                viewModelAlbumFollowerUserUserThumbnail = viewModelAlbumFollowerUserUser.getThumbnail();
                // read viewModel.albumFollowerUser.user.age
                viewModelAlbumFollowerUserUserAge = viewModelAlbumFollowerUserUser.getAge();
            }
            // A null state, whether from no model or no follower record, compares unequal to OK
            // and is treated like any non-OK state.
            boolean viewModelAlbumFollowerUserAlbumFollowerStateOK = viewModelAlbumFollowerUserAlbumFollowerState == jp.co.bravoro.alligatorxx.modules.album.AlbumStatus.OK;
            // marks the flags of the state dependent visibilities
            dirtyFlags |= viewModelAlbumFollowerUserAlbumFollowerStateOK ? 0x28L : 0x14L;

                // read physicalProfile
                physicalProfileText = jp.co.bravoro.alligatorxx.helper.ProfileHelper.getProfile(getRoot().getContext(), viewModelAlbumFollowerUserUserAge, viewModelAlbumFollowerUserUserHeight, viewModelAlbumFollowerUserUserWeight, jp.co.bravoro.alligatorxx.common.User.getInt("unit", 0));
            // Exactly one of the two buttons is shown. With state OK, keepAlbumPrivate is VISIBLE
            // and publishAlbum GONE; with any other state, null included, it is the reverse.
            keepAlbumPrivateVisibility = viewModelAlbumFollowerUserAlbumFollowerStateOK ? View.VISIBLE : View.GONE;
            publishAlbumVisibility = viewModelAlbumFollowerUserAlbumFollowerStateOK ? View.GONE : View.VISIBLE;
        }
        // Same mask as the read block, so every view below is rewritten whenever the values above
        // were recomputed; the adapters receive defaults when the data is missing.
        if ((dirtyFlags & 0x3L) != 0) {
            // The country arrives as an int code (0 when no user), and the context is passed for
            // building its label.
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.loadCountryLabel(this.country, getRoot().getContext(), viewModelAlbumFollowerUserUserCountry);
            // The icon and the frame below get the same two booleans, so both follow the breeding
            // and favorite flags together.
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.loadFollowerIcon(this.follower, viewModelAlbumFollowerUserUserBreedingFollower, viewModelAlbumFollowerUserUserFavoriteAlbumFollower);
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.loadFollowerStatus(this.followerFrame, getRoot().getContext(), viewModelAlbumFollowerUserUserBreedingFollower, viewModelAlbumFollowerUserUserFavoriteAlbumFollower);
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.loadHowlingIcon(this.howlingIcon, viewModelAlbumFollowerUserUserHowlingType);
            // The image list may be null while the thumbnail int falls back to 0.
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.loadProfileImage(this.imageView, viewModelAlbumFollowerUserUserProfileImages, viewModelAlbumFollowerUserUserThumbnail);
            this.keepAlbumPrivate.setVisibility(keepAlbumPrivateVisibility);
            // The login date is a long, 0 when no user is loaded.
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.loadLoginIcon(this.loginIcon, viewModelAlbumFollowerUserUserLoginDate);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelAlbumFollowerUserUserName);
            // ProfileHelper.getProfile runs even without a user, then receiving age, height and
            // weight 0 plus the stored "unit" setting, which defaults to 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.physicalProfile, physicalProfileText);
            this.publishAlbum.setVisibility(publishAlbumVisibility);
            // This message comes straight from the model, not from the follower record, so it can
            // be set even when albumFollowerUser is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.publishState, viewModelPublishStatusMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updateDate, viewModelAlbumFollowerUserAlbumFollowerUpdatedDateText);
        }
        // Only a full refresh (0x2, set by invalidateAll) attaches listeners; setViewModel never
        // sets this bit, so the listeners are attached once and keep serving later models.
        if ((dirtyFlags & 0x2L) != 0) {
            this.keepAlbumPrivate.setOnClickListener(mCallback5);
            // A click on the root row visits the user; the two buttons inside it have their own
            // listeners.
            this.mboundView0.setOnClickListener(mCallback3);
            this.publishAlbum.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 3 for keep private,
        // 2 for publish, 1 for the row; any other id does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerItemViewModel viewModel = mViewModel;

                // mViewModel is read at click time, so a click after the model was replaced goes
                // to the new model, and a click with no model is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.keepAlbumPrivate();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerItemViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Reached from the publishAlbum button, which is VISIBLE only when the state
                    // is not OK.
                    viewModel.publishAlbum();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.co.bravoro.alligatorxx.modules.album.follower.AlbumFollowerItemViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Reached from the root row click.
                    viewModel.visitUser();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
