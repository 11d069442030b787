/*
 * Shows one shop's detail screen: a square map of the shop that cannot be panned or zoomed, a list
 * of up to a configured number of images with the thumbnail first, and a menu action to report the
 * shop. The shop id comes from the "shop_id" argument and goes into the view model, which loads
 * the data. Observers registered in onStart react to the loaded shop: they fill the image list,
 * the toolbar subtitle and the coordinates, then redraw the map. The GoogleMap arrives
 * asynchronously, so if shop data comes first, drawMap requests the map and onMapReady draws it.
 * Local broadcasts received while started are either handled as incoming calls or open the image
 * viewer.
 */
package jp.co.bravoro.alligatorxx.modules.shops.shop;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;
import com.google.maps.android.SphericalUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.VariableActivity;
import jp.co.bravoro.alligatorxx.common.Bar;
import jp.co.bravoro.alligatorxx.common.DialogUtils;
import jp.co.bravoro.alligatorxx.common.IncomingCall;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.databinding.ShopFragmentBinding;
import jp.co.bravoro.alligatorxx.dialog.ConnectionFailureDialogFragment;
import jp.co.bravoro.alligatorxx.modules.common.AppState;
import jp.co.bravoro.alligatorxx.modules.common.AppStatusViewModel;
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.database.shop.Shop;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopImage;
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopStatus;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.list.ShopCouponListFragment;
import jp.co.bravoro.alligatorxx.modules.shops.image_viewer.ShopImageViewerFragment;
import jp.co.bravoro.alligatorxx.modules.shops.shop.image.ShopImageAdapter;
import jp.co.bravoro.alligatorxx.modules.shops.shop.report.ShopReportDialogFragment;

/**
 * Implements the map-ready callback and the report dialog's Listener, so both the map and the
 * child report dialog call back into this fragment.
 */
