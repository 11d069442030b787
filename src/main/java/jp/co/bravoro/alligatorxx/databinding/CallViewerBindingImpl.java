/*
 * Keeps the call-viewer screen in step with a CallViewerViewModel and routes its button clicks
 * back to the model. The model and each observed LiveData own one bit in mDirtyFlags. Change
 * callbacks and the setter only set bits and request a rebind. executeBindings later takes and
 * clears the bits under the lock, reads only the values those bits cover, re-registers the
 * observers and pushes the results to the views. Seven click listeners share
 * _internalCallbackOnClick, which picks the model action by listener id. The model may be null at
 * any point, and every read and every click checks it first.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.bravoro.alligatorxx.R;

/**
 * Bit map for mDirtyFlags: 0x1 thumbnailIndex, 0x2 name, 0x4 profileImages, 0x8 isShowOption, 0x10
 * isEnableMic, 0x20 callTime, 0x40 isEnableSpeaker, 0x80 isEnableCamera, 0x100 model replaced,
 * 0x200 full invalidate. Bits from 0x400 upward are set only on the local copy inside
 * executeBindings, to record which branch of a condition was taken.
 */
public class CallViewerBindingImpl extends CallViewerBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id instead of by tag. call_end_label goes into slot 15 of the
     * bindings array, which is how the base constructor receives callEndLabel even though this
     * class never updates it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.call_end_label, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The root FrameLayout (slot 0) and the LinearLayout at slot 8 are updated here but have no
     * public field. The slot-8 layout is hidden and shown together with the option controls.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback128;
    /**
     * Each listener carries a source id from 1 to 7, and _internalCallbackOnClick switches on it.
     * The number in the field name is not that id: mCallback122, for example, has id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback124;
    @Nullable
    private final android.view.View.OnClickListener mCallback125;
    @Nullable
    private final android.view.View.OnClickListener mCallback126;
    @Nullable
    private final android.view.View.OnClickListener mCallback122;
    @Nullable
    private final android.view.View.OnClickListener mCallback127;
    @Nullable
    private final android.view.View.OnClickListener mCallback123;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 16 is the size of the bindings array (slots 0–15). mapBindings fills it from the tagged
     * views under root, plus the id lookup in sViewsWithIds.
     */
    public CallViewerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CallViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of LiveData slots (0–7) that updateLiveDataRegistration and
        // onFieldChange use. The casts pair array slots with constructor parameters: for example,
        // slot 1 is largePreview, slot 2 is smallPreview, slot 3 is switchCameraButton and slot 10
        // is videoButton. A mismatch would hand the wrong view to a field of the same type.
        super(bindingComponent, root, 8
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (org.webrtc.SurfaceViewRenderer) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (jp.co.bravoro.alligatorxx.modules.common.view.ThumbnailProfileImage) bindings[5]
            , (android.widget.ProgressBar) bindings[14]
            , (org.webrtc.SurfaceViewRenderer) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, so the views
        // carry no binding markers afterward.
        this.callButtonContainer.setTag(null);
        this.callCancelButton.setTag(null);
        this.callTime.setTag(null);
        this.infoContainer.setTag(null);
        this.largePreview.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.micButton.setTag(null);
        this.name.setTag(null);
        this.pickupThumbnail.setTag(null);
        this.progress.setTag(null);
        this.smallPreview.setTag(null);
        this.speakerButton.setTag(null);
        this.switchCameraButton.setTag(null);
        this.videoButton.setTag(null);
        // Attaches this binding to root, which lets the static bind find this binding again from
        // the view.
        setRootTag(root);
        // listeners
        mCallback128 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 7);
        // Source ids: 1 is the root and 2 is largePreview, and both toggle the display option. 3
        // is switchCameraButton, 4 micButton, 5 videoButton, 6 speakerButton and 7
        // callCancelButton. The listeners are attached to their views only when executeBindings
        // sees bit 0x200.
        mCallback124 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 3);
        mCallback125 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 4);
        mCallback126 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 5);
        mCallback122 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 1);
        mCallback127 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 6);
        mCallback123 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones start value with just 0x200. Every mask tested in executeBindings
        // includes 0x200, so the first pass still computes and applies every value and attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assignment overwrites instead of ORing, so any pending field bits are dropped.
        // Nothing is lost, because 0x200 alone selects every update.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // The rebind runs later, not inside this call. Until it runs, hasPendingBindings reports
        // true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including a lone 0x200 from invalidateAll. The flags are read
            // under the same lock the setters write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the variable id this binding also reports through notifyPropertyChanged for the
        // model. Any other id is left unset and reported as false, so the caller can tell the
        // layout has no such variable. A value of the wrong type for id 6 throws
        // ClassCastException at the cast.
        if (6 == variableId) {
            setCallViewerViewModel((jp.co.bravoro.alligatorxx.modules.call.viewer.CallViewerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallViewerViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.call.viewer.CallViewerViewModel CallViewerViewModel) {
        // Bit 0x100 makes the next pass re-read every getter on this model and move all eight
        // observer registrations to the new objects. With null, the registrations are cleared and
        // the views fall back to defaults: no name or time text, progress shown, option containers
        // INVISIBLE, switch-camera button GONE, and mic, speaker and camera bound as false.
        this.mCallViewerViewModel = CallViewerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies listeners of this binding's own variable 6. The views themselves update through
        // the rebind requested next, not through this call.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so
        // slot n always maps to bit 1<<n. For example, slot 5 (callTime) maps to 0x20. Returning
        // true makes the base class schedule a rebind; an unknown slot returns false and changes
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeCallViewerViewModelThumbnailIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeCallViewerViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCallViewerViewModelProfileImages((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeCallViewerViewModelIsShowOption((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeCallViewerViewModelIsEnableMic((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeCallViewerViewModelCallTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeCallViewerViewModelIsEnableSpeaker((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeCallViewerViewModelIsEnableCamera((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCallViewerViewModelThumbnailIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> CallViewerViewModelThumbnailIndex, int fieldId) {
        // Only fieldId 0 marks the bit. The other seven handlers follow the same pattern with
        // their own bit, so any other field id leaves the binding untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallViewerViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> CallViewerViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallViewerViewModelProfileImages(androidx.lifecycle.MutableLiveData<java.lang.String> CallViewerViewModelProfileImages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallViewerViewModelIsShowOption(androidx.lifecycle.LiveData<java.lang.Boolean> CallViewerViewModelIsShowOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallViewerViewModelIsEnableMic(androidx.lifecycle.LiveData<java.lang.Boolean> CallViewerViewModelIsEnableMic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallViewerViewModelCallTime(androidx.lifecycle.MutableLiveData<java.lang.String> CallViewerViewModelCallTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallViewerViewModelIsEnableSpeaker(androidx.lifecycle.LiveData<java.lang.Boolean> CallViewerViewModelIsEnableSpeaker, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallViewerViewModelIsEnableCamera(androidx.lifecycle.LiveData<java.lang.Boolean> CallViewerViewModelIsEnableCamera, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed under the lock. A change that arrives while the views are
        // being updated therefore sets a fresh bit and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every value in this pass comes from the same
        // model, even if the setter runs meanwhile.
        jp.co.bravoro.alligatorxx.modules.call.viewer.CallViewerViewModel callViewerViewModel = mCallViewerViewModel;
        // Locals start at null, 0 or false. A value whose bits are clear keeps its default but is
        // never applied, because each apply step below tests the same mask as its read step, or a
        // mask contained in it.
        androidx.lifecycle.MutableLiveData<java.lang.Integer> callViewerViewModelThumbnailIndex = null;
        java.lang.Integer callViewerViewModelThumbnailIndexGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxCallViewerViewModelThumbnailIndexGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> callViewerViewModelProfileImages = null;
        java.lang.String callViewerViewModelProfileImagesGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> callViewerViewModelName = null;
        java.lang.String callViewerViewModelNameGetValue = null;
        android.view.View.OnTouchListener callViewerViewModelOnLocalPreviewTouchListener = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> callViewerViewModelIsShowOption = null;
        java.lang.Boolean callViewerViewModelIsShowOptionGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxCallViewerViewModelIsShowOptionGetValue = false;
        int callViewerViewModelIsShowOptionViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> callViewerViewModelIsEnableMic = null;
        java.lang.Boolean callViewerViewModelIsEnableMicGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxCallViewerViewModelIsEnableMicGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> callViewerViewModelCallTime = null;
        java.lang.String callViewerViewModelCallTimeGetValue = null;
        boolean stringUtilsIsEmptyCallViewerViewModelCallTimeGetValue = false;
        int stringUtilsIsEmptyCallViewerViewModelCallTimeGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> callViewerViewModelIsEnableSpeaker = null;
        java.lang.Boolean callViewerViewModelIsEnableSpeakerGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxCallViewerViewModelIsEnableSpeakerGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> callViewerViewModelIsEnableCamera = null;
        java.lang.Boolean callViewerViewModelIsEnableCameraGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxCallViewerViewModelIsEnableCameraGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxCallViewerViewModelIsShowOptionGetValueIsEnableCamera = false;
        int callViewerViewModelIsEnableCameraViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3ffL) != 0) {


            // Thumbnail index and profile images are read together because loadProfileImage takes
            // both. A change to either one (0x1 or 0x4) re-reads and re-applies the pair.
            if ((dirtyFlags & 0x305L) != 0) {
                    if (callViewerViewModel != null) {
                        // read callViewerViewModel.thumbnailIndex
                        callViewerViewModelThumbnailIndex = callViewerViewModel.getThumbnailIndex();
                        // read callViewerViewModel.profileImages
                        callViewerViewModelProfileImages = callViewerViewModel.getProfileImages();
                    }
                    // Registering on every read keeps the observers on the model's current
                    // objects. If a getter returns a different LiveData, the old observer is
                    // dropped; a null LiveData just clears the slot.
                    updateLiveDataRegistration(0, callViewerViewModelThumbnailIndex);
                    updateLiveDataRegistration(2, callViewerViewModelProfileImages);


                    // A null LiveData or a null value leaves the index at 0 after safeUnbox, so a
                    // missing index loads image 0.
                    if (callViewerViewModelThumbnailIndex != null) {
                        // read callViewerViewModel.thumbnailIndex.getValue()
                        callViewerViewModelThumbnailIndexGetValue = callViewerViewModelThumbnailIndex.getValue();
                    }
                    if (callViewerViewModelProfileImages != null) {
                        // read callViewerViewModel.profileImages.getValue()
                        callViewerViewModelProfileImagesGetValue = callViewerViewModelProfileImages.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(callViewerViewModel.thumbnailIndex.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxCallViewerViewModelThumbnailIndexGetValue = androidx.databinding.ViewDataBinding.safeUnbox(callViewerViewModelThumbnailIndexGetValue);
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (callViewerViewModel != null) {
                        // read callViewerViewModel.name
                        callViewerViewModelName = callViewerViewModel.getName();
                    }
                    // Slot 1 is re-registered whenever the name is re-read. A null model or a null
                    // name LiveData leaves the name text null.
                    updateLiveDataRegistration(1, callViewerViewModelName);


                    if (callViewerViewModelName != null) {
                        // read callViewerViewModel.name.getValue()
                        callViewerViewModelNameGetValue = callViewerViewModelName.getValue();
                    }
            }
            // The touch listener is a plain field, not LiveData, so it is re-read only when the
            // model is replaced or everything is invalidated. Assigning a new listener on the same
            // model takes effect only after one of those.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (callViewerViewModel != null) {
                        // read callViewerViewModel::onLocalPreviewTouchListener
                        callViewerViewModelOnLocalPreviewTouchListener = callViewerViewModel.onLocalPreviewTouchListener;
                    }
            }
            // 0x388 fires for isShowOption or isEnableCamera, because switchCameraButton's
            // visibility depends on both. The 0x308 tests inside narrow this to the three
            // containers that depend on isShowOption alone.
            if ((dirtyFlags & 0x388L) != 0) {

                    if (callViewerViewModel != null) {
                        // read callViewerViewModel.isShowOption
                        callViewerViewModelIsShowOption = callViewerViewModel.getIsShowOption();
                    }
                    updateLiveDataRegistration(3, callViewerViewModelIsShowOption);


                    if (callViewerViewModelIsShowOption != null) {
                        // read callViewerViewModel.isShowOption.getValue()
                        callViewerViewModelIsShowOptionGetValue = callViewerViewModelIsShowOption.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(callViewerViewModel.isShowOption.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxCallViewerViewModelIsShowOptionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(callViewerViewModelIsShowOptionGetValue);
                if((dirtyFlags & 0x388L) != 0) {
                    // The bits 0x2000 and 0x1000 record whether the option panel is shown. 0x2000
                    // later decides whether the camera value has to be fetched for the combined
                    // condition.
                    if(androidxDatabindingViewDataBindingSafeUnboxCallViewerViewModelIsShowOptionGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x308L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxCallViewerViewModelIsShowOptionGetValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                // isShowOption true gives VISIBLE; false or null gives INVISIBLE, so the three
                // containers keep their space in the layout while hidden.
                if((dirtyFlags & 0x308L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(callViewerViewModel.isShowOption.getValue()) ? View.VISIBLE : View.INVISIBLE
                    callViewerViewModelIsShowOptionViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxCallViewerViewModelIsShowOptionGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (callViewerViewModel != null) {
                        // read callViewerViewModel.isEnableMic
                        callViewerViewModelIsEnableMic = callViewerViewModel.getIsEnableMic();
                    }
                    // A null isEnableMic value unboxes to false, so the mic button is then bound
                    // as off.
                    updateLiveDataRegistration(4, callViewerViewModelIsEnableMic);


                    if (callViewerViewModelIsEnableMic != null) {
                        // read callViewerViewModel.isEnableMic.getValue()
                        callViewerViewModelIsEnableMicGetValue = callViewerViewModelIsEnableMic.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(callViewerViewModel.isEnableMic.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxCallViewerViewModelIsEnableMicGetValue = androidx.databinding.ViewDataBinding.safeUnbox(callViewerViewModelIsEnableMicGetValue);
            }
            // StringUtils.isEmpty is true for both null and "". For example, a null or empty call
            // time shows the progress bar (VISIBLE), while a value such as "00:05" hides it
            // (GONE). The same value is also written to callTime, so the bar stays up until a
            // non-empty time arrives.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (callViewerViewModel != null) {
                        // read callViewerViewModel.callTime
                        callViewerViewModelCallTime = callViewerViewModel.getCallTime();
                    }
                    updateLiveDataRegistration(5, callViewerViewModelCallTime);


                    if (callViewerViewModelCallTime != null) {
                        // read callViewerViewModel.callTime.getValue()
                        callViewerViewModelCallTimeGetValue = callViewerViewModelCallTime.getValue();
                    }


                    // read org.apache.commons.lang3.StringUtils.isEmpty(callViewerViewModel.callTime.getValue())
                    stringUtilsIsEmptyCallViewerViewModelCallTimeGetValue = org.apache.commons.lang3.StringUtils.isEmpty(callViewerViewModelCallTimeGetValue);
                if((dirtyFlags & 0x320L) != 0) {
                    if(stringUtilsIsEmptyCallViewerViewModelCallTimeGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read org.apache.commons.lang3.StringUtils.isEmpty(callViewerViewModel.callTime.getValue()) ? View.VISIBLE : View.GONE
                    stringUtilsIsEmptyCallViewerViewModelCallTimeGetValueViewVISIBLEViewGONE = ((stringUtilsIsEmptyCallViewerViewModelCallTimeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (callViewerViewModel != null) {
                        // read callViewerViewModel.isEnableSpeaker
                        callViewerViewModelIsEnableSpeaker = callViewerViewModel.getIsEnableSpeaker();
                    }
                    // Slot 6 is re-registered here. A null speaker value unboxes to false.
                    updateLiveDataRegistration(6, callViewerViewModelIsEnableSpeaker);


                    if (callViewerViewModelIsEnableSpeaker != null) {
                        // read callViewerViewModel.isEnableSpeaker.getValue()
                        callViewerViewModelIsEnableSpeakerGetValue = callViewerViewModelIsEnableSpeaker.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(callViewerViewModel.isEnableSpeaker.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxCallViewerViewModelIsEnableSpeakerGetValue = androidx.databinding.ViewDataBinding.safeUnbox(callViewerViewModelIsEnableSpeakerGetValue);
            }
            // This read serves videoButton. When only isShowOption changed, this block is skipped
            // and the later read under 0x2000 supplies the camera value.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (callViewerViewModel != null) {
                        // read callViewerViewModel.isEnableCamera
                        callViewerViewModelIsEnableCamera = callViewerViewModel.getIsEnableCamera();
                    }
                    updateLiveDataRegistration(7, callViewerViewModelIsEnableCamera);


                    if (callViewerViewModelIsEnableCamera != null) {
                        // read callViewerViewModel.isEnableCamera.getValue()
                        callViewerViewModelIsEnableCameraGetValue = callViewerViewModelIsEnableCamera.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(callViewerViewModel.isEnableCamera.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxCallViewerViewModelIsEnableCameraGetValue = androidx.databinding.ViewDataBinding.safeUnbox(callViewerViewModelIsEnableCameraGetValue);
            }
        }
        // the camera state is also needed when the options are shown
        if ((dirtyFlags & 0x2000L) != 0) {

                // Trace: only isShowOption changes, to true, so dirtyFlags is 0x8. The 0x380 block
                // above was skipped, 0x2000 was set, and this read supplies the camera value. When
                // isShowOption is false the camera is not read here, because the combined
                // condition below is false either way.
                if (callViewerViewModel != null) {
                    // read callViewerViewModel.isEnableCamera
                    callViewerViewModelIsEnableCamera = callViewerViewModel.getIsEnableCamera();
                }
                // Registering the same LiveData that the 0x380 block may already have registered
                // leaves the existing observer in place.
                updateLiveDataRegistration(7, callViewerViewModelIsEnableCamera);


                if (callViewerViewModelIsEnableCamera != null) {
                    // read callViewerViewModel.isEnableCamera.getValue()
                    callViewerViewModelIsEnableCameraGetValue = callViewerViewModelIsEnableCamera.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(callViewerViewModel.isEnableCamera.getValue())
                androidxDatabindingViewDataBindingSafeUnboxCallViewerViewModelIsEnableCameraGetValue = androidx.databinding.ViewDataBinding.safeUnbox(callViewerViewModelIsEnableCameraGetValue);
        }

        // The switch-camera button is VISIBLE only when the option panel is shown and the camera
        // is on. Panel shown with the camera off, or panel hidden with the camera on, both give
        // GONE.
        if ((dirtyFlags & 0x388L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(callViewerViewModel.isShowOption.getValue()) ? androidx.databinding.ViewDataBinding.safeUnbox(callViewerViewModel.isEnableCamera.getValue()) : false
                androidxDatabindingViewDataBindingSafeUnboxCallViewerViewModelIsShowOptionGetValueIsEnableCamera = ((androidxDatabindingViewDataBindingSafeUnboxCallViewerViewModelIsShowOptionGetValue) ? (androidxDatabindingViewDataBindingSafeUnboxCallViewerViewModelIsEnableCameraGetValue) : (false));
            if((dirtyFlags & 0x388L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxCallViewerViewModelIsShowOptionGetValueIsEnableCamera) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(callViewerViewModel.isShowOption.getValue()) ? androidx.databinding.ViewDataBinding.safeUnbox(callViewerViewModel.isEnableCamera.getValue()) : false ? View.VISIBLE : View.GONE
                callViewerViewModelIsEnableCameraViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxCallViewerViewModelIsShowOptionGetValueIsEnableCamera) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The three option containers share one visibility value, so they always appear and
        // disappear together.
        if ((dirtyFlags & 0x308L) != 0) {

            this.callButtonContainer.setVisibility(callViewerViewModelIsShowOptionViewVISIBLEViewINVISIBLE);
            this.infoContainer.setVisibility(callViewerViewModelIsShowOptionViewVISIBLEViewINVISIBLE);
            this.mboundView8.setVisibility(callViewerViewModelIsShowOptionViewVISIBLEViewINVISIBLE);
        }
        // Only 0x200 attaches the click listeners, so they are set once per invalidateAll.
        // Replacing the model needs no reattach, because each handler reads mCallViewerViewModel
        // at click time.
        if ((dirtyFlags & 0x200L) != 0) {

            this.callCancelButton.setOnClickListener(mCallback128);
            this.largePreview.setOnClickListener(mCallback123);
            this.mboundView0.setOnClickListener(mCallback122);
            this.micButton.setOnClickListener(mCallback125);
            this.speakerButton.setOnClickListener(mCallback127);
            this.switchCameraButton.setOnClickListener(mCallback124);
            this.videoButton.setOnClickListener(mCallback126);
        }
        // Text and progress both come from the same call-time read, so they cannot disagree within
        // a pass.
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.callTime, callViewerViewModelCallTimeGetValue);

            this.progress.setVisibility(stringUtilsIsEmptyCallViewerViewModelCallTimeGetValueViewVISIBLEViewGONE);
        }
        // bindMic receives the unboxed value, so a null isEnableMic is bound as false.
        if ((dirtyFlags & 0x310L) != 0) {

            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindMic(this.micButton, androidxDatabindingViewDataBindingSafeUnboxCallViewerViewModelIsEnableMicGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, callViewerViewModelNameGetValue);
        }
        // CIRCLE is passed on every call. With no model, the image is loaded with null images and
        // index 0.
        if ((dirtyFlags & 0x305L) != 0) {

            jp.co.bravoro.alligatorxx.modules.common.view.ThumbnailProfileImage.loadProfileImage(this.pickupThumbnail, callViewerViewModelProfileImagesGetValue, androidxDatabindingViewDataBindingSafeUnboxCallViewerViewModelThumbnailIndexGetValue, jp.co.bravoro.alligatorxx.modules.common.Shape.CIRCLE);
        }
        // With a null model or a null listener field, a null touch listener is passed for
        // smallPreview.
        if ((dirtyFlags & 0x300L) != 0) {

            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.setTouchListener(this.smallPreview, callViewerViewModelOnLocalPreviewTouchListener);
        }
        // bindSpeaker receives the unboxed value, so a null isEnableSpeaker is bound as false.
        if ((dirtyFlags & 0x340L) != 0) {

            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindSpeaker(this.speakerButton, androidxDatabindingViewDataBindingSafeUnboxCallViewerViewModelIsEnableSpeakerGetValue);
        }
        if ((dirtyFlags & 0x388L) != 0) {

            this.switchCameraButton.setVisibility(callViewerViewModelIsEnableCameraViewVISIBLEViewGONE);
        }
        // videoButton follows isEnableCamera alone, without the option-panel condition that
        // switchCameraButton uses.
        if ((dirtyFlags & 0x380L) != 0) {

            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindCamera(this.videoButton, androidxDatabindingViewDataBindingSafeUnboxCallViewerViewModelIsEnableCameraGetValue);
        }
    }
    // Listener Stub Implementations
    // sourceId is the id given to each OnClickListener in the constructor
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the listener that received the click. The model is read at click
        // time, so a click before any model is set, or after it is set to null, does nothing.
        switch(sourceId) {
            case 1: {
                jp.co.bravoro.alligatorxx.modules.call.viewer.CallViewerViewModel callViewerViewModel = mCallViewerViewModel;
                // callViewerViewModel != null
                boolean callViewerViewModelJavaLangObjectNull = false;

                callViewerViewModelJavaLangObjectNull = (callViewerViewModel) != (null);
                if (callViewerViewModelJavaLangObjectNull) {
                    // Both the root (id 1) and largePreview (id 2) call switchDisplayOption, so a
                    // tap on either flips the option panel through the same model action.
                    callViewerViewModel.switchDisplayOption();
                }
                break;
            }
            case 2: {
                jp.co.bravoro.alligatorxx.modules.call.viewer.CallViewerViewModel callViewerViewModel = mCallViewerViewModel;
                // callViewerViewModel != null
                boolean callViewerViewModelJavaLangObjectNull = false;

                callViewerViewModelJavaLangObjectNull = (callViewerViewModel) != (null);
                if (callViewerViewModelJavaLangObjectNull) {
                    callViewerViewModel.switchDisplayOption();
                }
                break;
            }
            case 3: {
                jp.co.bravoro.alligatorxx.modules.call.viewer.CallViewerViewModel callViewerViewModel = mCallViewerViewModel;
                // callViewerViewModel != null
                boolean callViewerViewModelJavaLangObjectNull = false;

                callViewerViewModelJavaLangObjectNull = (callViewerViewModel) != (null);
                // switchCameraButton (id 3) calls switchCamera, while videoButton (id 5) calls
                // switchCameraStatus; these are separate model actions.
                if (callViewerViewModelJavaLangObjectNull) {
                    callViewerViewModel.switchCamera();
                }
                break;
            }
            case 4: {
                jp.co.bravoro.alligatorxx.modules.call.viewer.CallViewerViewModel callViewerViewModel = mCallViewerViewModel;
                // callViewerViewModel != null
                boolean callViewerViewModelJavaLangObjectNull = false;

                callViewerViewModelJavaLangObjectNull = (callViewerViewModel) != (null);
                if (callViewerViewModelJavaLangObjectNull) {
                    callViewerViewModel.switchMic();
                }
                break;
            }
            case 5: {
                jp.co.bravoro.alligatorxx.modules.call.viewer.CallViewerViewModel callViewerViewModel = mCallViewerViewModel;
                // callViewerViewModel != null
                boolean callViewerViewModelJavaLangObjectNull = false;

                callViewerViewModelJavaLangObjectNull = (callViewerViewModel) != (null);
                if (callViewerViewModelJavaLangObjectNull) {
                    callViewerViewModel.switchCameraStatus();
                }
                break;
            }
            case 6: {
                jp.co.bravoro.alligatorxx.modules.call.viewer.CallViewerViewModel callViewerViewModel = mCallViewerViewModel;
                // callViewerViewModel != null
                boolean callViewerViewModelJavaLangObjectNull = false;

                callViewerViewModelJavaLangObjectNull = (callViewerViewModel) != (null);
                if (callViewerViewModelJavaLangObjectNull) {
                    callViewerViewModel.switchSpeaker();
                }
                break;
            }
            case 7: {
                jp.co.bravoro.alligatorxx.modules.call.viewer.CallViewerViewModel callViewerViewModel = mCallViewerViewModel;
                // callViewerViewModel != null
                boolean callViewerViewModelJavaLangObjectNull = false;

                callViewerViewModelJavaLangObjectNull = (callViewerViewModel) != (null);
                if (callViewerViewModelJavaLangObjectNull) {
                    // The cancel button (id 7) ends the call. As in every other case, nothing
                    // happens without a model.
                    callViewerViewModel.endCall();
                }
                break;
            }
        }
    }

}
