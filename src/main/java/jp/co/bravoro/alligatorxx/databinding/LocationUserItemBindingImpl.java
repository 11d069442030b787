/*
 * Fills the location_user_item views from a LocationUserItemViewModel and sends a tap on the root
 * ConstraintLayout to the model's visitUser. The constructor maps seven views, clears their
 * binding tags, creates the click callback and marks everything dirty. setViewModel sets bit 0x1,
 * invalidateAll sets bit 0x2, and both ask for a rebind. executeBindings then takes and clears
 * mDirtyFlags under the object lock, reads the null-checked chain
 * viewModel.user.userWithProfileImage.user and hands the values to BindingAdapters. Nothing inside
 * the model is observed, so changes to it reach the views only through another setViewModel or
 * invalidateAll call.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.generated.callback.OnClickListener;

public class LocationUserItemBindingImpl extends LocationUserItemBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback60;

  public LocationUserItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // sViewsWithIds is null, so mapBindings fills all seven slots from the binding tags found in
    // root's view tree.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private LocationUserItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount is 0 because nothing in this layout is observed; the indices map slots to
    // fields, for example slot 1 to imageView and slot 5 to distance.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[5]
      , (android.view.View) bindings[6]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[4]
      );
    // The binding tags were needed only by mapBindings, and clearing them leaves each view's tag
    // free for other use.
    this.distance.setTag(null);
    this.followerFrame.setTag(null);
    this.followerIcon.setTag(null);
    this.howlingIcon.setTag(null);
    this.imageView.setTag(null);
    this.loginIcon.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root, so a later bind() on that view returns this instance
    // instead of mapping again.
    setRootTag(root);
    // listeners
    mCallback60 = new OnClickListener(this, 1);
    // Leaves mDirtyFlags at 0x2, so the first pass binds every view even before a model is set,
    // using the zero, false and null defaults, and attaches the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: a pending 0x1 is absorbed, because 0x2 alone already passes the
        // 0x3 test that rebinds all model views.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Only executeBindings clears mDirtyFlags, so any set bit means a pass is still pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 40 is the id this binding treats as viewModel; any other id returns false, which tells the
    // caller that this layout has no such variable.
    if (40 == variableId) {
      setViewModel((jp.co.bravoro.alligatorxx.modules.location.LocationUserItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.location.LocationUserItemViewModel ViewModel) {
    // The field is written before the dirty bit, so the pass scheduled below reads the new model;
    // null is accepted and binds the defaults.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With localFieldCount 0, nothing is registered for change callbacks, so there is never a
    // field change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one locked step means a setViewModel that arrives during the pass
      // sets a fresh bit and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each value keeps this default when any link in the chain before it is null.
    int viewModelUserUserWithProfileImageUserHowlingType = 0;
    int viewModelUserDistance = 0;
    java.util.List<jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage> viewModelUserUserWithProfileImageProfileImages = null;
    jp.co.bravoro.alligatorxx.modules.location.Location.User viewModelUser = null;
    boolean viewModelUserUserWithProfileImageUserIsBreedingFollower = false;
    jp.co.bravoro.alligatorxx.modules.database.UserWithProfileImage viewModelUserUserWithProfileImage = null;
    jp.co.bravoro.alligatorxx.modules.database.user.User viewModelUserUserWithProfileImageUser = null;
    boolean viewModelUserUserWithProfileImageUserIsFavoriteFollower = false;
    jp.co.bravoro.alligatorxx.modules.location.LocationUserItemViewModel viewModel = mViewModel;
    int viewModelUserUserWithProfileImageUserThumbnail = 0;
    long viewModelUserUserWithProfileImageUserLoginDate = 0;

    // 0x3 covers both the model bit and the invalidate bit, so either one rereads the whole chain.
    if ((dirtyFlags & 0x3L) != 0) {



        if (viewModel != null) {
          // read viewModel.user
          viewModelUser = viewModel.getUser();
        }

        // Example: user is present but userWithProfileImage is null; distance is bound, the images
        // stay null, thumbnail stays 0 and both follower flags stay false.
        if (viewModelUser != null) {
          // read viewModel.user.distance
          viewModelUserDistance = viewModelUser.getDistance();
          // read viewModel.user.userWithProfileImage
          viewModelUserUserWithProfileImage = viewModelUser.getUserWithProfileImage();
        }
        if (viewModelUserUserWithProfileImage != null) {
          // read viewModel.user.userWithProfileImage.profileImages
          viewModelUserUserWithProfileImageProfileImages = viewModelUserUserWithProfileImage.profileImages;
          // read viewModel.user.userWithProfileImage.user
          viewModelUserUserWithProfileImageUser = viewModelUserUserWithProfileImage.user;
        }
        if (viewModelUserUserWithProfileImageUser != null) {
          // read viewModel.user.userWithProfileImage.user.isBreedingFollower
          viewModelUserUserWithProfileImageUserIsBreedingFollower = viewModelUserUserWithProfileImageUser.isBreedingFollower();
          // read viewModel.user.userWithProfileImage.user.howlingType
          viewModelUserUserWithProfileImageUserHowlingType = viewModelUserUserWithProfileImageUser.getHowlingType();
          // read viewModel.user.userWithProfileImage.user.thumbnail
          viewModelUserUserWithProfileImageUserThumbnail = viewModelUserUserWithProfileImageUser.getThumbnail();
          // read viewModel.user.userWithProfileImage.user.loginDate
          viewModelUserUserWithProfileImageUserLoginDate = viewModelUserUserWithProfileImageUser.getLoginDate();
          // read viewModel.user.userWithProfileImage.user.isFavoriteFollower
          viewModelUserUserWithProfileImageUserIsFavoriteFollower = viewModelUserUserWithProfileImageUser.isFavoriteFollower();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // Adapters that need a Context get the one from the inflated root view.
      jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindDistance(this.distance, getRoot().getContext(), viewModelUserDistance);
      jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.loadFollowerStatus(this.followerFrame, getRoot().getContext(), viewModelUserUserWithProfileImageUserIsBreedingFollower, viewModelUserUserWithProfileImageUserIsFavoriteFollower);
      jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.loadFollowerIcon(this.followerIcon, viewModelUserUserWithProfileImageUserIsBreedingFollower, viewModelUserUserWithProfileImageUserIsFavoriteFollower);
      jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.loadHowlingIcon(this.howlingIcon, viewModelUserUserWithProfileImageUserHowlingType);
      jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.loadProfileImage(this.imageView, viewModelUserUserWithProfileImageProfileImages, viewModelUserUserWithProfileImageUserThumbnail);
      jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.loadLoginIcon(this.loginIcon, viewModelUserUserWithProfileImageUserLoginDate);
    }
    // Only the invalidate bit attaches the listener, because mCallback60 never changes and reads
    // mViewModel at click time, so a new model needs no new listener.
    if ((dirtyFlags & 0x2L) != 0) {

      this.mboundView0.setOnClickListener(mCallback60);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    jp.co.bravoro.alligatorxx.modules.location.LocationUserItemViewModel viewModel = mViewModel;



    // sourceId is not checked because mCallback60, with id 1, is the only click callback; a tap
    // before a model is set does nothing.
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
