/*
 * Declares the typed binding for the location_event_banner layout. It holds the description
 * TextView and the SimpleDraweeView image, and keeps the view model that a concrete subclass
 * binds. Its static factories either inflate that layout or attach to a view already inflated from
 * it.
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

import com.facebook.drawee.view.SimpleDraweeView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.location.LocationEventBannerItemViewModel;

public abstract class LocationEventBannerBinding extends ViewDataBinding {
    @NonNull
    public final TextView description;
    @NonNull
    public final SimpleDraweeView imageView;
    @Bindable
    protected LocationEventBannerItemViewModel mViewModel;

    /**
     * The views arrive already located by the subclass's mapping; this constructor only stores
     * them.
     */
    protected LocationEventBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView description, SimpleDraweeView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.imageView = imageView;
    }

    public abstract void setViewModel(@Nullable LocationEventBannerItemViewModel viewModel);

    @Nullable
    public LocationEventBannerItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LocationEventBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LocationEventBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // root supplies layout parameters for the inflated view, and the view is added to root
        // only when attachToRoot is true.
        return ViewDataBinding.<LocationEventBannerBinding>inflateInternal(inflater, R.layout.location_event_banner, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LocationEventBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LocationEventBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with a null root and without attaching, so the caller must add the view to a
        // parent itself.
        return ViewDataBinding.<LocationEventBannerBinding>inflateInternal(inflater, R.layout.location_event_banner, null, false, bindingComponent);
    }

    @NonNull
    public static LocationEventBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LocationEventBannerBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Wraps a view already inflated from location_event_banner and casts the result to this
        // type.
        return (LocationEventBannerBinding)bind(bindingComponent, view, R.layout.location_event_banner);
    }
}
