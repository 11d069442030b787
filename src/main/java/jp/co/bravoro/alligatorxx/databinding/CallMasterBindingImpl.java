/*
 * Keeps the call_master views in step with CallMasterViewModel's LiveData and routes clicks to
 * view model methods. A long bit field, mDirtyFlags, records which inputs changed: LiveData
 * observers set bits 0x1–0x80 through onFieldChange, setCallMasterViewModel sets 0x100, and
 * invalidateAll sets 0x200. executeBindings takes a snapshot of the bits and clears them, rereads
 * only the LiveData that the bits name, re-registers observers, and then updates the views. Seven
 * OnClickListener objects carry source ids 1–7; _internalCallbackOnClick maps each id to a view
 * model action and does nothing while no model is set.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.generated.callback.OnClickListener;

public class CallMasterBindingImpl extends CallMasterBinding implements OnClickListener.Listener {

    /**
     * sIncludes is null because the layout has no included layouts. sViewsWithIds puts
     * call_end_label into slot 15 of the bindings array, since that view has an id but no binding
     * expression.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.call_end_label, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * mboundView8 (slot 8) has no public field but still needs its visibility driven by
     * isShowOption. The root FrameLayout, mboundView0, is assigned in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    /**
     * Each field's suffix ends in the source id it carries, so mCallback87 carries 7 and
     * mCallback81 carries 1. All seven call back into _internalCallbackOnClick on this binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback87;
    @Nullable
    private final android.view.View.OnClickListener mCallback86;
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback84;
    @Nullable
    private final android.view.View.OnClickListener mCallback85;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;

    /**
     * mapBindings walks the root and fills an array of 16 slots (0–15) with the tagged views plus
     * the id-mapped call_end_label.
     */
    public CallMasterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CallMasterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parameter order of CallMasterBinding's constructor. For
        // example, slot 12 becomes callButtonContainer and slot 3 becomes switchCameraButton. The
        // 8 is the number of LiveData observer slots used by updateLiveDataRegistration.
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
        // Clears the tags that mapBindings used to find each view. callEndLabel is not cleared
        // because it was found by id, not by tag.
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
        // Stores this binding on the root view so that a later bind call on the same view can find
        // it.
        setRootTag(root);
        // listeners
        mCallback87 = new OnClickListener(this, 7);
        mCallback86 = new OnClickListener(this, 6);
        mCallback82 = new OnClickListener(this, 2);
        mCallback83 = new OnClickListener(this, 3);
        mCallback84 = new OnClickListener(this, 4);
        mCallback85 = new OnClickListener(this, 5);
        mCallback81 = new OnClickListener(this, 1);
        // Replaces the initial all-ones value of mDirtyFlags with 0x200, so the first pass runs
        // every block. Every block mask, from 0x300 to 0x3ff, contains 0x200.
        invalidateAll();
    }

    /**
     * The flags are assigned, not ORed, so any pending bits are dropped. Nothing is lost, because
     * 0x200 alone makes every block reread its inputs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any bit is set. The check happens under the same lock that
     * executeBindings uses to clear the bits.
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
     * Variable id 4 is the view model, the same id passed to notifyPropertyChanged in the setter.
     * Any other id returns false to tell the caller that this layout has no such variable. A value
     * of the wrong type fails with ClassCastException on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setCallMasterViewModel((jp.co.bravoro.alligatorxx.modules.call.master.CallMasterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is stored before the bit is set, so the rebind sees the new model. Bit 0x100 is
     * inside every 0x3xx mask, so a new or null model makes executeBindings reread all eight
     * LiveData and move each observer slot to the new objects. The touch listener is also reread
     * only through this bit or 0x200.
     */
    @Override
    public void setCallMasterViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.call.master.CallMasterViewModel CallMasterViewModel) {
        this.mCallMasterViewModel = CallMasterViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so slot 3
     * is isShowOption and slot 7 is callTime. The method returns true only when a bit was marked,
     * which is what leads ViewDataBinding to schedule a rebind. An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCallMasterViewModelIsEnableCamera((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeCallMasterViewModelThumbnailIndex((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeCallMasterViewModelProfileImages((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeCallMasterViewModelIsShowOption((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeCallMasterViewModelName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeCallMasterViewModelIsEnableSpeaker((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeCallMasterViewModelIsEnableMic((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeCallMasterViewModelCallTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId 0, and any other id is ignored. Setting 0x1 reruns both
     * the 0x301 block, which feeds videoButton, and the 0x309 paths, which feed
     * switchCameraButton's visibility.
     */
    private boolean onChangeCallMasterViewModelIsEnableCamera(androidx.lifecycle.LiveData<java.lang.Boolean> CallMasterViewModelIsEnableCamera, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 shares the 0x306 block with profileImages, so a new index reloads the thumbnail
     * using both current values.
     */
    private boolean onChangeCallMasterViewModelThumbnailIndex(androidx.lifecycle.LiveData<java.lang.Integer> CallMasterViewModelThumbnailIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 also lands in the 0x306 block. A change to either thumbnail input causes one
     * loadProfileImage call with both values.
     */
    private boolean onChangeCallMasterViewModelProfileImages(androidx.lifecycle.LiveData<java.lang.String> CallMasterViewModelProfileImages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is the only one that matches both 0x308, which sets visibility on the three option
     * containers, and 0x309, which sets switchCameraButton's visibility.
     */
    private boolean onChangeCallMasterViewModelIsShowOption(androidx.lifecycle.LiveData<java.lang.Boolean> CallMasterViewModelIsShowOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 only refreshes the name text.
     */
    private boolean onChangeCallMasterViewModelName(androidx.lifecycle.LiveData<java.lang.String> CallMasterViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 only rebinds speakerButton.
     */
    private boolean onChangeCallMasterViewModelIsEnableSpeaker(androidx.lifecycle.LiveData<java.lang.Boolean> CallMasterViewModelIsEnableSpeaker, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 only rebinds micButton.
     */
    private boolean onChangeCallMasterViewModelIsEnableMic(androidx.lifecycle.LiveData<java.lang.Boolean> CallMasterViewModelIsEnableMic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives both the callTime text and the progress bar's visibility.
     */
    private boolean onChangeCallMasterViewModelCallTime(androidx.lifecycle.MutableLiveData<java.lang.String> CallMasterViewModelCallTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits are copied and cleared under the lock before any work starts. A LiveData change
     * that arrives during the pass sets fresh bits for the next pass instead of being wiped out.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults decide what a null view model shows: null text, false toggles, index 0,
        // and option containers INVISIBLE. The progress bar is VISIBLE, because
        // StringUtils.isEmpty(null) is true.
        java.lang.Boolean callMasterViewModelIsEnableCameraGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> callMasterViewModelThumbnailIndex = null;
        java.lang.Integer callMasterViewModelThumbnailIndexGetValue = null;
        jp.co.bravoro.alligatorxx.modules.call.master.CallMasterViewModel callMasterViewModel = mCallMasterViewModel;
        java.lang.String callMasterViewModelProfileImagesGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxCallMasterViewModelIsEnableCameraGetValue = false;
        java.lang.String callMasterViewModelNameGetValue = null;
        int callMasterViewModelThumbnailIndexViewDataBindingSafeUnboxGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> callMasterViewModelCallTime = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxCallMasterViewModelIsEnableCameraGetValue2 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxCallMasterViewModelIsShowOptionGetValue = false;
        boolean callMasterViewModelIsShowOptionAndIsEnableCamera = false;
        int callMasterViewModelIsShowOptionAndIsEnableCameraViewVISIBLEViewGONE = 0;
        int callMasterViewModelIsShowOptionViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.String> callMasterViewModelName = null;
        android.view.View.OnTouchListener callMasterViewModelOnLocalPreviewTouchListener = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> callMasterViewModelIsEnableCamera = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> callMasterViewModelIsEnableSpeaker = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> callMasterViewModelIsShowOption = null;
        androidx.lifecycle.LiveData<java.lang.String> callMasterViewModelProfileImages = null;
        java.lang.Boolean callMasterViewModelIsEnableSpeakerGetValue = null;
        java.lang.Boolean callMasterViewModelIsEnableMicGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> callMasterViewModelIsEnableMic = null;
        int stringUtilsIsEmptyCallMasterViewModelCallTimeGetValueViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxCallMasterViewModelIsEnableSpeakerGetValue = false;
        java.lang.Boolean callMasterViewModelIsShowOptionGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxCallMasterViewModelIsEnableMicGetValue = false;
        java.lang.String callMasterViewModelCallTimeGetValue = null;
        boolean stringUtilsIsEmptyCallMasterViewModelCallTimeGetValue = false;

        // 0x3ff covers bits 0–9, which are the only bits set from outside. Bits 0x400 and above
        // are added to the local copy during this pass.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // onLocalPreviewTouchListener is a plain field, not LiveData, so it is read only when
            // the model is replaced or everything is invalidated. Assigning the field later does
            // not reach smallPreview.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (callMasterViewModel != null) {
                        // read callMasterViewModel.onLocalPreviewTouchListener
                        callMasterViewModelOnLocalPreviewTouchListener = callMasterViewModel.onLocalPreviewTouchListener;
                    }
            }
            // 0x301 is the camera bit plus the model and full-invalidate bits. This value feeds
            // only videoButton.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (callMasterViewModel != null) {
                        // read callMasterViewModel.isEnableCamera
                        callMasterViewModelIsEnableCamera = callMasterViewModel.getIsEnableCamera();
                    }
                    // Moves slot 0's observer to this LiveData, or drops it when the value is
                    // null, so later camera changes come back as onFieldChange(0, ...).
                    updateLiveDataRegistration(0, callMasterViewModelIsEnableCamera);


                    if (callMasterViewModelIsEnableCamera != null) {
                        // read callMasterViewModel.isEnableCamera.getValue()
                        callMasterViewModelIsEnableCameraGetValue = callMasterViewModelIsEnableCamera.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(callMasterViewModel.isEnableCamera.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxCallMasterViewModelIsEnableCameraGetValue = androidx.databinding.ViewDataBinding.safeUnbox(callMasterViewModelIsEnableCameraGetValue);
            }
            // 0x306 combines thumbnailIndex (0x2) and profileImages (0x4), because one adapter
            // call needs both values.
            if ((dirtyFlags & 0x306L) != 0) {

                    if (callMasterViewModel != null) {
                        // read callMasterViewModel.thumbnailIndex
                        callMasterViewModelThumbnailIndex = callMasterViewModel.getThumbnailIndex();
                        // read callMasterViewModel.profileImages
                        callMasterViewModelProfileImages = callMasterViewModel.getProfileImages();
                    }
                    // Registers the two LiveData in slots 1 and 2, matching cases 1 and 2 of
                    // onFieldChange.
                    updateLiveDataRegistration(1, callMasterViewModelThumbnailIndex);
                    updateLiveDataRegistration(2, callMasterViewModelProfileImages);


                    // read callMasterViewModel.thumbnailIndex.getValue()
                    callMasterViewModelThumbnailIndexGetValue = (callMasterViewModelThumbnailIndex != null) ? callMasterViewModelThumbnailIndex.getValue() : null;
                    // read callMasterViewModel.profileImages.getValue()
                    callMasterViewModelProfileImagesGetValue = (callMasterViewModelProfileImages != null) ? callMasterViewModelProfileImages.getValue() : null;


                    // read androidx.databinding.ViewDataBinding.safeUnbox(callMasterViewModel.thumbnailIndex.getValue())
                    callMasterViewModelThumbnailIndexViewDataBindingSafeUnboxGetValue = androidx.databinding.ViewDataBinding.safeUnbox(callMasterViewModelThumbnailIndexGetValue);
            }
            // 0x309 includes the camera bit 0x1 because switchCameraButton's visibility depends on
            // isShowOption && isEnableCamera. A camera-only change therefore rereads isShowOption
            // here.
            if ((dirtyFlags & 0x309L) != 0) {

                    if (callMasterViewModel != null) {
                        // read callMasterViewModel.isShowOption
                        callMasterViewModelIsShowOption = callMasterViewModel.getIsShowOption();
                    }
                    updateLiveDataRegistration(3, callMasterViewModelIsShowOption);


                    // read callMasterViewModel.isShowOption.getValue()
                    callMasterViewModelIsShowOptionGetValue = (callMasterViewModelIsShowOption != null) ? callMasterViewModelIsShowOption.getValue() : null;


                    // read androidx.databinding.ViewDataBinding.safeUnbox(callMasterViewModel.isShowOption.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxCallMasterViewModelIsShowOptionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(callMasterViewModelIsShowOptionGetValue);
                // Marks the local copy with 0x800 when isShowOption is true. Only then does the
                // block at 559 read isEnableCamera for the && expression, matching its
                // short-circuit.
                if((dirtyFlags & 0x309L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxCallMasterViewModelIsShowOptionGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x308L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxCallMasterViewModelIsShowOptionGetValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // INVISIBLE, rather than GONE, keeps the hidden containers' space in the layout,
                // so toggling the options does not shift other views.
                if((dirtyFlags & 0x308L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(callMasterViewModel.isShowOption.getValue()) ? View.VISIBLE : View.INVISIBLE
                    callMasterViewModelIsShowOptionViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxCallMasterViewModelIsShowOptionGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
            }
            // Name text depends only on bit 0x10 and the model bits. A null LiveData or null value
            // gives null text.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (callMasterViewModel != null) {
                        // read callMasterViewModel.name
                        callMasterViewModelName = callMasterViewModel.getName();
                    }
                    updateLiveDataRegistration(4, callMasterViewModelName);


                    // read callMasterViewModel.name.getValue()
                    callMasterViewModelNameGetValue = (callMasterViewModelName != null) ? callMasterViewModelName.getValue() : null;
            }
            // Speaker state is unboxed with safeUnbox, so a null value becomes false before
            // bindSpeaker sees it.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (callMasterViewModel != null) {
                        // read callMasterViewModel.isEnableSpeaker
                        callMasterViewModelIsEnableSpeaker = callMasterViewModel.getIsEnableSpeaker();
                    }
                    updateLiveDataRegistration(5, callMasterViewModelIsEnableSpeaker);


                    // read callMasterViewModel.isEnableSpeaker.getValue()
                    callMasterViewModelIsEnableSpeakerGetValue = (callMasterViewModelIsEnableSpeaker != null) ? callMasterViewModelIsEnableSpeaker.getValue() : null;


                    // read androidx.databinding.ViewDataBinding.safeUnbox(callMasterViewModel.isEnableSpeaker.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxCallMasterViewModelIsEnableSpeakerGetValue = androidx.databinding.ViewDataBinding.safeUnbox(callMasterViewModelIsEnableSpeakerGetValue);
            }
            // Microphone state follows the same path as the speaker: a null LiveData or value
            // becomes false.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (callMasterViewModel != null) {
                        // read callMasterViewModel.isEnableMic
                        callMasterViewModelIsEnableMic = callMasterViewModel.getIsEnableMic();
                    }
                    updateLiveDataRegistration(6, callMasterViewModelIsEnableMic);


                    // read callMasterViewModel.isEnableMic.getValue()
                    callMasterViewModelIsEnableMicGetValue = (callMasterViewModelIsEnableMic != null) ? callMasterViewModelIsEnableMic.getValue() : null;


                    // read androidx.databinding.ViewDataBinding.safeUnbox(callMasterViewModel.isEnableMic.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxCallMasterViewModelIsEnableMicGetValue = androidx.databinding.ViewDataBinding.safeUnbox(callMasterViewModelIsEnableMicGetValue);
            }
            // An empty callTime means the progress bar shows. For example, "" or null gives
            // VISIBLE, while "00:05" gives GONE. The text view still receives the raw value.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (callMasterViewModel != null) {
                        // read callMasterViewModel.callTime
                        callMasterViewModelCallTime = callMasterViewModel.getCallTime();
                    }
                    updateLiveDataRegistration(7, callMasterViewModelCallTime);


                    // read callMasterViewModel.callTime.getValue()
                    callMasterViewModelCallTimeGetValue = (callMasterViewModelCallTime != null) ? callMasterViewModelCallTime.getValue() : null;


                    // read StringUtils.isEmpty(callMasterViewModel.callTime.getValue())
                    stringUtilsIsEmptyCallMasterViewModelCallTimeGetValue = org.apache.commons.lang3.StringUtils.isEmpty(callMasterViewModelCallTimeGetValue);
                if((dirtyFlags & 0x380L) != 0) {
                    if(stringUtilsIsEmptyCallMasterViewModelCallTimeGetValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read StringUtils.isEmpty(callMasterViewModel.callTime.getValue()) ? View.VISIBLE : View.GONE
                    stringUtilsIsEmptyCallMasterViewModelCallTimeGetValueViewVISIBLEViewGONE = ((stringUtilsIsEmptyCallMasterViewModelCallTimeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Runs only when isShowOption is true (0x800). The camera value goes into the separate
        // ...GetValue2 variable, so the value from the 0x301 block that feeds videoButton is not
        // changed. If the model is null, the result is false.
        if ((dirtyFlags & 0x800L) != 0) {

                // read callMasterViewModel.isEnableCamera
                callMasterViewModelIsEnableCamera = (callMasterViewModel != null) ? callMasterViewModel.getIsEnableCamera() : null;

                updateLiveDataRegistration(0, callMasterViewModelIsEnableCamera);


                // read callMasterViewModel.isEnableCamera.getValue()
                callMasterViewModelIsEnableCameraGetValue = (callMasterViewModelIsEnableCamera != null) ? callMasterViewModelIsEnableCamera.getValue() : null;


                // read androidx.databinding.ViewDataBinding.safeUnbox(callMasterViewModel.isEnableCamera.getValue())
                androidxDatabindingViewDataBindingSafeUnboxCallMasterViewModelIsEnableCameraGetValue2 = androidx.databinding.ViewDataBinding.safeUnbox(callMasterViewModelIsEnableCameraGetValue);
        }
        // This is the && result. For example, isShowOption true and camera true give VISIBLE,
        // while isShowOption false gives GONE whatever the camera value.
        if ((dirtyFlags & 0x309L) != 0) {

                // isShowOption && isEnableCamera
                if (androidxDatabindingViewDataBindingSafeUnboxCallMasterViewModelIsShowOptionGetValue) {
                        callMasterViewModelIsShowOptionAndIsEnableCamera = androidxDatabindingViewDataBindingSafeUnboxCallMasterViewModelIsEnableCameraGetValue2;
                }
                else {
                        callMasterViewModelIsShowOptionAndIsEnableCamera = false;
                }
                if((dirtyFlags & 0x309L) != 0) {
                    if(callMasterViewModelIsShowOptionAndIsEnableCamera) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read (isShowOption && isEnableCamera) ? View.VISIBLE : View.GONE
                    callMasterViewModelIsShowOptionAndIsEnableCameraViewVISIBLEViewGONE = ((callMasterViewModelIsShowOptionAndIsEnableCamera) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All three option containers share one visibility value from isShowOption.
        if ((dirtyFlags & 0x308L) != 0) {

            this.callButtonContainer.setVisibility(callMasterViewModelIsShowOptionViewVISIBLEViewINVISIBLE);
            this.infoContainer.setVisibility(callMasterViewModelIsShowOptionViewVISIBLEViewINVISIBLE);
            this.mboundView8.setVisibility(callMasterViewModelIsShowOptionViewVISIBLEViewINVISIBLE);
        }
        // Listeners are attached only on a full invalidate, because the callback objects never
        // change. Each click reads the current view model, so replacing the model needs no
        // reattachment.
        if ((dirtyFlags & 0x200L) != 0) {

            this.callCancelButton.setOnClickListener(mCallback87);
            // largePreview (id 2) and the root frame (id 1) both lead to switchDisplayOption.
            this.largePreview.setOnClickListener(mCallback82);
            this.mboundView0.setOnClickListener(mCallback81);
            this.micButton.setOnClickListener(mCallback84);
            this.speakerButton.setOnClickListener(mCallback86);
            this.switchCameraButton.setOnClickListener(mCallback83);
            this.videoButton.setOnClickListener(mCallback85);
        }
        // callTime text and progress visibility come from the same read, so the spinner hides as
        // soon as text appears.
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.callTime, callMasterViewModelCallTimeGetValue);
            this.progress.setVisibility(stringUtilsIsEmptyCallMasterViewModelCallTimeGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // Receives the unboxed microphone state, where false also stands for a missing
            // LiveData or value.
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindMic(this.micButton, androidxDatabindingViewDataBindingSafeUnboxCallMasterViewModelIsEnableMicGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, callMasterViewModelNameGetValue);
        }
        if ((dirtyFlags & 0x306L) != 0) {

            // The thumbnail index falls back to 0 through safeUnbox when its value is null. The
            // image is always drawn with Shape.CIRCLE.
            jp.co.bravoro.alligatorxx.modules.common.view.ThumbnailProfileImage.loadProfileImage(this.pickupThumbnail, callMasterViewModelProfileImagesGetValue, callMasterViewModelThumbnailIndexViewDataBindingSafeUnboxGetValue, jp.co.bravoro.alligatorxx.modules.common.Shape.CIRCLE);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Passes null when the model is null.
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.setTouchListener(this.smallPreview, callMasterViewModelOnLocalPreviewTouchListener);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindSpeaker(this.speakerButton, androidxDatabindingViewDataBindingSafeUnboxCallMasterViewModelIsEnableSpeakerGetValue);
        }
        // Uses the && result from the 574 block. A false isShowOption never needs the camera
        // value.
        if ((dirtyFlags & 0x309L) != 0) {

            this.switchCameraButton.setVisibility(callMasterViewModelIsShowOptionAndIsEnableCameraViewVISIBLEViewGONE);
        }
        // Uses the camera value from the 0x301 block, not the second read at 559.
        if ((dirtyFlags & 0x301L) != 0) {

            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindCamera(this.videoButton, androidxDatabindingViewDataBindingSafeUnboxCallMasterViewModelIsEnableCameraGetValue);
        }
    }

    /**
     * Reads mCallMasterViewModel at click time, and a null model makes the click do nothing. The
     * id-to-view mapping is: 7 is callCancelButton (endCall), 6 is speakerButton, 4 is micButton,
     * 5 is videoButton (switchCameraStatus), 3 is switchCameraButton (switchCamera), and 1 and 2
     * are the root and largePreview (switchDisplayOption).
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // callMasterViewModel != null
        boolean callMasterViewModelJavaLangObjectNull = false;
        // callMasterViewModel
        jp.co.bravoro.alligatorxx.modules.call.master.CallMasterViewModel callMasterViewModel6 = mCallMasterViewModel;
        // callMasterViewModel != null
        boolean callMasterViewModelJavaLangObjectNull1 = false;
        // callMasterViewModel
        jp.co.bravoro.alligatorxx.modules.call.master.CallMasterViewModel callMasterViewModel = mCallMasterViewModel;
        // callMasterViewModel != null
        boolean callMasterViewModelJavaLangObjectNull2 = false;
        // callMasterViewModel
        jp.co.bravoro.alligatorxx.modules.call.master.CallMasterViewModel callMasterViewModel1 = mCallMasterViewModel;
        // callMasterViewModel != null
        boolean callMasterViewModelJavaLangObjectNull3 = false;
        // callMasterViewModel
        jp.co.bravoro.alligatorxx.modules.call.master.CallMasterViewModel callMasterViewModel2 = mCallMasterViewModel;
        // callMasterViewModel != null
        boolean callMasterViewModelJavaLangObjectNull4 = false;
        // callMasterViewModel
        jp.co.bravoro.alligatorxx.modules.call.master.CallMasterViewModel callMasterViewModel3 = mCallMasterViewModel;
        // callMasterViewModel != null
        boolean callMasterViewModelJavaLangObjectNull5 = false;
        // callMasterViewModel
        jp.co.bravoro.alligatorxx.modules.call.master.CallMasterViewModel callMasterViewModel4 = mCallMasterViewModel;
        // callMasterViewModel != null
        boolean callMasterViewModelJavaLangObjectNull6 = false;
        // callMasterViewModel
        jp.co.bravoro.alligatorxx.modules.call.master.CallMasterViewModel callMasterViewModel5 = mCallMasterViewModel;


        switch(sourceId) {
            case 7: {
                // callMasterViewModel.endCall()
                callMasterViewModelJavaLangObjectNull6 = (callMasterViewModel5) != (null);
                if (callMasterViewModelJavaLangObjectNull6) {


                    callMasterViewModel5.endCall();
                }
                break;
            }
            case 6: {
                // callMasterViewModel.switchSpeaker()
                callMasterViewModelJavaLangObjectNull5 = (callMasterViewModel4) != (null);
                if (callMasterViewModelJavaLangObjectNull5) {


                    callMasterViewModel4.switchSpeaker();
                }
                break;
            }
            case 2: {
                // callMasterViewModel.switchDisplayOption()
                callMasterViewModelJavaLangObjectNull4 = (callMasterViewModel3) != (null);
                if (callMasterViewModelJavaLangObjectNull4) {


                    callMasterViewModel3.switchDisplayOption();
                }
                break;
            }
            case 3: {
                // callMasterViewModel.switchCamera()
                callMasterViewModelJavaLangObjectNull3 = (callMasterViewModel2) != (null);
                if (callMasterViewModelJavaLangObjectNull3) {


                    callMasterViewModel2.switchCamera();
                }
                break;
            }
            case 4: {
                // callMasterViewModel.switchMic()
                callMasterViewModelJavaLangObjectNull2 = (callMasterViewModel1) != (null);
                if (callMasterViewModelJavaLangObjectNull2) {


                    callMasterViewModel1.switchMic();
                }
                break;
            }
            // videoButton calls switchCameraStatus. This is distinct from case 3, where
            // switchCameraButton calls switchCamera.
            case 5: {
                // callMasterViewModel.switchCameraStatus()
                callMasterViewModelJavaLangObjectNull1 = (callMasterViewModel) != (null);
                if (callMasterViewModelJavaLangObjectNull1) {


                    callMasterViewModel.switchCameraStatus();
                }
                break;
            }
            case 1: {
                // callMasterViewModel.switchDisplayOption()
                callMasterViewModelJavaLangObjectNull = (callMasterViewModel6) != (null);
                if (callMasterViewModelJavaLangObjectNull) {


                    callMasterViewModel6.switchDisplayOption();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callMasterViewModel.isEnableCamera
        flag 1 (0x2L): callMasterViewModel.thumbnailIndex
        flag 2 (0x4L): callMasterViewModel.profileImages
        flag 3 (0x8L): callMasterViewModel.isShowOption
        flag 4 (0x10L): callMasterViewModel.name
        flag 5 (0x20L): callMasterViewModel.isEnableSpeaker
        flag 6 (0x40L): callMasterViewModel.isEnableMic
        flag 7 (0x80L): callMasterViewModel.callTime
        flag 8 (0x100L): callMasterViewModel
        flag 9 (0x200L): initial binding (click listeners)
        flag 10 (0x400L): isShowOption is false
        flag 11 (0x800L): isShowOption is true
        flag 12 (0x1000L): isShowOption && isEnableCamera is false
        flag 13 (0x2000L): isShowOption && isEnableCamera is true
        flag 14 (0x4000L): isShowOption is false (option views visibility)
        flag 15 (0x8000L): isShowOption is true (option views visibility)
        flag 16 (0x10000L): callMasterViewModel.callTime is not empty
        flag 17 (0x20000L): callMasterViewModel.callTime is empty
    flag mapping end*/
}
