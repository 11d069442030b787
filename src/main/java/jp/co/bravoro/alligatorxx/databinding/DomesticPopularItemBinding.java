/*
 * Abstract base for the domestic_popular_item row layout. It holds references to nine of the row's
 * views and a bindable DomesticPopularUserItemViewModel whose setter a subclass supplies. The
 * static inflate and bind methods delegate to ViewDataBinding or DataBindingUtil and cast the
 * result to this type. The overloads without a component pass the default component from
 * DataBindingUtil.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Callers use this type, while the concrete subclass supplies setViewModel and the binding logic.
 */
public abstract class DomesticPopularItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView country;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView date;
    /**
     * follower, followerFrame, howlingIcon, imageView and loginIcon are custom view types that the
     * subclass fills through their static update methods.
     */
    @NonNull
    public final jp.co.bravoro.alligatorxx.modules.common.view.FollowerIcon follower;
    @NonNull
    public final jp.co.bravoro.alligatorxx.modules.common.view.FollowerFrame followerFrame;
    @NonNull
    public final jp.co.bravoro.alligatorxx.modules.common.view.HowlingIcon howlingIcon;
    @NonNull
    public final jp.co.bravoro.alligatorxx.modules.common.view.ThumbnailProfileImage imageView;
    @NonNull
    public final jp.co.bravoro.alligatorxx.modules.common.view.LoginIcon loginIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView name;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView physicalProfile;
    @Bindable
    protected jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserItemViewModel mViewModel;

    /**
     * _localFieldCount is passed straight to ViewDataBinding and sets how many observable fields
     * the subclass may register. Each view argument is stored unchanged in its final field.
     */
    protected DomesticPopularItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView country, androidx.appcompat.widget.AppCompatTextView date, jp.co.bravoro.alligatorxx.modules.common.view.FollowerIcon follower, jp.co.bravoro.alligatorxx.modules.common.view.FollowerFrame followerFrame, jp.co.bravoro.alligatorxx.modules.common.view.HowlingIcon howlingIcon, jp.co.bravoro.alligatorxx.modules.common.view.ThumbnailProfileImage imageView, jp.co.bravoro.alligatorxx.modules.common.view.LoginIcon loginIcon, androidx.appcompat.widget.AppCompatTextView name, androidx.appcompat.widget.AppCompatTextView physicalProfile
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.country = country;
        this.date = date;
        this.follower = follower;
        this.followerFrame = followerFrame;
        this.howlingIcon = howlingIcon;
        this.imageView = imageView;
        this.loginIcon = loginIcon;
        this.name = name;
        this.physicalProfile = physicalProfile;
    }
    /**
     * Subclasses must store the model and schedule a rebind, so the row shows data only after this
     * is called.
     */
    public abstract void setViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserItemViewModel viewModel);
    @Nullable
    public jp.co.bravoro.alligatorxx.modules.popular.domestic.DomesticPopularUserItemViewModel getViewModel() {
        // Returns null until setViewModel has been called with a model.
        return mViewModel;
    }
    @NonNull
    public static DomesticPopularItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so binding-adapter lookups go through DataBindingUtil's
        // global setting.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DomesticPopularItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates domestic_popular_item and returns the binding attached to the
        // new root view, which this cast assumes is of this type.
        return (DomesticPopularItemBinding) ViewDataBinding.inflateInternal(inflater, jp.co.bravoro.alligatorxx.R.layout.domestic_popular_item, root, attachToRoot, component);
    }
    @NonNull
    public static DomesticPopularItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DomesticPopularItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the row view is returned detached and
        // without parent layout params.
        return (DomesticPopularItemBinding) ViewDataBinding.inflateInternal(inflater, jp.co.bravoro.alligatorxx.R.layout.domestic_popular_item, null, false, component);
    }
    @NonNull
    public static DomesticPopularItemBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DomesticPopularItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view was inflated from domestic_popular_item.
        return (DomesticPopularItemBinding)bind(component, view, jp.co.bravoro.alligatorxx.R.layout.domestic_popular_item);
    }
}
