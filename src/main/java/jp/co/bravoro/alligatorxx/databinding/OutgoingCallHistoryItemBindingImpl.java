/*
 * Binds one outgoing-call history row: the message's display text and a time string built from its
 * date go into two TextViews, and clicks on callHistory go to an OnMessageClickListener along with
 * the current message. Each setter stores its variable, sets a bit in mDirtyFlags under the lock
 * and calls requestRebind. executeBindings later takes and clears those bits and updates only the
 * views their masks cover. The click path reads both fields at click time, so it does not wait for
 * a rebind.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.generated.callback.OnClickListener;

public class OutgoingCallHistoryItemBindingImpl extends OutgoingCallHistoryItemBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only this view is found by its id. mapBindings fills the other slots of the bindings
        // array from the views the layout marks for binding.
        sViewsWithIds.put(R.id.call_history_type, 4);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public OutgoingCallHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots, indices 0 to 4, covering every index the private constructor
        // reads. The casts there must follow the superclass constructor's parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OutgoingCallHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.callHistory.setTag(null);
        this.message.setTag(null);
        this.outgoingCallHistoryContainer.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        // Leaves only bit 0x4 set. Since 0x4 falls inside both the 0x4 and 0x6 masks, the first
        // executeBindings attaches the click listener and writes both texts, even when they are
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only ids 18 and 17 are accepted. Any other id changes nothing and returns false.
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

    /**
     * Bit 0x1 is set, but no mask in executeBindings matches 0x1, so a new listener updates no
     * view. Clicks still pick it up because _internalCallbackOnClick reads the field directly.
     */
    public void setOnMessageClickListener(@Nullable jp.co.bravoro.alligatorxx.modules.message.MessageAdapter.OnMessageClickListener OnMessageClickListener) {
        this.mOnMessageClickListener = OnMessageClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls in the 0x6 mask, so the next pass rewrites the message text and time. Because
     * 0x2 & 0x4 is 0, the listener is not attached again.
     */
    public void setMessage(@Nullable jp.co.bravoro.alligatorxx.modules.database.message.Message Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observable field is watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags in one locked step means a setter running during this pass
        // sets fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        jp.co.bravoro.alligatorxx.modules.message.MessageAdapter.OnMessageClickListener onMessageClickListener = mOnMessageClickListener;
        jp.co.bravoro.alligatorxx.modules.database.message.Message message = mMessage;
        java.lang.String messageMessage = null;
        long messageDate = 0L;
        java.lang.String timeGetContextMessageDate = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null message the text stays null and messageDate stays 0L, yet
                // getTimeString is still called. So setMessage(null) clears the message view, and
                // the time view shows whatever getTimeString returns for 0.
                if (message != null) {
                    // read message.getDisplayMessage()
                    messageMessage = message.getDisplayMessage();
                    // read message.date
                    messageDate = message.date;
                }


                // read ProfileHelper.getTimeString(getRoot().getContext(), message.date)
                timeGetContextMessageDate = jp.co.bravoro.alligatorxx.helper.ProfileHelper.getTimeString(getRoot().getContext(), messageDate);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.callHistory.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, messageMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, timeGetContextMessageDate);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onMessageClickListener != null
        boolean onMessageClickListenerJavaLangObjectNull = false;
        // message
        jp.co.bravoro.alligatorxx.modules.database.message.Message message = mMessage;
        // onMessageClickListener
        jp.co.bravoro.alligatorxx.modules.message.MessageAdapter.OnMessageClickListener onMessageClickListener = mOnMessageClickListener;



        // The message is passed on even when it is null. With no listener set, the click does
        // nothing.
        onMessageClickListenerJavaLangObjectNull = (onMessageClickListener) != (null);
        if (onMessageClickListenerJavaLangObjectNull) {


            onMessageClickListener.onCallClick(message);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onMessageClickListener
        flag 1 (0x2L): message
        flag 2 (0x4L): null
    flag mapping end*/
}
