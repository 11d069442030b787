/*
 * Binds an incoming-call screen to an IncomingCallViewModel. Eighteen StateFlow values on the
 * model drive the visibility, text, clickability and icon state of buttons, labels, a progress bar
 * and two SurfaceViewRenderer previews, and eight click listeners send taps back to model methods.
 * A change comes in through setIncomingCallViewModel or through a flow emission routed to
 * onFieldChange, and each one sets a bit in mDirtyFlags. executeBindings later takes and clears
 * those bits under the object lock, re-reads only the flows whose bit or a model-level bit is set,
 * re-registers them, and pushes the results to the matching views. Clicks go through
 * _internalCallbackOnClick, which reads the current model at click time, so a model swap never
 * requires the listeners to be attached again.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the callback Listener is what lets each OnClickListener built in the constructor
 * with an integer source id call back into _internalCallbackOnClick with that id. One method can
 * then serve all eight clickable views instead of one anonymous class per view.
 */
public class IncomingCallBindingImpl extends IncomingCallBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so mapBindings gets no included-layout description and no id-only
        // view table to fill. It collects only the tagged views into the bindings array.
        sIncludes = null;
        // Every view the binding touches is reached through the bindings array by index, not
        // through a separate id lookup, which is why this table can stay null.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 17 in the bindings array, a ProgressBar whose visibility follows isNegotiating: VISIBLE
     * while it holds true, GONE otherwise.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView17;
    /**
     * Slot 4 in the bindings array, a TextView shown only while callStatus equals
     * CallStatus.CALLING and hidden with GONE for any other status, including null.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    /**
     * Each mCallback field wraps this binding with one source id: 77 is 1 (largePreview), 78 is 2
     * (switchCameraButton), 79 is 3 (callCancelButton), 80 is 4 (callButton), 81 is 5
     * (callEndButton), 82 is 6 (micButton), 83 is 7 (videoButton) and 84 is 8 (speakerButton). The
     * number in a field name differs from its source id, so follow the constructor, not the name.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    @Nullable
    private final android.view.View.OnClickListener mCallback84;

    /**
     * mapBindings walks the inflated hierarchy and returns an Object array of 18 slots, one for
     * each view that carries a binding index in the layout. The 18 here must equal the highest
     * slot used plus one, because the private constructor reads slots 0 to 17 directly.
     */
    public IncomingCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The argument order matters: sIncludes and sViewsWithIds are passed even though null, and
        // the array is built before this object exists so the private constructor can hand views
        // to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to a concrete view type before the superclass stores it, so a layout
     * change that puts a different widget at a bound index fails here with a ClassCastException
     * when the view is inflated.
     */
    private IncomingCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 18 is passed again so the superclass sizes its per-field listener table to
        // match the eighteen flow ids used by updateStateFlowRegistration and onFieldChange.
        super(bindingComponent, root, 18
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (org.webrtc.SurfaceViewRenderer) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (org.webrtc.SurfaceViewRenderer) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[15]
            );
        // Each bound view had a tag only so mapBindings could find it. Clearing it after the
        // lookup leaves the tag free and stops a second mapping pass from matching the same view.
        this.callButton.setTag(null);
        this.callCancelButton.setTag(null);
        this.callCancelLabel.setTag(null);
        this.callEndButton.setTag(null);
        this.callEndLabel.setTag(null);
        this.callLabel.setTag(null);
        this.callTime.setTag(null);
        this.largePreview.setTag(null);
        // Slot 0 is the layout root. It is kept only to clear its tag, since no model value is
        // bound to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The ProgressBar is kept in its own field because the superclass does not expose it, and
        // executeBindings needs it for the negotiating visibility.
        this.mboundView17 = (android.widget.ProgressBar) bindings[17];
        this.mboundView17.setTag(null);
        // Kept in its own field for the same reason as slot 17; executeBindings needs it to toggle
        // visibility from callStatus.
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.micButton.setTag(null);
        this.name.setTag(null);
        this.smallPreview.setTag(null);
        this.speakerButton.setTag(null);
        this.switchCameraButton.setTag(null);
        this.thumbnail.setTag(null);
        this.videoButton.setTag(null);
        // Marks the root view with this binding object so the binding can later be recovered from
        // the root alone.
        setRootTag(root);
        // listeners
        mCallback79 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 3);
        // The ids passed here are the sourceId values that _internalCallbackOnClick switches on.
        // Adding a clickable view means choosing an unused id and adding the matching case there,
        // or the click is silently dropped.
        mCallback82 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 6);
        mCallback83 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 7);
        mCallback77 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 1);
        mCallback80 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 4);
        mCallback78 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 2);
        mCallback81 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 5);
        mCallback84 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 8);
        // This must come after the fields and listeners are set up. It sets bit 0x80000, the only
        // bit under which the six plain click listeners are attached, so the first binding pass
        // wires every view.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags, which drops any pending individual bits. Nothing is lost,
     * because every compute and apply block in executeBindings tests a mask that includes 0x80000,
     * so with that bit set every block runs. It also replaces the all-ones start value of
     * mDirtyFlags with a single bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        // Only schedules a binding pass; executeBindings does the view work later, so a burst of
        // changes before it runs costs one pass.
        requestRebind();
    }

    /**
     * Reports true from the moment any bit is set until executeBindings clears the flags. Reading
     * under the same lock as the writers means it never sees a half-updated value.
     */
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
     * Variable id 12 is the only one this layout accepts. Any other id returns false so a generic
     * caller can tell the variable does not belong here. An object of the wrong type passed with
     * id 12 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setIncomingCallViewModel((jp.co.bravoro.alligatorxx.modules.call.incoming.IncomingCallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted: with no model every flow reference stays null, each Boolean falls back to
     * false, so each visibility-bound view becomes GONE and name text and the preview touch
     * listener get null.
     */
    @Override
    public void setIncomingCallViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.call.incoming.IncomingCallViewModel IncomingCallViewModel) {
        // The model is stored before the dirty bit is set, so a pass triggered by that bit always
        // reads the new reference.
        this.mIncomingCallViewModel = IncomingCallViewModel;
        synchronized(this) {
            // Bit 18 (0x40000), paired with bit 19 as the 0xc0000 part of every mask in
            // executeBindings, forces every block to re-read from the new model. Example: old
            // flags 0x0 become 0x40000, and 0x40000 & 0xc0001 is non-zero, so isShowCallTime is
            // re-read.
            mDirtyFlags |= 0x40000L;
        }
        // Id 12 is the same variable id setVariable checks, so observers of this binding hear
        // about the model change under the id they registered for.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * localFieldId is the id given to updateStateFlowRegistration when the flow was registered,
     * and each id n sets bit 1 << n. For example, id 7 is callTime and sets 0x80, and id 17 is
     * callStatus and sets 0x20000. An id outside 0 to 17 returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncomingCallViewModelIsShowCallTime((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeIncomingCallViewModelIsShowSpeakerButton((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeIncomingCallViewModelIsCallButtonEnabled((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeIncomingCallViewModelIsShowCallButton((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeIncomingCallViewModelIsShowToggleCamera((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeIncomingCallViewModelIsShowEndCallButton((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeIncomingCallViewModelIsShowMicrophoneButton((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeIncomingCallViewModelCallTime((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeIncomingCallViewModelIsSpeakerEnabled((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeIncomingCallViewModelIsNegotiating((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeIncomingCallViewModelIsMicrophoneEnabled((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeIncomingCallViewModelIsShowUserName((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeIncomingCallViewModelIsRejectCallButtonEnabled((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeIncomingCallViewModelIsShowRejectCallButton((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeIncomingCallViewModelIsShowUserThumbnail((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeIncomingCallViewModelIsShowVideoButton((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeIncomingCallViewModelIsCameraEnabled((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeIncomingCallViewModelCallStatus((kotlinx.coroutines.flow.StateFlow<jp.co.bravoro.alligatorxx.modules.call.CallStatus>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is treated as a change; any other fieldId returns false and leaves the flags
     * alone. True reports the change as taken, and the bit set here lets the next pass refresh
     * only the call-time visibility.
     */
    private boolean onChangeIncomingCallViewModelIsShowCallTime(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> IncomingCallViewModelIsShowCallTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 1 (0x2), which executeBindings tests with mask 0xc0002 to recompute the speaker
     * button's visibility and nothing else.
     */
    private boolean onChangeIncomingCallViewModelIsShowSpeakerButton(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> IncomingCallViewModelIsShowSpeakerButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 2 (0x4). It is tied to callButton's clickable flag, not its visibility, so a change
     * here leaves the call button's visibility untouched.
     */
    private boolean onChangeIncomingCallViewModelIsCallButtonEnabled(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> IncomingCallViewModelIsCallButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 3 (0x8). One bit drives two views, callButton and callLabel, which always share the
     * visibility computed from isShowCallButton.
     */
    private boolean onChangeIncomingCallViewModelIsShowCallButton(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> IncomingCallViewModelIsShowCallButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncomingCallViewModelIsShowToggleCamera(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> IncomingCallViewModelIsShowToggleCamera, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncomingCallViewModelIsShowEndCallButton(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> IncomingCallViewModelIsShowEndCallButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncomingCallViewModelIsShowMicrophoneButton(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> IncomingCallViewModelIsShowMicrophoneButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 7 (0x80). The next pass re-reads the String value and passes it to the callTime
     * TextView, null included.
     */
    private boolean onChangeIncomingCallViewModelCallTime(kotlinx.coroutines.flow.StateFlow<java.lang.String> IncomingCallViewModelCallTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncomingCallViewModelIsSpeakerEnabled(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> IncomingCallViewModelIsSpeakerEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 9 (0x200), which controls only the ProgressBar in slot 17.
     */
    private boolean onChangeIncomingCallViewModelIsNegotiating(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> IncomingCallViewModelIsNegotiating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncomingCallViewModelIsMicrophoneEnabled(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> IncomingCallViewModelIsMicrophoneEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncomingCallViewModelIsShowUserName(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> IncomingCallViewModelIsShowUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 12 (0x1000), which feeds callCancelButton's clickable flag; its visibility follows
     * bit 13.
     */
    private boolean onChangeIncomingCallViewModelIsRejectCallButtonEnabled(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> IncomingCallViewModelIsRejectCallButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncomingCallViewModelIsShowRejectCallButton(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> IncomingCallViewModelIsShowRejectCallButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncomingCallViewModelIsShowUserThumbnail(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> IncomingCallViewModelIsShowUserThumbnail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncomingCallViewModelIsShowVideoButton(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> IncomingCallViewModelIsShowVideoButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 16 (0x10000). In executeBindings this bit joins bits 18 and 19 as mask 0xd0000
     * (0x10000 | 0xc0000).
     */
    private boolean onChangeIncomingCallViewModelIsCameraEnabled(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> IncomingCallViewModelIsCameraEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 17 (0x20000), tested with mask 0xe0000 (0x20000 | 0xc0000) to decide whether the
     * slot 4 TextView is shown.
     */
    private boolean onChangeIncomingCallViewModelCallStatus(kotlinx.coroutines.flow.StateFlow<jp.co.bravoro.alligatorxx.modules.call.CallStatus> IncomingCallViewModelCallStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: first it reads every value whose bit or a model-level bit is set into
     * locals, then it pushes those locals to views under the same masks. A local is applied only
     * when its mask matched, so its default value never reaches a view.
     */
    @Override
    protected void executeBindings() {
        // Works on a local copy so the rest of the pass needs no lock and new changes cannot alter
        // which blocks run midway.
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one synchronized step means a change that arrives during
        // this pass sets its bit again in mDirtyFlags and is picked up by the next pass rather
        // than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String incomingCallViewModelCallTimeGetValue = null;
        int callVisibleAndroidViewViewGONEViewVISIBLE = 0;
        // The model is read once, so a setIncomingCallViewModel call during the pass cannot mix
        // values from two models; that call sets bit 18 and gets its own pass.
        jp.co.bravoro.alligatorxx.modules.call.incoming.IncomingCallViewModel incomingCallViewModel = mIncomingCallViewModel;
        kotlinx.coroutines.flow.StateFlow<jp.co.bravoro.alligatorxx.modules.call.CallStatus> incomingCallViewModelCallStatus = null;
        int callCancelButtonVisibleAndroidViewViewGONEViewVISIBLE = 0;
        boolean incomingCallViewModelIsCallButtonEnabledGetValue = false;
        boolean incomingCallViewModelIsMicrophoneEnabledGetValue = false;
        int micButtonVisibleAndroidViewViewGONEViewVISIBLE = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> incomingCallViewModelCallTime = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> incomingCallViewModelIsCallButtonEnabled = null;
        android.view.View.OnTouchListener incomingCallViewModelOnLocalPreviewTouchListener = null;
        int callEndVisibleAndroidViewViewGONEViewVISIBLE = 0;
        boolean incomingCallViewModelIsSpeakerEnabledGetValue = false;
        int speakerButtonVisibleAndroidViewViewGONEViewVISIBLE = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> incomingCallViewModelIsShowVideoButton = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> incomingCallViewModelIsSpeakerEnabled = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> incomingCallViewModelIsMicrophoneEnabled = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> incomingCallViewModelIsRejectCallButtonEnabled = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> incomingCallViewModelIsShowToggleCamera = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> incomingCallViewModelIsNegotiating = null;
        int nameVisibleAndroidViewViewGONEViewVISIBLE = 0;
        java.lang.String incomingCallViewModelName = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> incomingCallViewModelIsShowEndCallButton = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> incomingCallViewModelIsShowUserName = null;
        int videoButtonVisibleAndroidViewViewGONEViewVISIBLE = 0;
        boolean incomingCallViewModelIsRejectCallButtonEnabledGetValue = false;
        boolean incomingCallViewModelIsCameraEnabledGetValue = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> incomingCallViewModelIsShowCallTime = null;
        boolean incomingCallViewModelIsShowCallTimeGetValue = false;
        boolean incomingCallViewModelIsNegotiatingGetValue = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> incomingCallViewModelIsShowRejectCallButton = null;
        boolean incomingCallViewModelCallStatusCALLING = false;
        int callStatusVisibility = 0;
        int callTimeVisibleAndroidViewViewGONEViewVISIBLE = 0;
        boolean incomingCallViewModelIsShowMicrophoneButtonGetValue = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> incomingCallViewModelIsShowMicrophoneButton = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> incomingCallViewModelIsShowUserThumbnail = null;
        boolean incomingCallViewModelIsShowSpeakerButtonGetValue = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> incomingCallViewModelIsShowSpeakerButton = null;
        int negotiatingVisibilityAndroidViewViewGONEViewVISIBLE = 0;
        boolean incomingCallViewModelIsShowCallButtonGetValue = false;
        boolean incomingCallViewModelIsShowEndCallButtonGetValue = false;
        boolean incomingCallViewModelIsShowUserNameGetValue = false;
        boolean incomingCallViewModelIsShowUserThumbnailGetValue = false;
        boolean incomingCallViewModelIsShowVideoButtonGetValue = false;
        jp.co.bravoro.alligatorxx.modules.call.CallStatus incomingCallViewModelCallStatusGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> incomingCallViewModelIsShowCallButton = null;
        boolean incomingCallViewModelIsShowRejectCallButtonGetValue = false;
        boolean incomingCallViewModelIsShowToggleCameraGetValue = false;
        int cameraSwitchVisibleAndroidViewViewGONEViewVISIBLE = 0;
        int thumbnailVisibleAndroidViewViewGONEViewVISIBLE = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> incomingCallViewModelIsCameraEnabled = null;

        // 0xfffff covers bits 0 to 19, every source bit. If none is set, all reads are skipped and
        // the later apply blocks, whose masks fall inside this range, are skipped too.
        if ((dirtyFlags & 0xfffffL) != 0) {


            // onLocalPreviewTouchListener and name are read as plain properties, not flows, so
            // nothing observes them. They refresh only on a model swap (0x40000) or full
            // invalidation (0x80000).
            if ((dirtyFlags & 0xc0000L) != 0) {

                    if (incomingCallViewModel != null) {
                        // read incomingCallViewModel.onLocalPreviewTouchListener
                        incomingCallViewModelOnLocalPreviewTouchListener = incomingCallViewModel.getOnLocalPreviewTouchListener();
                        // read incomingCallViewModel.name
                        incomingCallViewModelName = incomingCallViewModel.getName();
                    }
            }
            // 0xc0001 means: re-read when isShowCallTime emitted (0x1), the model changed
            // (0x40000) or everything was invalidated (0x80000).
            if ((dirtyFlags & 0xc0001L) != 0) {

                    if (incomingCallViewModel != null) {
                        // read incomingCallViewModel.isShowCallTime
                        incomingCallViewModelIsShowCallTime = incomingCallViewModel.isShowCallTime();
                    }
                    // Registers the flow just read under id 0, or null when the model is null,
                    // replacing any flow held under that id. Emissions from a previous model's
                    // flow then stop reaching onFieldChange.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, incomingCallViewModelIsShowCallTime);


                    if (incomingCallViewModelIsShowCallTime != null) {
                        // read incomingCallViewModel.isShowCallTime.getValue()
                        incomingCallViewModelIsShowCallTimeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(incomingCallViewModelIsShowCallTime.getValue());
                    }
                if((dirtyFlags & 0xc0001L) != 0) {
                    if(incomingCallViewModelIsShowCallTimeGetValue) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }


                    // read incomingCallViewModel.isShowCallTime.getValue() ? View.VISIBLE : View.GONE
                    callTimeVisibleAndroidViewViewGONEViewVISIBLE = ((incomingCallViewModelIsShowCallTimeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same pattern with id 1 and bit 0x2, for the speaker button's visibility only.
            if ((dirtyFlags & 0xc0002L) != 0) {

                    if (incomingCallViewModel != null) {
                        // read incomingCallViewModel.isShowSpeakerButton
                        incomingCallViewModelIsShowSpeakerButton = incomingCallViewModel.isShowSpeakerButton();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, incomingCallViewModelIsShowSpeakerButton);


                    if (incomingCallViewModelIsShowSpeakerButton != null) {
                        // read incomingCallViewModel.isShowSpeakerButton.getValue()
                        incomingCallViewModelIsShowSpeakerButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(incomingCallViewModelIsShowSpeakerButton.getValue());
                    }
                if((dirtyFlags & 0xc0002L) != 0) {
                    if(incomingCallViewModelIsShowSpeakerButtonGetValue) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }


                    // read incomingCallViewModel.isShowSpeakerButton.getValue() ? View.VISIBLE : View.GONE
                    speakerButtonVisibleAndroidViewViewGONEViewVISIBLE = ((incomingCallViewModelIsShowSpeakerButtonGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // This flow feeds a clickable flag, not a visibility, so it is only read and unboxed
            // here; setOnClick in the apply phase uses it.
            if ((dirtyFlags & 0xc0004L) != 0) {

                    if (incomingCallViewModel != null) {
                        // read incomingCallViewModel.isCallButtonEnabled
                        incomingCallViewModelIsCallButtonEnabled = incomingCallViewModel.isCallButtonEnabled();
                    }
                    // Registers isCallButtonEnabled under id 2 so its emissions come back through
                    // onFieldChange case 2.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, incomingCallViewModelIsCallButtonEnabled);


                    if (incomingCallViewModelIsCallButtonEnabled != null) {
                        // read incomingCallViewModel.isCallButtonEnabled.getValue()
                        incomingCallViewModelIsCallButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(incomingCallViewModelIsCallButtonEnabled.getValue());
                    }
            }
            // One visibility computed here is applied to both callButton and callLabel.
            if ((dirtyFlags & 0xc0008L) != 0) {

                    if (incomingCallViewModel != null) {
                        // read incomingCallViewModel.isShowCallButton
                        incomingCallViewModelIsShowCallButton = incomingCallViewModel.isShowCallButton();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, incomingCallViewModelIsShowCallButton);


                    if (incomingCallViewModelIsShowCallButton != null) {
                        // read incomingCallViewModel.isShowCallButton.getValue()
                        incomingCallViewModelIsShowCallButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(incomingCallViewModelIsShowCallButton.getValue());
                    }
                if((dirtyFlags & 0xc0008L) != 0) {
                    if(incomingCallViewModelIsShowCallButtonGetValue) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read incomingCallViewModel.isShowCallButton.getValue() ? View.VISIBLE : View.GONE
                    callVisibleAndroidViewViewGONEViewVISIBLE = ((incomingCallViewModelIsShowCallButtonGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Result goes to switchCameraButton's visibility; registration id 4 matches
            // onFieldChange case 4.
            if ((dirtyFlags & 0xc0010L) != 0) {

                    if (incomingCallViewModel != null) {
                        // read incomingCallViewModel.isShowToggleCamera
                        incomingCallViewModelIsShowToggleCamera = incomingCallViewModel.isShowToggleCamera();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, incomingCallViewModelIsShowToggleCamera);


                    if (incomingCallViewModelIsShowToggleCamera != null) {
                        // read incomingCallViewModel.isShowToggleCamera.getValue()
                        incomingCallViewModelIsShowToggleCameraGetValue = androidx.databinding.ViewDataBinding.safeUnbox(incomingCallViewModelIsShowToggleCamera.getValue());
                    }
                if((dirtyFlags & 0xc0010L) != 0) {
                    if(incomingCallViewModelIsShowToggleCameraGetValue) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read incomingCallViewModel.isShowToggleCamera.getValue() ? View.VISIBLE : View.GONE
                    cameraSwitchVisibleAndroidViewViewGONEViewVISIBLE = ((incomingCallViewModelIsShowToggleCameraGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Result is shared by callEndButton and callEndLabel.
            if ((dirtyFlags & 0xc0020L) != 0) {

                    if (incomingCallViewModel != null) {
                        // read incomingCallViewModel.isShowEndCallButton
                        incomingCallViewModelIsShowEndCallButton = incomingCallViewModel.isShowEndCallButton();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, incomingCallViewModelIsShowEndCallButton);


                    if (incomingCallViewModelIsShowEndCallButton != null) {
                        // read incomingCallViewModel.isShowEndCallButton.getValue()
                        incomingCallViewModelIsShowEndCallButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(incomingCallViewModelIsShowEndCallButton.getValue());
                    }
                if((dirtyFlags & 0xc0020L) != 0) {
                    if(incomingCallViewModelIsShowEndCallButtonGetValue) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }


                    // read incomingCallViewModel.isShowEndCallButton.getValue() ? View.VISIBLE : View.GONE
                    callEndVisibleAndroidViewViewGONEViewVISIBLE = ((incomingCallViewModelIsShowEndCallButtonGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Controls micButton visibility; whether the mic is on is a separate flow,
            // isMicrophoneEnabled, read under bit 0x400.
            if ((dirtyFlags & 0xc0040L) != 0) {

                    if (incomingCallViewModel != null) {
                        // read incomingCallViewModel.isShowMicrophoneButton
                        incomingCallViewModelIsShowMicrophoneButton = incomingCallViewModel.isShowMicrophoneButton();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 6, incomingCallViewModelIsShowMicrophoneButton);


                    if (incomingCallViewModelIsShowMicrophoneButton != null) {
                        // read incomingCallViewModel.isShowMicrophoneButton.getValue()
                        incomingCallViewModelIsShowMicrophoneButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(incomingCallViewModelIsShowMicrophoneButton.getValue());
                    }
                if((dirtyFlags & 0xc0040L) != 0) {
                    if(incomingCallViewModelIsShowMicrophoneButtonGetValue) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }


                    // read incomingCallViewModel.isShowMicrophoneButton.getValue() ? View.VISIBLE : View.GONE
                    micButtonVisibleAndroidViewViewGONEViewVISIBLE = ((incomingCallViewModelIsShowMicrophoneButtonGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The String is taken as is, with no unboxing, so a null value or a null model passes
            // null to setText.
            if ((dirtyFlags & 0xc0080L) != 0) {

                    if (incomingCallViewModel != null) {
                        // read incomingCallViewModel.callTime
                        incomingCallViewModelCallTime = incomingCallViewModel.getCallTime();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 7, incomingCallViewModelCallTime);


                    if (incomingCallViewModelCallTime != null) {
                        // read incomingCallViewModel.callTime.getValue()
                        incomingCallViewModelCallTimeGetValue = incomingCallViewModelCallTime.getValue();
                    }
            }
            // Only the Boolean is read here; bindSpeaker in the apply phase receives it, false
            // when the flow or model is null.
            if ((dirtyFlags & 0xc0100L) != 0) {

                    if (incomingCallViewModel != null) {
                        // read incomingCallViewModel.isSpeakerEnabled
                        incomingCallViewModelIsSpeakerEnabled = incomingCallViewModel.isSpeakerEnabled();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 8, incomingCallViewModelIsSpeakerEnabled);


                    if (incomingCallViewModelIsSpeakerEnabled != null) {
                        // read incomingCallViewModel.isSpeakerEnabled.getValue()
                        incomingCallViewModelIsSpeakerEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(incomingCallViewModelIsSpeakerEnabled.getValue());
                    }
            }
            // Drives the ProgressBar in slot 17 shown while negotiation is in progress.
            if ((dirtyFlags & 0xc0200L) != 0) {

                    if (incomingCallViewModel != null) {
                        // read incomingCallViewModel.isNegotiating
                        incomingCallViewModelIsNegotiating = incomingCallViewModel.isNegotiating();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 9, incomingCallViewModelIsNegotiating);


                    if (incomingCallViewModelIsNegotiating != null) {
                        // read incomingCallViewModel.isNegotiating.getValue()
                        incomingCallViewModelIsNegotiatingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(incomingCallViewModelIsNegotiating.getValue());
                    }
                if((dirtyFlags & 0xc0200L) != 0) {
                    if(incomingCallViewModelIsNegotiatingGetValue) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read incomingCallViewModel.isNegotiating.getValue() ? View.VISIBLE : View.GONE
                    negotiatingVisibilityAndroidViewViewGONEViewVISIBLE = ((incomingCallViewModelIsNegotiatingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Registration id 10 and bit 0x400 pair with onFieldChange case 10; the value goes to
            // bindMic.
            if ((dirtyFlags & 0xc0400L) != 0) {

                    if (incomingCallViewModel != null) {
                        // read incomingCallViewModel.isMicrophoneEnabled
                        incomingCallViewModelIsMicrophoneEnabled = incomingCallViewModel.isMicrophoneEnabled();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 10, incomingCallViewModelIsMicrophoneEnabled);


                    if (incomingCallViewModelIsMicrophoneEnabled != null) {
                        // read incomingCallViewModel.isMicrophoneEnabled.getValue()
                        incomingCallViewModelIsMicrophoneEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(incomingCallViewModelIsMicrophoneEnabled.getValue());
                    }
            }
            // Controls only the name view's visibility. The name text itself comes from the plain
            // name property read under 0xc0000.
            if ((dirtyFlags & 0xc0800L) != 0) {

                    if (incomingCallViewModel != null) {
                        // read incomingCallViewModel.isShowUserName
                        incomingCallViewModelIsShowUserName = incomingCallViewModel.isShowUserName();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 11, incomingCallViewModelIsShowUserName);


                    if (incomingCallViewModelIsShowUserName != null) {
                        // read incomingCallViewModel.isShowUserName.getValue()
                        incomingCallViewModelIsShowUserNameGetValue = androidx.databinding.ViewDataBinding.safeUnbox(incomingCallViewModelIsShowUserName.getValue());
                    }
                if((dirtyFlags & 0xc0800L) != 0) {
                    if(incomingCallViewModelIsShowUserNameGetValue) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }


                    // read incomingCallViewModel.isShowUserName.getValue() ? View.VISIBLE : View.GONE
                    nameVisibleAndroidViewViewGONEViewVISIBLE = ((incomingCallViewModelIsShowUserNameGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Feeds callCancelButton's clickable flag through setOnClick, separately from its
            // visibility under 0x2000.
            if ((dirtyFlags & 0xc1000L) != 0) {

                    if (incomingCallViewModel != null) {
                        // read incomingCallViewModel.isRejectCallButtonEnabled
                        incomingCallViewModelIsRejectCallButtonEnabled = incomingCallViewModel.isRejectCallButtonEnabled();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 12, incomingCallViewModelIsRejectCallButtonEnabled);


                    if (incomingCallViewModelIsRejectCallButtonEnabled != null) {
                        // read incomingCallViewModel.isRejectCallButtonEnabled.getValue()
                        incomingCallViewModelIsRejectCallButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(incomingCallViewModelIsRejectCallButtonEnabled.getValue());
                    }
            }
            // One visibility computed here is applied to both callCancelButton and
            // callCancelLabel.
            if ((dirtyFlags & 0xc2000L) != 0) {

                    if (incomingCallViewModel != null) {
                        // read incomingCallViewModel.isShowRejectCallButton
                        incomingCallViewModelIsShowRejectCallButton = incomingCallViewModel.isShowRejectCallButton();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 13, incomingCallViewModelIsShowRejectCallButton);


                    if (incomingCallViewModelIsShowRejectCallButton != null) {
                        // read incomingCallViewModel.isShowRejectCallButton.getValue()
                        incomingCallViewModelIsShowRejectCallButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(incomingCallViewModelIsShowRejectCallButton.getValue());
                    }
                if((dirtyFlags & 0xc2000L) != 0) {
                    if(incomingCallViewModelIsShowRejectCallButtonGetValue) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read incomingCallViewModel.isShowRejectCallButton.getValue() ? View.VISIBLE : View.GONE
                    callCancelButtonVisibleAndroidViewViewGONEViewVISIBLE = ((incomingCallViewModelIsShowRejectCallButtonGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Result goes to the thumbnail ImageView in slot 5.
            if ((dirtyFlags & 0xc4000L) != 0) {

                    if (incomingCallViewModel != null) {
                        // read incomingCallViewModel.isShowUserThumbnail
                        incomingCallViewModelIsShowUserThumbnail = incomingCallViewModel.isShowUserThumbnail();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 14, incomingCallViewModelIsShowUserThumbnail);


                    if (incomingCallViewModelIsShowUserThumbnail != null) {
                        // read incomingCallViewModel.isShowUserThumbnail.getValue()
                        incomingCallViewModelIsShowUserThumbnailGetValue = androidx.databinding.ViewDataBinding.safeUnbox(incomingCallViewModelIsShowUserThumbnail.getValue());
                    }
                if((dirtyFlags & 0xc4000L) != 0) {
                    if(incomingCallViewModelIsShowUserThumbnailGetValue) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read incomingCallViewModel.isShowUserThumbnail.getValue() ? View.VISIBLE : View.GONE
                    thumbnailVisibleAndroidViewViewGONEViewVISIBLE = ((incomingCallViewModelIsShowUserThumbnailGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Visibility for videoButton; the camera on/off state for the same button comes from
            // isCameraEnabled under 0xd0000.
            if ((dirtyFlags & 0xc8000L) != 0) {

                    if (incomingCallViewModel != null) {
                        // read incomingCallViewModel.isShowVideoButton
                        incomingCallViewModelIsShowVideoButton = incomingCallViewModel.isShowVideoButton();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 15, incomingCallViewModelIsShowVideoButton);


                    if (incomingCallViewModelIsShowVideoButton != null) {
                        // read incomingCallViewModel.isShowVideoButton.getValue()
                        incomingCallViewModelIsShowVideoButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(incomingCallViewModelIsShowVideoButton.getValue());
                    }
                if((dirtyFlags & 0xc8000L) != 0) {
                    if(incomingCallViewModelIsShowVideoButtonGetValue) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }


                    // read incomingCallViewModel.isShowVideoButton.getValue() ? View.VISIBLE : View.GONE
                    videoButtonVisibleAndroidViewViewGONEViewVISIBLE = ((incomingCallViewModelIsShowVideoButtonGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xd0000 is 0x10000 | 0xc0000. The odd-looking mask is the same rule as the others:
            // bit 16 or a model-level bit.
            if ((dirtyFlags & 0xd0000L) != 0) {

                    if (incomingCallViewModel != null) {
                        // read incomingCallViewModel.isCameraEnabled
                        incomingCallViewModelIsCameraEnabled = incomingCallViewModel.isCameraEnabled();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 16, incomingCallViewModelIsCameraEnabled);


                    if (incomingCallViewModelIsCameraEnabled != null) {
                        // read incomingCallViewModel.isCameraEnabled.getValue()
                        incomingCallViewModelIsCameraEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(incomingCallViewModelIsCameraEnabled.getValue());
                    }
            }
            // 0xe0000 is 0x20000 | 0xc0000, so a new status emission, a model swap or full
            // invalidation all recompute the slot 4 visibility.
            if ((dirtyFlags & 0xe0000L) != 0) {

                    if (incomingCallViewModel != null) {
                        // read incomingCallViewModel.callStatus
                        incomingCallViewModelCallStatus = incomingCallViewModel.getCallStatus();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 17, incomingCallViewModelCallStatus);


                    if (incomingCallViewModelCallStatus != null) {
                        // read incomingCallViewModel.callStatus.getValue()
                        incomingCallViewModelCallStatusGetValue = incomingCallViewModelCallStatus.getValue();
                    }


                    // read incomingCallViewModel.callStatus.getValue() == CallStatus.CALLING
                    incomingCallViewModelCallStatusCALLING = (incomingCallViewModelCallStatusGetValue) == (jp.co.bravoro.alligatorxx.modules.call.CallStatus.CALLING);
                if((dirtyFlags & 0xe0000L) != 0) {
                    if(incomingCallViewModelCallStatusCALLING) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read incomingCallViewModel.callStatus.getValue() == CallStatus.CALLING ? View.VISIBLE : View.GONE
                    callStatusVisibility = ((incomingCallViewModelCallStatusCALLING) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Every apply block tests the same mask as the compute block that filled its local, which
        // keeps each view update paired with a fresh value.
        if ((dirtyFlags & 0xc0008L) != 0) {

            // callButton and callLabel are always shown or hidden together.
            this.callButton.setVisibility(callVisibleAndroidViewViewGONEViewVISIBLE);
            this.callLabel.setVisibility(callVisibleAndroidViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {

            // setOnClick attaches mCallback80 and sets the button's clickable flag from
            // isCallButtonEnabled, so while the flow holds false, taps do not reach answer.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.callButton, mCallback80, incomingCallViewModelIsCallButtonEnabledGetValue);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {

            // The reject button and its label share one visibility.
            this.callCancelButton.setVisibility(callCancelButtonVisibleAndroidViewViewGONEViewVISIBLE);
            this.callCancelLabel.setVisibility(callCancelButtonVisibleAndroidViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {

            // Attaches mCallback79 with clickability from isRejectCallButtonEnabled, so reject is
            // reachable only while that flow is true.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.callCancelButton, mCallback79, incomingCallViewModelIsRejectCallButtonEnabledGetValue);
        }
        // Only full invalidation (0x80000) attaches these listeners; a model swap does not need
        // to, because each callback looks up mIncomingCallViewModel when tapped.
        if ((dirtyFlags & 0x80000L) != 0) {

            this.callEndButton.setOnClickListener(mCallback81);
            // Taps on the large preview go to toggleOption through source id 1.
            this.largePreview.setOnClickListener(mCallback77);
            this.micButton.setOnClickListener(mCallback82);
            this.speakerButton.setOnClickListener(mCallback84);
            this.switchCameraButton.setOnClickListener(mCallback78);
            this.videoButton.setOnClickListener(mCallback83);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {

            // The end-call button and its label share one visibility.
            this.callEndButton.setVisibility(callEndVisibleAndroidViewViewGONEViewVISIBLE);
            this.callEndLabel.setVisibility(callEndVisibleAndroidViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {

            // Applied whenever bit 0x80 or a model-level bit is set, even if the text is
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.callTime, incomingCallViewModelCallTimeGetValue);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {

            // Visibility of callTime is independent of its text: a hidden view still gets its text
            // updated under bit 0x80.
            this.callTime.setVisibility(callTimeVisibleAndroidViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {

            // The slot 17 ProgressBar follows isNegotiating.
            this.mboundView17.setVisibility(negotiatingVisibilityAndroidViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xe0000L) != 0) {

            // The slot 4 TextView is visible only while status is CALLING.
            this.mboundView4.setVisibility(callStatusVisibility);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {

            // Visibility only; the mic state binding follows under its own bit.
            this.micButton.setVisibility(micButtonVisibleAndroidViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {

            // Hands the microphone-enabled value to the project's bindMic adapter for micButton;
            // false is passed when the flow or model is null.
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindMic(this.micButton, incomingCallViewModelIsMicrophoneEnabledGetValue);
        }
        if ((dirtyFlags & 0xc0000L) != 0) {

            // Both values come from plain properties, refreshed only under 0xc0000, so changes to
            // them without a model swap or invalidation are not shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, incomingCallViewModelName);
            // Touch listener for the small local preview, null when no model is set.
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.setTouchListener(this.smallPreview, incomingCallViewModelOnLocalPreviewTouchListener);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {

            this.name.setVisibility(nameVisibleAndroidViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {

            // Speaker button visibility from isShowSpeakerButton.
            this.speakerButton.setVisibility(speakerButtonVisibleAndroidViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {

            // Hands the speaker-enabled value to bindSpeaker for speakerButton.
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindSpeaker(this.speakerButton, incomingCallViewModelIsSpeakerEnabledGetValue);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {

            // switchCameraButton visibility from isShowToggleCamera.
            this.switchCameraButton.setVisibility(cameraSwitchVisibleAndroidViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {

            // thumbnail visibility from isShowUserThumbnail.
            this.thumbnail.setVisibility(thumbnailVisibleAndroidViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {

            // videoButton visibility from isShowVideoButton.
            this.videoButton.setVisibility(videoButtonVisibleAndroidViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {

            // Hands the camera-enabled value to bindCamera for videoButton under mask 0xd0000.
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindCamera(this.videoButton, incomingCallViewModelIsCameraEnabledGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes a tap by the source id fixed in the constructor: 1 toggleOption, 2 switchCamera,
        // 3 reject, 4 answer, 5 end, 6 toggleMicrophoneEnabled, 7 toggleCameraEnabled, 8
        // speakerButton's toggleSpeakerEnabled. Any other id falls through and does nothing. Each
        // case reads the model at tap time, and a tap while it is null is ignored.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // IncomingCallViewModel != null
                boolean incomingCallViewModelJavaLangObjectNull = false;
                // incomingCallViewModel
                jp.co.bravoro.alligatorxx.modules.call.incoming.IncomingCallViewModel incomingCallViewModel = mIncomingCallViewModel;



                incomingCallViewModelJavaLangObjectNull = (incomingCallViewModel) != (null);
                if (incomingCallViewModelJavaLangObjectNull) {




                    // Reached from callCancelButton, whose clickable flag setOnClick last set from
                    // isRejectCallButtonEnabled.
                    incomingCallViewModel.reject();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // IncomingCallViewModel != null
                boolean incomingCallViewModelJavaLangObjectNull = false;
                // incomingCallViewModel
                jp.co.bravoro.alligatorxx.modules.call.incoming.IncomingCallViewModel incomingCallViewModel = mIncomingCallViewModel;



                incomingCallViewModelJavaLangObjectNull = (incomingCallViewModel) != (null);
                if (incomingCallViewModelJavaLangObjectNull) {




                    // Reached from micButton; the resulting state comes back through
                    // isMicrophoneEnabled and bindMic on a later pass.
                    incomingCallViewModel.toggleMicrophoneEnabled();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // IncomingCallViewModel != null
                boolean incomingCallViewModelJavaLangObjectNull = false;
                // incomingCallViewModel
                jp.co.bravoro.alligatorxx.modules.call.incoming.IncomingCallViewModel incomingCallViewModel = mIncomingCallViewModel;



                incomingCallViewModelJavaLangObjectNull = (incomingCallViewModel) != (null);
                if (incomingCallViewModelJavaLangObjectNull) {




                    // Reached from videoButton; the new camera state returns through
                    // isCameraEnabled and bindCamera.
                    incomingCallViewModel.toggleCameraEnabled();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // IncomingCallViewModel != null
                boolean incomingCallViewModelJavaLangObjectNull = false;
                // incomingCallViewModel
                jp.co.bravoro.alligatorxx.modules.call.incoming.IncomingCallViewModel incomingCallViewModel = mIncomingCallViewModel;



                incomingCallViewModelJavaLangObjectNull = (incomingCallViewModel) != (null);
                if (incomingCallViewModelJavaLangObjectNull) {




                    // Reached from a tap on largePreview, attached only under full invalidation.
                    incomingCallViewModel.toggleOption();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // IncomingCallViewModel != null
                boolean incomingCallViewModelJavaLangObjectNull = false;
                // incomingCallViewModel
                jp.co.bravoro.alligatorxx.modules.call.incoming.IncomingCallViewModel incomingCallViewModel = mIncomingCallViewModel;



                incomingCallViewModelJavaLangObjectNull = (incomingCallViewModel) != (null);
                if (incomingCallViewModelJavaLangObjectNull) {




                    // Reached from callButton, clickable only while isCallButtonEnabled last held
                    // true.
                    incomingCallViewModel.answer();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // IncomingCallViewModel != null
                boolean incomingCallViewModelJavaLangObjectNull = false;
                // incomingCallViewModel
                jp.co.bravoro.alligatorxx.modules.call.incoming.IncomingCallViewModel incomingCallViewModel = mIncomingCallViewModel;



                incomingCallViewModelJavaLangObjectNull = (incomingCallViewModel) != (null);
                if (incomingCallViewModelJavaLangObjectNull) {




                    // Reached from switchCameraButton, whose visibility follows
                    // isShowToggleCamera.
                    incomingCallViewModel.switchCamera();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // IncomingCallViewModel != null
                boolean incomingCallViewModelJavaLangObjectNull = false;
                // incomingCallViewModel
                jp.co.bravoro.alligatorxx.modules.call.incoming.IncomingCallViewModel incomingCallViewModel = mIncomingCallViewModel;



                incomingCallViewModelJavaLangObjectNull = (incomingCallViewModel) != (null);
                if (incomingCallViewModelJavaLangObjectNull) {




                    // Reached from callEndButton, attached as a plain listener with no clickable
                    // flag from the model.
                    incomingCallViewModel.end();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // IncomingCallViewModel != null
                boolean incomingCallViewModelJavaLangObjectNull = false;
                // incomingCallViewModel
                jp.co.bravoro.alligatorxx.modules.call.incoming.IncomingCallViewModel incomingCallViewModel = mIncomingCallViewModel;



                incomingCallViewModelJavaLangObjectNull = (incomingCallViewModel) != (null);
                if (incomingCallViewModelJavaLangObjectNull) {




                    // Reached from speakerButton; the new speaker state returns through
                    // isSpeakerEnabled and bindSpeaker.
                    incomingCallViewModel.toggleSpeakerEnabled();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incomingCallViewModel.isShowCallTime
        flag 1 (0x2L): incomingCallViewModel.isShowSpeakerButton
        flag 2 (0x4L): incomingCallViewModel.isCallButtonEnabled
        flag 3 (0x8L): incomingCallViewModel.isShowCallButton
        flag 4 (0x10L): incomingCallViewModel.isShowToggleCamera
        flag 5 (0x20L): incomingCallViewModel.isShowEndCallButton
        flag 6 (0x40L): incomingCallViewModel.isShowMicrophoneButton
        flag 7 (0x80L): incomingCallViewModel.callTime
        flag 8 (0x100L): incomingCallViewModel.isSpeakerEnabled
        flag 9 (0x200L): incomingCallViewModel.isNegotiating
        flag 10 (0x400L): incomingCallViewModel.isMicrophoneEnabled
        flag 11 (0x800L): incomingCallViewModel.isShowUserName
        flag 12 (0x1000L): incomingCallViewModel.isRejectCallButtonEnabled
        flag 13 (0x2000L): incomingCallViewModel.isShowRejectCallButton
        flag 14 (0x4000L): incomingCallViewModel.isShowUserThumbnail
        flag 15 (0x8000L): incomingCallViewModel.isShowVideoButton
        flag 16 (0x10000L): incomingCallViewModel.isCameraEnabled
        flag 17 (0x20000L): incomingCallViewModel.callStatus
        flag 18 (0x40000L): incomingCallViewModel
        flag 19 (0x80000L): null
        flag 20 (0x100000L): incomingCallViewModel.isShowToggleCamera.getValue() ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): incomingCallViewModel.isShowToggleCamera.getValue() ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): incomingCallViewModel.isShowRejectCallButton.getValue() ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): incomingCallViewModel.isShowRejectCallButton.getValue() ? View.VISIBLE : View.GONE
        flag 24 (0x1000000L): incomingCallViewModel.callStatus.getValue() == CallStatus.CALLING ? View.VISIBLE : View.GONE
        flag 25 (0x2000000L): incomingCallViewModel.callStatus.getValue() == CallStatus.CALLING ? View.VISIBLE : View.GONE
        flag 26 (0x4000000L): incomingCallViewModel.isNegotiating.getValue() ? View.VISIBLE : View.GONE
        flag 27 (0x8000000L): incomingCallViewModel.isNegotiating.getValue() ? View.VISIBLE : View.GONE
        flag 28 (0x10000000L): incomingCallViewModel.isShowUserThumbnail.getValue() ? View.VISIBLE : View.GONE
        flag 29 (0x20000000L): incomingCallViewModel.isShowUserThumbnail.getValue() ? View.VISIBLE : View.GONE
        flag 30 (0x40000000L): incomingCallViewModel.isShowCallButton.getValue() ? View.VISIBLE : View.GONE
        flag 31 (0x80000000L): incomingCallViewModel.isShowCallButton.getValue() ? View.VISIBLE : View.GONE
        flag 32 (0x100000000L): incomingCallViewModel.isShowUserName.getValue() ? View.VISIBLE : View.GONE
        flag 33 (0x200000000L): incomingCallViewModel.isShowUserName.getValue() ? View.VISIBLE : View.GONE
        flag 34 (0x400000000L): incomingCallViewModel.isShowSpeakerButton.getValue() ? View.VISIBLE : View.GONE
        flag 35 (0x800000000L): incomingCallViewModel.isShowSpeakerButton.getValue() ? View.VISIBLE : View.GONE
        flag 36 (0x1000000000L): incomingCallViewModel.isShowCallTime.getValue() ? View.VISIBLE : View.GONE
        flag 37 (0x2000000000L): incomingCallViewModel.isShowCallTime.getValue() ? View.VISIBLE : View.GONE
        flag 38 (0x4000000000L): incomingCallViewModel.isShowEndCallButton.getValue() ? View.VISIBLE : View.GONE
        flag 39 (0x8000000000L): incomingCallViewModel.isShowEndCallButton.getValue() ? View.VISIBLE : View.GONE
        flag 40 (0x10000000000L): incomingCallViewModel.isShowVideoButton.getValue() ? View.VISIBLE : View.GONE
        flag 41 (0x20000000000L): incomingCallViewModel.isShowVideoButton.getValue() ? View.VISIBLE : View.GONE
        flag 42 (0x40000000000L): incomingCallViewModel.isShowMicrophoneButton.getValue() ? View.VISIBLE : View.GONE
        flag 43 (0x80000000000L): incomingCallViewModel.isShowMicrophoneButton.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
