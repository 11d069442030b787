/*
 * Binds the match history screen's views to a MatchHistoryViewModel and a
 * DeprecatedAdvertisementViewModel. It observes nine LiveData values and turns them into
 * visibility, text, selected and enabled states, and it passes clicks and pull-to-refresh back to
 * the view models. Each observed change or variable setter ORs a bit into mDirtyFlags and asks for
 * a rebind. executeBindings then takes and clears those bits under the object lock and redoes only
 * the reads and view updates whose masks overlap them. Listeners are built once in the constructor
 * and attached only on a full rebind (bit 0x1000), which the constructor starts through
 * invalidateAll.
 */
package jp.co.bravoro.alligatorxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.service.ad.CommonBanner;

/**
 * Implements both callback Listener interfaces itself, so every wrapper listener built in the
 * constructor calls back into this one object with a numeric source id, and the switch in
 * _internalCallbackOnClick picks the action by that id.
 */
public class MatchHistoryBindingImpl extends MatchHistoryBinding implements jp.co.bravoro.alligatorxx.generated.callback.OnClickListener.Listener, jp.co.bravoro.alligatorxx.generated.callback.OnRefreshListener.Listener {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only filter_button_container is located by resource id; putting it at 13 makes
        // mapBindings store it in bindings[13], which the constructor passes to the superclass as
        // the seventh view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filter_button_container, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    /**
     * The number in each field name is not the source id; the id is the second constructor
     * argument given below, for example mCallback39 is built with 3, which the click switch treats
     * as the matching filter button.
     */
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback37;
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback40;
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback41;

