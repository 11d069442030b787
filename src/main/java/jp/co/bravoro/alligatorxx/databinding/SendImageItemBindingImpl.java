/*
 * Binds one sent-image message row to its views, a Message and a click listener. The constructor
 * takes four views from the inflated root and attaches this binding to the root. It creates three
 * callback objects that route presses back into this class, then schedules a full first pass. Each
 * setter stores its value, raises a dirty bit and requests a rebind. executeBindings snapshots and
 * clears those bits under the lock and updates only the views whose inputs changed. The press
 * handlers read the current listener and message when the event fires, so swapping either needs no
 * reattachment.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.bravoro.alligatorxx.helper.ProfileHelper;

public class SendImageItemBindingImpl extends SendImageItemBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnLongClickListener.Listener, jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no id-only views, so every view this binding uses is located through
     * its binding tag.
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
    // listeners
    @Nullable
    private final android.view.View.OnLongClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    public SendImageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array: the private constructor's casts show slot 0 is the
        // root ConstraintLayout, 1 the image, 2 the time text and 3 the close button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SendImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange has nothing to report.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The layout's binding tags are cleared once the views are mapped; setRootTag then stores
        // this binding on the root so a later bind() on the same view can find it.
        this.close.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new jp.co.bravoro.alligatorxx.generated.callback.OnLongClickListener(this, 2);
        mCallback48 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 3);
        mCallback46 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 1);
        // Runs last so the callback fields exist before the first pass that attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing loses no pending 0x1 or 0x2 work, because each
                // branch of executeBindings tests a mask that includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due; the field's all-ones starting value counts as
            // pending before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the id setOnMessageClickListener reports through notifyPropertyChanged and 17 the
        // id setMessage reports; any other id returns false, so the caller learns this layout has
        // no such variable.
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
        // Bit 0x1 lies outside both masks tested in executeBindings: the handlers read
        // mOnMessageClickListener at press time, so a new listener changes no view.
        this.mOnMessageClickListener = OnMessageClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable jp.co.bravoro.alligatorxx.modules.database.message.Message Message) {
        // Bit 0x2 falls inside the 0x6 mask, so a new message reloads the image and recomputes the
        // time text on the next pass.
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
        // Copying and zeroing the bits inside the lock means a setter that runs during this pass
        // raises a fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.bravoro.alligatorxx.modules.message.MessageAdapter.OnMessageClickListener onMessageClickListener = mOnMessageClickListener;
        jp.co.bravoro.alligatorxx.modules.database.message.Message message = mMessage;
        boolean messageIsImageMask = false;
        long messageDate = 0;
        java.lang.String messageImage = null;
        java.lang.String java_town_maps_ProfileHelper_getTimeStringMessageDateApplicationContext = null;

        // 0x6 is the message bit 0x2 plus the full-refresh bit 0x4. Example: after only setMessage
        // the flags are 0x2, and 0x2 & 0x6 = 0x2 runs this branch, while 0x2 & 0x4 = 0 skips
        // listener attachment.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null message the defaults remain: no image string, mask false and date 0,
                // and that 0 still goes to getTimeString.
                if (message != null) {
                    // read message.isImageMask()
                    messageIsImageMask = message.isImageMask();
                    // read message.date
                    messageDate = message.date;
                    // read message.image
                    messageImage = message.image;
                }


                // read ProfileHelper.getTimeString(root.getContext(), message.date)
                java_town_maps_ProfileHelper_getTimeStringMessageDateApplicationContext = ProfileHelper.getTimeString(getRoot().getContext(), messageDate);
        }
        // The callback objects are final, so listeners need attaching only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.close.setOnClickListener(mCallback48);
            this.image.setOnClickListener(mCallback46);
            this.image.setOnLongClickListener(mCallback47);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Image and time are written together under the same mask that computed their inputs,
            // so they always reflect the same message.
            jp.co.bravoro.alligatorxx.modules.message.MessageFragment.loadImage(this.image, messageImage, messageIsImageMask);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, java_town_maps_ProfileHelper_getTimeStringMessageDateApplicationContext);
        }
    }
    // callback impls
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onMessageClickListener != null
        boolean onMessageClickListenerJavaLangObjectNull = false;
        // onMessageClickListener
        jp.co.bravoro.alligatorxx.modules.message.MessageAdapter.OnMessageClickListener onMessageClickListener = mOnMessageClickListener;
        // message
        jp.co.bravoro.alligatorxx.modules.database.message.Message message = mMessage;
        // onMessageClickListener.onMessageClick(message)
        boolean onMessageClickListenerOnMessageClickMessage = false;



        // Only the image long press feeds this method, so sourceId is not checked. It returns
        // false when no listener is set, leaving the press unconsumed; otherwise it returns
        // whatever onMessageClick returns.
        onMessageClickListenerJavaLangObjectNull = (onMessageClickListener) != (null);
        if (onMessageClickListenerJavaLangObjectNull) {




            onMessageClickListenerOnMessageClickMessage = onMessageClickListener.onMessageClick(message);
        }
        return onMessageClickListenerOnMessageClickMessage;
    }
    /**
     * sourceId 1 (image tap) goes to onImageClick and 3 (close tap) goes to onDeleteClick. Both
     * are skipped when no listener is set, and the message is passed even if it is null.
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






                    onMessageClickListener.onImageClick(message);
                }
                break;
            }
            case 3: {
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
}
