/*
 * Shows a search screen inside a bottom sheet. It has a text field whose typing is debounced into
 * keyword suggestions, a list that switches between search histories and those suggestions, and a
 * three-column grid of location-based user results. onCreate creates three view models scoped to
 * the fragment, and onCreateView binds and wires the views. onViewCreated then chooses the search
 * coordinates, calls searchViewModel.init and registers every observer. Most observers unwrap
 * one-time event content and turn it into a UI action such as setting text, scrolling, opening a
 * page, showing a toast or dismissing. The debouncer outlives the view and is ended in onDestroy.
 */
package jp.co.bravoro.alligatorxx.modules.search;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.Debouncer;
import jp.co.bravoro.alligatorxx.common.DialogUtils;
import jp.co.bravoro.alligatorxx.common.Geolocation;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.databinding.SearchBinding;
import jp.co.bravoro.alligatorxx.modules.advertisement.DeprecatedAdvertisementViewModel;
import jp.co.bravoro.alligatorxx.modules.common.AppState;
import jp.co.bravoro.alligatorxx.modules.common.AppStatusViewModel;
import jp.co.bravoro.alligatorxx.modules.common.dagger.search.DaggerSearchComponent;
import jp.co.bravoro.alligatorxx.modules.database.search.KeywordSuggest;
import jp.co.bravoro.alligatorxx.modules.database.search.SearchHistory;
import jp.co.bravoro.alligatorxx.modules.search.api.SearchStatus;
import jp.co.bravoro.alligatorxx.service.ad.CommonBanner;

@AndroidEntryPoint
public class SearchFragment extends Hilt_SearchFragment {
    public static final String TAG = SearchFragment.class.getName();
    /**
     * Horizontal scale applied once to the sheet's parent view after its first layout; 0.95
     * narrows it to 95% of its laid-out width.
     */
    private static final float BOTTOM_SHEET_SCALE = 0.95f;
    private AppStatusViewModel appStatusViewModel;
    private DeprecatedAdvertisementViewModel advertisementViewModel;
    private SearchViewModel searchViewModel;
    /**
     * Built in initMenu only when a context is available; otherwise it stays null.
     */
    private PopupMenu popupMenu;
    /**
     * Set in onCreateView; every init and observer method reads it, so they must run after
     * inflation.
     */
    private SearchBinding binding;
    @Inject
    SearchLocationUserListAdapter searchLocationUserListAdapter;
    @Inject
    SearchSuggestionsAdapter searchSuggestionsAdapter;
    @Inject
    SearchHistoriesAdapter searchHistoriesAdapter;
    /**
     * Last text the debounced callback acted on. Starting at "" means a first run with an empty
     * field does nothing at all.
     */
    private String previousText = "";
    /**
     * Debounced callback, fired through debouncer.call from the text watcher; its trigger argument
     * is not read. Example: previousText "ca" and field "ca" returns with no request; field "cat"
     * sets previousText to "cat" and calls loadSuggests("cat"); field "" calls clearSuggests
     * instead of sending a request.
     */
    private final Debouncer<String> debouncer = new Debouncer<>(trigger -> {
        String currentText = binding.editText.getText().toString();

        if (previousText.equals(currentText)) {
            return;
        }

        previousText = currentText;

        if (TextUtils.isEmpty(currentText)) {
            searchViewModel.clearSuggests();
            return;
        }

        searchViewModel.loadSuggests(currentText);
    }, 500);

    public SearchFragment() {
        // Fills the three @Inject adapter fields through the search component at construction, so
        // they exist before onCreateView attaches them to lists.
        DaggerSearchComponent.create().inject(this);
    }

