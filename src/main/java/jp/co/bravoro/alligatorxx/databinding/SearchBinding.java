/*
 * Declares the binding type for the search screen layout. It holds references to fifteen views
 * from R.layout.search and two bindable variables, an advertisement model and a search model.
 * Subclasses supply the setters that store and apply those variables. The static inflate and bind
 * methods build an instance either by inflating the layout or by attaching to an existing view,
 * and they use the default binding component unless one is passed.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.modules.advertisement.DeprecatedAdvertisementViewModel;
import jp.co.bravoro.alligatorxx.modules.search.SearchViewModel;

public abstract class SearchBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adContainer;
    @NonNull
    public final SimpleDraweeView adImage;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView clear;
    @NonNull
    public final EditText editText;
    @NonNull
    public final LinearLayout emptyMask;
    @NonNull
    public final TextView emptyMessage;
    @NonNull
    public final LinearLayout errorMask;
    @NonNull
    public final TextView errorMessage;
    @NonNull
    public final LinearLayout inputContainer;
    @NonNull
    public final ImageView menu;
    @NonNull
    public final CardView searchContainer;
    @NonNull
    public final RecyclerView searchResult;
    @NonNull
    public final RecyclerView suggestionList;
    @NonNull
    public final FloatingActionButton top;
    /**
     * Both models stay null until their setters run, and the getters return whatever was last
     * stored.
     */
    @Bindable
    protected DeprecatedAdvertisementViewModel mAdvertisementViewModel;
    @Bindable
    protected SearchViewModel mSearcViewModel;

    protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout adContainer, SimpleDraweeView adImage, ImageView backButton,
        ImageView clear, EditText editText, LinearLayout emptyMask, TextView emptyMessage,
        LinearLayout errorMask, TextView errorMessage, LinearLayout inputContainer, ImageView menu,
        CardView searchContainer, RecyclerView searchResult, RecyclerView suggestionList,
        FloatingActionButton top) {
        // _localFieldCount tells the base class how many observable fields a subclass will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.adImage = adImage;
        this.backButton = backButton;
        this.clear = clear;
        this.editText = editText;
        this.emptyMask = emptyMask;
        this.emptyMessage = emptyMessage;
        this.errorMask = errorMask;
        this.errorMessage = errorMessage;
        this.inputContainer = inputContainer;
        this.menu = menu;
        this.searchContainer = searchContainer;
        this.searchResult = searchResult;
        this.suggestionList = suggestionList;
        this.top = top;
    }

    public abstract void setAdvertisementViewModel(@Nullable DeprecatedAdvertisementViewModel advertisementViewModel);

    @Nullable
    public DeprecatedAdvertisementViewModel getAdvertisementViewModel() {
        return mAdvertisementViewModel;
    }

    public abstract void setSearcViewModel(@Nullable SearchViewModel searcViewModel);

    @Nullable
    public SearchViewModel getSearcViewModel() {
        return mSearcViewModel;
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies the layout parameters and, when attachToRoot is true, becomes the parent
        // of the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SearchBinding>inflateInternal(inflater, R.layout.search, root, attachToRoot, component);
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The layout is inflated with no parent and not attached, so its root view gets no layout
        // parameters from a container.
        return ViewDataBinding.<SearchBinding>inflateInternal(inflater, R.layout.search, null, false, component);
    }

    public static SearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SearchBinding bind(@NonNull View view, @Nullable Object component) {
        // bind maps the view against R.layout.search, and the result is cast to SearchBinding,
        // which relies on the view having come from that layout.
        return (SearchBinding)bind(component, view, R.layout.search);
    }
}
