/*
 * Shows a paged list of location entries in a three-column grid, led by full-width local ad
 * banners and event banners, all joined in one ConcatAdapter. onCreate picks the coordinates
 * (explicit arguments, an alternate position or the current position) and passes them to
 * LocationViewModel. onCreateView wires the grid, the load-state listener and the search box.
 * onViewCreated attaches the observers to the view lifecycle, fills the banner adapters and calls
 * the first paging refresh. One-shot events from the view models become navigation, dialogs or
 * adapter calls here, and onDestroyView releases the listener and paging LiveData so a recreated
 * view starts fresh.
 */
package jp.co.bravoro.alligatorxx.modules.location;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.VariableActivity;
import jp.co.bravoro.alligatorxx.common.Analytics;
import jp.co.bravoro.alligatorxx.common.DialogUtils;
import jp.co.bravoro.alligatorxx.common.Event;
import jp.co.bravoro.alligatorxx.common.Geolocation;
import jp.co.bravoro.alligatorxx.common.Premium;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.databinding.LocationFragmentBinding;
import jp.co.bravoro.alligatorxx.dialog.ConnectionFailureDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.InductionPremiumDialogFragment;
import jp.co.bravoro.alligatorxx.modules.advertisement.DeprecatedAdvertisementViewModel;
import jp.co.bravoro.alligatorxx.modules.common.AppState;
import jp.co.bravoro.alligatorxx.modules.common.AppStatusViewModel;
import jp.co.bravoro.alligatorxx.modules.common.dagger.location.DaggerLocationComponent;
import jp.co.bravoro.alligatorxx.modules.location.api.LocationStatus;
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject;
import jp.co.bravoro.alligatorxx.modules.location.event_banner.EventBannerAdapter;
import jp.co.bravoro.alligatorxx.modules.location.location_banner.LocationBannerAdapter;
import jp.co.bravoro.alligatorxx.modules.search.SearchFragment;
import jp.co.bravoro.alligatorxx.scene.event.fragment.ContentsFragment;
import jp.co.bravoro.alligatorxx.scene.event.fragment.LoginFragment;
import jp.co.bravoro.alligatorxx.service.ad.AdFactory;
import jp.co.bravoro.alligatorxx.service.ad.AdType;
import jp.co.bravoro.alligatorxx.service.ad.CommonBanner;
import jp.co.bravoro.alligatorxx.service.ad.LocationAdvertise;
import jp.co.bravoro.alligatorxx.service.ad.LocationBanner;

/**
 * Also listens to the banner close confirmation dialog, so a confirmed close comes back through
 * onClickCloseLocationBanner.
 */
public class LocationFragment extends Hilt_LocationFragment implements LocationBannerCloseConfirmDialogFragment.Listener {
    private AppStatusViewModel appStatusViewModel;
    private LocationViewModel locationViewModel;
    private DeprecatedAdvertisementViewModel advertisementViewModel;
    /**
     * Built lazily in observeLocations and set back to null in onDestroyView, so each view gets
     * one built against its own lifecycle.
     */
    private LiveData<PagingData<jp.co.bravoro.alligatorxx.modules.database.location.Location>> locationPagingData;
    @Inject
    LocationBannerAdapter locationBannerAdapter;
    @Inject
    EventBannerAdapter eventBannerAdapter;
    @Inject
    LocationAdapter locationAdapter;
    /**
     * Created once per fragment instance. loadLocationBanners draws banners from it and
     * onClickCloseLocationBanner hides them through it, so both work on the same object.
     */
    private final LocationAdvertise locationAdvertise = (LocationAdvertise) AdFactory.create(AdType.LOCATION);
    private LocationFragmentBinding binding;
    /**
     * Kept so onDestroyView can remove exactly the listener added in onCreateView; the lambda
     * captures binding, and removing it keeps it from updating the views of a destroyed layout.
     */
    private Function1<CombinedLoadStates, Unit> loadStateListener;