    /**
     * Creates a new instance of this fragment.
     */
    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three view models use the fragment as owner, so they survive view recreation but not
        // the fragment itself.
        appStatusViewModel = new ViewModelProvider(this).get(AppStatusViewModel.class);
        searchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        advertisementViewModel = new ViewModelProvider(this).get(DeprecatedAdvertisementViewModel.class);
        // Each time onCreate runs, old suggestions and user results are cleared before any view
        // observes them.
        searchViewModel.clearSuggests();
        searchViewModel.clearUsers();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.search, container, false);
        this.binding.setSearcViewModel(searchViewModel);
        this.binding.setAdvertisementViewModel(advertisementViewModel);
        // Lets LiveData read by the layout bindings update the views while the fragment is active.
        this.binding.setLifecycleOwner(this);

        View view = binding.getRoot();
        // One-shot layout listener, because the parent is only attached and measured after a
        // layout pass.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so later layouts don't rescale the parent again or reset the peek
                // height.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                View parent = (View) view.getParent();
                parent.setScaleX(BOTTOM_SHEET_SCALE);
                // BottomSheetBehavior.from throws if the parent's layout params carry no
                // BottomSheetBehavior, so the parent must be the sheet view.
                BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(parent);
                // Peek height equals the content's full measured height, so the collapsed sheet
                // shows all of it.
                sheetBehavior.setPeekHeight(view.getMeasuredHeight());
            }
        });

        // All four init methods read binding, which is why they come after the inflate above.
        initSearchResultView();
        initSuggestionListView();
        initEditText();
        initMenu();

        return view;
    }

    private void initSearchResultView() {
        binding.searchResult.setLayoutManager(new GridLayoutManager(getContext(), 3) {
            // Forces square cells, three per row.
            @Override
            public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
                // Example: a 1080 px wide grid gives 360 x 360 cells. Returning true makes every
                // params object count as valid after this resize.
                int size = getWidth() / 3;
                lp.width = size;
                lp.height = size;
                return true;
            }
        });
        binding.searchResult.setAdapter(searchLocationUserListAdapter);
        binding.searchResult.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A layout pass reports a zero-distance scroll, which is not a user scroll; with an
                // empty field it leaves the history list and focus as they are.
                if (dx == 0 && dy == 0 && TextUtils.isEmpty(binding.editText.getText())) {
                    return;
                }
                // A real scroll drops focus from the field and detaches the suggestion list's
                // adapter, emptying that list until the next text change sets an adapter again.
                binding.editText.clearFocus();
                binding.suggestionList.setAdapter(null);
            }
        });
    }

    private void initSuggestionListView() {
        binding.suggestionList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The field starts empty, so histories are shown first, matching the rule in
        // onTextChanged.
        binding.suggestionList.setAdapter(searchHistoriesAdapter);
    }

    private void initEditText() {
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text shows histories, and any other text shows suggestions. For example,
                // typing "a" swaps to the suggestion adapter at once, before the debounced load
                // fills it.
                binding.suggestionList.setAdapter(TextUtils.isEmpty(s) ? searchHistoriesAdapter : searchSuggestionsAdapter);
                // Every keystroke goes through the debouncer rather than loading directly; the
                // string passed is not used by the callback.
                debouncer.call("suggest");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Asks for the keyboard as soon as the field is wired.
        showKeyboard();
    }

    /**
     * Toggles the soft keyboard with SHOW_FORCED through the application-wide input method
     * service. Being a toggle, it hides a keyboard that is already shown.
     */
    public void showKeyboard() {
        ((InputMethodManager) App.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    private void initMenu() {
        binding.menu.setOnClickListener(view -> popupMenu.show());
        Context context = getContext();
        if (context == null) {
            return;
        }

        // Anchored to the menu button; the clear item deletes the stored search histories through
        // the view model.
        popupMenu = new PopupMenu(context, binding.menu);
        popupMenu.inflate(R.menu.search);
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.clear) {
                searchViewModel.clearSearchHistories();
            }
            // Returning false reports the click as not consumed.
            return false;
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        int fineLocationPermission = ContextCompat
                .checkSelfPermission(App.getInstance().getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        int coarseLocationPermission = ContextCompat
                .checkSelfPermission(App.getInstance().getContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
        Double latitude;
        Double longitude;

        // Coordinates are chosen in this order: both keys in the arguments win. Otherwise, if
        // either location permission is missing, the user's stored alternate coordinates are used.
        // Otherwise both are null. The Geolocation defaults apply only when a present key does not
        // hold a double.
        if (bundle != null && bundle.containsKey("latitude") && bundle.containsKey("longitude")) {
            latitude = bundle.getDouble("latitude", Geolocation.getCurrentLatitude());
            longitude = bundle.getDouble("longitude", Geolocation.getCurrentLongitude());
        } else if (fineLocationPermission != PackageManager.PERMISSION_GRANTED
                || coarseLocationPermission != PackageManager.PERMISSION_GRANTED) {
            // Example: no arguments, fine location denied and coarse location granted leads here,
            // to alternate_latitude and alternate_longitude.
            latitude = User.getDouble("alternate_latitude");
            longitude = User.getDouble("alternate_longitude");
        } else {
            // With both permissions granted and no arguments, null is passed to init for both
            // coordinates.
            latitude = null;
            longitude = null;
        }

        searchViewModel.init(latitude, longitude);
        // Observers are registered after init, once per created view.
        observeLiveData();
    }

    /**
     * Called once per onViewCreated. Every observer here is tied to the view lifecycle owner, so a
     * recreated view registers a fresh set and the old set goes away with the old view.
     */
    private void observeLiveData() {
        observeAppStatus();
        observeSearchStatus();
        observeSuggests();
        observeSearchHistories();
        observeSelectedSearchHistory();
        observeSelectedSuggest();
        observeSearchLocationUsers();
        observeVisitUserPublicKey();
        observeShouldClearQuery();
        observeShouldBack();
        observeScrollTop();
        observeToastMessage();
        observeShouldHideSoftKeyboard();
        observeOpenAdvertisement();
    }

    private void observeAppStatus() {
        // Observed with the view lifecycle as owner, so the observer is removed with the view.
        appStatusViewModel.getAppStatusLiveData().observe(getViewLifecycleOwner(), event -> {
            // getContentIfNotHandled yields null when there is nothing new to act on, which ends
            // the handler.
            AppState appState = event.getContentIfNotHandled();
            if (appState == null) {
                return;
            }

            FragmentActivity activity = getActivity();
            // Without an activity no dialog can be shown, so the event is dropped.
            if (activity == null) {
                return;
            }

            DialogUtils.showAppError(
                    activity,
                    appState,
                    appStatusViewModel.getStatusCode(),
                    appStatusViewModel.getInductionUrl(),
                    this
            );
            // The error state is reset only after the dialog has been requested.
            appStatusViewModel.resetError();
        });
    }

    private void observeSearchStatus() {
        searchViewModel.getSearchStatus().observe(getViewLifecycleOwner(), event -> {
            SearchStatus searchStatus = event.getContentIfNotHandled();
            if (searchStatus == null) {
                return;
            }

            String errorMessage;
            // Only FAILURE and MAINTENANCE_ELASTICSEARCH map to messages. Any other status sets an
            // empty message, which replaces an earlier error.
            switch (searchStatus) {
                case FAILURE:
                    errorMessage = getString(R.string.request_failure_message);
                    break;
                case MAINTENANCE_ELASTICSEARCH:
                    errorMessage = getString(R.string.search_maintenance_message);
                    break;
                default:
                    errorMessage = "";
                    break;
            }

            searchViewModel.setErrorMessage(errorMessage);
            // A non-empty message also clears the user results; for example, FAILURE leaves the
            // grid empty beside the failure text.
            if (!TextUtils.isEmpty(errorMessage)) {
                searchViewModel.clearUsers();
            }
        });
    }

    private void observeSuggests() {
        searchViewModel.getSuggests().observe(getViewLifecycleOwner(), suggestions -> {
            // Suggestion lists go straight to the adapter, which is attached only while the field
            // holds text.
            searchSuggestionsAdapter.submitList(suggestions);
        });
    }

    private void observeSearchHistories() {
        searchViewModel.getSearchHistories().observe(getViewLifecycleOwner(), searchHistories -> {
            searchHistoriesAdapter.submitList(searchHistories);
        });
    }

    public void observeSelectedSearchHistory() {
        searchViewModel.getSelectedSearchHistory().observe(getViewLifecycleOwner(), event -> {
            SearchHistory searchHistory = event.getContentIfNotHandled();
            if (searchHistory == null) {
                return;
            }

            String keyword = searchHistory.getWord();
            // Setting the text fires the text watcher, which swaps in the matching adapter and
            // schedules the debounced suggest load.
            binding.editText.setText(keyword);
            // An empty word clears the field but starts no search.
            if (TextUtils.isEmpty(keyword)) {
                return;
            }
            // reload runs at once with the chosen word, without waiting for the debouncer.
            searchViewModel.reload(keyword);
        });
    }

    public void observeSelectedSuggest() {
        searchViewModel.getSelectedSuggest().observe(getViewLifecycleOwner(), event -> {
            KeywordSuggest keywordSuggest = event.getContentIfNotHandled();
            if (keywordSuggest == null) {
                return;
            }

            String keyword = keywordSuggest.getWord();
            // Same flow as a selected history: the text change passes through the watcher, then a
            // non-empty word triggers reload.
            binding.editText.setText(keyword);
            if (TextUtils.isEmpty(keyword)) {
                return;
            }
            searchViewModel.reload(keyword);
        });
    }

    public void observeSearchLocationUsers() {
        searchViewModel.getPagedSearchLocationUsers()
                .observe(getViewLifecycleOwner(), searchLocationUsers -> {
                    // The commit callback runs after the adapter applies the new list. It scrolls
                    // to the top only when isReload() is true, so other list updates keep the
                    // scroll position.
                    searchLocationUserListAdapter.submitList(searchLocationUsers, () -> {
                        if (searchViewModel.isReload()) {
                            binding.searchResult.smoothScrollToPosition(0);
                        }
                    });
                });
    }

    private void observeVisitUserPublicKey() {
        searchViewModel.getVisitUserPublicKey().observe(getViewLifecycleOwner(), event -> {
            String userPublicKey = event.getContentIfNotHandled();
            // Null or empty keys are ignored.
            if (TextUtils.isEmpty(userPublicKey)) {
                return;
            }

            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }

            Utils.openUserPage(activity, userPublicKey);
        });
    }

    private void observeShouldClearQuery() {
        searchViewModel.getShouldClearQuery().observe(getViewLifecycleOwner(), event -> {
            Boolean shouldClearQuery = event.getContentIfNotHandled();
            if (shouldClearQuery == null || !shouldClearQuery) {
                return;
            }

            // Clearing the text makes the watcher show histories, and the debounced callback then
            // clears suggestions.
            binding.editText.setText("");
        });
    }

    private void observeShouldBack() {
        searchViewModel.getShouldBack().observe(getViewLifecycleOwner(), event -> {
            Boolean shouldBack = event.getContentIfNotHandled();
            if (shouldBack == null || !shouldBack) {
                return;
            }

            // Closes this fragment when the view model asks to go back.
            dismiss();
        });
    }

    private void observeScrollTop() {
        searchViewModel.getScrollTop().observe(getViewLifecycleOwner(), event -> {
            Boolean shouldScrollTop = event.getContentIfNotHandled();
            if (shouldScrollTop == null || !shouldScrollTop) {
                return;
            }

            binding.searchResult.smoothScrollToPosition(0);
        });
    }

    private void observeToastMessage() {
        searchViewModel.getToastMessage().observe(getViewLifecycleOwner(), event -> {
            String toastMessage = event.getContentIfNotHandled();
            if (TextUtils.isEmpty(toastMessage)) {
                return;
            }

            Context context = getContext();
            if (context == null) {
                return;
            }

            Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show();
        });
    }

    public void observeShouldHideSoftKeyboard() {
        searchViewModel.getShouldHideSoftKeyboard().observe(getViewLifecycleOwner(), event -> {
            Boolean shouldHideSoftKeyboard = event.getContentIfNotHandled();
            if (shouldHideSoftKeyboard == null || !shouldHideSoftKeyboard) {
                return;
            }

            ((InputMethodManager) App.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(binding.editText.getWindowToken(), 0);

            // Focus is cleared after the keyboard is hidden with the field's window token.
            binding.editText.clearFocus();
        });
    }

    private void observeOpenAdvertisement() {
        // Observed with the view lifecycle as owner, so the observer is removed with the view.
        advertisementViewModel.getOpenAdvertisement().observe(getViewLifecycleOwner(), event -> {
            CommonBanner openAdvertisement = event.getContentIfNotHandled();
            if (openAdvertisement == null) {
                return;
            }

            Context context = getContext();
            if (context == null) {
                return;
            }

            // Opens the banner's URL with the fragment's context; a detached fragment skips it
            // above.
            Utils.openURL(context, openAdvertisement.getUrl());
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The debouncer is a field that lives as long as the fragment, not the view, so it is
        // ended here rather than when the view is destroyed.
        debouncer.terminate();
    }
}
