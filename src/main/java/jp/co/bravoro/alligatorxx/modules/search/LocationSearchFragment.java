/*
 * Shows a location-based user search screen: a text box, a list under it that shows search history
 * when the box is empty and keyword suggestions otherwise, and a three-column grid of users.
 * Typing swaps the list's adapter at once and sends a debounced suggestion request. Picking a
 * history entry or a suggestion writes its word into the box and reloads the grid. onViewCreated
 * picks the coordinates to search around and then registers every observer, so the LiveData
 * handlers always run against a view that exists. Most handlers take one-shot events from
 * SearchViewModel and act on the view, the keyboard, navigation or toasts.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.Debouncer;
import jp.co.bravoro.alligatorxx.common.Geolocation;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.databinding.SearchBinding;
import jp.co.bravoro.alligatorxx.modules.advertisement.DeprecatedAdvertisementViewModel;
import jp.co.bravoro.alligatorxx.modules.common.dagger.search.DaggerSearchComponent;
import jp.co.bravoro.alligatorxx.modules.database.search.KeywordSuggest;
import jp.co.bravoro.alligatorxx.modules.database.search.SearchHistory;
import jp.co.bravoro.alligatorxx.modules.search.api.SearchStatus;
import jp.co.bravoro.alligatorxx.service.ad.CommonBanner;

public class LocationSearchFragment extends Fragment {
    private SearchViewModel searchViewModel;
    /**
     * The injected fields are package-private so the member injector can assign them. They are
     * filled in onCreate, before onCreateView hands them to the lists.
     */
    @Inject
    SearchLocationUserListAdapter searchLocationUserListAdapter;

    private PopupMenu popupMenu;
    private SearchBinding binding;

    @Inject
    SearchSuggestionsAdapter searchSuggestionsAdapter;
    @Inject
    SearchHistoriesAdapter searchHistoriesAdapter;
    /**
     * Last text the debounced callback handled. Because it starts as "", a first run on an empty
     * box sends nothing.
     */
    private String previousText = "";

    /**
     * The callback ignores its argument and reads the box itself, so it always acts on the latest
     * text. If that text equals the last one handled it stops: "ab" edited to "a" and back to "ab"
     * sends no second request. An empty box clears suggestions instead of requesting them. It
     * reads binding and searchViewModel, which exist only after onCreate and onCreateView.
     */
    private final Debouncer<String> debouncer = new Debouncer<>(query -> {
        String text = binding.editText.getText().toString();
        if(previousText.equals(text)) return;
        previousText = text;
        if(TextUtils.isEmpty(text)) {
            searchViewModel.clearSuggests();
        } else {
            searchViewModel.loadSuggests(text);
        }
    }, 500);
    private DeprecatedAdvertisementViewModel advertisementViewModel;
    /**
     * Fully qualified class name, usable as a tag for this fragment.
     */
    public static final String TAG = LocationSearchFragment.class.getName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before onCreateView, which hands the injected adapters to the lists.
        DaggerSearchComponent.create().inject(this);
        // Both view models are scoped to this fragment, so the same instances survive
        // configuration changes. The two clears below reset suggestions and users each time the
        // fragment is created.
        searchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        advertisementViewModel = new ViewModelProvider(this).get(DeprecatedAdvertisementViewModel.class);

        searchViewModel.clearSuggests();
        searchViewModel.clearUsers();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding must be set before the init methods below, since each of them reads it.
        binding = DataBindingUtil.inflate(inflater, R.layout.search, container, false);
        binding.setSearcViewModel(searchViewModel);
        binding.setAdvertisementViewModel(advertisementViewModel);
        binding.setLifecycleOwner(this);
        initSearchResultView();
        initSuggestionListView();
        initEditText();
        initMenu();

        return binding.getRoot();
    }

    private void initSearchResultView() {
        // 3列のグリッドで各セルを正方形にする
        binding.searchResult.setLayoutManager(new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
                // Each cell's size comes from the grid width. A 1080 px grid gives 1080 / 3 = 360,
                // so cells are 360 x 360 px. Integer division drops the remainder, so a 1081 px
                // grid leaves 1 px unused.
                lp.height = lp.width = getWidth() / 3;
                return true;
            }
        });
        binding.searchResult.setAdapter(searchLocationUserListAdapter);
        binding.searchResult.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A layout pass reports a zero-distance scroll, which is not a user scroll; with an
                // empty box it leaves the history list and focus as they are.
                if(dx == 0 && dy == 0 && TextUtils.isEmpty(binding.editText.getText())) return;
                // A real scroll takes focus from the box and detaches the list's adapter. History
                // and suggestions stay hidden until the next text change attaches an adapter
                // again.
                binding.editText.clearFocus();
                binding.suggestionList.setAdapter(null);
            }
        });
    }

    private void initSuggestionListView() {
        binding.suggestionList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The box starts empty, so the history list is shown first, matching what onTextChanged
        // picks for empty text.
        binding.suggestionList.setAdapter(searchHistoriesAdapter);
    }

    private void initEditText() {
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter swaps on every keystroke without waiting; only the suggestion
                // request is debounced. Clearing the box brings history back at once.
                binding.suggestionList.setAdapter(TextUtils.isEmpty(s) ? searchHistoriesAdapter : searchSuggestionsAdapter);
                debouncer.call("suggest");
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        // The keyboard is raised while the view is built so the user can type straight away.
        showKeyboard();
    }

    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) App.Companion.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state, so it opens when it is hidden. SHOW_FORCED
        // keeps it open until it is hidden explicitly, as observeShouldHideSoftKeyboard does.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    private void initMenu() {
        // The click listener reads popupMenu only when clicked, so it can be set before the menu
        // is built below.
        binding.menu.setOnClickListener(v -> popupMenu.show());
        Context context = getContext();
        if(context == null) return;
        popupMenu = new PopupMenu(context, binding.menu);
        popupMenu.inflate(R.menu.search);
        popupMenu.setOnMenuItemClickListener(item -> {
            if(item.getItemId() == R.id.clear) {
                searchViewModel.clearSearchHistories();
            }
            // Returning false leaves the click unconsumed. Only the clear item has an action,
            // which asks the view model to clear search histories.
            return false;
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 位置情報を受け取る
        Double latitude, longitude;
        Bundle bundle = getArguments();
        int fineLocationPermission = ContextCompat.checkSelfPermission(App.Companion.getInstance().getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        int coarseLocationPermission = ContextCompat.checkSelfPermission(App.Companion.getInstance().getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
        // Coordinates are chosen in this order. If both keys are in the arguments, those values
        // are used; the getDouble defaults apply only when a key holds something other than a
        // double. Otherwise, if both fine and coarse location are granted, nulls are passed and
        // init decides the position. Lacking either permission, the user's stored alternate
        // coordinates are used.
        if(bundle != null && bundle.containsKey("latitude") && bundle.containsKey("longitude")){
            latitude = bundle.getDouble("latitude", Geolocation.getCurrentLatitude());
            longitude = bundle.getDouble("longitude", Geolocation.getCurrentLongitude());
        }
        else if (fineLocationPermission == PackageManager.PERMISSION_GRANTED && coarseLocationPermission == PackageManager.PERMISSION_GRANTED) {
            latitude = null;
            longitude = null;
        }
        else{
            latitude = User.getDouble("alternate_latitude");
            longitude = User.getDouble("alternate_longitude");
        }

        searchViewModel.init(latitude, longitude);

        // Observers register here, after the view exists and after init. They are tied to
        // getViewLifecycleOwner, so they are dropped when the view is destroyed.
        observeLiveData();
    }

    private void observeLiveData() {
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

    private void observeSearchStatus() {
        searchViewModel.getSearchStatus().observe(getViewLifecycleOwner(), searchStatusLiveDataEvent -> {
            SearchStatus searchStatus = searchStatusLiveDataEvent.getContentIfNotHandled();
            // A null content stops the handler, as in the other event observers below.
            if(searchStatus == null) return;

            String message = "";
            // Only FAILURE and MAINTENANCE_ELASTICSEARCH produce a message. For example, FAILURE
            // sets request_failure_message and clears the users. Any other status sets an empty
            // error message, replacing an earlier one, and keeps the users.
            switch (searchStatus) {
                case FAILURE:message = getString(R.string.request_failure_message);break;
                case MAINTENANCE_ELASTICSEARCH:message = getString(R.string.search_maintenance_message);break;
            }

            searchViewModel.setErrorMessage(message);
            if(!TextUtils.isEmpty(message)) {
                searchViewModel.clearUsers();
            }
        });
    }

    // 検索文字列を入力した時にサジェスト文字列をAPIで取得したときの処理
    private void observeSuggests() {
        searchViewModel.getSuggests().observe(getViewLifecycleOwner(), keywordSuggests -> searchSuggestionsAdapter.submitList(keywordSuggests));
    }

    // 検索履歴を更新する
    private void observeSearchHistories() {
        searchViewModel.getSearchHistories().observe(getViewLifecycleOwner(), searchHistories -> searchHistoriesAdapter.submitList(searchHistories));
    }

    // 検索履歴が選択されたときの処理
    public void observeSelectedSearchHistory() {
        searchViewModel.getSelectedSearchHistory().observe(getViewLifecycleOwner(),searchHistoryLiveDataEvent -> {
            SearchHistory searchHistory = searchHistoryLiveDataEvent.getContentIfNotHandled();
            if (searchHistory == null) return;

            String text = searchHistory.getWord();
            // setText fires the TextWatcher, so the list switches adapter and a debounced
            // suggestion request follows. An empty word stops after that, without a reload.
            binding.editText.setText(text);
            if (TextUtils.isEmpty(text)){
                return;
            }
            searchViewModel.reload(text); // ここでページを張り替え
        });
    }

    // サジェスト文字列が選択されたときの処理
    public void observeSelectedSuggest() {
        searchViewModel.getSelectedSuggest().observe(getViewLifecycleOwner(), keywordSuggestLiveDataEvent -> {
            KeywordSuggest keywordSuggest = keywordSuggestLiveDataEvent.getContentIfNotHandled();
            if(keywordSuggest == null) return;

            String text = keywordSuggest.getWord();
            // Same path as a chosen history entry: the watcher fires first, and the grid reloads
            // only for a non-empty word.
            binding.editText.setText(text);
            if(TextUtils.isEmpty(text)) return;
            searchViewModel.reload(text);
        });
    }

    // 一覧に表示するユーザーが更新された時(一覧の張り替え)の処理
    public void observeSearchLocationUsers() {
        // The submitList callback runs after the new list is committed to the adapter. Only a
        // reload scrolls to the top; other updates keep the scroll position.
        searchViewModel.getPagedSearchLocationUsers().observe(getViewLifecycleOwner(), list ->
                searchLocationUserListAdapter.submitList(list, () -> {
                    // 再読み込みの時だけ先頭へスクロールする
                    if(searchViewModel.isReload()) binding.searchResult.smoothScrollToPosition(0);
                })
        );
    }

    // ユーザーが選択された時
    private void observeVisitUserPublicKey() {
        searchViewModel.getVisitUserPublicKey().observe(getViewLifecycleOwner(), visitUserPublicKeyLiveDataEvent -> {
            String visitUserPublicKey = visitUserPublicKeyLiveDataEvent.getContentIfNotHandled();
            // A null or empty key, or a fragment detached from its activity, opens nothing.
            if(TextUtils.isEmpty(visitUserPublicKey)) return;
            FragmentActivity activity = getActivity();
            if(activity == null) return;
            Utils.openUserPage(activity, visitUserPublicKey);
        });
    }

    private void observeShouldClearQuery() {
        searchViewModel.getShouldClearQuery().observe(getViewLifecycleOwner(), event -> {
            Boolean shouldClearQuery = event.getContentIfNotHandled();
            if(shouldClearQuery == null || !shouldClearQuery) return;
            // Clearing the box fires the TextWatcher, which shows the history list again. The
            // debouncer then clears suggestions, unless the last handled text was already empty.
            binding.editText.setText("");
        });
    }

    private void observeShouldBack() {
        searchViewModel.getShouldBack().observe(getViewLifecycleOwner(), event -> {
            Boolean shouldBack = event.getContentIfNotHandled();
            if(shouldBack == null || !shouldBack) return;
            // requireActivity throws if the fragment is not attached. The back step goes through
            // the controller of the activity's nav_host_fragment.
            NavController navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);
            navController.popBackStack();
        });
    }

    private void observeScrollTop() {
        searchViewModel.getScrollTop().observe(getViewLifecycleOwner(), event -> {
            Boolean scrollTop = event.getContentIfNotHandled();
            if(scrollTop == null || !scrollTop) return;
            // Scrolls the grid to the top on request, separately from the reload-only scroll in
            // observeSearchLocationUsers.
            binding.searchResult.smoothScrollToPosition(0);
        });
    }

    private void observeToastMessage() {
        searchViewModel.getToastMessage().observe(getViewLifecycleOwner(), event -> {
            String message = event.getContentIfNotHandled();
            if(TextUtils.isEmpty(message)) return;
            Context context = getContext();
            if(context == null) return;
            // A short toast is shown only for a non-empty message and an attached context.
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        });
    }

    public void observeShouldHideSoftKeyboard() {
        searchViewModel.getShouldHideSoftKeyboard().observe(getViewLifecycleOwner(), event -> {
            Boolean shouldHideKeyboard = event.getContentIfNotHandled();
            if(shouldHideKeyboard == null || !shouldHideKeyboard) return;
            InputMethodManager imm = (InputMethodManager) App.Companion.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hiding uses the text box's window token; focus is then dropped so the box stops
            // taking input.
            imm.hideSoftInputFromWindow(binding.editText.getWindowToken(), 0);
            binding.editText.clearFocus();
        });
    }

    private void observeOpenAdvertisement() {
        advertisementViewModel.getOpenAdvertisement().observe(getViewLifecycleOwner(), advertisementLiveDataEvent -> {
            CommonBanner banner = advertisementLiveDataEvent.getContentIfNotHandled();
            if(banner == null) return;
            Context context = getContext();
            if(context == null) return;
            // Opens the tapped banner's URL, provided the fragment still has a context.
            Utils.openURL(context, banner.getUrl());
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the debouncer when the fragment itself is destroyed; its callback reads the
        // binding and the view model.
        debouncer.terminate();
    }
}
