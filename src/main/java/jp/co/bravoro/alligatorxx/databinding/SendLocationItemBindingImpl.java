/*
 * Binds one sent-location row: the time text comes from the message date, and a press area plus
 * the close button forward map tap, map long press and delete to a listener. The constructor takes
 * six views from the inflated root, builds three callback objects and schedules a full first pass.
 * The map and its card container are located by id and exposed to callers, but executeBindings
 * never touches them. Setters raise dirty bits and request a rebind. The handlers read the
 * listener and message when the event fires.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.helper.ProfileHelper;

public class SendLocationItemBindingImpl extends SendLocationItemBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnLongClickListener.Listener, jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // map_container and map are located by resource id, and mapBindings puts them in slots 4
        // and 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map_container, 4);
        sViewsWithIds.put(R.id.map, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnLongClickListener mCallback94;
    @Nullable
    private final android.view.View.OnClickListener mCallback95;
    @Nullable
    private final android.view.View.OnClickListener mCallback93;

    public SendLocationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots: 0 root layout, 1 a plain View that takes the map tap and long press, 2
        // time, 3 close, 4 card container, 5 map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SendLocationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (com.google.android.gms.maps.MapView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.close.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 stays private because the base class does not expose it; it is the view whose tap
        // and long press reach the listener.
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // listeners
        mCallback94 = new jp.co.bravoro.alligatorxx.generated.callback.OnLongClickListener(this, 2);
        mCallback95 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 3);
        mCallback93 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Because 0x4 sits in both masks, one full pass re-attaches the listeners and
                // recomputes the time, whatever bits were pending.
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
        // 18 matches the id setOnMessageClickListener reports and 17 the id setMessage reports;
        // unknown ids return false.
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
        // 0x1 is in neither tested mask; the listener is read at press time, so no view changes.
        this.mOnMessageClickListener = OnMessageClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable jp.co.bravoro.alligatorxx.modules.database.message.Message Message) {
        // 0x2 is inside the 0x6 mask, so a new message recomputes only the time text.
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
        // Snapshotting and clearing under the lock lets a setter that fires mid-pass queue its own
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.bravoro.alligatorxx.modules.message.MessageAdapter.OnMessageClickListener onMessageClickListener = mOnMessageClickListener;
        jp.co.bravoro.alligatorxx.modules.database.message.Message message = mMessage;
        long messageDate = 0;
        java.lang.String java_town_maps_ProfileHelper_getTimeStringMessageDateApplicationContext = null;

        // Example: after setMessage the flags are 0x2; 0x2 & 0x6 is nonzero, so the time is
        // rebuilt, while 0x2 & 0x4 = 0 leaves the listeners alone.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null message leaves the date at 0, which is still formatted by getTimeString.
                if (message != null) {
                    // read message.date
                    messageDate = message.date;
                }


                // read ProfileHelper.getTimeString(root.getContext(), message.date)
                java_town_maps_ProfileHelper_getTimeStringMessageDateApplicationContext = ProfileHelper.getTimeString(getRoot().getContext(), messageDate);
        }
        // The callbacks never change, so they are set only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.close.setOnClickListener(mCallback95);
            this.mboundView1.setOnClickListener(mCallback93);
            this.mboundView1.setOnLongClickListener(mCallback94);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The time text is the only data-driven view; the map's content is not set anywhere in
            // this binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, java_town_maps_ProfileHelper_getTimeStringMessageDateApplicationContext);
        }
    }
    // callback impls
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onMessageClickListener
        jp.co.bravoro.alligatorxx.modules.message.MessageAdapter.OnMessageClickListener onMessageClickListener = mOnMessageClickListener;
        // message
        jp.co.bravoro.alligatorxx.modules.database.message.Message message = mMessage;
        // onMessageClickListener.onMapLongClick(message)
        boolean onMessageClickListenerOnMapLongClickMessage = false;
        // onMessageClickListener != null
        boolean onMessageClickListenerJavaLangObjectNull = false;



        // The only long-press source is slot 1, so sourceId is ignored. It returns false with no
        // listener, otherwise the result of onMapLongClick.
        onMessageClickListenerJavaLangObjectNull = (onMessageClickListener) != (null);
        if (onMessageClickListenerJavaLangObjectNull) {






            onMessageClickListenerOnMapLongClickMessage = onMessageClickListener.onMapLongClick(message);
        }
        return onMessageClickListenerOnMapLongClickMessage;
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // 1 (slot 1 tap) calls onMapClick and 3 (close) calls onDeleteClick; any other id, or a
        // missing listener, does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // message
                jp.co.bravoro.alligatorxx.modules.database.message.Message message = mMessage;
                // onMessageClickListener != null
                boolean onMessageClickListenerJavaLangObjectNull = false;
                // onMessageClickListener
                jp.co.bravoro.alligatorxx.modules.message.MessageAdapter.OnMessageClickListener onMessageClickListener = mOnMessageClickListener;



                onMessageClickListenerJavaLangObjectNull = (onMessageClickListener) != (null);
                if (onMessageClickListenerJavaLangObjectNull) {




                    onMessageClickListener.onMapClick(message);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // onMessageClickListener != null
                boolean onMessageClickListenerJavaLangObjectNull = false;
                // onMessageClickListener
                jp.co.bravoro.alligatorxx.modules.message.MessageAdapter.OnMessageClickListener onMessageClickListener = mOnMessageClickListener;
                // message
                jp.co.bravoro.alligatorxx.modules.database.message.Message message = mMessage;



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
