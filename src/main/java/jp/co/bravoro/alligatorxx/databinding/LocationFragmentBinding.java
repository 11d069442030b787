/*
 * Declares the typed binding for the location_fragment layout. It exposes the ad container and ad
 * image, an empty-state TextView, the list, a progress bar, a search view, the swipe-refresh
 * container and a floating top button. It holds two view models, one for location content and one
 * for the advertisement banner. A concrete subclass binds those models, and the static factories
 * inflate the layout or attach to a view already inflated from it.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.advertisement.DeprecatedAdvertisementViewModel;
import jp.co.bravoro.alligatorxx.modules.location.LocationViewModel;

public abstract class LocationFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adContainer;
    @NonNull
    public final SimpleDraweeView adImage;
    @NonNull
    public final TextView empty;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final View searchWindow;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final FloatingActionButton top;
    /**
     * The two models are set independently through the abstract setters, and either may be null.
     */
    @Bindable
    protected LocationViewModel mLocationViewModel;
    @Bindable
    protected DeprecatedAdvertisementViewModel mAdvertisementViewModel;

    /**
     * Views are passed in already located; _localFieldCount is the number of observable values the
     * subclass tracks.
     */
    protected LocationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout adContainer, SimpleDraweeView adImage, TextView empty, RecyclerView list,
        ProgressBar progressBar, View searchWindow, SwipeRefreshLayout swipeRefreshLayout,
        FloatingActionButton top) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.adImage = adImage;
        this.empty = empty;
        this.list = list;
        this.progressBar = progressBar;
        this.searchWindow = searchWindow;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.top = top;
    }

    /**
     * LocationFragmentBindingImpl's version stores the model, sets dirty bit 0x4 and requests a
     * rebind.
     */
    public abstract void setLocationViewModel(@Nullable LocationViewModel locationViewModel);

    @Nullable
    public LocationViewModel getLocationViewModel() {
        return mLocationViewModel;
    }

    /**
     * LocationFragmentBindingImpl's version stores the model, sets dirty bit 0x8 and requests a
     * rebind.
     */
    public abstract void setAdvertisementViewModel(@Nullable DeprecatedAdvertisementViewModel advertisementViewModel);

    @Nullable
    public DeprecatedAdvertisementViewModel getAdvertisementViewModel() {
        return mAdvertisementViewModel;
    }

    @NonNull
    public static LocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // When a root is given, it provides layout parameters, and the view joins it only when
        // attachToRoot is true.
        return ViewDataBinding.<LocationFragmentBinding>inflateInternal(inflater, R.layout.location_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the parentless form with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent, so no container layout parameters apply and the caller must
        // attach the view itself.
        return ViewDataBinding.<LocationFragmentBinding>inflateInternal(inflater, R.layout.location_fragment, null, false, bindingComponent);
    }

    @NonNull
    public static LocationFragmentBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LocationFragmentBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Wraps a view already inflated from location_fragment and casts the result to this type.
        return (LocationFragmentBinding)bind(bindingComponent, view, R.layout.location_fragment);
    }
}
