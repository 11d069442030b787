/*
 * Binds one received chat message to a row layout. It fills an icon, the message text, the time
 * and the translation text from a Message, and it routes a tap on the icon and long presses on the
 * two text views to an OnMessageClickListener. Each setter records what changed as bits in a
 * dirty-flag mask and then requests a rebind. executeBindings later takes and clears that mask
 * under the object's lock, and it updates only the views whose inputs changed. The click callbacks
 * read the current listener and message when the event happens, so changing the listener needs no
 * view update.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.bravoro.alligatorxx.generated.callback.OnClickListener;
import jp.co.bravoro.alligatorxx.generated.callback.OnLongClickListener;

public class ReceiveMessageItemBindingImpl extends ReceiveMessageItemBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnLongClickListener.Listener, jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings gets no included layouts and no extra id-mapped views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The three listener objects each carry a source id (3, 1 or 2). That id comes back to
     * _internalCallbackOnLongClick or _internalCallbackOnClick to tell which view fired.
     */
    @Nullable
    private final android.view.View.OnLongClickListener mTranslateMessageLongClickListener;
    @Nullable
    private final android.view.View.OnClickListener mIconClickListener;
    @Nullable
    private final android.view.View.OnLongClickListener mMessageLongClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ReceiveMessageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views from root into an array. Index 0 is the root
        // ConstraintLayout, and indexes 1 to 4 are the icon, message, time and translation views
        // passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ReceiveMessageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (jp.co.bravoro.alligatorxx.modules.common.view.ThumbnailProfileImage) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.message.setTag(null);
        this.time.setTag(null);
        this.translateMessage.setTag(null);
        setRootTag(root);
        // listeners
        mTranslateMessageLongClickListener = new OnLongClickListener(this, 3);
        mIconClickListener = new OnClickListener(this, 1);
        mMessageLongClickListener = new OnLongClickListener(this, 2);
        // invalidateAll replaces the initial all-ones mask with 0x4. The first executeBindings
        // therefore attaches the listeners and binds every field derived from the message.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. The 0x6 mask also covers it, so it forces both
                // listener attachment and message binding.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a setter or invalidateAll has run since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 18 selects the listener and id 17 the message. Any other id returns false, which
        // tells the caller that this layout does not hold the variable. A value of the wrong type
        // throws ClassCastException at the cast.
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

    @Override
    public void setOnMessageClickListener(@Nullable jp.co.bravoro.alligatorxx.modules.message.MessageAdapter.OnMessageClickListener OnMessageClickListener) {
        this.mOnMessageClickListener = OnMessageClickListener;
        synchronized(this) {
            // Bit 0x1 marks only a listener change. executeBindings has no branch for 0x1 alone,
            // because the callbacks read the field when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable jp.co.bravoro.alligatorxx.modules.database.message.Message Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x2 marks a message change and falls inside the 0x6 mask, which rebinds every
            // view derived from the message.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock. A setter that runs at the same time then
        // sets its bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageTimeTime = null;
        java.lang.String messageTranslateMessage = null;
        int MessageTranslateMessageEmptyGoneVISIBLEGONE = 0;
        jp.co.bravoro.alligatorxx.modules.message.MessageAdapter.OnMessageClickListener onMessageClickListener = mOnMessageClickListener;
        boolean messageTranslateMessageEmpty = false;
        java.lang.String profileImageFileName = null;
        boolean profileImageThumbnailMask = false;
        long MessageTranslateMessageEmptyGoneVISIBLEGONEMessageIsDeleteJavaLangObjectNull = 0;
        jp.co.bravoro.alligatorxx.modules.database.message.Message message = mMessage;
        java.lang.String messageMessage = null;
        boolean messageIsDelete = false;
        jp.co.bravoro.alligatorxx.modules.database.message.Message.ProfileImage profileImage = null;

        // When message is null, every read below is skipped. The texts stay null, the translation
        // counts as empty, and date 0 is passed to getTimeString.
        if ((dirtyFlags & 0x6L) != 0) {



                if (message != null) {
                    // read message
                    messageTranslateMessage = message.translateMessage;
                    messageMessage = message.message;
                }
                // read messageTranslateMessageEmpty
                messageTranslateMessageEmpty = android.text.TextUtils.isEmpty(messageTranslateMessage);
            // Bit 0x20 marks a non-empty translation and gates the isDelete read below. Bit 0x40
            // marks an empty translation.
            if((dirtyFlags & 0x6L) != 0) {
                if(messageTranslateMessageEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read message.profileImage
                profileImage = (message != null) ? message.profileImage : null;
                // read message.date
                MessageTranslateMessageEmptyGoneVISIBLEGONEMessageIsDeleteJavaLangObjectNull = (message != null) ? message.date : 0;


                if (profileImage != null) {
                    // read message.profileImage.isThumbnailMask()
                    profileImageThumbnailMask = profileImage.isThumbnailMask();
                    // read message.profileImage.fileName
                    profileImageFileName = profileImage.fileName;
                }



                // read jp.co.bravoro.alligatorxx.helper.ProfileHelper.getTimeString(getRoot().getContext(),MessageTranslateMessageEmptyGoneVISIBLEGONEMessageIsDeleteJavaLangObjectNull)
                messageTimeTime = jp.co.bravoro.alligatorxx.helper.ProfileHelper.getTimeString(getRoot().getContext(), MessageTranslateMessageEmptyGoneVISIBLEGONEMessageIsDeleteJavaLangObjectNull);
        }

        // isDelete is read only when a translation exists, because an empty translation hides the
        // view whatever isDelete holds.
        if ((dirtyFlags & 0x20L) != 0) {

                if(message != null) {
                    // read message.isDelete
                    messageIsDelete = message.isDelete;
                }
        }

        // An empty translation forces the flag to true, which gives GONE. A translation of Hello
        // with isDelete false gives VISIBLE, and with isDelete true gives GONE.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read MessageTranslateMessageEmptyGoneVISIBLEGONE = messageIsDelete ? GONE : VISIBLE
                    messageIsDelete = (messageTranslateMessageEmpty) ? true : messageIsDelete;
                if((dirtyFlags & 0x6L) != 0) {
                    if(messageIsDelete) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    MessageTranslateMessageEmptyGoneVISIBLEGONE = ((messageIsDelete) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Listeners are attached only on a full rebind. They are fixed objects, so later message
        // changes leave them in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.icon.setOnClickListener(mIconClickListener);
            this.message.setOnLongClickListener(mMessageLongClickListener);
            this.translateMessage.setOnLongClickListener(mTranslateMessageLongClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The icon loads with a circle shape. When profileImage is null, it passes a null file
            // name and a false mask.
            jp.co.bravoro.alligatorxx.modules.common.view.ThumbnailProfileImage.loadProfileImage(this.icon, profileImageFileName, profileImageThumbnailMask, jp.co.bravoro.alligatorxx.modules.common.Shape.CIRCLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, messageMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, messageTimeTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.translateMessage, messageTranslateMessage);
            this.translateMessage.setVisibility(MessageTranslateMessageEmptyGoneVISIBLEGONE);
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // message.isDelete
        boolean messageIsDelete = false;
        // onMessageClickListener != null
        boolean onMessageClickListenerJavaLangObjectNull = false;
        // onMessageClickListener
        jp.co.bravoro.alligatorxx.modules.message.MessageAdapter.OnMessageClickListener onMessageClickListener = mOnMessageClickListener;
        // message
        jp.co.bravoro.alligatorxx.modules.database.message.Message message = mMessage;
        // onMessageClickListener.onMessageClick(message)
        boolean onMessageClickListenerOnMessageClickMessage = false;



        // Id 2 is the message text and id 3 is the translation. Both forward the current message
        // to onMessageClick and return its result as whether the long press was consumed. They
        // return false when no listener is set.
        switch (sourceId) {
            case 2: {
                // onMessageClickListener != null
                onMessageClickListenerJavaLangObjectNull = (onMessageClickListener) != (null);
                if (onMessageClickListenerJavaLangObjectNull) {


                    onMessageClickListenerOnMessageClickMessage = onMessageClickListener.onMessageClick(message);
                }
                return onMessageClickListenerOnMessageClickMessage;
            }
            case 3: {
                // onMessageClickListener != null
                onMessageClickListenerJavaLangObjectNull = (onMessageClickListener) != (null);
                if (onMessageClickListenerJavaLangObjectNull) {


                    onMessageClickListenerOnMessageClickMessage = onMessageClickListener.onMessageClick(message);
                }
                return onMessageClickListenerOnMessageClickMessage;
            }
        }
        // A long press from an unknown source id is not consumed.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onMessageClickListener
        jp.co.bravoro.alligatorxx.modules.message.MessageAdapter.OnMessageClickListener onMessageClickListener = mOnMessageClickListener;
        // message
        jp.co.bravoro.alligatorxx.modules.database.message.Message message = mMessage;
        switch(sourceId) {
            // Id 1 is the icon. A tap forwards the current message to onUserClick and does nothing
            // when no listener is set.
            case 1: {
                if (onMessageClickListener != null) {
                    onMessageClickListener.onUserClick(message);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind from here.
        switch (localFieldId) {
        }
        return false;
    }

}