public class ShopFragment extends Hilt_ShopFragment implements OnMapReadyCallback, ShopReportDialogFragment.Listener {
    private ShopFragmentBinding binding;
    private ShopViewModel shopViewModel;
    private AppStatusViewModel appStatusViewModel;
    /**
     * Null until onMapReady delivers the map; drawMap treats null as a signal to request it.
     */
    private GoogleMap map = null;
    /**
     * True while a getMapAsync request is pending, so repeated drawMap calls before the map
     * arrives issue only one request.
     */
    private boolean isMapAsyncExecuting = false;
    /**
     * Set once a report is sent successfully; onPrepareOptionsMenu then hides the report item.
     */
    private boolean reportCompleted = false;
    private ShopImageAdapter shopImageAdapter;
    /**
     * Registered only between onStart and onStop.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The incoming-call helper sees every broadcast first; when it returns true the intent
            // counts as handled and nothing else runs.
            if(IncomingCall.onReceive(ShopFragment.this, intent)) return;

            // Strips a leading "<package>." so the action compares equal whether or not it carries
            // the package prefix.
            String intentAction = intent.getAction().replaceFirst(context.getPackageName() + ".", "");
            if("ACTION_SHOP_VIEW_SHOP_IMAGE".equals(intentAction)) {
                ArrayList<ShopImage> shopImages = (ArrayList<ShopImage>)intent.getSerializableExtra("shop_images");
                // Becomes -1 when the sender supplied no id.
                int shopImageId = intent.getIntExtra("shop_image_id", -1);
                showShopImages(shopImages, shopImageId);
            }
        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both view models are scoped to this fragment, not shared with the host activity.
        appStatusViewModel = new ViewModelProvider(this).get(AppStatusViewModel.class);
        shopViewModel = new ViewModelProvider(this).get(ShopViewModel.class);
        shopImageAdapter = new ShopImageAdapter();

        Bundle arguments = getArguments();
        // Without arguments the view model's shop id is left unset.
        if(arguments == null) return;

        // A missing "shop_id" becomes -1.
        shopViewModel.setShopId(arguments.getInt("shop_id", -1));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.shop_fragment, container, false);

        binding.setViewModel(shopViewModel);

        binding.scrollView.setOnScrollChangeListener(shopViewModel.getNestedScrollListener());
        // Lets binding expressions observe LiveData for as long as this fragment's lifecycle is
        // active.
        binding.setLifecycleOwner(this);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FragmentActivity activity = getActivity();
        // The cast assumes an AppCompatActivity host; the toolbar becomes the action bar, so the
        // options menu appears in it.
        if(activity != null) {
            ((AppCompatActivity)activity).setSupportActionBar(binding.toolBar);
        }

        initToolBar();

        int shopId = shopViewModel.getShopId();
        // Loading starts on every view creation with the id set in onCreate; results arrive
        // through the observers added in onStart.
        shopViewModel.loadShopData(shopId);


        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(shopImageAdapter);

        // Map setup needs the inflated view, so it runs here.
        initMap();

        // Without this call the fragment's menu callbacks are not invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.shop_fragment, menu);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuItem report = menu.findItem(R.id.report);
        // This runs again after invalidateOptionsMenu, which the shop data observer calls.
        report.setVisible(!reportCompleted);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.report:
                // The dialog is added to the child fragment manager, so its Listener callback
                // reaches onSendReport here.
                ShopReportDialogFragment fragment = new ShopReportDialogFragment();
                fragment.show(getChildFragmentManager(), ShopReportDialogFragment.class.getName());
                break;
        }

        // Every item, report included, still falls through to super.
        return super.onOptionsItemSelected(item);
    }

    private void initToolBar() {
        if(getActivity() == null) return;

        // The navigation arrow finishes the whole host activity.
        binding.toolBar.setNavigationOnClickListener(view -> {
            close();
        });
    }

    private void initMap() {
        FragmentActivity activity = getActivity();
        if(activity == null) return;

        int displayWidth = Utils.getDisplayWidth(activity);
        View view = getView();
        if(view == null) return;

        ViewGroup.LayoutParams params = binding.map.getLayoutParams();
        // Setting the height to the display width makes the map square; the params object is
        // changed in place while the view is still being set up.
        params.height = displayWidth;

        initSupportMap();
    }

    private void initSupportMap() {
        FragmentManager fragmentManager = getChildFragmentManager();
        // The map fragment is the child at R.id.map; if it is absent, no map is requested.
        SupportMapFragment mapFragment = (SupportMapFragment)fragmentManager.findFragmentById(R.id.map);
        // Skips the request when one is already pending.
        if(mapFragment != null && !isMapAsyncExecuting) {
            isMapAsyncExecuting = true;
            mapFragment.getMapAsync(this);
        }
    }

    private void close() {
        Activity activity = getActivity();
        if(activity == null) return;

        activity.finish();
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        map = googleMap;
        // Clearing the flag lets a later drawMap request the map again if needed.
        isMapAsyncExecuting = false;

        // Draws with the coordinates the view model holds now; observeShopData draws again once
        // the shop loads.
        drawMap();
    }

    private void drawMap() {
        if(map == null) {
            // Shop data can arrive before the map; requesting the map here makes onMapReady call
            // drawMap later.
            initSupportMap();
            return;
        }
        LatLng location = new LatLng(shopViewModel.getLatitude(), shopViewModel.getLongitude());
        // Clearing removes the previous marker, so each redraw leaves a single one.
        map.clear();
        map.addMarker(createRedMarkerOptions(location));

        // Include points around the shop in four directions so the camera shows its surroundings
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(location);
        for(Integer degree: Arrays.asList(0, 90, 180, 270)) {
            // Each offset is about 1414 m (1000·√2) to the north, east, south and west, so the
            // bounds span roughly 2.8 km each way with the shop at the centre.
            builder.include(SphericalUtil.computeOffset(location, 1000 * Math.sqrt(2), degree));
        }
        LatLngBounds bounds = builder.build();

        // A padding of 150 pixels keeps the outer points away from the map edges.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));

        UiSettings uiSettings = map.getUiSettings();
        // All gestures are off, so the map stays a fixed preview.
        uiSettings.setAllGesturesEnabled(false);

        // Returning true consumes marker taps, so the default info window and camera move do not
        // happen.
        map.setOnMarkerClickListener(marker -> true);
        map.setIndoorEnabled(false);
    }

    private MarkerOptions createRedMarkerOptions(LatLng position) {
        // Hue 0 gives the red default marker.
        return new MarkerOptions()
                .position(position)
                .icon(BitmapDescriptorFactory.defaultMarker(0));
    }

    /**
     * Called from onStart; every observer is bound to the view lifecycle owner.
     */
    private void observeLiveData() {
        observeAppStatus();
        observeShopStatus();
        observeShopData();
        observeSentReport();
        observeMessage();
        observeOpenGoogleMapUri();
        observeShouldShowShopCoupons();
    }

