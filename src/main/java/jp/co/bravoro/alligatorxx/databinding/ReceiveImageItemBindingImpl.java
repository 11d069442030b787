/*
 * Binds one received-image chat row: it holds a click listener and a message, tracks which of them
 * changed in the bitmask mDirtyFlags, and in executeBindings fills the profile icon, the image and
 * the time text. Each setter ORs a bit into the mask and requests a rebind. executeBindings takes
 * a copy of the mask and clears it under the lock, then reads the message only when bit 0x2 or 0x4
 * is set. It attaches the click listeners only when bit 0x4 is set, and only invalidateAll sets
 * that bit. A click on the icon or the image, or a long click on the image, reaches the callback
 * methods at the bottom through listener objects tagged with source ids 1, 2 and 3.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ReceiveImageItemBindingImpl extends ReceiveImageItemBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnLongClickListener.Listener, jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null: the layout has no included layouts, and no view is bound by id alone.
     */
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
    // variables
    @Nullable
    private final android.view.View.OnLongClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;

    public ReceiveImageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gets 4 slots. As the private constructor casts them, 0 is the root
        // ConstraintLayout, 1 is icon, 2 is image and 3 is time.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ReceiveImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable fields are watched; this matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (jp.co.bravoro.alligatorxx.modules.common.view.ThumbnailProfileImage) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the lookup tags left on the bound views after mapping. setRootTag then marks the
        // root with this binding, so a later bind() on the same view can find it.
        this.icon.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // listeners
        mCallback56 = new jp.co.bravoro.alligatorxx.generated.callback.OnLongClickListener(this, 3);
        mCallback54 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 1);
        mCallback55 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 2);
        // This must come after the listener fields are assigned, because the first bind attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. This replaces the all-ones starting value and any
                // pending bits, but 0x4 alone passes both the 0x4 and 0x6 tests in
                // executeBindings, so everything is rebound.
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
        // Only ids 18 (listener) and 17 (message) are accepted. Any other id leaves the state
        // unchanged and returns false.
        boolean variableSet = true;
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
        // Bit 0x1 is set, but no block in executeBindings tests 0x1 alone. The click callbacks
        // read mOnMessageClickListener when the click happens, so a new listener works from the
        // next click on.
        this.mOnMessageClickListener = OnMessageClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setMessage(@Nullable jp.co.bravoro.alligatorxx.modules.database.message.Message Message) {
        // Bit 0x2 lies inside the 0x6 mask, so a new message refreshes the icon, the image and the
        // time.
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
        // Copying and clearing under the same lock means a setter called during the bind marks
        // fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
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
        boolean messageIsImageMask = false;
        java.lang.String messageImage = null;

        // 0x6 is the message bit 0x2 plus the full-refresh bit 0x4. For example, after setMessage
        // alone dirtyFlags is 0x2, and 0x2 & 0x6 = 2, so the fields are read; 0x2 & 0x4 = 0, so
        // the listeners are not reattached.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null message keeps the defaults: null file name and image, false masks and a
                // date of 0.
                if (message != null) {
                    // read message.profileImage
                    messageProfileImage = message.profileImage;
                    // read message.isImageMask()
                    messageIsImageMask = message.isImageMask();
                    // read message.date
                    messageDate = message.date;
                    // read message.image
                    messageImage = message.image;
                }


                // A message without a profile image leaves the icon with a null file name and no
                // thumbnail mask.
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

            this.icon.setOnClickListener(mCallback54);
            this.image.setOnClickListener(mCallback55);
            this.image.setOnLongClickListener(mCallback56);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The icon, image and time are all written from the values read above, so a null
            // message pushes the defaults into the views.
            jp.co.bravoro.alligatorxx.modules.common.view.ThumbnailProfileImage.loadProfileImage(this.icon, iconMessageMessageProfileImageFileName, messageProfileImageIsThumbnailMask, jp.co.bravoro.alligatorxx.modules.common.Shape.CIRCLE);
            jp.co.bravoro.alligatorxx.modules.message.MessageFragment.loadImage(this.image, messageImage, messageIsImageMask);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, timeString);
        }
    }
    // callback impls
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onMessageClickListener
        jp.co.bravoro.alligatorxx.modules.message.MessageAdapter.OnMessageClickListener onMessageClickListener = mOnMessageClickListener;
        // message
        jp.co.bravoro.alligatorxx.modules.database.message.Message message = mMessage;
        // onMessageClickListener != null
        boolean onMessageClickListenerJavaLangObjectNull = false;



        onMessageClickListenerJavaLangObjectNull = (onMessageClickListener) != (null);
        if (onMessageClickListenerJavaLangObjectNull) {


            return onMessageClickListener.onMessageClick(message);
        }
        return false;
    }
    /**
     * Case 1 (icon) calls onUserClick and case 2 (image) calls onImageClick. Both pass the current
     * message, which may be null, and both do nothing without a listener.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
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


                    onMessageClickListener.onImageClick(message);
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
