/*
 * Drives the call-option dialog from two bindable values. setSelectCallTypeViewModel sets dirty
 * bit 0x1 and setCallUserPermission sets bit 0x2, and each schedules a rebind. executeBindings
 * consumes the bits under the lock, works out the visibility of the reject and cancel-reject
 * buttons from the permission, and on a full refresh (0x4) attaches five click listeners. Each
 * listener carries a source id from 1 to 5 that _internalCallbackOnClick maps to one view-model
 * action. Bit 0x1 triggers no view update, because the view model is read only when a button is
 * clicked.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.generated.callback.OnClickListener;

public class SelectCallOptionBindingImpl extends SelectCallOptionBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback89;
    private final android.view.View.OnClickListener mCallback92;
    private final android.view.View.OnClickListener mCallback90;
    private final android.view.View.OnClickListener mCallback88;
    private final android.view.View.OnClickListener mCallback91;

    public SelectCallOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 the root LinearLayout, 1 voice, 2 video, 3 reject, 4 cancel reject, 5
        // close; the private constructor's casts rely on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SelectCallOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        // Clears the tags used to map each view once it has been assigned.
        this.cancelRejectIncoming.setTag(null);
        this.closeButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rejectIncoming.setTag(null);
        this.videoCallButton.setTag(null);
        this.voiceCallButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback89 = new OnClickListener(this, 2);
        mCallback92 = new OnClickListener(this, 5);
        mCallback90 = new OnClickListener(this, 3);
        mCallback88 = new OnClickListener(this, 1);
        mCallback91 = new OnClickListener(this, 4);
        // The first pass, with bit 0x4, attaches the listeners created just above, so they must
        // exist before this call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit 0x4. The permission checks test mask 0x6, so this
                // also recomputes button visibility.
                mDirtyFlags = 0x4L;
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
        // Ids 25 and 4 are the only variables accepted; any other id returns false. A wrong-typed
        // value fails at the cast.
        if (25 == variableId) {
            setSelectCallTypeViewModel((jp.co.bravoro.alligatorxx.modules.call.SelectCallOptionViewModel) variable);
        }
        else if (4 == variableId) {
            setCallUserPermission((jp.co.bravoro.alligatorxx.modules.call_user_permission.IncomingPermission) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelectCallTypeViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.call.SelectCallOptionViewModel SelectCallTypeViewModel) {
        this.mSelectCallTypeViewModel = SelectCallTypeViewModel;
        synchronized(this) {
            // Bit 0x1 is not part of mask 0x6 or 0x4, so a new view model changes no view; clicks
            // read mSelectCallTypeViewModel directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setCallUserPermission(@Nullable jp.co.bravoro.alligatorxx.modules.call_user_permission.IncomingPermission CallUserPermission) {
        this.mCallUserPermission = CallUserPermission;
        synchronized(this) {
            // Bit 0x2 is what makes executeBindings recompute reject visibility. A null permission
            // matches no constant and hides both reject buttons.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered (count 0), there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so changes made during this pass set fresh
        // bits and schedule another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.bravoro.alligatorxx.modules.call.SelectCallOptionViewModel selectCallTypeViewModel = mSelectCallTypeViewModel;
        jp.co.bravoro.alligatorxx.modules.call_user_permission.IncomingPermission callUserPermission = mCallUserPermission;
        boolean callUserPermissionAllow = false;
        boolean callUserPermissionDeny = false;
        boolean callUserPermissionNotDetermined = false;
        boolean callUserPermissionAllowCallUserPermissionNotDetermined = false;
        int callUserPermissionDenyViewVISIBLEViewGONE = 0;
        int callUserPermissionAllowCallUserPermissionNotDeterminedViewVISIBLEViewGONE = 0;

        // Runs when the permission changed (0x2) or on a full refresh (0x4); for a null
        // permission, ALLOW and DENY both stay false.
        if ((dirtyFlags & 0x6L) != 0) {



                if (callUserPermission != null) {
                    // read callUserPermission == IncomingPermission.ALLOW
                    callUserPermissionAllow = (callUserPermission) == (jp.co.bravoro.alligatorxx.modules.call_user_permission.IncomingPermission.ALLOW);
                    // read callUserPermission == IncomingPermission.DENY
                    callUserPermissionDeny = (callUserPermission) == (jp.co.bravoro.alligatorxx.modules.call_user_permission.IncomingPermission.DENY);
                }
            // Marks the local copy with which way each test went: 0x40 or 0x20 for ALLOW true or
            // false, and 0x10 or 0x8 for DENY true or false.
            if((dirtyFlags & 0x6L) != 0) {
                if(callUserPermissionAllow) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(callUserPermissionDeny) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read callUserPermission == IncomingPermission.DENY ? View.VISIBLE : View.GONE
                callUserPermissionDenyViewVISIBLEViewGONE = ((callUserPermissionDeny) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // NOT_DETERMINED is compared only when the permission is not ALLOW (bit 0x20), because the
        // OR below already yields true for ALLOW.
        if ((dirtyFlags & 0x20L) != 0) {

                // read callUserPermission == IncomingPermission.NOT_DETERMINED
                callUserPermissionNotDetermined = (callUserPermission) == (jp.co.bravoro.alligatorxx.modules.call_user_permission.IncomingPermission.NOT_DETERMINED);
        }

        // Reject is shown for ALLOW or NOT_DETERMINED. ALLOW gives reject VISIBLE and cancel GONE;
        // DENY gives reject GONE and cancel VISIBLE; NOT_DETERMINED gives reject VISIBLE and
        // cancel GONE; null gives both GONE.
        if ((dirtyFlags & 0x6L) != 0) {

                callUserPermissionAllowCallUserPermissionNotDetermined = ((callUserPermissionAllow) ? (true) : (callUserPermissionNotDetermined));
            if((dirtyFlags & 0x6L) != 0) {
                if(callUserPermissionAllowCallUserPermissionNotDetermined) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                callUserPermissionAllowCallUserPermissionNotDeterminedViewVISIBLEViewGONE = ((callUserPermissionAllowCallUserPermissionNotDetermined) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Listeners are attached only on a full refresh, which the constructor triggers; they read
        // the view model at click time, so no reattach is needed when it changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cancelRejectIncoming.setOnClickListener(mCallback91);
            this.closeButton.setOnClickListener(mCallback92);
            this.rejectIncoming.setOnClickListener(mCallback90);
            this.videoCallButton.setOnClickListener(mCallback89);
            this.voiceCallButton.setOnClickListener(mCallback88);
        }
        // Both visibilities are applied together, on a permission change or a full refresh.
        if ((dirtyFlags & 0x6L) != 0) {

            this.cancelRejectIncoming.setVisibility(callUserPermissionDenyViewVISIBLEViewGONE);
            this.rejectIncoming.setVisibility(callUserPermissionAllowCallUserPermissionNotDeterminedViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // selectCallTypeViewModel
        jp.co.bravoro.alligatorxx.modules.call.SelectCallOptionViewModel selectCallTypeViewModel = mSelectCallTypeViewModel;



        // Each case calls its action only when a view model is set, otherwise the click is
        // dropped; an id outside 1–5 does nothing.
        switch(sourceId) {
            case 1: {
                // selectCallTypeViewModel != null
                boolean selectCallTypeViewModelJavaLangObjectNull = false;



                selectCallTypeViewModelJavaLangObjectNull = (selectCallTypeViewModel) != (null);
                if (selectCallTypeViewModelJavaLangObjectNull) {


                    selectCallTypeViewModel.selectVoiceCall();
                }
                break;
            }
            case 2: {
                // selectCallTypeViewModel != null
                boolean selectCallTypeViewModelJavaLangObjectNull = false;



                selectCallTypeViewModelJavaLangObjectNull = (selectCallTypeViewModel) != (null);
                if (selectCallTypeViewModelJavaLangObjectNull) {


                    selectCallTypeViewModel.selectedVideoCall();
                }
                break;
            }
            case 3: {
                // selectCallTypeViewModel != null
                boolean selectCallTypeViewModelJavaLangObjectNull = false;



                selectCallTypeViewModelJavaLangObjectNull = (selectCallTypeViewModel) != (null);
                if (selectCallTypeViewModelJavaLangObjectNull) {


                    selectCallTypeViewModel.selectedRejectIncoming();
                }
                break;
            }
            case 4: {
                // selectCallTypeViewModel != null
                boolean selectCallTypeViewModelJavaLangObjectNull = false;



                selectCallTypeViewModelJavaLangObjectNull = (selectCallTypeViewModel) != (null);
                if (selectCallTypeViewModelJavaLangObjectNull) {


                    selectCallTypeViewModel.selectedCancelRejectIncoming();
                }
                break;
            }
            case 5: {
                // selectCallTypeViewModel != null
                boolean selectCallTypeViewModelJavaLangObjectNull = false;



                selectCallTypeViewModelJavaLangObjectNull = (selectCallTypeViewModel) != (null);
                if (selectCallTypeViewModelJavaLangObjectNull) {


                    selectCallTypeViewModel.dismiss();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
