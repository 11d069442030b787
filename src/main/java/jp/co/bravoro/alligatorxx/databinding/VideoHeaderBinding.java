/*
 * Declares the binding type for the video_header layout. Static inflate and bind methods create an
 * instance through ViewDataBinding, using the default DataBindingComponent unless one is passed.
 * Subclasses implement setHeaderTitle to push mHeaderTitle into the title view.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;

/**
 * View holder for R.layout.video_header. It exposes the title view and the bindable header title
 * shown in it.
 */
public abstract class VideoHeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;

    /**
     * Holds the last value passed to setHeaderTitle; it is null until one is set.
     */
    @Bindable
    protected String mHeaderTitle;

    protected VideoHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView title) {
        // _localFieldCount is the number of observable fields the binding tracks;
        // VideoHeaderBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    /**
     * VideoHeaderBindingImpl implements this by storing the value in mHeaderTitle and scheduling a
     * rebind.
     */
    public abstract void setHeaderTitle(@Nullable String headerTitle);

    @Nullable
    public String getHeaderTitle() {
        return mHeaderTitle;
    }

    @NonNull
    public static VideoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default component, which is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.video_header into root, attaching it only when
        // attachToRoot is true, and returns the binding created for it.
        return ViewDataBinding.<VideoHeaderBinding>inflateInternal(inflater, R.layout.video_header, root, attachToRoot, component);
    }

    @NonNull
    public static VideoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so layout params from a parent are not
        // applied.
        return ViewDataBinding.<VideoHeaderBinding>inflateInternal(inflater, R.layout.video_header, null, false, component);
    }

    @NonNull
    public static VideoHeaderBinding bind(@NonNull View view) {
        // Wraps an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a video_header layout.
        return (VideoHeaderBinding)bind(component, view, R.layout.video_header);
    }
}
