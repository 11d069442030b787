/*
 * Declares the binding for the album_image_item layout: it holds the layout's ImageView and the
 * current AlbumItemViewModel, leaves setViewModel to a subclass, and offers static inflate and
 * bind factories. Each factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.album_image_item, and the forms without a component pass DataBindingUtil's default
 * component.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.album.image.AlbumItemViewModel;

public abstract class AlbumImageItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    /**
     * Read back by getViewModel; only the subclass's setViewModel writes it and schedules the
     * rebind.
     */
    @Bindable
    protected AlbumItemViewModel mViewModel;
    /**
     * _localFieldCount tells ViewDataBinding how many observable fields this binding may watch.
     */
    protected AlbumImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
    public abstract void setViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.album.image.AlbumItemViewModel viewModel);
    @Nullable
    public jp.co.bravoro.alligatorxx.modules.album.image.AlbumItemViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static AlbumImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AlbumImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return ViewDataBinding.<AlbumImageItemBinding>inflateInternal(inflater, R.layout.album_image_item, root, attachToRoot, component);
    }
    @NonNull
    public static AlbumImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AlbumImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the inflated root gets no layout parameters from a container and is
        // not attached anywhere.
        return ViewDataBinding.<AlbumImageItemBinding>inflateInternal(inflater, R.layout.album_image_item, null, false, component);
    }
    @NonNull
    public static AlbumImageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AlbumImageItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of an album_image_item layout.
        return (AlbumImageItemBinding)bind(component, view, R.layout.album_image_item);
    }
}
