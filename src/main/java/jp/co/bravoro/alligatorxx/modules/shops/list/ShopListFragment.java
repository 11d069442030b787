/*
 * Shop list screen that stacks notice, pickup, category and paged shop adapters in one
 * ConcatAdapter and reacts to LiveData from ShopListViewModel, AppStatusViewModel and the
 * advertisement view model. onCreate injects the adapters and obtains the view models;
 * onCreateView inflates the layout, wires the adapters and the load-state listener and starts
 * loading categories; onViewCreated refreshes the pages and registers every observer against the
 * view lifecycle. Event observers read their value through getContentIfNotHandled and ignore a
 * null result. onDestroyView detaches the load-state listener that onCreateView attached.
 */
package jp.co.bravoro.alligatorxx.modules.shops.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.HashMap;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.VariableActivity;
import jp.co.bravoro.alligatorxx.common.DialogUtils;
import jp.co.bravoro.alligatorxx.common.DividerItemDecoration;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.databinding.ShopListBinding;
import jp.co.bravoro.alligatorxx.dialog.ConnectionFailureDialogFragment;
import jp.co.bravoro.alligatorxx.modules.advertisement.DeprecatedAdvertisementViewModel;
import jp.co.bravoro.alligatorxx.modules.common.AppState;
import jp.co.bravoro.alligatorxx.modules.common.AppStatusViewModel;
import jp.co.bravoro.alligatorxx.modules.common.dagger.shop.DaggerShopComponent;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopData;
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopStatus;
import jp.co.bravoro.alligatorxx.modules.shops.setting.edit.ShopSettingFragment;
import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopFragment;
import jp.co.bravoro.alligatorxx.service.ad.CommonBanner;

@AndroidEntryPoint
public class ShopListFragment extends Hilt_ShopListFragment {

    @Inject
    ShopListAdapter shopListAdapter;
    @Inject
    ShopListNoticeAdapter shopListNoticeAdapter;
    @Inject
    PickupShopListAdapter pickupShopListAdapter;
    @Inject
    ShopListCategoryContainerAdapter shopListCategoryContainerAdapter;

    /**
     * Belongs to the fragment instance rather than the view; onCreateView adds the child adapters
     * to it.
     */
    ConcatAdapter concatAdapter = new ConcatAdapter();

    /**
     * Cleared each time the view is created, before categories are reloaded.
     */
    HashMap<String, ToggleButton> shopCategoryButtons = new HashMap<>();

    private ShopListViewModel shopListViewModel;
    private ShopListBinding binding;
    private AppStatusViewModel appStatusViewModel;
    /**
     * Kept across view recreation so observeShops reuses one cached paging stream per fragment.
     */
    private LiveData<PagingData<ShopData>> shopPagingData;
    private DeprecatedAdvertisementViewModel advertisementViewModel;
    /**
     * Stored so onDestroyView can remove exactly the listener instance that was added.
     */
    private Function1<CombinedLoadStates, Unit> loadStateListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Inject Adapter
        DaggerShopComponent.create().inject(this);

        //ViewModel
        appStatusViewModel = new ViewModelProvider(this).get(AppStatusViewModel.class);
        // Scoped to this fragment, so these view models outlive view recreation and configuration
        // changes but are not shared with the activity.
        shopListViewModel = new ViewModelProvider(this).get(ShopListViewModel.class);
        advertisementViewModel = new ViewModelProvider(this).get(DeprecatedAdvertisementViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.shop_list, container, false);
        binding.setShopListViewModel(shopListViewModel);
        binding.setAdvertisementViewModel(advertisementViewModel);
        // Lets LiveData used in the layout's binding expressions update the views.
        binding.setLifecycleOwner(this);

        // Runs on every combined load-state change: the swipe spinner shows only while refresh is
        // Loading, and the empty message depends on shopListAdapter's count alone, so notices or
        // pickups do not hide it.
        loadStateListener = loadStates -> {
            binding.swipeRefreshLayout.setRefreshing(loadStates.getRefresh() instanceof LoadState.Loading);
            //If shopList empty show message
            binding.empty.setVisibility(shopListAdapter.getItemCount() < 1 ? View.VISIBLE : View.GONE);
            // Kotlin's Function1 returning Unit must return something from Java; null is accepted
            // here.
            return null;
        };
        shopListAdapter.addLoadStateListener(loadStateListener);

        // Add order is display order, top to bottom: notices, pickup header and rows, categories,
        // then the paged shops.
        concatAdapter.addAdapter(shopListNoticeAdapter);
        concatAdapter.addAdapter(pickupShopListAdapter);
        concatAdapter.addAdapter(shopListCategoryContainerAdapter);
        concatAdapter.addAdapter(shopListAdapter);
        binding.shopList.setAdapter(concatAdapter);

        var context = getContext();
        // Without a context no layout manager or divider is set, and a RecyclerView with no layout
        // manager lays out nothing.
        if(context != null) {
            binding.shopList.setLayoutManager(new LinearLayoutManager(context));
            //Line
            binding.shopList.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        }

        //FabAnimation
        binding.shopList.addOnScrollListener(shopListViewModel.getFabScrollListener());

