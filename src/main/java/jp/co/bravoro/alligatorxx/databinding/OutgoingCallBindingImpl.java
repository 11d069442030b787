/*
 * Binds a call layout's views to an OutgoingCallViewModel: fifteen StateFlow values from the model
 * drive visibilities, texts and button states, and six views send clicks back to model actions.
 * Pending work is kept as bits in mDirtyFlags: setOutgoingCallViewModel sets bit 15, invalidateAll
 * sets bit 16, and each observed flow sets its own bit 0 to 14 through onFieldChange.
 * requestRebind leads to executeBindings, which copies and clears the bits, re-reads only the
 * values whose masks match, moves each flow's observation to its numbered slot, and then pushes
 * the results to the views. Clicks arrive in _internalCallbackOnClick, which looks up the current
 * model at click time.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.bravoro.alligatorxx.generated.callback.OnClickListener;

/**
 * Fills in view lookup, change tracking and click dispatch for the layout's binding; it is also
 * the Listener that every OnClickListener field calls back into, each with its own source id.
 */
public class OutgoingCallBindingImpl extends OutgoingCallBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener {

    /**
     * Null means the layout has no included layouts for mapBindings to handle.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null here means no extra views are looked up by id; every view this class keeps comes from
     * the array that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 13 of the bindings array; its visibility follows isNegotiating, VISIBLE while true and
     * GONE when false or when no model or flow is there.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView13;
    /**
     * Slot 4; shown only while the call status equals CallStatus.CALLING, so a null status or a
     * missing model hides it.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback100;
    /**
     * Source id 4: attached to micButton and routed to toggleMicrophoneEnabled.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback99;
    /**
     * Source id 6: attached to speakerButton and routed to toggleSpeakerEnabled.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback101;
    /**
     * Source id 1: attached to largePreview and routed to toggleOption.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback96;
    /**
     * Source id 3: given to callCancelButton through ViewBindingAdapter.setOnClick together with
     * the end-call enabled flag, and routed to end.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback98;
    /**
     * Source id 2: attached to switchCameraButton and routed to switchCamera.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback97;

    /**
     * Public entry point: mapBindings walks root and fills an array of 14 entries, indices 0 to
     * 13, which the private constructor then casts to the view types it expects. A view of a
     * different type in one of those slots makes the cast throw ClassCastException.
     */
    public OutgoingCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The null includes and null id table declared above are what mapBindings receives, so
        // only the layout's own mapped views end up in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the typed views to the superclass in its constructor's parameter order and declares 15
     * observable local fields, matching slots 0 to 14 that executeBindings registers and
     * onFieldChange switches on. Slots 0, 4 and 13 are stored in this class's own fields. Order
     * matters: views and listeners must all exist before invalidateAll, because the first binding
     * pass uses every one of them.
     */
    private OutgoingCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 15
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (org.webrtc.SurfaceViewRenderer) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (org.webrtc.SurfaceViewRenderer) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (jp.co.bravoro.alligatorxx.modules.common.view.ThumbnailProfileImage) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
            );
        // Each mapped view's tag is set back to null once its reference is held, so the views do
        // not keep the tag values used while mapping.
        this.callCancelButton.setTag(null);
        this.callEndLabel.setTag(null);
        this.callTime.setTag(null);
        this.largePreview.setTag(null);
        // Slot 0 is the root ConstraintLayout; it receives no bound values, only the tag reset.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.ProgressBar) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.micButton.setTag(null);
        this.name.setTag(null);
        this.smallPreview.setTag(null);
        this.speakerButton.setTag(null);
        this.switchCameraButton.setTag(null);
        this.thumbnail.setTag(null);
        this.videoButton.setTag(null);
        // Links root to this binding so the binding can later be found from the view; done only
        // after every view field is assigned.
        setRootTag(root);
        // listeners
        mCallback100 = new OnClickListener(this, 5);
        mCallback99 = new OnClickListener(this, 4);
        mCallback101 = new OnClickListener(this, 6);
        mCallback96 = new OnClickListener(this, 1);
        mCallback98 = new OnClickListener(this, 3);
        mCallback97 = new OnClickListener(this, 2);
        // Sets only flag 16 and asks for the first pass; every read mask in executeBindings
        // contains 0x10000, so that first pass computes every value and also attaches the five
        // plain click listeners.
        invalidateAll();
    }

    /**
     * Replaces, rather than ORs into, the pending flags with bit 16 alone. That still gives a full
     * rebind, because each guard in executeBindings, such as 0x18001, contains 0x10000, and the
     * listener block guarded only by 0x10000 runs as well. Example: pending 0x8 becomes 0x10000,
     * and the next pass still refreshes the callTime text through mask 0x18008.
     */
    @Override
    public void invalidateAll() {
        // The flags are written under this object's lock here, in the setter and in every flow
        // handler, and executeBindings reads and clears them under the same lock, so a bit set
        // from another thread is not lost between the read and the clear.
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // requestRebind leads to executeBindings, which is the step that consumes bit 16 and
        // touches the views.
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

    /**
     * Accepts only variable id 19, the same id the setter reports through notifyPropertyChanged;
     * any other id returns false and changes nothing. A non-null object that is not an
     * OutgoingCallViewModel makes the cast throw ClassCastException, while null is passed on to
     * the setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setOutgoingCallViewModel((jp.co.bravoro.alligatorxx.modules.call.outgoing.OutgoingCallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model first, then sets flag 15 (0x8000). Every read mask in executeBindings
     * contains 0x8000, so swapping the model re-reads all fifteen flows and the three plain
     * getters and moves each flow registration to the new model's flows. Null is allowed: every
     * flow becomes null and its registration is dropped, Booleans unbox to false so each
     * flag-driven view goes GONE, texts become null, and clicks do nothing.
     */
    @Override
    public void setOutgoingCallViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.call.outgoing.OutgoingCallViewModel OutgoingCallViewModel) {
        this.mOutgoingCallViewModel = OutgoingCallViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Tells observers of this binding's variable 19 that the model changed; the rebind request
        // follows.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number executeBindings gave updateStateFlowRegistration for a flow,
     * 0 to 14, and each cast relies on that slot always holding a flow of that element type. A
     * true result tells the caller that flags changed and a rebind is needed; an id outside 0 to
     * 14 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot numbers here, the bit each handler sets and the registration calls in
            // executeBindings must stay aligned: slot n sets bit 1 << n, so slot 8 sets 0x100 for
            // callStatus.
            case 0 :
                return onChangeOutgoingCallViewModelIsShowSpeakerButton((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeOutgoingCallViewModelIsShowMicrophoneButton((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeOutgoingCallViewModelIsShowEndCallButton((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeOutgoingCallViewModelCallTime((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeOutgoingCallViewModelIsShowToggleCamera((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeOutgoingCallViewModelIsShowUserThumbnail((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeOutgoingCallViewModelIsMicrophoneEnabled((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeOutgoingCallViewModelIsShowUserName((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeOutgoingCallViewModelCallStatus((kotlinx.coroutines.flow.StateFlow<jp.co.bravoro.alligatorxx.modules.call.CallStatus>) object, fieldId);
            case 9 :
                return onChangeOutgoingCallViewModelIsShowCallTime((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeOutgoingCallViewModelIsShowVideoButton((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeOutgoingCallViewModelIsNegotiating((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeOutgoingCallViewModelIsCameraEnabled((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeOutgoingCallViewModelIsEndCallButtonEnabled((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeOutgoingCallViewModelIsSpeakerEnabled((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the bit; any other id returns false and leaves the flags as they were.
     * Bit 0 (0x1) reaches the views through mask 0x18001, which re-reads the flow and sets
     * speakerButton's visibility.
     */
    private boolean onChangeOutgoingCallViewModelIsShowSpeakerButton(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> OutgoingCallViewModelIsShowSpeakerButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) feeds mask 0x18002, which re-reads this flow and sets micButton's visibility.
     */
    private boolean onChangeOutgoingCallViewModelIsShowMicrophoneButton(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> OutgoingCallViewModelIsShowMicrophoneButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) drives the one visibility value shared by callCancelButton and callEndLabel
     * through mask 0x18004.
     */
    private boolean onChangeOutgoingCallViewModelIsShowEndCallButton(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> OutgoingCallViewModelIsShowEndCallButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) refreshes only the callTime text; that view's visibility comes separately from
     * bit 9.
     */
    private boolean onChangeOutgoingCallViewModelCallTime(kotlinx.coroutines.flow.StateFlow<java.lang.String> OutgoingCallViewModelCallTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) updates switchCameraButton's visibility through mask 0x18010.
     */
    private boolean onChangeOutgoingCallViewModelIsShowToggleCamera(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> OutgoingCallViewModelIsShowToggleCamera, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) updates the thumbnail's visibility; the image itself is reloaded only on bits
     * 15 or 16.
     */
    private boolean onChangeOutgoingCallViewModelIsShowUserThumbnail(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> OutgoingCallViewModelIsShowUserThumbnail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) re-reads the microphone state and passes it to BindingAdapters.bindMic for
     * micButton.
     */
    private boolean onChangeOutgoingCallViewModelIsMicrophoneEnabled(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> OutgoingCallViewModelIsMicrophoneEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) updates the name view's visibility; the name text is read only on bits 15 or
     * 16.
     */
    private boolean onChangeOutgoingCallViewModelIsShowUserName(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> OutgoingCallViewModelIsShowUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) re-checks whether the status equals CallStatus.CALLING and sets slot 4's
     * visibility from that.
     */
    private boolean onChangeOutgoingCallViewModelCallStatus(kotlinx.coroutines.flow.StateFlow<jp.co.bravoro.alligatorxx.modules.call.CallStatus> OutgoingCallViewModelCallStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) sets callTime's visibility, independent of the text that bit 3 refreshes.
     */
    private boolean onChangeOutgoingCallViewModelIsShowCallTime(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> OutgoingCallViewModelIsShowCallTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) sets videoButton's visibility; the camera state from bit 12 reaches the same
     * button through bindCamera.
     */
    private boolean onChangeOutgoingCallViewModelIsShowVideoButton(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> OutgoingCallViewModelIsShowVideoButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (0x800) sets the visibility of the slot 13 ProgressBar.
     */
    private boolean onChangeOutgoingCallViewModelIsNegotiating(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> OutgoingCallViewModelIsNegotiating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000) passes the camera state to BindingAdapters.bindCamera for videoButton.
     */
    private boolean onChangeOutgoingCallViewModelIsCameraEnabled(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> OutgoingCallViewModelIsCameraEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (0x2000) re-applies callCancelButton's click listener with the unboxed enabled value
     * as its clickable state.
     */
    private boolean onChangeOutgoingCallViewModelIsEndCallButtonEnabled(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> OutgoingCallViewModelIsEndCallButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 (0x4000) passes the speaker state to BindingAdapters.bindSpeaker for speakerButton.
     */
    private boolean onChangeOutgoingCallViewModelIsSpeakerEnabled(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> OutgoingCallViewModelIsSpeakerEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. It first copies and clears mDirtyFlags under the lock, so a change that
     * arrives mid-pass sets a fresh bit for the next pass instead of being wiped. Each value is
     * then read only if its mask, its own bit plus 0x8000 for a replaced model and 0x10000 for a
     * full invalidate, matches. The apply phase tests the same masks, so a view is touched only
     * when its value was computed in this pass. Example: pending 0x40 runs only the microphone
     * block and bindMic.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Starting values for the locals: false for Boolean reads, null for references and 0 for
        // ints. They only matter when the model or one of its flows is missing.
        java.lang.Boolean outgoingCallViewModelIsShowUserNameGetValue = false;
        jp.co.bravoro.alligatorxx.modules.call.outgoing.OutgoingCallViewModel outgoingCallViewModel = mOutgoingCallViewModel;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> outgoingCallViewModelIsShowSpeakerButton = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> outgoingCallViewModelIsShowMicrophoneButton = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> outgoingCallViewModelIsShowEndCallButton = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> outgoingCallViewModelCallTime = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> outgoingCallViewModelIsShowToggleCamera = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> outgoingCallViewModelIsShowUserThumbnail = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> outgoingCallViewModelIsMicrophoneEnabled = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> outgoingCallViewModelIsShowUserName = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> outgoingCallViewModelIsShowCallTime = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> outgoingCallViewModelIsShowVideoButton = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> outgoingCallViewModelIsNegotiating = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> outgoingCallViewModelIsCameraEnabled = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> outgoingCallViewModelIsEndCallButtonEnabled = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> outgoingCallViewModelIsSpeakerEnabled = null;
        // 0 equals View.VISIBLE, but no visibility int is applied with this starting value, since
        // each is assigned in the block whose mask also guards its setVisibility call.
        int outgoingCallViewModelIsShowSpeakerButtonViewVISIBLEViewGONE = 0;
        java.lang.Boolean outgoingCallViewModelIsCameraEnabledGetValue = false;
        jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage outgoingCallViewModelProfileImage = null;
        java.lang.String outgoingCallViewModelName = null;
        int outgoingCallViewModelIsShowEndCallButtonViewVISIBLEViewGONE = 0;
        java.lang.Boolean outgoingCallViewModelIsSpeakerEnabledGetValue = false;
        java.lang.Boolean outgoingCallViewModelIsShowEndCallButtonGetValue = false;
        int outgoingCallViewModelIsNegotiatingViewVISIBLEViewGONE = 0;
        java.lang.Boolean outgoingCallViewModelIsNegotiatingGetValue = false;
        android.view.View.OnTouchListener outgoingCallViewModelOnLocalPreviewTouchListener = null;
        java.lang.Boolean outgoingCallViewModelIsShowVideoButtonGetValue = false;
        int outgoingCallViewModelIsShowVideoButtonViewVISIBLEViewGONE = 0;
        java.lang.Boolean outgoingCallViewModelIsEndCallButtonEnabledGetValue = false;
        int outgoingCallViewModelIsShowMicrophoneButtonViewVISIBLEViewGONE = 0;
        int outgoingCallViewModelIsShowCallTimeViewVISIBLEViewGONE = 0;
        kotlinx.coroutines.flow.StateFlow<jp.co.bravoro.alligatorxx.modules.call.CallStatus> outgoingCallViewModelCallStatus = null;
        jp.co.bravoro.alligatorxx.modules.call.CallStatus outgoingCallViewModelCallStatusGetValue = null;
        int outgoingCallViewModelCallStatusCALLINGViewVISIBLEViewGONE = 0;
        java.lang.String outgoingCallViewModelCallTimeGetValue = null;
        java.lang.Boolean outgoingCallViewModelIsShowUserThumbnailGetValue = false;
        int outgoingCallViewModelIsShowUserThumbnailViewVISIBLEViewGONE = 0;
        java.lang.Boolean outgoingCallViewModelIsShowCallTimeGetValue = false;
        java.lang.Boolean outgoingCallViewModelIsMicrophoneEnabledGetValue = false;
        int outgoingCallViewModelIsShowToggleCameraViewVISIBLEViewGONE = 0;
        int outgoingCallViewModelIsShowUserNameViewVISIBLEViewGONE = 0;
        java.lang.Boolean outgoingCallViewModelIsShowSpeakerButtonGetValue = false;
        java.lang.Boolean outgoingCallViewModelIsShowMicrophoneButtonGetValue = false;
        boolean outgoingCallViewModelCallStatusCALLING = false;
        java.lang.Boolean outgoingCallViewModelIsShowToggleCameraGetValue = false;
        boolean outgoingCallViewModelIsEndCallButtonEnabledGetValue1 = false;

        // Skips every read when none of bits 0 to 16 is set; each check in the apply phase then
        // fails as well, so no view is touched.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // Slot 0 follows the pattern each flow block uses: fetch the flow from the model, move
            // the slot's registration to it, read its current value, then unbox.
            if ((dirtyFlags & 0x18001L) != 0) {

                    if (outgoingCallViewModel != null) {
                        // read OutgoingCallViewModel.isShowSpeakerButton
                        outgoingCallViewModelIsShowSpeakerButton = outgoingCallViewModel.isShowSpeakerButton();
                    }
                    // Called even when the flow is null, so a flow from a replaced model stops
                    // being observed on slot 0; a non-null flow's later values come back through
                    // onFieldChange with slot 0.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, outgoingCallViewModelIsShowSpeakerButton);


                    if (outgoingCallViewModelIsShowSpeakerButton != null) {
                        // read OutgoingCallViewModel.isShowSpeakerButton.getValue()
                        outgoingCallViewModelIsShowSpeakerButtonGetValue = outgoingCallViewModelIsShowSpeakerButton.getValue();
                    }
                    // safeUnbox turns a null Boolean, from a missing model, flow or value, into
                    // false, so the button is hidden instead of the unboxing failing.
                    boolean outgoingCallViewModelIsShowSpeakerButtonGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(outgoingCallViewModelIsShowSpeakerButtonGetValue);
                if((dirtyFlags & 0x18001L) != 0) {
                    if(outgoingCallViewModelIsShowSpeakerButtonGetValueBoolean) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                    // Example: a flow holding true gives View.VISIBLE; no model gives false and
                    // View.GONE.
                    outgoingCallViewModelIsShowSpeakerButtonViewVISIBLEViewGONE = ((outgoingCallViewModelIsShowSpeakerButtonGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x18002L) != 0) {

                    if (outgoingCallViewModel != null) {
                        // read OutgoingCallViewModel.isShowMicrophoneButton
                        outgoingCallViewModelIsShowMicrophoneButton = outgoingCallViewModel.isShowMicrophoneButton();
                    }
                    // Registered on slot 1, which case 1 of onFieldChange maps to bit 0x2.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, outgoingCallViewModelIsShowMicrophoneButton);


                    if (outgoingCallViewModelIsShowMicrophoneButton != null) {
                        // read OutgoingCallViewModel.isShowMicrophoneButton.getValue()
                        outgoingCallViewModelIsShowMicrophoneButtonGetValue = outgoingCallViewModelIsShowMicrophoneButton.getValue();
                    }
                    boolean outgoingCallViewModelIsShowMicrophoneButtonGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(outgoingCallViewModelIsShowMicrophoneButtonGetValue);
                if((dirtyFlags & 0x18002L) != 0) {
                    if(outgoingCallViewModelIsShowMicrophoneButtonGetValueBoolean) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    outgoingCallViewModelIsShowMicrophoneButtonViewVISIBLEViewGONE = ((outgoingCallViewModelIsShowMicrophoneButtonGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // The result computed here is applied to two views, callCancelButton and callEndLabel.
            if ((dirtyFlags & 0x18004L) != 0) {

                    if (outgoingCallViewModel != null) {
                        // read OutgoingCallViewModel.isShowEndCallButton
                        outgoingCallViewModelIsShowEndCallButton = outgoingCallViewModel.isShowEndCallButton();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, outgoingCallViewModelIsShowEndCallButton);


                    if (outgoingCallViewModelIsShowEndCallButton != null) {
                        // read OutgoingCallViewModel.isShowEndCallButton.getValue()
                        outgoingCallViewModelIsShowEndCallButtonGetValue = outgoingCallViewModelIsShowEndCallButton.getValue();
                    }
                    boolean outgoingCallViewModelIsShowEndCallButtonGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(outgoingCallViewModelIsShowEndCallButtonGetValue);
                if((dirtyFlags & 0x18004L) != 0) {
                    if(outgoingCallViewModelIsShowEndCallButtonGetValueBoolean) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                    outgoingCallViewModelIsShowEndCallButtonViewVISIBLEViewGONE = ((outgoingCallViewModelIsShowEndCallButtonGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // callTime is a String flow, so there is no unboxing: a missing model or flow leaves
            // the text null, and that null is what setText receives.
            if ((dirtyFlags & 0x18008L) != 0) {

                    if (outgoingCallViewModel != null) {
                        // read OutgoingCallViewModel.callTime
                        outgoingCallViewModelCallTime = outgoingCallViewModel.getCallTime();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, outgoingCallViewModelCallTime);


                    if (outgoingCallViewModelCallTime != null) {
                        // read OutgoingCallViewModel.callTime.getValue()
                        outgoingCallViewModelCallTimeGetValue = outgoingCallViewModelCallTime.getValue();
                    }
            }

            if ((dirtyFlags & 0x18010L) != 0) {

                    if (outgoingCallViewModel != null) {
                        // read OutgoingCallViewModel.isShowToggleCamera
                        outgoingCallViewModelIsShowToggleCamera = outgoingCallViewModel.isShowToggleCamera();
                    }
                    // Registered on slot 4, which case 4 of onFieldChange maps to bit 0x10.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, outgoingCallViewModelIsShowToggleCamera);


                    if (outgoingCallViewModelIsShowToggleCamera != null) {
                        // read OutgoingCallViewModel.isShowToggleCamera.getValue()
                        outgoingCallViewModelIsShowToggleCameraGetValue = outgoingCallViewModelIsShowToggleCamera.getValue();
                    }
                    boolean outgoingCallViewModelIsShowToggleCameraGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(outgoingCallViewModelIsShowToggleCameraGetValue);
                if((dirtyFlags & 0x18010L) != 0) {
                    if(outgoingCallViewModelIsShowToggleCameraGetValueBoolean) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                    outgoingCallViewModelIsShowToggleCameraViewVISIBLEViewGONE = ((outgoingCallViewModelIsShowToggleCameraGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
                // The name, the local preview touch listener and the profile image come from plain
                // getters, not flows, so nothing observes them: they are read only when the model
                // is replaced (bit 15) or everything is invalidated (bit 16). A new value inside
                // the same model reaches the views only after setOutgoingCallViewModel or
                // invalidateAll.
                if ((dirtyFlags & 0x18000L) != 0) {
                        if (outgoingCallViewModel != null) {
                            // read OutgoingCallViewModel.name
                            outgoingCallViewModelName = outgoingCallViewModel.getName();
                            // read OutgoingCallViewModel.onLocalPreviewTouchListener
                            outgoingCallViewModelOnLocalPreviewTouchListener = outgoingCallViewModel.getOnLocalPreviewTouchListener();
                            // read OutgoingCallViewModel.profileImage
                            outgoingCallViewModelProfileImage = outgoingCallViewModel.getProfileImage();
                        }
                }

            if ((dirtyFlags & 0x18020L) != 0) {

                    if (outgoingCallViewModel != null) {
                        // read OutgoingCallViewModel.isShowUserThumbnail
                        outgoingCallViewModelIsShowUserThumbnail = outgoingCallViewModel.isShowUserThumbnail();
                    }
                    // Registered on slot 5; a change sets 0x20 and this block recomputes the
                    // thumbnail's visibility.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, outgoingCallViewModelIsShowUserThumbnail);


                    if (outgoingCallViewModelIsShowUserThumbnail != null) {
                        // read OutgoingCallViewModel.isShowUserThumbnail.getValue()
                        outgoingCallViewModelIsShowUserThumbnailGetValue = outgoingCallViewModelIsShowUserThumbnail.getValue();
                    }
                    boolean outgoingCallViewModelIsShowUserThumbnailGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(outgoingCallViewModelIsShowUserThumbnailGetValue);
                if((dirtyFlags & 0x18020L) != 0) {
                    if(outgoingCallViewModelIsShowUserThumbnailGetValueBoolean) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                    outgoingCallViewModelIsShowUserThumbnailViewVISIBLEViewGONE = ((outgoingCallViewModelIsShowUserThumbnailGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x18040L) != 0) {

                    if (outgoingCallViewModel != null) {
                        // read OutgoingCallViewModel.isMicrophoneEnabled
                        outgoingCallViewModelIsMicrophoneEnabled = outgoingCallViewModel.isMicrophoneEnabled();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 6, outgoingCallViewModelIsMicrophoneEnabled);


                    if (outgoingCallViewModelIsMicrophoneEnabled != null) {
                        // read OutgoingCallViewModel.isMicrophoneEnabled.getValue()
                        outgoingCallViewModelIsMicrophoneEnabledGetValue = outgoingCallViewModelIsMicrophoneEnabled.getValue();
                    }
                    // Unboxed and then boxed back into the same Boolean local, so bindMic receives
                    // false rather than null when the model, flow or value is missing.
                    outgoingCallViewModelIsMicrophoneEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(outgoingCallViewModelIsMicrophoneEnabledGetValue);
            }

            if ((dirtyFlags & 0x18080L) != 0) {

                    if (outgoingCallViewModel != null) {
                        // read OutgoingCallViewModel.isShowUserName
                        outgoingCallViewModelIsShowUserName = outgoingCallViewModel.isShowUserName();
                    }
                    // Registered on slot 7; a change sets 0x80 and only the name's visibility is
                    // recomputed, not its text.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 7, outgoingCallViewModelIsShowUserName);


                    if (outgoingCallViewModelIsShowUserName != null) {
                        // read OutgoingCallViewModel.isShowUserName.getValue()
                        outgoingCallViewModelIsShowUserNameGetValue = outgoingCallViewModelIsShowUserName.getValue();
                    }
                    boolean outgoingCallViewModelIsShowUserNameGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(outgoingCallViewModelIsShowUserNameGetValue);
                if((dirtyFlags & 0x18080L) != 0) {
                    if(outgoingCallViewModelIsShowUserNameGetValueBoolean) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                    outgoingCallViewModelIsShowUserNameViewVISIBLEViewGONE = ((outgoingCallViewModelIsShowUserNameGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Slot 8 holds an enum-valued flow. The == test compares with the CallStatus.CALLING
            // constant, so any other status, or null, yields false and hides slot 4's view.
            if ((dirtyFlags & 0x18100L) != 0) {

                    if (outgoingCallViewModel != null) {
                        // read OutgoingCallViewModel.callStatus
                        outgoingCallViewModelCallStatus = outgoingCallViewModel.getCallStatus();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 8, outgoingCallViewModelCallStatus);


                    if (outgoingCallViewModelCallStatus != null) {
                        // read OutgoingCallViewModel.callStatus.getValue()
                        outgoingCallViewModelCallStatusGetValue = outgoingCallViewModelCallStatus.getValue();
                    }


                    // read OutgoingCallViewModel.callStatus.getValue() == CallStatus.CALLING
                    outgoingCallViewModelCallStatusCALLING = (outgoingCallViewModelCallStatusGetValue) == (jp.co.bravoro.alligatorxx.modules.call.CallStatus.CALLING);
                if((dirtyFlags & 0x18100L) != 0) {
                    if(outgoingCallViewModelCallStatusCALLING) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read OutgoingCallViewModel.callStatus.getValue() == CallStatus.CALLING ? View.VISIBLE : View.GONE
                    outgoingCallViewModelCallStatusCALLINGViewVISIBLEViewGONE = ((outgoingCallViewModelCallStatusCALLING) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x18200L) != 0) {

                    if (outgoingCallViewModel != null) {
                        // read OutgoingCallViewModel.isShowCallTime
                        outgoingCallViewModelIsShowCallTime = outgoingCallViewModel.isShowCallTime();
                    }
                    // Registered on slot 9; this visibility and the text from slot 3 are tracked
                    // as separate bits.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 9, outgoingCallViewModelIsShowCallTime);


                    if (outgoingCallViewModelIsShowCallTime != null) {
                        // read OutgoingCallViewModel.isShowCallTime.getValue()
                        outgoingCallViewModelIsShowCallTimeGetValue = outgoingCallViewModelIsShowCallTime.getValue();
                    }
                    boolean outgoingCallViewModelIsShowCallTimeGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(outgoingCallViewModelIsShowCallTimeGetValue);
                if((dirtyFlags & 0x18200L) != 0) {
                    if(outgoingCallViewModelIsShowCallTimeGetValueBoolean) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    outgoingCallViewModelIsShowCallTimeViewVISIBLEViewGONE = ((outgoingCallViewModelIsShowCallTimeGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x18400L) != 0) {

                    if (outgoingCallViewModel != null) {
                        // read OutgoingCallViewModel.isShowVideoButton
                        outgoingCallViewModelIsShowVideoButton = outgoingCallViewModel.isShowVideoButton();
                    }
                    // Registered on slot 10; a change sets 0x400 and recomputes videoButton's
                    // visibility.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 10, outgoingCallViewModelIsShowVideoButton);


                    if (outgoingCallViewModelIsShowVideoButton != null) {
                        // read OutgoingCallViewModel.isShowVideoButton.getValue()
                        outgoingCallViewModelIsShowVideoButtonGetValue = outgoingCallViewModelIsShowVideoButton.getValue();
                    }
                    boolean outgoingCallViewModelIsShowVideoButtonGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(outgoingCallViewModelIsShowVideoButtonGetValue);
                if((dirtyFlags & 0x18400L) != 0) {
                    if(outgoingCallViewModelIsShowVideoButtonGetValueBoolean) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                    outgoingCallViewModelIsShowVideoButtonViewVISIBLEViewGONE = ((outgoingCallViewModelIsShowVideoButtonGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // The slot 13 ProgressBar follows this value: true shows it, while false or a missing
            // flow hides it.
            if ((dirtyFlags & 0x18800L) != 0) {

                    if (outgoingCallViewModel != null) {
                        // read OutgoingCallViewModel.isNegotiating
                        outgoingCallViewModelIsNegotiating = outgoingCallViewModel.isNegotiating();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 11, outgoingCallViewModelIsNegotiating);


                    if (outgoingCallViewModelIsNegotiating != null) {
                        // read OutgoingCallViewModel.isNegotiating.getValue()
                        outgoingCallViewModelIsNegotiatingGetValue = outgoingCallViewModelIsNegotiating.getValue();
                    }
                    boolean outgoingCallViewModelIsNegotiatingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(outgoingCallViewModelIsNegotiatingGetValue);
                if((dirtyFlags & 0x18800L) != 0) {
                    if(outgoingCallViewModelIsNegotiatingGetValueBoolean) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                    outgoingCallViewModelIsNegotiatingViewVISIBLEViewGONE = ((outgoingCallViewModelIsNegotiatingGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x19000L) != 0) {

                    if (outgoingCallViewModel != null) {
                        // read OutgoingCallViewModel.isCameraEnabled
                        outgoingCallViewModelIsCameraEnabled = outgoingCallViewModel.isCameraEnabled();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 12, outgoingCallViewModelIsCameraEnabled);


                    if (outgoingCallViewModelIsCameraEnabled != null) {
                        // read OutgoingCallViewModel.isCameraEnabled.getValue()
                        outgoingCallViewModelIsCameraEnabledGetValue = outgoingCallViewModelIsCameraEnabled.getValue();
                    }
                    // Same null-to-false unboxing as the microphone value, so bindCamera never
                    // receives null.
                    outgoingCallViewModelIsCameraEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(outgoingCallViewModelIsCameraEnabledGetValue);
            }

            // Kept in the primitive local GetValue1 because setOnClick takes a boolean; a missing
            // model, flow or value becomes false, which leaves the button not clickable.
            if ((dirtyFlags & 0x1a000L) != 0) {

                    if (outgoingCallViewModel != null) {
                        // read OutgoingCallViewModel.isEndCallButtonEnabled
                        outgoingCallViewModelIsEndCallButtonEnabled = outgoingCallViewModel.isEndCallButtonEnabled();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 13, outgoingCallViewModelIsEndCallButtonEnabled);


                    if (outgoingCallViewModelIsEndCallButtonEnabled != null) {
                        // read OutgoingCallViewModel.isEndCallButtonEnabled.getValue()
                        outgoingCallViewModelIsEndCallButtonEnabledGetValue = outgoingCallViewModelIsEndCallButtonEnabled.getValue();
                    }
                    outgoingCallViewModelIsEndCallButtonEnabledGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(outgoingCallViewModelIsEndCallButtonEnabledGetValue);
            }

            if ((dirtyFlags & 0x1c000L) != 0) {

                    if (outgoingCallViewModel != null) {
                        // read OutgoingCallViewModel.isSpeakerEnabled
                        outgoingCallViewModelIsSpeakerEnabled = outgoingCallViewModel.isSpeakerEnabled();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 14, outgoingCallViewModelIsSpeakerEnabled);


                    if (outgoingCallViewModelIsSpeakerEnabled != null) {
                        // read OutgoingCallViewModel.isSpeakerEnabled.getValue()
                        outgoingCallViewModelIsSpeakerEnabledGetValue = outgoingCallViewModelIsSpeakerEnabled.getValue();
                    }
                    // Unboxed so bindSpeaker gets false rather than null when the model, flow or
                    // value is missing.
                    outgoingCallViewModelIsSpeakerEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(outgoingCallViewModelIsSpeakerEnabledGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18004L) != 0) {

            // Both views take the same visibility value under the same guard, so the end-call
            // button and its label show or hide together.
            this.callCancelButton.setVisibility(outgoingCallViewModelIsShowEndCallButtonViewVISIBLEViewGONE);
            this.callEndLabel.setVisibility(outgoingCallViewModelIsShowEndCallButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {

            // ViewBindingAdapter.setOnClick sets mCallback98 as the listener and the clickable
            // state from the enabled flag. It runs only under mask 0x1a000, so this listener is
            // first attached by the full pass after invalidateAll, not by the 0x10000 block below.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.callCancelButton, mCallback98, outgoingCallViewModelIsEndCallButtonEnabledGetValue1);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            // Text comes from bit 3; visibility follows from bit 9 in the next step, so the two
            // change independently.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.callTime, outgoingCallViewModelCallTimeGetValue);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            this.callTime.setVisibility(outgoingCallViewModelIsShowCallTimeViewVISIBLEViewGONE);
        }
        // Guarded by bit 16 alone, so these five listeners are attached only on passes after
        // invalidateAll; replacing the model does not re-attach them because each click reads
        // mOutgoingCallViewModel at the moment it happens.
        if ((dirtyFlags & 0x10000L) != 0) {

            this.largePreview.setOnClickListener(mCallback96);
            this.micButton.setOnClickListener(mCallback99);
            this.speakerButton.setOnClickListener(mCallback101);
            this.switchCameraButton.setOnClickListener(mCallback97);
            this.videoButton.setOnClickListener(mCallback100);
        }
        if ((dirtyFlags & 0x18800L) != 0) {

            // Shows the ProgressBar only while the slot 11 value unboxed to true.
            this.mboundView13.setVisibility(outgoingCallViewModelIsNegotiatingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            // Visible only while the status is CALLING, as computed in the slot 8 block.
            this.mboundView4.setVisibility(outgoingCallViewModelCallStatusCALLINGViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            this.micButton.setVisibility(outgoingCallViewModelIsShowMicrophoneButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            // Gets false whenever the model, flow or value is missing, thanks to the unboxing in
            // the slot 6 block.
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindMic(this.micButton, outgoingCallViewModelIsMicrophoneEnabledGetValue);
        }
        if ((dirtyFlags & 0x18000L) != 0) {

            // The three getter values are applied together on bits 15 or 16 only; with no model
            // the name text becomes null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, outgoingCallViewModelName);
            // The touch listener goes on smallPreview, while largePreview gets the click listener
            // that runs toggleOption.
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.setTouchListener(this.smallPreview, outgoingCallViewModelOnLocalPreviewTouchListener);
            // The profile image is loaded with Shape.CIRCLE; with no model the image argument is
            // null.
            jp.co.bravoro.alligatorxx.modules.common.view.ThumbnailProfileImage.loadProfileImage(this.thumbnail, outgoingCallViewModelProfileImage, jp.co.bravoro.alligatorxx.modules.common.Shape.CIRCLE);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            this.name.setVisibility(outgoingCallViewModelIsShowUserNameViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            // Visibility from slot 0; the speaker state itself is applied separately by
            // bindSpeaker under mask 0x1c000.
            this.speakerButton.setVisibility(outgoingCallViewModelIsShowSpeakerButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {

            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindSpeaker(this.speakerButton, outgoingCallViewModelIsSpeakerEnabledGetValue);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            // Visibility from slot 4; the click on this button runs switchCamera through source id
            // 2.
            this.switchCameraButton.setVisibility(outgoingCallViewModelIsShowToggleCameraViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            // Visibility from slot 5, applied independently of the image load, which happens only
            // on bits 15 or 16.
            this.thumbnail.setVisibility(outgoingCallViewModelIsShowUserThumbnailViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            // Visibility from slot 10, applied in its own guarded step.
            this.videoButton.setVisibility(outgoingCallViewModelIsShowVideoButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            // videoButton receives both its visibility from bit 10 and the camera state from bit
            // 12, each in its own guarded step, so one can change without the other.
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindCamera(this.videoButton, outgoingCallViewModelIsCameraEnabledGetValue);
        }
    }
    
    /**
     * Dispatches by the source id fixed when each OnClickListener was built in the constructor.
     * Each case copies mOutgoingCallViewModel into a local before the null check, so the check and
     * the call use the same reference even if the setter runs on another thread in between. With
     * no model set a click does nothing, and an id outside 1 to 6 matches no case and also does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1, largePreview: toggleOption.
            case 1: {
                // localize variables for thread safety
                // outgoingCallViewModel
                jp.co.bravoro.alligatorxx.modules.call.outgoing.OutgoingCallViewModel outgoingCallViewModel = mOutgoingCallViewModel;
                // outgoingCallViewModel != null
                boolean outgoingCallViewModelJavaLangObjectNull = false;



                outgoingCallViewModelJavaLangObjectNull = (outgoingCallViewModel) != (null);
                if (outgoingCallViewModelJavaLangObjectNull) {



                    outgoingCallViewModel.toggleOption();
                }
                break;
            }
            // Id 2, switchCameraButton: switchCamera.
            case 2: {
                // localize variables for thread safety
                // outgoingCallViewModel
                jp.co.bravoro.alligatorxx.modules.call.outgoing.OutgoingCallViewModel outgoingCallViewModel = mOutgoingCallViewModel;
                // outgoingCallViewModel != null
                boolean outgoingCallViewModelJavaLangObjectNull = false;



                outgoingCallViewModelJavaLangObjectNull = (outgoingCallViewModel) != (null);
                if (outgoingCallViewModelJavaLangObjectNull) {



                    outgoingCallViewModel.switchCamera();
                }
                break;
            }
            // Id 3, callCancelButton: end. This button is clickable only while
            // isEndCallButtonEnabled unboxes to true.
            case 3: {
                // localize variables for thread safety
                // outgoingCallViewModel
                jp.co.bravoro.alligatorxx.modules.call.outgoing.OutgoingCallViewModel outgoingCallViewModel = mOutgoingCallViewModel;
                // outgoingCallViewModel != null
                boolean outgoingCallViewModelJavaLangObjectNull = false;



                outgoingCallViewModelJavaLangObjectNull = (outgoingCallViewModel) != (null);
                if (outgoingCallViewModelJavaLangObjectNull) {



                    outgoingCallViewModel.end();
                }
                break;
            }
            // Id 4, micButton: toggleMicrophoneEnabled; the button's look is refreshed only when
            // the slot 6 flow emits, not by the click itself.
            case 4: {
                // localize variables for thread safety
                // outgoingCallViewModel
                jp.co.bravoro.alligatorxx.modules.call.outgoing.OutgoingCallViewModel outgoingCallViewModel = mOutgoingCallViewModel;
                // outgoingCallViewModel != null
                boolean outgoingCallViewModelJavaLangObjectNull = false;



                outgoingCallViewModelJavaLangObjectNull = (outgoingCallViewModel) != (null);
                if (outgoingCallViewModelJavaLangObjectNull) {



                    outgoingCallViewModel.toggleMicrophoneEnabled();
                }
                break;
            }
            // Id 5, videoButton: toggleCameraEnabled; the button's look follows the slot 12 flow,
            // not the click.
            case 5: {
                // localize variables for thread safety
                // outgoingCallViewModel
                jp.co.bravoro.alligatorxx.modules.call.outgoing.OutgoingCallViewModel outgoingCallViewModel = mOutgoingCallViewModel;
                // outgoingCallViewModel != null
                boolean outgoingCallViewModelJavaLangObjectNull = false;



                outgoingCallViewModelJavaLangObjectNull = (outgoingCallViewModel) != (null);
                if (outgoingCallViewModelJavaLangObjectNull) {



                    outgoingCallViewModel.toggleCameraEnabled();
                }
                break;
            }
            // Id 6, speakerButton: toggleSpeakerEnabled; the shown state follows the slot 14 flow,
            // not the click.
            case 6: {
                // localize variables for thread safety
                // outgoingCallViewModel
                jp.co.bravoro.alligatorxx.modules.call.outgoing.OutgoingCallViewModel outgoingCallViewModel = mOutgoingCallViewModel;
                // outgoingCallViewModel != null
                boolean outgoingCallViewModelJavaLangObjectNull = false;



                outgoingCallViewModelJavaLangObjectNull = (outgoingCallViewModel) != (null);
                if (outgoingCallViewModelJavaLangObjectNull) {



                    outgoingCallViewModel.toggleSpeakerEnabled();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): outgoingCallViewModel.isShowSpeakerButton
        flag 1 (0x2L): outgoingCallViewModel.isShowMicrophoneButton
        flag 2 (0x4L): outgoingCallViewModel.isShowEndCallButton
        flag 3 (0x8L): outgoingCallViewModel.callTime
        flag 4 (0x10L): outgoingCallViewModel.isShowToggleCamera
        flag 5 (0x20L): outgoingCallViewModel.isShowUserThumbnail
        flag 6 (0x40L): outgoingCallViewModel.isMicrophoneEnabled
        flag 7 (0x80L): outgoingCallViewModel.isShowUserName
        flag 8 (0x100L): outgoingCallViewModel.callStatus
        flag 9 (0x200L): outgoingCallViewModel.isShowCallTime
        flag 10 (0x400L): outgoingCallViewModel.isShowVideoButton
        flag 11 (0x800L): outgoingCallViewModel.isNegotiating
        flag 12 (0x1000L): outgoingCallViewModel.isCameraEnabled
        flag 13 (0x2000L): outgoingCallViewModel.isEndCallButtonEnabled
        flag 14 (0x4000L): outgoingCallViewModel.isSpeakerEnabled
        flag 15 (0x8000L): outgoingCallViewModel
        flag 16 (0x10000L): null
        flag 17 (0x20000L): outgoingCallViewModel.isShowMicrophoneButton.getValue() ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): outgoingCallViewModel.isShowMicrophoneButton.getValue() ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): outgoingCallViewModel.callStatus.getValue() == CallStatus.CALLING ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): outgoingCallViewModel.callStatus.getValue() == CallStatus.CALLING ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): outgoingCallViewModel.isShowCallTime.getValue() ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): outgoingCallViewModel.isShowCallTime.getValue() ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): outgoingCallViewModel.isShowVideoButton.getValue() ? View.VISIBLE : View.GONE
        flag 24 (0x1000000L): outgoingCallViewModel.isShowVideoButton.getValue() ? View.VISIBLE : View.GONE
        flag 25 (0x2000000L): outgoingCallViewModel.isShowToggleCamera.getValue() ? View.VISIBLE : View.GONE
        flag 26 (0x4000000L): outgoingCallViewModel.isShowToggleCamera.getValue() ? View.VISIBLE : View.GONE
        flag 27 (0x8000000L): outgoingCallViewModel.isShowUserThumbnail.getValue() ? View.VISIBLE : View.GONE
        flag 28 (0x10000000L): outgoingCallViewModel.isShowUserThumbnail.getValue() ? View.VISIBLE : View.GONE
        flag 29 (0x20000000L): outgoingCallViewModel.isShowSpeakerButton.getValue() ? View.VISIBLE : View.GONE
        flag 30 (0x40000000L): outgoingCallViewModel.isShowSpeakerButton.getValue() ? View.VISIBLE : View.GONE
        flag 31 (0x80000000L): outgoingCallViewModel.isNegotiating.getValue() ? View.VISIBLE : View.GONE
        flag 32 (0x100000000L): outgoingCallViewModel.isNegotiating.getValue() ? View.VISIBLE : View.GONE
        flag 33 (0x200000000L): outgoingCallViewModel.isShowEndCallButton.getValue() ? View.VISIBLE : View.GONE
        flag 34 (0x400000000L): outgoingCallViewModel.isShowEndCallButton.getValue() ? View.VISIBLE : View.GONE
        flag 35 (0x800000000L): outgoingCallViewModel.isShowUserName.getValue() ? View.VISIBLE : View.GONE
        flag 36 (0x1000000000L): outgoingCallViewModel.isShowUserName.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