    private void observeAppStatus() {
        appStatusViewModel.getAppStatusLiveData().observe(getViewLifecycleOwner(), this::showAppError);
    }

    private void showAppError(LiveDataEvent<AppState> _appStatus) {
        FragmentActivity activity = getActivity();
        if(activity == null) return;

        // Each event is consumed once; an event that was already handled returns null and is
        // ignored.
        AppState appStatus = _appStatus.getContentIfNotHandled();
        if(appStatus == null || appStatus.equals(AppState.SUCCESS)) return;

        DialogUtils.showAppError(
                activity, appStatus,
                appStatusViewModel.getStatusCode(),
                appStatusViewModel.getInductionUrl(),
                this
        );
        // Resetting after the dialog is shown keeps the same error from appearing again.
        appStatusViewModel.resetError();
    }

    private void observeShopStatus() {
        shopViewModel.getShopStatus().observe(getViewLifecycleOwner(), this::showShopSettingError);
    }

    private void showShopSettingError(LiveDataEvent<ShopStatus> _shopStatus) {
        FragmentActivity activity = getActivity();
        if(activity == null) return;

        ShopStatus shopStatus = _shopStatus.getContentIfNotHandled();
        // Only FAILURE shows the connection dialog; other statuses and handled events are ignored.
        if(shopStatus != ShopStatus.FAILURE) return;

        DialogUtils.show(activity, ConnectionFailureDialogFragment.class);
    }

    private void observeShopData() {
        shopViewModel.getShopFilteredByShopID().observe(getViewLifecycleOwner(), shopData -> {
            if(shopData == null) return;

            List<ShopImage> shopImages = shopData.getShopImages();
            // Uses a stored limit that defaults to 3. For example, with 5 images and a limit of 3
            // only the first 3 are kept, and the thumbnail is searched for only among those.
            int shopImageThumbnailMaxCount = User.getInt("max_shop_image_count", 3);
            if(shopImages.size() > shopImageThumbnailMaxCount) {
                shopImages = shopImages.subList(0, shopImageThumbnailMaxCount);
            }

            moveThumbnailImageToFirst(shopImages);
            shopImageAdapter.submitList(shopImages);

            Shop shop = shopData.shop;
            // When the loaded shop's id differs from the requested one, it replaces the view
            // model's id, which the coupon and image screens later pass on.
            if(shopViewModel.getShopId() != shop.getId()) {
                shopViewModel.setShopId(shop.getId());
            }

            binding.toolBar.setSubtitle(shop.getName());
            shopViewModel.setLatitude(shop.getLatitude());
            shopViewModel.setLongitude(shop.getLongitude());
            // Redraws with the new coordinates, or first requests the map if it is not ready yet.
            drawMap();

            Activity activity = getActivity();
            if(activity == null) return;

            // Re-runs onPrepareOptionsMenu so the report item's visibility matches
            // reportCompleted.
            activity.invalidateOptionsMenu();
        });
    }

