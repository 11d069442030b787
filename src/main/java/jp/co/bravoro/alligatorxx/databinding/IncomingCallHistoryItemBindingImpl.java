/*
 * Binds a Message and a click listener into one incoming-call history row. Each setter stores its
 * value, sets a dirty bit (0x1 for the listener, 0x2 for the message), notifies its property id
 * and requests a rebind. executeBindings then takes and clears the flags and updates only the
 * views tied to the bits that were set. Two click callbacks, created once in the constructor,
 * report source ids 1 and 2 to _internalCallbackOnClick, which reads the current listener and
 * message at click time.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;

public class IncomingCallHistoryItemBindingImpl extends IncomingCallHistoryItemBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // call_history_type carries no binding expression, so it is looked up by id into slot 5,
        // while slots 0 to 4 come from the tags on bound views.
        sViewsWithIds.put(R.id.call_history_type, 5);
    }
    // 2 callbacks
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;

    public IncomingCallHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 0 to 4 for the bound views and 5 for call_history_type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IncomingCallHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (jp.co.bravoro.alligatorxx.modules.common.view.ThumbnailProfileImage) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared after mapping so they are not mistaken for ordinary view tags later.
        this.callHistory.setTag(null);
        this.icon.setTag(null);
        this.incomingCallHistoryContainer.setTag(null);
        this.message.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 2);
        // Source id 1 (mCallback20) goes on the icon and leads to onUserClick, and source id 2
        // (mCallback21) goes on the call history block and leads to onCallClick.
        mCallback20 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 1);
        // Runs after both callbacks are assigned, so the pending first pass, with flag 4 set, can
        // attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4;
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
        // 18 and 17 are the same ids the setters pass to notifyPropertyChanged, so setVariable and
        // the typed setters stay interchangeable.
        if (18 == variableId) {
            setOnMessageClickListener((jp.co.bravoro.alligatorxx.modules.message.MessageAdapter.OnMessageClickListener) variable);
        }
        else if (17 == variableId) {
            setMessage((jp.co.bravoro.alligatorxx.modules.database.message.Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnMessageClickListener(@Nullable jp.co.bravoro.alligatorxx.modules.message.MessageAdapter.OnMessageClickListener OnMessageClickListener) {
        this.mOnMessageClickListener = OnMessageClickListener;
        synchronized(this) {
            // Setting the bit under the lock keeps it from being lost if executeBindings is taking
            // the flags at the same moment.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding know that variable 18 changed, before the rebind is
        // queued.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setMessage(@Nullable jp.co.bravoro.alligatorxx.modules.database.message.Message Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x2 is the one that drives the text and image update in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setter that runs during this pass sets
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.bravoro.alligatorxx.modules.message.MessageAdapter.OnMessageClickListener onMessageClickListener = mOnMessageClickListener;
        jp.co.bravoro.alligatorxx.modules.database.message.Message message = mMessage;
        java.lang.String textViewTextUtilsGetStringMessageGetDisplayMessage = null;
        java.lang.String messageDateTimeString = null;
        jp.co.bravoro.alligatorxx.modules.database.message.Message.ProfileImage messageProfileImage = null;
        boolean messageProfileImageIsThumbnailMask = false;
        long messageDate = 0;
        java.lang.String messageProfileImageFileName = null;

        // 0x6 tests the message bit and the invalidate-all bit. After setMessage alone, 0x2 & 0x6
        // is nonzero, so text and image are recomputed. After only setOnMessageClickListener
        // (0x1), the block is skipped, because clicks read the listener when they happen.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null message, the profile image stays null, the date stays 0 and the text
                // stays null, and those defaults are still pushed to the views below.
                if (message != null) {
                    // read message.profileImage
                    messageProfileImage = message.profileImage;
                    // read message.date
                    messageDate = message.date;
                    // read message.getDisplayMessage()
                    textViewTextUtilsGetStringMessageGetDisplayMessage = message.getDisplayMessage();
                }


                // A message without a profile image leaves the file name null and the mask flag
                // false.
                if (messageProfileImage != null) {
                    // read message.profileImage.isThumbnailMask()
                    messageProfileImageIsThumbnailMask = messageProfileImage.isThumbnailMask();
                    // read message.profileImage.fileName
                    messageProfileImageFileName = messageProfileImage.fileName;
                }
                // read ProfileHelper.getTimeString(getRoot().getContext(), message.date)
                messageDateTimeString = jp.co.bravoro.alligatorxx.helper.ProfileHelper.getTimeString(getRoot().getContext(), messageDate);
        }
        // The listeners are attached only on invalidate-all, because the callback objects never
        // change after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.callHistory.setOnClickListener(mCallback21);
            this.icon.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The icon is always loaded as a circle, using the file name and mask flag read above.
            jp.co.bravoro.alligatorxx.modules.common.view.ThumbnailProfileImage.loadProfileImage(this.icon, messageProfileImageFileName, messageProfileImageIsThumbnailMask, jp.co.bravoro.alligatorxx.modules.common.Shape.CIRCLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, textViewTextUtilsGetStringMessageGetDisplayMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, messageDateTimeString);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids other than 1 and 2 fall through and do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // onMessageClickListener
                jp.co.bravoro.alligatorxx.modules.message.MessageAdapter.OnMessageClickListener onMessageClickListener = mOnMessageClickListener;
                // message
                jp.co.bravoro.alligatorxx.modules.database.message.Message message = mMessage;
                // onMessageClickListener != null
                boolean onMessageClickListenerJavaLangObjectNull = false;



                // A null listener turns the click into a no-op, while a null message is still
                // passed on to the listener.
                onMessageClickListenerJavaLangObjectNull = (onMessageClickListener) != (null);
                if (onMessageClickListenerJavaLangObjectNull) {


                    onMessageClickListener.onUserClick(message);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // onMessageClickListener
                jp.co.bravoro.alligatorxx.modules.message.MessageAdapter.OnMessageClickListener onMessageClickListener = mOnMessageClickListener;
                // message
                jp.co.bravoro.alligatorxx.modules.database.message.Message message = mMessage;
                // onMessageClickListener != null
                boolean onMessageClickListenerJavaLangObjectNull = false;



                // Same guard as case 1: when the listener is null, the call-history click is
                // dropped.
                onMessageClickListenerJavaLangObjectNull = (onMessageClickListener) != (null);
                if (onMessageClickListenerJavaLangObjectNull) {


                    onMessageClickListener.onCallClick(message);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onMessageClickListener
        flag 1 (0x2L): message
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