        shopCategoryButtons.clear();
        // Triggers the category load whose result observeShopCategories hands to the category
        // adapter.
        shopListViewModel.loadShopCategories();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Forces the pager to reload, so the shop rows are rebuilt on every view creation.
        shopListAdapter.refresh();
        // Runs here, after the view exists, so each observer binds to the current view lifecycle
        // owner and stops with the view.
        observeLiveData();
    }
    @Override
    public void onDestroyView() {
        if(loadStateListener != null) {
            // Removing it keeps the listener from touching the binding of a view that is being
            // destroyed.
            shopListAdapter.removeLoadStateListener(loadStateListener);
            loadStateListener = null;
        }
        super.onDestroyView();
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    private void observeLiveData() {
        observeAppStatus();
        observeShopStatus();
        observeScrollTop();
        observePickupShops();
        observeShops();
        observeShouldRefresh();
        observeVisitShopId();
        observeOpenAdvertisement();
        observeShouldCreateShop();
        observeShopCategories();
    }
    private void observeAppStatus() {
        appStatusViewModel.getAppStatusLiveData().observe(getViewLifecycleOwner(), eventAppStatus -> {
            AppState appState = eventAppStatus.getContentIfNotHandled();
            // A null means the event was already consumed, so the error dialog is shown once.
            if( appState == null ) return;
            //ErrorDialog
            FragmentActivity activity = getActivity();
            if(activity == null) return;
            DialogUtils.showAppError(activity, appState, appStatusViewModel.getStatusCode(), appStatusViewModel.getInductionUrl(), this);
            // Clears the stored error after the dialog is shown so it is not reported again.
            appStatusViewModel.resetError();
        });
    }
    private void observeShopStatus() {
        shopListViewModel.getShopStatus().observe(getViewLifecycleOwner(), shopStatusEvent -> {
            ShopStatus shopStatus = shopStatusEvent.getContentIfNotHandled();
            if(shopStatus == null) return;
            showShopError(shopStatus);
        });
    }
    private void showShopError(ShopStatus shopStatus) {
        FragmentActivity activity = getActivity();
        if(activity == null) return;
        // SUCCESS shows nothing; any other status opens the connection failure dialog.
        if(shopStatus == ShopStatus.SUCCESS) return;

        DialogUtils.show(activity, ConnectionFailureDialogFragment.class);
    }
    private void observePickupShops() {
        shopListViewModel.getPickupShops().observe(getViewLifecycleOwner(), pickupShops -> {
            // Each emission replaces the whole pickup list and redraws every pickup row, header
            // included.
            pickupShopListAdapter.submitList(pickupShops);
        });
    }
    private void observeShops() {
        // Built only on the first call. Later calls, such as on each view creation, reuse the same
        // cached stream instead of building another.
        if(shopPagingData == null) {
            // cachedIn uses the fragment lifecycle, not the view's, so pages stay cached while the
            // view is rebuilt and a new observer gets the same stream.
            shopPagingData = PagingLiveData.cachedIn(ShopPagerConverter.Companion.ShopDataToLiveData(shopListViewModel.getShopPager()), getLifecycle());
        }
        shopPagingData.observe(getViewLifecycleOwner(), shopDataPagingData -> {
            // Submitting against the fragment lifecycle keeps page collection alive across view
            // recreation.
            shopListAdapter.submitData(getLifecycle(), shopDataPagingData);
        });
    }
    private void observeShouldRefresh() {
        shopListViewModel.shouldRefresh().observe(getViewLifecycleOwner(), booleanEvent -> {
            Boolean shouldRefresh = booleanEvent.getContentIfNotHandled();
            // A consumed event (null) and an explicit false both leave the list as it is.
            if(shouldRefresh == null || shouldRefresh == false) return;
            shopListAdapter.refresh();
        });
    }
    private void observeScrollTop() {
        shopListViewModel.getScrollTop().observe(getViewLifecycleOwner(), booleanEvent -> {
            Boolean scrollTop = booleanEvent.getContentIfNotHandled();
            if(scrollTop == null || scrollTop == false) return;
            // Position 0 is the top of the combined list, i.e. the first notice row, or the pickup
            // header when there are no notices.
            binding.shopList.smoothScrollToPosition(0);
        });
    }
    private void observeVisitShopId() {
        shopListViewModel.getVisitShopId().observe(getViewLifecycleOwner(), shopIdEvent -> {
            Integer shopId = shopIdEvent.getContentIfNotHandled();
            if(shopId == null) return;

            // The extras carry the target fragment's class name and the shop id; nothing is sent
            // once the event is consumed.
            Intent intent = new Intent(getActivity(), VariableActivity.class);
            intent.putExtra("fragment", ShopFragment.class.getName());
            intent.putExtra("shop_id", shopId);
            startActivity(intent);
        });
    }
    private void observeOpenAdvertisement() {
        advertisementViewModel.getOpenAdvertisement().observe(getViewLifecycleOwner(), bannerEvent -> {
            CommonBanner commonBanner = bannerEvent.getContentIfNotHandled();
            if(commonBanner == null) return;
            var context = getContext();
            // A detached fragment has no context, so the banner link is dropped rather than
            // opened.
            if (context == null) return;

            Utils.openURL(context, commonBanner.getUrl());
        });
    }
    private void observeShouldCreateShop() {
        shopListViewModel.shouldNavigateCreateShopFragment().observe(getViewLifecycleOwner(), booleanEvent -> {
            Boolean shouldNavigateCreateShopFragment = booleanEvent.getContentIfNotHandled();
            if(shouldNavigateCreateShopFragment == null || shouldNavigateCreateShopFragment == false) return;

            var context = getContext();
            // Skips navigation when the fragment has no context.
            if(context == null) return;
            var intent = new Intent(context, VariableActivity.class);
            intent.putExtra("fragment", ShopSettingFragment.class.getName());
            startActivity(intent);
        });
    }

    private void observeShopCategories() {
        shopListViewModel.getShopCategories().observe(getViewLifecycleOwner(), shopCategories -> {
            // submit receives the whole category list on each pass of this loop; an empty list
            // makes no submit call at all.
            shopCategories.forEach(shopCategoryData -> {
                shopListCategoryContainerAdapter.submit(shopCategories);
            });
        });
    }
}