    private void observeSentReport() {
        shopViewModel.getIsSentReport().observe(getViewLifecycleOwner(), event -> {
            Boolean isSentReport = event.getContentIfNotHandled();
            // Only a true event marks the report as done; false or null leave the item visible.
            if(isSentReport != null && isSentReport) {
                reportCompleted = true;
            }
        });
    }

    private void observeMessage() {
        shopViewModel.getMessage().observe(getViewLifecycleOwner(), event -> {
            String message = event.getContentIfNotHandled();
            if(message == null) return;

            View view = getView();
            if(view == null) return;

            // Skipped when the view no longer exists.
            Bar.make(view, message, Snackbar.LENGTH_SHORT).show();
        });
    }

    private void observeOpenGoogleMapUri() {
        shopViewModel.getOpenGoogleMapUri().observe(getViewLifecycleOwner(), event -> {
            Uri uri = event.getContentIfNotHandled();
            if(uri == null) return;

            // Opens the URI with whichever app handles ACTION_VIEW.
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        });
    }

    private void observeShouldShowShopCoupons() {
        shopViewModel.getShouldShowShopCoupons().observe(getViewLifecycleOwner(), event -> {
            Boolean shouldShowShopCoupons = event.getContentIfNotHandled();
            if(shouldShowShopCoupons != null && shouldShowShopCoupons) {
                // VariableActivity receives the fragment class name and the shop id as extras and
                // hosts the coupon list.
                Intent intent = new Intent(getActivity(), VariableActivity.class);
                intent.putExtra("fragment", ShopCouponListFragment.class.getName());
                intent.putExtra("shop_id", shopViewModel.getShopId());
                startActivity(intent);
            }
        });
    }

    /**
     * Moves the first image flagged as thumbnail to index 0 and keeps the others in order,
     * changing the list in place; for example [A, T, B] becomes [T, A, B]. With no thumbnail the
     * list is left as it is.
     */
    private void moveThumbnailImageToFirst(List<ShopImage> shopImages) {
        ShopImage thumbnailImage = shopImages.stream().filter(ShopImage::isThumbnail).findFirst().orElse(null);
        if(thumbnailImage == null) return;

        shopImages.remove(thumbnailImage);
        shopImages.add(0, thumbnailImage);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Observers are added again on every start.
        observeLiveData();

        Activity activity = getActivity();
        if(activity == null) return;

        IntentFilter filter = new IntentFilter();
        // The MQTT action carries the package prefix while the image action is registered bare,
        // which matches the prefix stripping in onReceive.
        filter.addAction(activity.getPackageName() + ".MQTT_NOTIFICATION");
        filter.addAction("ACTION_SHOP_VIEW_SHOP_IMAGE");

        // Registers with the application context's LocalBroadcastManager, the same instance onStop
        // unregisters from.
        LocalBroadcastManager.getInstance(App.getInstance().getApplicationContext())
                .registerReceiver(receiver, filter);
    }

    @Override
    public void onStop() {
        super.onStop();

        Activity activity = getActivity();
        // If the fragment is detached at stop, unregistration is skipped.
        if(activity == null) return;

        LocalBroadcastManager.getInstance(App.getInstance().getApplicationContext()).unregisterReceiver(receiver);
    }

    private void showShopImages(ArrayList<ShopImage> shopImages, int shopImageId) {
        Context context = getContext();
        if(context == null) return;

        Intent intent = new Intent(context, VariableActivity.class);
        intent.putExtra("fragment", ShopImageViewerFragment.class.getName());
        intent.putExtra("shop_id", shopViewModel.getShopId());
        // The images travel as a Serializable list extra together with the id of the tapped image.
        intent.putExtra("shop_images", shopImages);
        intent.putExtra("shop_image_id", shopImageId);
        startActivity(intent);
    }

    @Override
    public void onSendReport(int reportTypeId, String description) {
        // The dialog supplies only the type and text; the shop is chosen by the view model.
        shopViewModel.sendReport(reportTypeId, description);
    }
}