    /**
     * The slot count 14 sizes the bindings array to indices 0 to 13, which covers the root at 0
     * and the id-mapped container at 13.
     */
    public MatchHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MatchHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observed LiveData slots, 0 to 8, matching the cases in onFieldChange
        // and the ids passed to updateLiveDataRegistration; the casts pick each view from its
        // fixed slot in the bindings array.
        super(bindingComponent, root, 9
            , (android.widget.LinearLayout) bindings[11]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Button) bindings[10]
            , (jp.co.bravoro.alligatorxx.modules.match_history.view.MatchingFilterButton) bindings[3]
            , (jp.co.bravoro.alligatorxx.modules.match_history.view.NoFilterButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (jp.co.bravoro.alligatorxx.modules.match_history.view.YesFilterButton) bindings[1]
            );
        // Clears the tags that the bound views carry from the layout, so later view lookups by tag
        // do not mistake these views for unbound ones; the root keeps its tag through setRootTag
        // below.
        this.adContainer.setTag(null);
        this.adImage.setTag(null);
        this.emptyMask.setTag(null);
        this.emptyMessage.setTag(null);
        this.errorMask.setTag(null);
        this.errorMessage.setTag(null);
        this.floatingActionButton.setTag(null);
        this.matchingFilterButton.setTag(null);
        // The root LinearLayout is held here rather than by the superclass, because no other
        // binding field refers to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noFilterButton.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.yesFilterButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 3);
        // Ids used: 1 yes filter, 2 no filter, 3 matching filter, 5 floating action button, 6 ad
        // container, all handled in _internalCallbackOnClick; 4 is the single refresh listener,
        // handled in _internalCallbackOnRefresh.
        mCallback42 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 6);
        mCallback37 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 1);
        mCallback40 = new jp.co.bravoro.alligatorxx.generated.callback.OnRefreshListener(this, 4);
        mCallback38 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 2);
        mCallback41 = new jp.co.bravoro.alligatorxx.generated.callback.OnClickListener(this, 5);
        // Marks everything dirty before any variable is set, so the first executeBindings attaches
        // the listeners and fills every view even if the view models stay null.
        invalidateAll();
    }

    /**
     * Overwrites the bits with 0x1000 instead of ORing, which loses nothing: every mask tested in
     * executeBindings (0x15fe, 0x1801, 0x1400 through 0x1500) contains 0x1000, so this one bit
     * reruns every step.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still set, that is, from a change or setter until
     * executeBindings takes the bits and clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by numeric variable id; 16 and 1 are the same ids that the view model setters
     * pass to notifyPropertyChanged. It returns false for any other id, so a caller can tell that
     * this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setFilterButtonClickListener((android.view.View.OnClickListener) variable);
        }
        else if (16 == variableId) {
            setMatchHistoryViewModel((jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryViewModel) variable);
        }
        else if (1 == variableId) {
            setAdvertisementViewModel((jp.co.bravoro.alligatorxx.modules.advertisement.DeprecatedAdvertisementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterButtonClickListener(@Nullable android.view.View.OnClickListener FilterButtonClickListener) {
        // Only stores the listener: it sets no dirty bit and requests no rebind, so by itself it
        // does not trigger a view update.
        this.mFilterButtonClickListener = FilterButtonClickListener;
    }
    @Override
    public void setMatchHistoryViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryViewModel MatchHistoryViewModel) {
        // Bit 0x400 lies inside 0x15fe and inside every 0x14xx mask, so replacing the view model
        // re-reads and re-registers all eight of its LiveData slots. It does not fall in 0x1801,
        // so the ad banner is left alone.
        this.mMatchHistoryViewModel = MatchHistoryViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setAdvertisementViewModel(@Nullable jp.co.bravoro.alligatorxx.modules.advertisement.DeprecatedAdvertisementViewModel AdvertisementViewModel) {
        // Bit 0x800 appears only in 0x1801, so a new advertisement view model rebinds only the
        // banner image and its LiveData registration.
        this.mAdvertisementViewModel = AdvertisementViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number a LiveData was registered under in executeBindings, 0 for
     * the banner and 1 to 8 for the match history values; unknown slots return false so no rebind
     * is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAdvertisementViewModelCommonBanner((androidx.lifecycle.LiveData<jp.co.bravoro.alligatorxx.service.ad.CommonBanner>) object, fieldId);
            case 1 :
                return onChangeMatchHistoryViewModelSelectedNoButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMatchHistoryViewModelSelectedMatchingButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeMatchHistoryViewModelIsEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeMatchHistoryViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeMatchHistoryViewModelErrorMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeMatchHistoryViewModelIsShowFab((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeMatchHistoryViewModelSelectedYesButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeMatchHistoryViewModelIsFiltering((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdvertisementViewModelCommonBanner(androidx.lifecycle.LiveData<jp.co.bravoro.alligatorxx.service.ad.CommonBanner> AdvertisementViewModelCommonBanner, int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other field id is ignored and reports no
        // change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each handler sets the single bit of its slot, slot n giving 1 << n: here slot 1 gives 0x2,
     * and slot 5 (errorMessage) gives 0x20.
     */
    private boolean onChangeMatchHistoryViewModelSelectedNoButton(androidx.lifecycle.LiveData<java.lang.Boolean> MatchHistoryViewModelSelectedNoButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMatchHistoryViewModelSelectedMatchingButton(androidx.lifecycle.LiveData<java.lang.Boolean> MatchHistoryViewModelSelectedMatchingButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMatchHistoryViewModelIsEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> MatchHistoryViewModelIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMatchHistoryViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> MatchHistoryViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMatchHistoryViewModelErrorMessage(androidx.lifecycle.LiveData<java.lang.String> MatchHistoryViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMatchHistoryViewModelIsShowFab(androidx.lifecycle.LiveData<java.lang.Boolean> MatchHistoryViewModelIsShowFab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMatchHistoryViewModelSelectedYesButton(androidx.lifecycle.LiveData<java.lang.Boolean> MatchHistoryViewModelSelectedYesButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMatchHistoryViewModelIsFiltering(androidx.lifecycle.LiveData<java.lang.Boolean> MatchHistoryViewModelIsFiltering, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads only the values whose dirty bits are set, then pushes them to the views. For example,
     * a selectedNoButton change leaves 0x2: the outer mask 0x15fe matches, only the 0x1402 read
     * runs, 0x1801 is skipped, and in the end only NoFilterButton.bindSelected is called.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and zeroes them in one locked step, so a change that arrives while
            // the views are being set marks fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Works on local copies so a setter running meanwhile cannot swap a view model halfway
        // through one pass.
        jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryViewModel matchHistoryViewModel = mMatchHistoryViewModel;
        jp.co.bravoro.alligatorxx.modules.advertisement.DeprecatedAdvertisementViewModel advertisementViewModel = mAdvertisementViewModel;
        LiveData<Boolean> matchHistoryViewModelSelectedNoButton = null;
        Boolean matchHistoryViewModelSelectedNoButtonGetValue = null;
        boolean matchHistoryViewModelSelectedNoButtonSafeUnbox = false;
        LiveData<Boolean> matchHistoryViewModelSelectedMatchingButton = null;
        Boolean matchHistoryViewModelSelectedMatchingButtonGetValue = null;
        boolean matchHistoryViewModelSelectedMatchingButtonSafeUnbox = false;
        LiveData<Boolean> matchHistoryViewModelIsEmpty = null;
        Boolean matchHistoryViewModelIsEmptyGetValue = null;
        boolean matchHistoryViewModelIsEmptySafeUnbox = false;
        int matchHistoryViewModelIsEmptyViewVISIBLEViewGONE = 0;
        LiveData<Boolean> matchHistoryViewModelIsLoading = null;
        Boolean matchHistoryViewModelIsLoadingGetValue = null;
        boolean matchHistoryViewModelIsLoadingInverse = false;
        LiveData<String> matchHistoryViewModelErrorMessage = null;
        String matchHistoryViewModelErrorMessageGetValue = null;
        boolean matchHistoryViewModelErrorMessageHasText = false;
        int matchHistoryViewModelErrorMessageViewVISIBLEViewGONE = 0;
        LiveData<Boolean> matchHistoryViewModelIsShowFab = null;
        Boolean matchHistoryViewModelIsShowFabGetValue = null;
        boolean matchHistoryViewModelIsShowFabSafeUnbox = false;
        int matchHistoryViewModelIsShowFabViewVISIBLEViewGONE = 0;
        LiveData<Boolean> matchHistoryViewModelSelectedYesButton = null;
        Boolean matchHistoryViewModelSelectedYesButtonGetValue = null;
        boolean matchHistoryViewModelSelectedYesButtonSafeUnbox = false;
        LiveData<Boolean> matchHistoryViewModelIsFiltering = null;
        Boolean matchHistoryViewModelIsFilteringGetValue = null;
        boolean matchHistoryViewModelIsFilteringSafeUnbox = false;
        String emptyMessageText = null;
        RecyclerView.OnScrollListener matchHistoryViewModelRecyclerViewScrollListener = null;
        LiveData<CommonBanner> advertisementViewModelCommonBanner = null;
        CommonBanner advertisementViewModelCommonBannerGetValue = null;

        // 0x15fe covers slots 1 to 8, the match history view model bit 0x400 and the full-rebind
        // bit 0x1000. A banner-only change (0x1) skips this whole batch.
        if ((dirtyFlags & 0x15feL) != 0) {


                // The scroll listener is no LiveData, so it is re-read only when the view model
                // itself changes or everything is invalidated.
                if ((dirtyFlags & 0x1400L) != 0) {
                        if (matchHistoryViewModel != null) {
                            // read matchHistoryViewModel.recyclerViewScrollListener
                            matchHistoryViewModelRecyclerViewScrollListener = matchHistoryViewModel.getRecyclerViewScrollListener();
                        }
                }
                if ((dirtyFlags & 0x1402L) != 0) {

                        if (matchHistoryViewModel != null) {
                            // read matchHistoryViewModel.selectedNoButton
                            matchHistoryViewModelSelectedNoButton = matchHistoryViewModel.getSelectedNoButton();
                        }
                        // Registers the current LiveData in slot 1, or clears the slot when the
                        // view model or its getter gives null, so later value changes reach
                        // onFieldChange as slot 1.
                        updateLiveDataRegistration(1, matchHistoryViewModelSelectedNoButton);


                        // A null LiveData or a null value leaves the Boolean null, and safeUnbox
                        // then turns it into false, so the no button shows as not selected.
                        if (matchHistoryViewModelSelectedNoButton != null) {
                            // read matchHistoryViewModel.selectedNoButton.getValue()
                            matchHistoryViewModelSelectedNoButtonGetValue = matchHistoryViewModelSelectedNoButton.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(matchHistoryViewModel.selectedNoButton.getValue())
                        matchHistoryViewModelSelectedNoButtonSafeUnbox = ViewDataBinding.safeUnbox(matchHistoryViewModelSelectedNoButtonGetValue);
                }
                if ((dirtyFlags & 0x1404L) != 0) {

                        if (matchHistoryViewModel != null) {
                            // read matchHistoryViewModel.selectedMatchingButton
                            matchHistoryViewModelSelectedMatchingButton = matchHistoryViewModel.getSelectedMatchingButton();
                        }
                        updateLiveDataRegistration(2, matchHistoryViewModelSelectedMatchingButton);


                        // Same null handling as the no button: no LiveData or no value means not
                        // selected.
                        if (matchHistoryViewModelSelectedMatchingButton != null) {
                            // read matchHistoryViewModel.selectedMatchingButton.getValue()
                            matchHistoryViewModelSelectedMatchingButtonGetValue = matchHistoryViewModelSelectedMatchingButton.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(matchHistoryViewModel.selectedMatchingButton.getValue())
                        matchHistoryViewModelSelectedMatchingButtonSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(matchHistoryViewModelSelectedMatchingButtonGetValue);
                }
                if ((dirtyFlags & 0x1408L) != 0) {

                        if (matchHistoryViewModel != null) {
                            // read matchHistoryViewModel.isEmpty
                            matchHistoryViewModelIsEmpty = matchHistoryViewModel.getIsEmpty();
                        }
                        // Slot 3 must be re-registered here, because a new view model brings a new
                        // isEmpty LiveData that the old registration would not see.
                        updateLiveDataRegistration(3, matchHistoryViewModelIsEmpty);


                        if (matchHistoryViewModelIsEmpty != null) {
                            // read matchHistoryViewModel.isEmpty.getValue()
                            matchHistoryViewModelIsEmptyGetValue = matchHistoryViewModelIsEmpty.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(matchHistoryViewModel.isEmpty.getValue())
                        matchHistoryViewModelIsEmptySafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(matchHistoryViewModelIsEmptyGetValue);
                    // Records in the local copy which branch was taken, 0x10000 for empty and
                    // 0x8000 otherwise; only the visibility value computed below reaches a view.
                    if((dirtyFlags & 0x1408L) != 0) {
                        if(matchHistoryViewModelIsEmptySafeUnbox) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(matchHistoryViewModel.isEmpty.getValue()) ? View.VISIBLE : View.GONE
                        matchHistoryViewModelIsEmptyViewVISIBLEViewGONE = matchHistoryViewModelIsEmptySafeUnbox ? View.VISIBLE : View.GONE;
                }
                // Loading state drives whether the three filter buttons are enabled.
                if ((dirtyFlags & 0x1410L) != 0) {

                        if (matchHistoryViewModel != null) {
                            // read matchHistoryViewModel.isLoading
                            matchHistoryViewModelIsLoading = matchHistoryViewModel.getIsLoading();
                        }
                        updateLiveDataRegistration(4, matchHistoryViewModelIsLoading);


                        if (matchHistoryViewModelIsLoading != null) {
                            // read matchHistoryViewModel.isLoading.getValue()
                            matchHistoryViewModelIsLoadingGetValue = matchHistoryViewModelIsLoading.getValue();
                        }


                        // read !androidx.databinding.ViewDataBinding.safeUnbox(matchHistoryViewModel.isLoading.getValue())
                        matchHistoryViewModelIsLoadingInverse = !ViewDataBinding.safeUnbox(matchHistoryViewModelIsLoadingGetValue);
                }
                // The error message drives both the error mask visibility and the error text.
                if ((dirtyFlags & 0x1420L) != 0) {

                        if (matchHistoryViewModel != null) {
                            // read matchHistoryViewModel.errorMessage
                            matchHistoryViewModelErrorMessage = matchHistoryViewModel.getErrorMessage();
                        }
                        updateLiveDataRegistration(5, matchHistoryViewModelErrorMessage);


                        if (matchHistoryViewModelErrorMessage != null) {
                            // read matchHistoryViewModel.errorMessage.getValue()
                            matchHistoryViewModelErrorMessageGetValue = matchHistoryViewModelErrorMessage.getValue();
                        }


                        // read matchHistoryViewModel.errorMessage.getValue() is neither null nor empty
                        matchHistoryViewModelErrorMessageHasText = matchHistoryViewModelErrorMessageGetValue != null && matchHistoryViewModelErrorMessageGetValue.length() > 0;
                    if((dirtyFlags & 0x1420L) != 0) {
                        if(matchHistoryViewModelErrorMessageHasText) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }

                        // read matchHistoryViewModel.errorMessage has text ? View.VISIBLE : View.GONE
                        matchHistoryViewModelErrorMessageViewVISIBLEViewGONE = ((matchHistoryViewModelErrorMessageHasText) ? (View.VISIBLE) : (View.GONE));
                }
                // A null isShowFab LiveData or value unboxes to false, so the floating action
                // button is hidden.
                if ((dirtyFlags & 0x1440L) != 0) {

                        if (matchHistoryViewModel != null) {
                            // read matchHistoryViewModel.isShowFab
                            matchHistoryViewModelIsShowFab = matchHistoryViewModel.getIsShowFab();
                        }
                        updateLiveDataRegistration(6, matchHistoryViewModelIsShowFab);


                        if (matchHistoryViewModelIsShowFab != null) {
                            // read matchHistoryViewModel.isShowFab.getValue()
                            matchHistoryViewModelIsShowFabGetValue = matchHistoryViewModelIsShowFab.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(matchHistoryViewModel.isShowFab.getValue())
                        matchHistoryViewModelIsShowFabSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(matchHistoryViewModelIsShowFabGetValue);
                    if((dirtyFlags & 0x1440L) != 0) {
                        if(matchHistoryViewModelIsShowFabSafeUnbox) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(matchHistoryViewModel.isShowFab.getValue()) ? View.VISIBLE : View.GONE
                        matchHistoryViewModelIsShowFabViewVISIBLEViewGONE = matchHistoryViewModelIsShowFabSafeUnbox ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x1480L) != 0) {

                        if (matchHistoryViewModel != null) {
                            // read matchHistoryViewModel.selectedYesButton
                            matchHistoryViewModelSelectedYesButton = matchHistoryViewModel.getSelectedYesButton();
                        }
                        // Slot 7 is registered even when the LiveData is null, which removes any
                        // observer left from an earlier view model.
                        updateLiveDataRegistration(7, matchHistoryViewModelSelectedYesButton);


                        if (matchHistoryViewModelSelectedYesButton != null) {
                            // read matchHistoryViewModel.selectedYesButton.getValue()
                            matchHistoryViewModelSelectedYesButtonGetValue = matchHistoryViewModelSelectedYesButton.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(matchHistoryViewModel.selectedYesButton.getValue())
                        matchHistoryViewModelSelectedYesButtonSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(matchHistoryViewModelSelectedYesButtonGetValue);
                }
                // Filtering state decides which of two resource strings the empty view shows.
                if ((dirtyFlags & 0x1500L) != 0) {

                        if (matchHistoryViewModel != null) {
                            // read matchHistoryViewModel.isFiltering
                            matchHistoryViewModelIsFiltering = matchHistoryViewModel.getIsFiltering();
                        }
                        updateLiveDataRegistration(8, matchHistoryViewModelIsFiltering);


                        if (matchHistoryViewModelIsFiltering != null) {
                            // read matchHistoryViewModel.isFiltering.getValue()
                            matchHistoryViewModelIsFilteringGetValue = matchHistoryViewModelIsFiltering.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(matchHistoryViewModel.isFiltering.getValue())
                        matchHistoryViewModelIsFilteringSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(matchHistoryViewModelIsFilteringGetValue);
                    if((dirtyFlags & 0x1500L) != 0) {
                        if(matchHistoryViewModelIsFilteringSafeUnbox) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(matchHistoryViewModel.isFiltering.getValue()) ? @string/match_history_no_filtering_result : @string/match_history_empty_message
                    emptyMessageText = ((matchHistoryViewModelIsFilteringSafeUnbox) ? (emptyMessage.getResources().getString(R.string.match_history_no_filtering_result)) : (emptyMessage.getResources().getString(R.string.match_history_empty_message)));
                }
        }
        // batch finished

        if ((dirtyFlags & 0x1801L) != 0) {

                // The banner is re-read on its own change (0x1), a new advertisement view model
                // (0x800) or a full rebind (0x1000).
                if (advertisementViewModel != null) {
                    // read advertisementViewModel.commonBanner
                    advertisementViewModelCommonBanner = advertisementViewModel.getCommonBanner();
                }
                // Slot 0 is the only slot for the advertisement side; its change handler sets 0x1.
                updateLiveDataRegistration(0, advertisementViewModelCommonBanner);


                // The banner value may stay null, either with no LiveData or with no posted value,
                // and is passed on as null.
                if (advertisementViewModelCommonBanner != null) {
                    // read advertisementViewModel.commonBanner.getValue()
                    advertisementViewModelCommonBannerGetValue = advertisementViewModelCommonBanner.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1000L) != 0) {
            // api target 1

            this.adContainer.setOnClickListener(mCallback42);
            // These listeners are attached only under 0x1000, so they are set once per full
            // rebind; they read the view model fields only when fired, so a later view model swap
            // needs no re-attach.
            this.floatingActionButton.setOnClickListener(mCallback41);
            this.matchingFilterButton.setOnClickListener(mCallback39);
            this.noFilterButton.setOnClickListener(mCallback38);
            this.swipeRefreshLayout.setOnRefreshListener(mCallback40);
            // Styles the refresh indicator with the two pull_to_refresh color resources; it runs
            // only on full rebinds because the colors are fixed.
            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindSwipeRefreshLayout(this.swipeRefreshLayout, R.color.pull_to_refresh_container, R.color.pull_to_refresh_content);
            this.yesFilterButton.setOnClickListener(mCallback37);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // api target 1

            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindAdvertisement(this.adImage, advertisementViewModel, advertisementViewModelCommonBannerGetValue);
        }
        if ((dirtyFlags & 0x1408L) != 0) {
            // api target 1

            this.emptyMask.setVisibility(matchHistoryViewModelIsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1500L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.emptyMessage, emptyMessageText);
        }
        if ((dirtyFlags & 0x1420L) != 0) {
            // api target 1

            this.errorMask.setVisibility(matchHistoryViewModelErrorMessageViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.errorMessage, matchHistoryViewModelErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x1440L) != 0) {
            // api target 1

            this.floatingActionButton.setVisibility(matchHistoryViewModelIsShowFabViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1404L) != 0) {
            // api target 1

            jp.co.bravoro.alligatorxx.modules.match_history.view.MatchingFilterButton.bindSelected(this.matchingFilterButton, matchHistoryViewModelSelectedMatchingButtonSafeUnbox);
        }
        if ((dirtyFlags & 0x1410L) != 0) {
            // api target 1

            jp.co.bravoro.alligatorxx.modules.match_history.view.MatchingFilterButton.bindEnabled(this.matchingFilterButton, matchHistoryViewModelIsLoadingInverse);
            jp.co.bravoro.alligatorxx.modules.match_history.view.NoFilterButton.bindEnabled(this.noFilterButton, matchHistoryViewModelIsLoadingInverse);
            jp.co.bravoro.alligatorxx.modules.match_history.view.YesFilterButton.bindEnabled(this.yesFilterButton, matchHistoryViewModelIsLoadingInverse);
        }
        if ((dirtyFlags & 0x1402L) != 0) {
            // api target 1

            jp.co.bravoro.alligatorxx.modules.match_history.view.NoFilterButton.bindSelected(this.noFilterButton, matchHistoryViewModelSelectedNoButtonSafeUnbox);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            // api target 1

            jp.co.bravoro.alligatorxx.modules.common.BindingAdapters.bindRecyclerView(this.recyclerView, matchHistoryViewModelRecyclerViewScrollListener);
        }
        if ((dirtyFlags & 0x1480L) != 0) {
            // api target 1

            jp.co.bravoro.alligatorxx.modules.match_history.view.YesFilterButton.bindSelected(this.yesFilterButton, matchHistoryViewModelSelectedYesButtonSafeUnbox);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // matchHistoryViewModel
        jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryViewModel matchHistoryViewModel = mMatchHistoryViewModel;
        // advertisementViewModel
        jp.co.bravoro.alligatorxx.modules.advertisement.DeprecatedAdvertisementViewModel advertisementViewModel = mAdvertisementViewModel;



        // Each case first checks for null, so a click that comes before a view model is set, or
        // after it is set to null, does nothing.
        switch(sourceId) {
            // Matching filter button; the clicked view is passed to the view model.
            case 3: {
                // matchHistoryViewModel != null
                boolean matchHistoryViewModelJavaLangObjectNull = false;



                matchHistoryViewModelJavaLangObjectNull = (matchHistoryViewModel) != (null);
                if (matchHistoryViewModelJavaLangObjectNull) {



                    matchHistoryViewModel.onClickMatchingFilter(callbackArg_0);
                }
                break;
            }
            // Ad container click: the banner is read now, not from the last bind, and its value
            // may be null when onClick receives it. Nothing happens if the view model or its
            // banner LiveData is null.
            case 6: {
                // advertisementViewModelCommonBanner
                LiveData<CommonBanner> advertisementViewModelCommonBanner = null;
                // advertisementViewModel != null
                boolean advertisementViewModelJavaLangObjectNull = false;


                advertisementViewModelJavaLangObjectNull = (advertisementViewModel) != (null);
                if (advertisementViewModelJavaLangObjectNull) {


                    // read advertisementViewModel.commonBanner
                    advertisementViewModelCommonBanner = advertisementViewModel.getCommonBanner();
                    if (advertisementViewModelCommonBanner != null) {


                        // read advertisementViewModel.onClick(advertisementViewModel.commonBanner.getValue())
                        advertisementViewModel.onClick(advertisementViewModelCommonBanner.getValue());
                    }
                }
                break;
            }
            // Yes filter button; the clicked view is passed to the view model.
            case 1: {
                // matchHistoryViewModel != null
                boolean matchHistoryViewModelJavaLangObjectNull1 = false;



                matchHistoryViewModelJavaLangObjectNull1 = (matchHistoryViewModel) != (null);
                if (matchHistoryViewModelJavaLangObjectNull1) {



                    matchHistoryViewModel.onClickYesFilter(callbackArg_0);
                }
                break;
            }
            // No filter button; the clicked view is passed to the view model.
            case 2: {
                // matchHistoryViewModel != null
                boolean matchHistoryViewModelJavaLangObjectNull2 = false;



                matchHistoryViewModelJavaLangObjectNull2 = (matchHistoryViewModel) != (null);
                if (matchHistoryViewModelJavaLangObjectNull2) {



                    matchHistoryViewModel.onClickNoFilter(callbackArg_0);
                }
                break;
            }
            // Floating action button: scrolls the list back to the top without passing the view.
            case 5: {
                // matchHistoryViewModel != null
                boolean matchHistoryViewModelJavaLangObjectNull3 = false;


                matchHistoryViewModelJavaLangObjectNull3 = (matchHistoryViewModel) != (null);
                if (matchHistoryViewModelJavaLangObjectNull3) {


                    // read matchHistoryViewModel.smoothScrollTop()
                    matchHistoryViewModel.smoothScrollTop();
                }
                break;
            }
        }
    }
    /**
     * The sourceId is not checked, since id 4 is the only refresh listener this class creates.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // matchHistoryViewModel != null
        boolean matchHistoryViewModelJavaLangObjectNull = false;
        // matchHistoryViewModel
        jp.co.bravoro.alligatorxx.modules.match_history.MatchHistoryViewModel matchHistoryViewModel = mMatchHistoryViewModel;



        matchHistoryViewModelJavaLangObjectNull = (matchHistoryViewModel) != (null);
        if (matchHistoryViewModelJavaLangObjectNull) {



            // Skipped when no view model is set; in that case nothing here stops the refresh
            // indicator.
            matchHistoryViewModel.reload();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): advertisementViewModel.commonBanner
        flag 1 (0x2L): matchHistoryViewModel.selectedNoButton
        flag 2 (0x4L): matchHistoryViewModel.selectedMatchingButton
        flag 3 (0x8L): matchHistoryViewModel.isEmpty
        flag 4 (0x10L): matchHistoryViewModel.isLoading
        flag 5 (0x20L): matchHistoryViewModel.errorMessage
        flag 6 (0x40L): matchHistoryViewModel.isShowFab
        flag 7 (0x80L): matchHistoryViewModel.selectedYesButton
        flag 8 (0x100L): matchHistoryViewModel.isFiltering
        flag 9 (0x200L): filterButtonClickListener
        flag 10 (0x400L): matchHistoryViewModel
        flag 11 (0x800L): advertisementViewModel
        flag 12 (0x1000L): null
        flag 13 (0x2000L): matchHistoryViewModel.errorMessage has text ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): matchHistoryViewModel.errorMessage has text ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): safeUnbox(matchHistoryViewModel.isEmpty) ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): safeUnbox(matchHistoryViewModel.isEmpty) ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): safeUnbox(matchHistoryViewModel.isFiltering) ? @string/match_history_no_filtering_result : @string/match_history_empty_message
        flag 18 (0x40000L): safeUnbox(matchHistoryViewModel.isFiltering) ? @string/match_history_no_filtering_result : @string/match_history_empty_message
        flag 19 (0x80000L): safeUnbox(matchHistoryViewModel.isShowFab) ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): safeUnbox(matchHistoryViewModel.isShowFab) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
