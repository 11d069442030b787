/*
 * Binds one received-location chat row: it fills the sender icon and the time text from a message,
 * and forwards clicks on the icon and on a plain View at index 2 to the row's listener. Setters OR
 * a bit into mDirtyFlags and request a rebind. executeBindings copies and clears the mask under
 * the lock, reads the message when bit 0x2 or 0x4 is set, and attaches the two click listeners
 * only for 0x4, which invalidateAll sets. The map and its container are only looked up by id here;
 * this class writes nothing to them.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.bravoro.alligatorxx.R;

public class ReceiveLocationItemBindingImpl extends ReceiveLocationItemBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The map container and the map are found by view id and stored in slots 4 and 5, outside
        // the binding-tag slots 0 to 3.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map_container, 4);
        sViewsWithIds.put(R.id.map, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A plain View with no data written to it; it serves only to receive the click tagged with
     * source id 2.
     */
    @NonNull
    private final android.view.View mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;

    public ReceiveLocationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 icon, 2 the clickable View, 3 time, 4 the map container and
        // 5 the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ReceiveLocationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (jp.co.bravoro.alligatorxx.modules.common.view.ThumbnailProfileImage) bindings[1]
            , (com.google.android.gms.maps.MapView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the lookup tags only on the tag-bound views. The id-bound map and container keep
        // their tags.
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 2);
        mCallback35 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces the all-ones starting value. 0x4 alone passes both tests
                // in executeBindings.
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
        // Ids 18 and 17 mean the same variables as in the image row, so one adapter can call
        // setVariable on either binding.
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
            // Bit 0x1 drives no block in executeBindings. The click callbacks read the current
            // listener when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy is taken and the mask cleared under one lock, so changes made during the
            // bind are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.bravoro.alligatorxx.modules.message.MessageAdapter.OnMessageClickListener onMessageClickListener = mOnMessageClickListener;
        jp.co.bravoro.alligatorxx.modules.database.message.Message message = mMessage;
        java.lang.String iconMessageMessageProfileImageFileName = null;
        boolean messageProfileImageIsThumbnailMask = false;
        jp.co.bravoro.alligatorxx.modules.database.message.Message.ProfileImage messageProfileImage = null;
        java.lang.String timeString = null;
        long messageDate = 0;

        // Taken when the message changed (0x2) or on a full refresh (0x4). Unlike the image row,
        // only the profile image and the date are read.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null message, the icon gets a null file name and false mask, and the time
                // is formatted from 0.
                if (message != null) {
                    // read message.profileImage
                    messageProfileImage = message.profileImage;
                    // read message.date
                    messageDate = message.date;
                }


                if (messageProfileImage != null) {
                    // read message.profileImage.isThumbnailMask()
                    messageProfileImageIsThumbnailMask = messageProfileImage.isThumbnailMask();
                    // read message.profileImage.fileName
                    iconMessageMessageProfileImageFileName = messageProfileImage.fileName;
                }
            // read jp.co.bravoro.alligatorxx.helper.ProfileHelper.getTimeString(getRoot().getContext(), message.date)
            timeString = jp.co.bravoro.alligatorxx.helper.ProfileHelper.getTimeString(getRoot().getContext(), messageDate);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            this.icon.setOnClickListener(mCallback35);
            this.mboundView2.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            jp.co.bravoro.alligatorxx.modules.common.view.ThumbnailProfileImage.loadProfileImage(this.icon, iconMessageMessageProfileImageFileName, messageProfileImageIsThumbnailMask, jp.co.bravoro.alligatorxx.modules.common.Shape.CIRCLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, timeString);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Case 1 (icon) calls onUserClick and case 2 (mboundView2) calls onMapClick with the
            // current, possibly null, message. Both do nothing when no listener is set.
            case 1: {
                // localize variables for thread safety
                // onMessageClickListener
                jp.co.bravoro.alligatorxx.modules.message.MessageAdapter.OnMessageClickListener onMessageClickListener = mOnMessageClickListener;
                // message
                jp.co.bravoro.alligatorxx.modules.database.message.Message message = mMessage;
                // onMessageClickListener != null
                boolean onMessageClickListenerJavaLangObjectNull = false;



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



                onMessageClickListenerJavaLangObjectNull = (onMessageClickListener) != (null);
                if (onMessageClickListenerJavaLangObjectNull) {


                    onMessageClickListener.onMapClick(message);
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
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
