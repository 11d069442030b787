/*
 * Binds one sent text message row: message text, time, a translation line and a close button.
 * executeBindings derives the translation's visibility through extra local bits: GONE when the
 * translation is empty or the message is deleted, otherwise VISIBLE. The deleted flag is read only
 * when a translation exists. Long presses on the message or the translation reach onMessageClick,
 * and the close tap reaches onDeleteClick. The listener and message are read at event time.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.bravoro.alligatorxx.helper.ProfileHelper;

public class SendMessageItemBindingImpl extends SendMessageItemBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnLongClickListener.Listener, jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnLongClickListener mCallback49;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    public SendMessageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 message, 2 time, 3 translateMessage, 4 close, matching the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SendMessageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.close.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.time.setTag(null);
        this.translateMessage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new jp.co.bravoro.alligatorxx.generated.callback.OnLongClickListener(this, 1);
        mCallback50 = new jp.co.bravoro.alligatorxx.generated.callback.OnLongClickListener(this, 2);
        mCallback51 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in every mask tested by executeBindings, so this full pass covers any
                // pending 0x1 or 0x2 work.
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
        // 18 and 17 are the ids the listener and message setters report; others return false.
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
            // The listener bit 0x1 triggers no view update because the handlers fetch the listener
            // when pressed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable jp.co.bravoro.alligatorxx.modules.database.message.Message Message) {
        this.mMessage = Message;
        synchronized(this) {
            // 0x2 enters the 0x6 mask, so a new message refreshes all texts and the translation
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear inside the lock so setter calls made during this pass are not
            // dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.bravoro.alligatorxx.modules.message.MessageAdapter.OnMessageClickListener onMessageClickListener = mOnMessageClickListener;
        java.lang.String messageTranslateMessage = null;
        jp.co.bravoro.alligatorxx.modules.database.message.Message message = mMessage;
        boolean boolean_messageIsDelete = false;
        boolean textUtilsIsEmptyMessageTranslateMessage = false;
        long messageDate = 0;
        java.lang.String messageMessage = null;
        java.lang.String java_town_maps_ProfileHelper_getTimeStringMessageDateApplicationContext = null;
        int translateMessageVisibility = 0;

        // A null message leaves every string null and the date 0, and TextUtils.isEmpty(null) is
        // true, so the translation ends up hidden.
        if ((dirtyFlags & 0x6L) != 0) {



                if (message != null) {
                    // read message.date
                    messageDate = message.date;
                    // read message.translateMessage
                    messageTranslateMessage = message.translateMessage;
                    // read message.message
                    messageMessage = message.message;
                }


                // read ProfileHelper.getTimeString(root.getContext(), message.date)
                java_town_maps_ProfileHelper_getTimeStringMessageDateApplicationContext = ProfileHelper.getTimeString(getRoot().getContext(), messageDate);
                // read android.text.TextUtils.isEmpty(message.translateMessage)
                textUtilsIsEmptyMessageTranslateMessage = android.text.TextUtils.isEmpty(messageTranslateMessage);
            // These bits live only in the local copy: 0x10 marks an empty translation and 0x8 a
            // non-empty one, and 0x8 alone gates the isDelete read below.
            if((dirtyFlags & 0x6L) != 0) {
                if(textUtilsIsEmptyMessageTranslateMessage) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Example: translation "" sets 0x10, so this block is skipped and isDelete stays false;
        // the translation is hidden anyway.
        if ((dirtyFlags & 0x8L) != 0) {
                if (message != null) {
                    // read message.isDelete
                    boolean_messageIsDelete = message.isDelete;
                }
        }
        // Example: translation "Hola" with isDelete true gives hidden true and GONE; "Hola" with
        // isDelete false gives VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
                // an empty translation is hidden just like a deleted message
                boolean translateMessageHidden = textUtilsIsEmptyMessageTranslateMessage ? true : boolean_messageIsDelete;
            if((dirtyFlags & 0x6L) != 0) {
                if(translateMessageHidden) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // GONE rather than INVISIBLE, so the hidden translation takes no space in the row.
                translateMessageVisibility = translateMessageHidden ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // The three callbacks never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.close.setOnClickListener(mCallback51);
            this.message.setOnLongClickListener(mCallback49);
            this.translateMessage.setOnLongClickListener(mCallback50);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Text and visibility share one mask, so the translation's text and its visibility
            // come from the same message.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, messageMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, java_town_maps_ProfileHelper_getTimeStringMessageDateApplicationContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.translateMessage, messageTranslateMessage);
            this.translateMessage.setVisibility(translateMessageVisibility);
        }
    }
    // callback impls
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // 1 is the message long press and 2 the translation long press; both pass the same message
        // to onMessageClick, so the listener cannot tell which text was pressed. Each returns the
        // listener's result, or false when none is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // onMessageClickListener != null
                boolean onMessageClickListenerJavaLangObjectNull = false;
                // onMessageClickListener
                jp.co.bravoro.alligatorxx.modules.message.MessageAdapter.OnMessageClickListener onMessageClickListener = mOnMessageClickListener;
                // message
                jp.co.bravoro.alligatorxx.modules.database.message.Message message = mMessage;
                // onMessageClickListener.onMessageClick(message)
                boolean onMessageClickListenerOnMessageClickMessage = false;



                onMessageClickListenerJavaLangObjectNull = (onMessageClickListener) != (null);
                if (onMessageClickListenerJavaLangObjectNull) {




                    onMessageClickListenerOnMessageClickMessage = onMessageClickListener.onMessageClick(message);
                }
                return onMessageClickListenerOnMessageClickMessage;
            }
            case 2: {
                // localize variables for thread safety
                // onMessageClickListener
                jp.co.bravoro.alligatorxx.modules.message.MessageAdapter.OnMessageClickListener onMessageClickListener = mOnMessageClickListener;
                // message
                jp.co.bravoro.alligatorxx.modules.database.message.Message message = mMessage;
                // onMessageClickListener.onMessageClick(message)
                boolean onMessageClickListenerOnMessageClickMessage = false;
                // onMessageClickListener != null
                boolean onMessageClickListenerJavaLangObjectNull = false;



                onMessageClickListenerJavaLangObjectNull = (onMessageClickListener) != (null);
                if (onMessageClickListenerJavaLangObjectNull) {






                    onMessageClickListenerOnMessageClickMessage = onMessageClickListener.onMessageClick(message);
                }
                return onMessageClickListenerOnMessageClickMessage;
            }
            // Unknown ids fall through to return false, leaving the press unconsumed.
            default: {
            }
        }
        return false;
    }
    /**
     * The close button is the only tap source here, so sourceId is not checked before
     * onDeleteClick is called.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onMessageClickListener
        jp.co.bravoro.alligatorxx.modules.message.MessageAdapter.OnMessageClickListener onMessageClickListener = mOnMessageClickListener;
        // message
        jp.co.bravoro.alligatorxx.modules.database.message.Message message = mMessage;
        // onMessageClickListener != null
        boolean onMessageClickListenerJavaLangObjectNull = false;



        onMessageClickListenerJavaLangObjectNull = (onMessageClickListener) != (null);
        if (onMessageClickListenerJavaLangObjectNull) {




            onMessageClickListener.onDeleteClick(message);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onMessageClickListener
        flag 1 (0x2L): message
        flag 2 (0x4L): null
        flag 3 (0x8L): TextUtils.isEmpty(message.translateMessage) ? true : message.isDelete
        flag 4 (0x10L): TextUtils.isEmpty(message.translateMessage) ? true : message.isDelete
        flag 5 (0x20L): (TextUtils.isEmpty(message.translateMessage) ? true : message.isDelete) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): (TextUtils.isEmpty(message.translateMessage) ? true : message.isDelete) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
