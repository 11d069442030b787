/*
 * Fills the change-evaluation dialog's views from a ChangeEvaluationViewModel and wires its three
 * click listeners. The constructor maps the layout's 12 views into an array, passes them to the
 * base class and marks everything dirty. setViewModel or setVariable then records a change in
 * mDirtyFlags and requests a rebind. executeBindings later reads the model, derives display
 * strings through ProfileHelper and writes them to the views. mDirtyFlags is the only state shared
 * by these paths, and each access to it is synchronized on the instance.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.bravoro.alligatorxx.R;

public class MatchHistoryChangeEvaluationDialogBindingImpl extends MatchHistoryChangeEvaluationDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists the two views located by resource id rather than by tag, with their slots in the
     * bindings array: close_label goes to 10 and profile to 11.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_label, 10);
        sViewsWithIds.put(R.id.profile, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The RelativeLayout in slot 1. It has no public field and receives the close listener in
     * executeBindings.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    /**
     * The slot count of 12 gives indices 0 to 11. Slots 0 to 9 come from tagged views, and 10 and
     * 11 come from sViewsWithIds.
     */
    public MatchHistoryChangeEvaluationDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MatchHistoryChangeEvaluationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order. For example, slot 4
        // becomes country and slot 2 becomes pickupThumbnail. A mismatch would either throw on the
        // cast or bind the wrong view. Zero local fields are passed because no observable is
        // watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (jp.co.bravoro.alligatorxx.modules.common.view.ThumbnailProfileImage) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            );
        // Clears the tags that mapBindings used to locate each view. closeLabel and profile were
        // found by id, so their tags are left as they are.
        this.country.setTag(null);
        this.distance.setTag(null);
        this.evaluationChangeButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.message.setTag(null);
        this.name.setTag(null);
        this.physicalProfile.setTag(null);
        this.pickupThumbnail.setTag(null);
        this.viewProfileButton.setTag(null);
        // Attaches this binding to the root view so later lookups through the root return this
        // instance.
        setRootTag(root);
        // Forces a first full bind even if no model is ever set. The views then start with null
        // values or values derived from zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. It overwrites any pending bits, including the
                // all-ones initial value. executeBindings treats it like 0x1 because both fall
                // under the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction, invalidateAll or setViewModel until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 28, the same id notified in setViewModel. Any other id leaves
        // the binding unchanged and returns false. A value that is not a ChangeEvaluationViewModel
        // makes the cast throw.
        if (28 == variableId) {
            setViewModel((jp.co.bravoro.alligatorxx.modules.match_history.dialog.ChangeEvaluationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.match_history.dialog.ChangeEvaluationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Uses OR so that a pending 0x2 from invalidateAll survives instead of being replaced.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks that variable 28 changed. The views themselves
        // update only when the requested rebind runs.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false in every case because no observable fields are registered. Changes made
        // inside the view model therefore never trigger a rebind; only setViewModel or
        // invalidateAll does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setViewModel that arrives while
            // views are being written sets a fresh bit and causes another pass, so the change is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int unit = 0;
        java.lang.String changeLabelText = null;
        java.lang.String message = null;
        android.graphics.drawable.Drawable changeButtonDrawable = null;
        android.graphics.drawable.Drawable countryLeftDrawable = null;
        android.view.View.OnClickListener viewModelEvaluationChangeListener = null;
        int viewModelMatchHistoryUserCountry = 0;
        // Reads the field once, so the whole pass works from one model even if setViewModel runs
        // meanwhile.
        jp.co.bravoro.alligatorxx.modules.match_history.dialog.ChangeEvaluationViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelCloseListener = null;
        android.view.View.OnClickListener viewModelViewProfileListener = null;
        java.lang.String distanceString = null;
        java.lang.String viewModelMatchHistoryUserUserWithProfileImagePhysicalProfile = null;
        java.lang.String viewModelMatchHistoryUserName = null;
        long viewModelMatchHistoryUserDistance = 0;
        jp.co.bravoro.alligatorxx.modules.database.match_history.MatchHistoryUser viewModelMatchHistoryUser = null;
        jp.co.bravoro.alligatorxx.modules.database.UserWithProfileImage viewModelMatchHistoryUserUserWithProfileImage = null;
        java.util.List<jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage> viewModelMatchHistoryUserUserWithProfileImageProfileImages = null;
        java.lang.String countryenString = null;
        jp.co.bravoro.alligatorxx.modules.database.user.User viewModelMatchHistoryUserUserWithProfileImageUser = null;
        int viewModelMatchHistoryUserUserWithProfileImageUserThumbnail = 0;
        int viewModelMatchHistoryUserUserWithProfileImageUserHeight = 0;
        int viewModelMatchHistoryUserUserWithProfileImageUserWeight = 0;
        int viewModelMatchHistoryUserUserWithProfileImageUserAge = 0;

        // Either bit 0x1 (model replaced) or 0x2 (full invalidate) recomputes every value, since
        // there is no per-property tracking. For example, flags 0x2 & 0x3 = 0x2, which is
        // non-zero.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model, each local keeps its default of null or 0 and the later steps
                // still run on those defaults.
                if (viewModel != null) {
                    // read viewModel.evaluationChangeListener
                    viewModelEvaluationChangeListener = viewModel.getEvaluationChangeListener();
                    // read viewModel.matchHistoryUser
                    viewModelMatchHistoryUser = viewModel.getMatchHistoryUser();
                    // read viewModel.closeListener
                    viewModelCloseListener = viewModel.getCloseListener();
                    // read viewModel.viewProfileListener
                    viewModelViewProfileListener = viewModel.getViewProfileListener();
                    // read viewModel.changeLabelText
                    changeLabelText = viewModel.getChangeLabelText();
                    // read viewModel.message
                    message = viewModel.getMessage();
                    // read viewModel.changeButtonDrawable
                    changeButtonDrawable = viewModel.getChangeButtonDrawable();
                }

                // matchHistoryUser can be null even when the model is not. The ProfileHelper calls
                // that follow then still run with country 0 and distance 0, and the distance unit
                // comes from User.getInt with default 0.
                if (viewModelMatchHistoryUser != null) {
                    // read viewModel.matchHistoryUser.country
                    viewModelMatchHistoryUserCountry = viewModelMatchHistoryUser.getCountry();
                    // read viewModel.matchHistoryUser.name
                    viewModelMatchHistoryUserName = viewModelMatchHistoryUser.getName();
                    // read viewModel.matchHistoryUser.distance
                    viewModelMatchHistoryUserDistance = viewModelMatchHistoryUser.getDistance();
                    // read viewModel.matchHistoryUser.userWithProfileImage
                    viewModelMatchHistoryUserUserWithProfileImage = viewModelMatchHistoryUser.userWithProfileImage;
                }

                // read ProfileHelper.getCountryDrawable(getRoot().getContext(),viewModel.matchHistoryUser.country)
                countryLeftDrawable = jp.co.bravoro.alligatorxx.helper.ProfileHelper.getCountryDrawable(getRoot().getContext(), viewModelMatchHistoryUserCountry);
                // read ProfileHelper.getCountryEN(getRoot().getContext(),viewModel.matchHistoryUser.country)
                countryenString = jp.co.bravoro.alligatorxx.helper.ProfileHelper.getCountryEN(getRoot().getContext(), viewModelMatchHistoryUserCountry);
                // read ProfileHelper.getDistanceString(getRoot().getContext(),viewModel.matchHistoryUser.distance,User.getInt("unit",0))
                distanceString = jp.co.bravoro.alligatorxx.helper.ProfileHelper.getDistanceString(getRoot().getContext(), viewModelMatchHistoryUserDistance, jp.co.bravoro.alligatorxx.common.User.getInt("unit", 0));

                // Checks each level of the chain for null, so a missing userWithProfileImage
                // leaves both profileImages and user null.
                if (viewModelMatchHistoryUserUserWithProfileImage != null) {
                    // read viewModel.matchHistoryUser.userWithProfileImage.profileImages
                    viewModelMatchHistoryUserUserWithProfileImageProfileImages = viewModelMatchHistoryUserUserWithProfileImage.profileImages;
                    // read viewModel.matchHistoryUser.userWithProfileImage.user
                    viewModelMatchHistoryUserUserWithProfileImageUser = viewModelMatchHistoryUserUserWithProfileImage.user;
                }

                // When user is null, age, height, weight and thumbnail stay 0 and getProfile is
                // still called with those zeros. The unit is read again from User.getInt,
                // separately from the read used for the distance string.
                if (viewModelMatchHistoryUserUserWithProfileImageUser != null) {
                    // read viewModel.matchHistoryUser.userWithProfileImage.user.height
                    viewModelMatchHistoryUserUserWithProfileImageUserHeight = viewModelMatchHistoryUserUserWithProfileImageUser.getHeight();
                    // read viewModel.matchHistoryUser.userWithProfileImage.user.thumbnail
                    viewModelMatchHistoryUserUserWithProfileImageUserThumbnail = viewModelMatchHistoryUserUserWithProfileImageUser.getThumbnail();
                    // read viewModel.matchHistoryUser.userWithProfileImage.user.weight
                    viewModelMatchHistoryUserUserWithProfileImageUserWeight = viewModelMatchHistoryUserUserWithProfileImageUser.getWeight();
                    // read viewModel.matchHistoryUser.userWithProfileImage.user.age
                    viewModelMatchHistoryUserUserWithProfileImageUserAge = viewModelMatchHistoryUserUserWithProfileImageUser.getAge();
                }

                // read User.getInt("unit",0)
                unit = jp.co.bravoro.alligatorxx.common.User.getInt("unit", 0);
                // read ProfileHelper.getProfile(getRoot().getContext(),viewModel.matchHistoryUser.userWithProfileImage.user.age,viewModel.matchHistoryUser.userWithProfileImage.user.height,viewModel.matchHistoryUser.userWithProfileImage.user.weight,unit)
                viewModelMatchHistoryUserUserWithProfileImagePhysicalProfile = jp.co.bravoro.alligatorxx.helper.ProfileHelper.getProfile(getRoot().getContext(), viewModelMatchHistoryUserUserWithProfileImageUserAge, viewModelMatchHistoryUserUserWithProfileImageUserHeight, viewModelMatchHistoryUserUserWithProfileImageUserWeight, unit);
        }
        // Writes every view on each pass. Null values clear text, background and click listeners,
        // so a null model leaves the dialog blank and unresponsive.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.country, countryLeftDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.country, countryenString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distance, distanceString);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.evaluationChangeButton, changeButtonDrawable);
            this.evaluationChangeButton.setOnClickListener(viewModelEvaluationChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.evaluationChangeButton, changeLabelText);
            // Sets the close listener on the RelativeLayout in slot 1, not on closeLabel, so taps
            // on that layout trigger it unless a child view handles them.
            this.mboundView1.setOnClickListener(viewModelCloseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, message);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelMatchHistoryUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.physicalProfile, viewModelMatchHistoryUserUserWithProfileImagePhysicalProfile);
            // Passes the whole image list, the user's thumbnail value and Shape.CIRCLE to the
            // view's static loader. With no user, the list is null and the thumbnail is 0.
            jp.co.bravoro.alligatorxx.modules.common.view.ThumbnailProfileImage.loadProfileImage(this.pickupThumbnail, viewModelMatchHistoryUserUserWithProfileImageProfileImages, viewModelMatchHistoryUserUserWithProfileImageUserThumbnail, jp.co.bravoro.alligatorxx.modules.common.Shape.CIRCLE);
            this.viewProfileButton.setOnClickListener(viewModelViewProfileListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