    public LocationFragment() {
        // Fills the three @Inject adapter fields at construction, before onCreateView adds them to
        // concatAdapter; the view models are not injected here but fetched in onCreate.
        DaggerLocationComponent.create().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so they outlive a view recreation but not the fragment; the
        // same instances are bound to the layout in onCreateView.
        appStatusViewModel = new ViewModelProvider(this).get(AppStatusViewModel.class);
        locationViewModel = new ViewModelProvider(this).get(LocationViewModel.class);
        advertisementViewModel = new ViewModelProvider(this).get(DeprecatedAdvertisementViewModel.class);
        //位置
        double latitude;
        double longitude;
        Bundle arguments = getArguments();
        // Explicit coordinates need both keys; with only latitude present the code falls through
        // to the next branches. The getDouble fallbacks apply only if a key holds something other
        // than a double. Otherwise location_feature equal to 2 selects the alternate position, and
        // any other value selects the current one.
        if (arguments != null && arguments.containsKey("latitude") && arguments.containsKey("longitude")) {
            latitude = arguments.getDouble("latitude", Geolocation.getCurrentLatitude());
            longitude = arguments.getDouble("longitude", Geolocation.getCurrentLongitude());
        } else if (User.getInt("location_feature") == 2) {
            latitude = Geolocation.getAlternateLatitude();
            longitude = Geolocation.getAlternateLongitude();
        } else {
            latitude = Geolocation.getCurrentLatitude();
            longitude = Geolocation.getCurrentLongitude();
        }
        // Set once per fragment instance; later view recreations keep this position.
        locationViewModel.setLatLng(new LatLng(latitude, longitude));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.location_fragment, container, false);
        binding.setLocationViewModel(locationViewModel);
        binding.setAdvertisementViewModel(advertisementViewModel);
        binding.setLifecycleOwner(this);
        //リストレイアウトを選択
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        // With three spans, USER items take one span, so three fit in a row, while every other
        // item type fills the whole row. The comparison works only because concatAdapter shares
        // view types and returns each child adapter's own type values.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (concatAdapter.getItemViewType(position) == LocationAdapter.ItemViewType.USER.getValue())
                        ? 1
                        : 3;
            }
        });
        binding.list.setLayoutManager(layoutManager);
        // Runs on each paging load-state change. The swipe indicator and the progress bar both
        // follow only the refresh state, so loading further pages shows neither. The empty check
        // counts locationAdapter alone, so with zero location items the list hides even while
        // banners exist. The lambda returns null because it implements a Kotlin Unit-returning
        // function from Java.
        locationAdapter.addLoadStateListener(loadStateListener = loadStates -> {
            //refresh
            binding.swipeRefreshLayout.setRefreshing(loadStates.getRefresh() instanceof LoadState.Loading);
            //progress
            binding.progressBar.setVisibility((loadStates.getRefresh() instanceof LoadState.Loading)
                    ? View.VISIBLE
                    : View.GONE
            );
            //empty
            if(locationAdapter.getItemCount() < 1){
                binding.list.setVisibility(View.GONE);
                binding.empty.setVisibility(View.VISIBLE);
            }else {
                binding.list.setVisibility(View.VISIBLE);
                binding.empty.setVisibility(View.GONE);
            }
            return null;
        });
        //リスト
        concatAdapter.addAdapter(locationBannerAdapter);
        // The order of addition is the order on screen: local banners, then event banners, then
        // location items.
        concatAdapter.addAdapter(eventBannerAdapter);
        concatAdapter.addAdapter(locationAdapter);
        binding.list.setAdapter(concatAdapter);
        // Moves are reported finished at once with no pending animation, so moved items jump to
        // their new place while adds and removes keep DefaultItemAnimator behaviour.
        binding.list.setItemAnimator(new DefaultItemAnimator() {
            @Override
            public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
                dispatchMoveFinished(holder);
                return false;
            }
        });
        //スクロール時のFAB
        binding.list.addOnScrollListener(locationViewModel.getFabScrollListener());
        //検索ダイアログ
        EditText searchTextView = binding.searchWindow.findViewById(R.id.search_src_text);
        // Not focusable, so a tap fires the click listener and opens the search dialog instead of
        // editing text in place.
        searchTextView.setFocusable(false);
        searchTextView.setOnClickListener(view -> openSearch());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeLiveData();
        //バナー読み込み
        Bundle arguments = getArguments();
        // Banners load unless the arguments set show_banners to false; missing arguments or a
        // missing key both count as true.
        if (arguments == null || arguments.getBoolean("show_banners", true)) {
            loadLocationBanners();
            loadEventBanners();
        }
        //位置情報を検索
        locationAdapter.refresh();
    }

    //広告（ローカル）
    private void loadLocationBanners() {
        // Asks locationAdvertise for one banner per display slot and skips slots where get returns
        // null; for example, a display count of 3 with one null gives two banners. Each list item
        // keeps its source LocationBanner so it can be hidden later.
        ArrayList<Location.LocationBanner> banners = new ArrayList<>();
        for (int i = 0; i < locationAdvertise.getDisplayCount(); i++) {
            LocationBanner locationBanner = locationAdvertise.get();
            if (locationBanner != null) {
                banners.add(new Location.LocationBanner(
                        locationBanner,
                        locationBanner.getId(),
                        locationBanner.getFile(),
                        locationBanner.getBannerWidth(),
                        locationBanner.getBannerHeight(),
                        locationBanner.getText(),
                        locationBanner.getUrl()
                ));
            }
        }
        locationBannerAdapter.submitList(banners);
    }

    //広告（イベント）
    private void loadEventBanners() {
        //バナーの設定を読み込む
        ArrayList<Event.Setting> settings = new ArrayList<>();
        // Collects one setting per id from Event.getAll and shuffles them before filtering, so the
        // enabled banners appear in a new random order on each load. If none are enabled, an empty
        // list is submitted.
        Event.getAll().keySet().stream().forEach(eventId -> {
            settings.add(Event.get(eventId));
        });
        Collections.shuffle(settings);
        List<Location.EventBanner> eventBanners = settings.stream()
                .filter(Event.Setting::isEnabled)
                .map(setting -> new Location.EventBanner(
                        setting.getEventId(),
                        setting.getBannerFileName(),
                        setting.getBannerWidth(),
                        setting.getBannerHeight(),
                        setting.getBannerMessage(),
                        setting.getUrl()
                ))
                .collect(Collectors.toList());
        eventBannerAdapter.submitList(eventBanners);
    }

    @Override public void onResume() {
        super.onResume();
        // Observers are attached once per view in onViewCreated, tied to the view lifecycle.
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the add in onCreateView, so each view has one listener.
        locationAdapter.removeLoadStateListener(loadStateListener);
        // The old value was cached in the scope of the view lifecycle that is ending;
        // observeLocations builds a new one for the next view.
        locationPagingData = null;
    }

    /**
     * Must run after onCreateView, because the observers use getViewLifecycleOwner and several of
     * them read binding.
     */
    private void observeLiveData() {
        observeAppStatus();
        observeLocationStatus();
        observeScrollTop();
        observeLocations();
        observeShouldRefresh();
        observeVisitUser();
        observeVisitEvent();
        observeOpenLocationBanner();
        observeConfirmCloseLocationBanner();
        observeShouldOpenSearch();
        observeOpenAdvertisement();
    }

    private void observeAppStatus() {
        // Events whose content comes back null are ignored, and nothing is shown while the
        // fragment has no activity. resetError runs only after a dialog was shown.
        appStatusViewModel.getAppStatusLiveData().observe(getViewLifecycleOwner(), event -> {
            AppState appState = event.getContentIfNotHandled();
            if (appState == null) {
                return;
            }
            FragmentActivity activity = getActivity();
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
            appStatusViewModel.resetError();
        });
    }

    private void observeLocationStatus() {
        locationViewModel.getLocationStatus().observe(getViewLifecycleOwner(), event -> {
            LocationStatus locationStatus = event.getContentIfNotHandled();
            if (locationStatus == null) {
                return;
            }
            showLocationError(locationStatus);
        });
    }

    private void showLocationError(LocationStatus locationStatus) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // SUCCESS is ignored; every other LocationStatus value shows the same connection failure
        // dialog.
        if (locationStatus == LocationStatus.SUCCESS) {
            return;
        }
        DialogUtils.show(activity, ConnectionFailureDialogFragment.class);
    }

    private void observeLocations() {
        // The paging LiveData is built once per view and cleared when the view is destroyed. It
        // is cached in the view lifecycle scope.
        if (locationPagingData == null) {
            // Converts the view model's Flow to LiveData and caches the paging stream in the view
            // lifecycle, so observers of this view share one set of loaded pages.
            locationPagingData = PagingLiveData.cachedIn(
                    FlowLiveDataConversions.asLiveData(locationViewModel.getLocations()),
                    getViewLifecycleOwner().getLifecycle()
            );
        }
        locationPagingData.observe(getViewLifecycleOwner(), pagingData -> {
            // Each PagingData goes through LocationPagingDataConverter before it reaches the
            // adapter, and submitData is bound to the fragment's lifecycle.
            locationAdapter.submitData(getLifecycle(), LocationPagingDataConverter.Companion.convert(pagingData));
        });
    }

    private void observeShouldRefresh() {
        locationViewModel.shouldRefresh().observe(getViewLifecycleOwner(), event -> {
            Boolean shouldRefresh = event.getContentIfNotHandled();
            // The event content may be null; only true triggers the adapter refresh.
            if (shouldRefresh != null && shouldRefresh) {
                locationAdapter.refresh();
            }
        });
    }

    private void observeScrollTop() {
        locationViewModel.getScrollTop().observe(getViewLifecycleOwner(), event -> {
            Boolean shouldScrollTop = event.getContentIfNotHandled();
            if (shouldScrollTop != null && shouldScrollTop) {
                // Scrolls the whole concatenated list, so position 0 is the first banner when
                // banners are present, not the first location item.
                binding.list.smoothScrollToPosition(0);
            }
        });
    }

    //ユーザー
    public void observeVisitUser() {
        locationViewModel.getVisitUser().observe(getViewLifecycleOwner(), event -> {
            Location.User user = event.getContentIfNotHandled();
            if (user == null) {
                return;
            }
            String userPublicKey = user.getUserWithProfileImage().user.getPublicKey();
            // The user page is opened by public key, so users without one are ignored.
            if (TextUtils.isEmpty(userPublicKey)) {
                return;
            }
            Utils.openUserPage(requireActivity(), userPublicKey);
        });
    }

    //バナー（イベント）
    public void observeVisitEvent() {
        locationViewModel.getVisitEvent().observe(getViewLifecycleOwner(), event -> {
            Location.EventBanner eventBanner = event.getContentIfNotHandled();
            if (eventBanner == null) {
                return;
            }
            // Event.isEnabled is a global gate checked before the banner's own event.
            // Event.current is read after Event.start, so the login check follows that call. Both
            // branches open VariableActivity with a fragment class name in the fragment extra:
            // ContentsFragment when logged in, LoginFragment otherwise.
            if (!Event.isEnabled()) {
                return;
            }
            Event.start(eventBanner.getEventId());
            if (Event.current().isLoggedIn()) {
                Intent intent = new Intent(getActivity(), VariableActivity.class);
                intent.putExtra("fragment", ContentsFragment.class.getName());
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), VariableActivity.class);
                intent.putExtra("fragment", LoginFragment.class.getName());
                startActivity(intent);
            }
        });
    }

    //広告（ローカル）
    public void observeOpenLocationBanner() {
        locationViewModel.getOpenLocationBanner().observe(getViewLifecycleOwner(), event -> {
            Location.LocationBanner locationBanner = event.getContentIfNotHandled();
            if (locationBanner == null) {
                return;
            }
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            // The URL opens before the analytics call; click_ad records the banner id as a string,
            // so id 12 is sent as "12".
            Utils.openURL(activity, locationBanner.getUrl());
            //アナリティクス
            HashMap<String, String> params = new HashMap<>();
            params.put("id", String.valueOf(locationBanner.getId()));
            Analytics.getInstance().event("click_ad", params);
        });
    }

    public void observeConfirmCloseLocationBanner() {
        locationViewModel.getConfirmCloseLocationBanner().observe(getViewLifecycleOwner(), event -> {
            Location.LocationBanner locationBanner = event.getContentIfNotHandled();
            if (locationBanner == null) {
                return;
            }
            // Without premium, the close request becomes a premium prompt and the banner stays.
            // With premium, the list item is copied into a modules.location.LocationBanner with a
            // new DateObject and shown in a confirmation dialog on the child fragment manager,
            // whose confirmation returns to onClickCloseLocationBanner.
            if (Premium.isDisabled()) {
                DialogUtils.show(getActivity(), InductionPremiumDialogFragment.class);
                return;
            }
            new LocationBannerCloseConfirmDialogFragment(new jp.co.bravoro.alligatorxx.modules.location.LocationBanner(locationBanner.getId(), locationBanner.getFileName(), locationBanner.getWidth(), locationBanner.getHeight(), locationBanner.getDescription(), locationBanner.getUrl(), new DateObject())).show(getChildFragmentManager(), LocationBannerCloseConfirmDialogFragment.class.getName());
        });
    }

    public void observeShouldOpenSearch() {
        // Each emission of the flow opens a new search dialog; the flow is wrapped as LiveData
        // bound to the view lifecycle.
        FlowLiveDataConversions.asLiveData(locationViewModel.getShouldOpenLocationSearch()).observe(getViewLifecycleOwner(), unit -> openSearch());
    }

    private void openSearch() {
        SearchFragment searchDialogFragment = SearchFragment.newInstance();
        Bundle arguments = getArguments();
        // Only explicit coordinates are forwarded, and only when both exist; positions chosen from
        // location_feature or the current location are not passed, and SearchFragment then gets no
        // arguments from here.
        if (arguments != null && arguments.containsKey("latitude") && arguments.containsKey("longitude")) {
            Bundle newArguments = new Bundle();
            newArguments.putDouble("latitude", arguments.getDouble("latitude"));
            newArguments.putDouble("longitude", arguments.getDouble("longitude"));
            searchDialogFragment.setArguments(newArguments);
        }
        searchDialogFragment.show(getChildFragmentManager(), SearchFragment.TAG);
    }

    //ローカルログやめるダイアログ
    @Override
    public void onClickCloseLocationBanner(jp.co.bravoro.alligatorxx.modules.location.LocationBanner banner) {
        // The dialog hands back the banner it was shown; the list's own item is the one with its id.
        Location.LocationBanner locationBanner = locationBannerAdapter.getCurrentList().stream().filter(item -> item.getId() == banner.getId()).findFirst().orElse(null);
        // If no item with the banner's id is in the list, the method ends without hiding anything.
        if (locationBanner == null) {
            return;
        }
        // Hides the source ad held by the list item, then submits a copy of the current list
        // without that item; the current list itself is not edited.
        locationAdvertise.hide(locationBanner.getLocationBanner());
        ArrayList<Location.LocationBanner> locationBanners  = new ArrayList<>(locationBannerAdapter.getCurrentList());
        locationBanners.remove(locationBanner);
        locationBannerAdapter.submitList(locationBanners);
    }

    //クリック時
    private void observeOpenAdvertisement() {
        // Ads opened from advertisementViewModel go straight to their URL; without a context
        // nothing happens.
        advertisementViewModel.getOpenAdvertisement().observe(getViewLifecycleOwner(), event -> {
            CommonBanner advertisement = event.getContentIfNotHandled();
            if (advertisement == null) {
                return;
            }
            Context context = getContext();
            if (context == null) {
                return;
            }
            Utils.openURL(context, advertisement.getUrl());
        });
    }

    /**
     * Shared, non-isolated view types pass each child's type values through unchanged, which the
     * span lookup relies on. The field is set at construction, so it exists before onCreateView
     * reads it even though it is declared last.
     */
    private final ConcatAdapter concatAdapter = new ConcatAdapter(new ConcatAdapter.Config.Builder()
            .setIsolateViewTypes(false).build());
}
