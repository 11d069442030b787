/*
 * Edits one shop: it either starts a draft (no "shop_id" argument, or -1) or loads an existing
 * shop, and binds the form to ShopSettingViewModel through data binding. onCreate reads the id,
 * and onViewCreated sets up the toolbar, registers every LiveData observer, then asks the view
 * model to draft or load. Most later UI changes come from those observers. The view model holds
 * the state shared across steps: shop id, coordinates, selected category ids and the pending image
 * URI. The fragment itself keeps only the map handle. Child dialogs report back through the
 * Listener interfaces, and the location, camera and gallery screens report back through the
 * activity-result launchers.
 */
package jp.co.bravoro.alligatorxx.modules.shops.setting.edit;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;
import com.google.maps.android.SphericalUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import dagger.hilt.android.AndroidEntryPoint;
import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.VariableActivity;
import jp.co.bravoro.alligatorxx.common.Bar;
import jp.co.bravoro.alligatorxx.common.DialogUtils;
import jp.co.bravoro.alligatorxx.common.Image;
import jp.co.bravoro.alligatorxx.common.IncomingCall;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.databinding.ShopSettingFragmentBinding;
import jp.co.bravoro.alligatorxx.dialog.ConnectionFailureDialogFragment;
import jp.co.bravoro.alligatorxx.modules.common.AppState;
import jp.co.bravoro.alligatorxx.modules.common.AppStatusViewModel;
import jp.co.bravoro.alligatorxx.modules.common.LiveDataEvent;
import jp.co.bravoro.alligatorxx.modules.database.shop.Shop;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategoryData;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopImage;
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopStatus;
import jp.co.bravoro.alligatorxx.modules.shops.coupon.manage.ManageShopCouponListFragment;
import jp.co.bravoro.alligatorxx.modules.shops.image_viewer.ShopImageViewerFragment;
import jp.co.bravoro.alligatorxx.modules.shops.setting.edit.image.DeleteShopSettingImageConfirmDialogFragment;
import jp.co.bravoro.alligatorxx.modules.shops.setting.edit.image.ShopSettingImageAdapter;
import jp.co.bravoro.alligatorxx.modules.shops.setting.edit.image.ShopSettingImageMenuDialogFragment;
import jp.co.bravoro.alligatorxx.modules.shops.setting.edit.location.ShopSettingSelectLocationFragment;

/**
 * Implements each child dialog's Listener so the dialogs shown through getChildFragmentManager can
 * call straight back into this fragment, and OnMapReadyCallback for the map preview.
 */
@AndroidEntryPoint
public class ShopSettingFragment extends Hilt_ShopSettingFragment
        implements
        OnMapReadyCallback,
        DeleteShopDataConfirmDialogFragment.Listener,
        ShopSettingImageMenuDialogFragment.Listener,
        DeleteShopSettingImageConfirmDialogFragment.Listener,
        SelectShopCategoryDialogFragment.Listener {
    /**
     * Number of columns in the shop image grid.
     */
    private static final int GRID_LAYOUT_SPAN_COUNT = 3;
    private ShopSettingFragmentBinding binding;
    private ShopSettingViewModel shopSettingViewModel;
    private AppStatusViewModel appStatusViewModel;
    /**
     * Stays null until onMapReady delivers the map; drawMap uses null to mean the map still has to
     * be requested.
     */
    private GoogleMap map = null;
    /**
     * True while a getMapAsync request is pending, so repeated drawMap calls before the map
     * arrives do not queue extra requests.
     */
    private boolean isMapAsyncExecuting = false;
    private ShopSettingImageAdapter shopSettingImageAdapter;
    public ShopSettingFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both view models are scoped to this fragment, so they live as long as the fragment, not
        // the activity.
        appStatusViewModel = new ViewModelProvider(this).get(AppStatusViewModel.class);
        shopSettingViewModel = new ViewModelProvider(this).get(ShopSettingViewModel.class);
        shopSettingImageAdapter = new ShopSettingImageAdapter();

        Bundle args = getArguments();
        // Without arguments the shop id is left as the view model has it and the options menu is
        // never enabled.
        if (args == null) {
            return;
        }

        // -1 marks a new shop; onViewCreated, cancel and onDeleteShopData all branch on this
        // value.
        int shopID = args.getInt("shop_id", -1);
        this.shopSettingViewModel.setShopId(shopID);

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.shop_setting_fragment, container, false);
        binding.setViewModel(shopSettingViewModel);
        binding.scrollView.setOnScrollChangeListener(shopSettingViewModel.getNestedScrollListener());
        // The lifecycle owner lets LiveData bound in the layout update the views.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Activity activity = this.getActivity();
        if (activity == null) {
            // The toolbar setup below needs a host activity, so a detached fragment fails here
            // instead of later.
            throw new RuntimeException("null returned from getActivity()");
        }

        // Assumes the host is an AppCompatActivity; any other host throws ClassCastException.
        AppCompatActivity compatActivity = (AppCompatActivity) activity;
        compatActivity.setSupportActionBar(binding.toolBar);

        this.initToolBar();

        // Observers are registered before the draft or load request, so its result reaches the UI.
        this.observeLiveData();

        int shopId = shopSettingViewModel.getShopId();
        if (shopId == -1) {
            shopSettingViewModel.draftShopData();
        } else {
            shopSettingViewModel.loadShopData(shopId);
        }

        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), GRID_LAYOUT_SPAN_COUNT));
        binding.recyclerView.setAdapter(shopSettingImageAdapter);

        this.initMap();

        // Forces onPrepareOptionsMenu to run again so the menu matches the view model's current
        // isNew flag.
        activity.invalidateOptionsMenu();
    }

    private void initToolBar() {
        if (this.getActivity() == null) {
            return;
        }
        // The toolbar's navigation button goes through cancel so unsaved edits can be confirmed
        // before the screen closes.
        binding.toolBar.setNavigationOnClickListener(v -> this.cancel());
    }

    /**
     * Closes at once for a new shop or when no Shop is loaded. Otherwise it compares the name,
     * description and address fields and the view model's coordinates against the loaded Shop. If
     * they all match it closes; if any differs it asks whether to discard.
     */
    private void cancel() {
        if (shopSettingViewModel.getShopId() == -1) {
            this.close();
            return;
        }

        Shop shop = shopSettingViewModel.getShopData();
        if (shop == null) {
            this.close();
            return;
        }

        // A null Editable becomes null, so Objects.equals still matches a shop whose stored value
        // is null.
        final String newName = binding.name.getText() != null ? binding.name.getText().toString() : null;
        final String newDescription = binding.description.getText() != null ? binding.description.getText().toString() : null;
        final String newAddress = binding.address.getText() != null ? binding.address.getText().toString() : null;

        if (Objects.equals(shop.getName(), newName) &&
                Objects.equals(shop.getDescription(), newDescription) &&
                Objects.equals(shop.getAddress(), newAddress) &&
                shop.getLatitude() == shopSettingViewModel.getLatitude() &&
                shop.getLongitude() == shopSettingViewModel.getLongitude()) {
            this.close();
            return;
        }

        Context context = getContext();
        // With no context no dialog can be built, so the tap is ignored and the screen stays open.
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(R.string.setting_discard_message)
                .setPositiveButton(R.string.yes, (dialog1, which) -> this.close())
                .setNegativeButton(R.string.no, null)
                .show();
    }


    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.shop_setting, menu);
    }

    /**
     * New shop: only save is visible. Existing shop: update and delete are visible and save is
     * hidden.
     */
    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        boolean isNew = this.shopSettingViewModel.isNew();
        menu.findItem(R.id.save_shop_data).setVisible(isNew);
        menu.findItem(R.id.update_shop_data).setVisible(!isNew);
        menu.findItem(R.id.delete_shop_data).setVisible(!isNew);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // Save and update share one path; save() itself does not distinguish them and passes
            // the current shop id on.
            case R.id.save_shop_data:
            case R.id.update_shop_data:
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    Utils.hideKeyboard(activity);
                }

                this.save();
                break;
            case R.id.delete_shop_data:
                // The dialog gets the shop id and hands it back through onDeleteShopData when
                // confirmed.
                new DeleteShopDataConfirmDialogFragment(this.shopSettingViewModel.getShopId())
                        .show(this.getChildFragmentManager(), DeleteShopDataConfirmDialogFragment.class.getName());
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets the map container's height to the screen width so the preview is square, then requests
     * the map. Returns early if there is no activity or view yet.
     */
    private void initMap() {
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        int screenWidth = Utils.getDisplayWidth(activity);
        if (this.getView() == null) {
            return;
        }

        binding.map.getLayoutParams().height = screenWidth;
        this.initSupportMap();
    }

    /**
     * Requests the map only when the map fragment exists and no request is already pending;
     * onMapReady clears the flag.
     */
    private void initSupportMap() {
        SupportMapFragment supportMapFragment = (SupportMapFragment) this.getChildFragmentManager().findFragmentById(R.id.map);
        if (supportMapFragment != null) {
            if (!isMapAsyncExecuting) {
                isMapAsyncExecuting = true;
                supportMapFragment.getMapAsync(this);
            }
        }
    }

    /**
     * Keeps the map, allows future requests again, and draws the current location.
     */
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        this.map = googleMap;
        isMapAsyncExecuting = false;
        this.drawMap();
    }

    /**
     * Safe to call at any time: without a map it starts a request, and onMapReady calls back into
     * this method. With a map it clears the old marker and redraws around the view model's
     * coordinates.
     */
    private void drawMap() {
        if (map == null) {
            initSupportMap();
            return;
        }

        LatLng latLng = new LatLng(shopSettingViewModel.getLatitude(), shopSettingViewModel.getLongitude());

        map.clear();

        // set marker
        map.addMarker(this.createRedMarkerOptions(latLng));
        // The bounds take in the centre plus points about 1414 m (1000·√2) north, east, south and
        // west of it. That gives a box about 2.8 km across, so the camera always shows the same
        // area around the marker.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(latLng);
        for (int direction : Arrays.asList(0, 90, 180, 270)) {
            builder.include(
                    SphericalUtil.computeOffset(latLng, 1000 * Math.sqrt(2), direction)
            );
        }
        LatLngBounds bounds = builder.build();

        // move camera
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));

        // stop event
        map.getUiSettings().setAllGesturesEnabled(false);

        // Returning true consumes marker taps, so the map does not run its default reaction to
        // them.
        map.setOnMarkerClickListener(marker -> true);

        map.setIndoorEnabled(false);
    }

    /**
     * Hue 0 is red in the default marker palette.
     */
    private MarkerOptions createRedMarkerOptions(LatLng latLng) {
        return new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.defaultMarker(0));
    }

    /**
     * Each observer uses the view's lifecycle owner, so all of them are dropped when the view is
     * destroyed and added again by the next onViewCreated.
     */
    private void observeLiveData() {
        this.observeAppStatus();
        this.observeShopStatus();
        this.observeShopCategories();
        this.observeShopData();
        this.observeClickEvent();
        this.observeToastMessage();
        this.observeDialogMessage();
        this.observeDeletedShopData();
        this.observeShouldShowShopCoupons();
    }

    private void observeAppStatus() {
        appStatusViewModel.getAppStatusLiveData().observe(this.getViewLifecycleOwner(), this::showAppError);
    }

    /**
     * The event's content is read once through getContentIfNotHandled. Null or SUCCESS means
     * nothing to show. After the error dialog is shown, the view model's error state is reset.
     */
    private void showAppError(@NonNull LiveDataEvent<AppState> _appStatus) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        AppState appStatus = _appStatus.getContentIfNotHandled();
        if (appStatus == null || appStatus.equals(AppState.SUCCESS)) {
            return;
        }
        DialogUtils.showAppError(
                activity,
                appStatus,
                appStatusViewModel.getStatusCode(),
                appStatusViewModel.getInductionUrl(),
                this
        );
        appStatusViewModel.resetError();
    }

    private void observeShopStatus() {
        shopSettingViewModel.getShopStatus().observe(this.getViewLifecycleOwner(), this::showShopSettingError);
    }

    /**
     * Only FAILURE opens the connection failure dialog; any other status, or an already handled
     * event, is ignored.
     */
    private void showShopSettingError(@NonNull LiveDataEvent<ShopStatus> _shopStatus) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        ShopStatus shopStatus = _shopStatus.getContentIfNotHandled();
        if (shopStatus != ShopStatus.FAILURE) {
            return;
        }
        DialogUtils.show(activity, ConnectionFailureDialogFragment.class);
    }

    /**
     * Copies the full category list into the view model so the category dialog can offer it; null
     * or empty lists leave the previous data in place.
     */
    private void observeShopCategories() {
        shopSettingViewModel.getShopCategories().observe(
                this.getViewLifecycleOwner(),
                shopCategories -> {
                    if (shopCategories == null || shopCategories.isEmpty()) {
                        return;
                    }
                    Context context = getContext();
                    if (context == null) {
                        return;
                    }
                    shopSettingViewModel.setShopCategoryData(shopCategories);
                }
        );
    }

    /**
     * Applies the loaded or drafted shop. A shop with a null or empty name counts as new, which
     * drives the menu. The method then stores the shop, syncs the id, copies the selected category
     * ids and coordinates, redraws the map and refreshes the menu.
     */
    private void observeShopData() {
        shopSettingViewModel.getShopFilteredByShopID().observe(this.getViewLifecycleOwner(), shopData -> {
            if (shopData == null) {
                return;
            }
            Shop shop = shopData.shop;

            String shopName = shop.getName();
            boolean isNew = shopName == null || shopName.isEmpty();
            shopSettingViewModel.setNew(isNew);
            shopSettingViewModel.setShopData(shop);

            // A draft begins at id -1. Once the shop arrives with its real id, for example 42,
            // later save, delete and image uploads use 42.
            if (shopSettingViewModel.getShopId() != shop.getId()) {
                shopSettingViewModel.setShopId(shop.getId());
            }

            // store selected ids
            List<Integer> ids = shopData.shopCategories.stream()
                    .map(item -> item.shopCategory.getId())
                    .collect(Collectors.toList());
            shopSettingViewModel.setSelectedShopCategoryIds(ids);

            // move map
            shopSettingViewModel.setLatitude(shop.getLatitude());
            shopSettingViewModel.setLongitude(shop.getLongitude());
            this.drawMap();

            // Refresh menu items once the shop is loaded
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.invalidateOptionsMenu();
        });
    }

    /**
     * SELECT_SHOP_CATEGORY opens the picker with all categories and the current selection, and the
     * choice returns through onSelected. SELECT_LOCATION opens the picker screen with the current
     * coordinates, and selectLocationLauncher receives the result.
     */
    private void observeClickEvent() {
        shopSettingViewModel.getClickEvent().observe(this.getViewLifecycleOwner(), _clickId -> {
            ShopSettingViewModel.ClickItem clickId = _clickId.getContentIfNotHandled();
            if (clickId == null) {
                return;
            }
            switch (clickId) {
                case SELECT_SHOP_CATEGORY:
                    new SelectShopCategoryDialogFragment(
                            shopSettingViewModel.getShopCategoryData(),
                            shopSettingViewModel.getSelectedShopCategoryIds()
                    ).show(this.getChildFragmentManager(), SelectShopCategoryDialogFragment.class.getName());
                    break;
                case SELECT_LOCATION:
                    Intent intent = new Intent(getActivity(), VariableActivity.class);
                    intent.putExtra("fragment", ShopSettingSelectLocationFragment.class.getName());
                    intent.putExtra("latitude", shopSettingViewModel.getLatitude());
                    intent.putExtra("longitude", shopSettingViewModel.getLongitude());
                    selectLocationLauncher.launch(intent);
                    break;
            }
        });
    }

    /**
     * Validates the name, collects the other text fields (trimmed, with null read as ""), and
     * hands everything to updateShopData. The coordinates are not passed here; the view model
     * already holds them.
     */
    public void save() {
        View view = this.getView();
        String name = binding.name.getText() == null ? "" : binding.name.getText().toString().trim();
        // Matches any character that is not whitespace, an ASCII space or a full-width (U+3000)
        // space.
        Pattern p = Pattern.compile("[^\\s \u3000]");
        Matcher m = p.matcher(name);
        // trim() removes only characters up to U+0020. A name of two full-width spaces therefore
        // keeps length 2 and passes the length check, but the regex finds nothing and the snackbar
        // is shown.
        if (name.length() > 100 || name.length() < 1 || !m.find()) {
            if (view == null) {
                return;
            }

            Bar.make(view,
                    getString(R.string.shop_setting_invalid_name, 1, 100),
                    Snackbar.LENGTH_SHORT
            ).show();
            return;
        }

        String description = binding.description.getText() == null ? "" : binding.description.getText().toString().trim();
        String address = binding.address.getText() == null ? "" : binding.address.getText().toString().trim();
        String website = binding.webSite.getText() == null ? "" : binding.webSite.getText().toString().trim();
        String sns = binding.sns.getText() == null ? "" : binding.sns.getText().toString().trim();
        String promotion = binding.promotion.getText() == null ? "" : binding.promotion.getText().toString().trim();

        // Passes the current shop id and the category ids chosen in the dialog or copied from the
        // loaded shop.
        shopSettingViewModel.updateShopData(shopSettingViewModel.getShopId(), name,
                shopSettingViewModel.getSelectedShopCategoryIds(), description, address, website, sns, promotion);
    }

    /**
     * Shows each view-model message once as a short snackbar; empty messages and a missing view
     * are ignored.
     */
    private void observeToastMessage() {
        shopSettingViewModel.getToastMessage().observe(this.getViewLifecycleOwner(), _message -> {
            String message = _message.getContentIfNotHandled();
            if (TextUtils.isEmpty(message)) {
                return;
            }
            View view = this.getView();
            if (view == null) {
                return;
            }
            Bar.make(view, message, Snackbar.LENGTH_SHORT).show();
        });
    }

    /**
     * Shows each view-model message once in an alert whose single button only dismisses it.
     */
    private void observeDialogMessage() {
        shopSettingViewModel.getDialogMessage().observe(getViewLifecycleOwner(), _message -> {
            Context context = getContext();
            if (context == null) {
                return;
            }
            String message = _message.getContentIfNotHandled();
            if (TextUtils.isEmpty(message)) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.confirmation, (dialog, which) -> dialog.dismiss());
            builder.create();
            builder.show();
        });
    }

    /**
     * Closes the screen only when the event is present and true.
     */
    private void observeDeletedShopData() {
        shopSettingViewModel.getIsDeletedShopData().observe(getViewLifecycleOwner(), _isDeleted -> {
            Boolean isDeleted = _isDeleted.getContentIfNotHandled();
            if (isDeleted == null) {
                return;
            }
            if (!isDeleted) {
                return;
            }
            this.close();
        });
    }

    /**
     * Finishes the host activity, ending the whole screen and not just this fragment.
     */
    private void close() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.finish();
    }

    /**
     * When the view model requests it, opens the coupon management screen in VariableActivity for
     * the current shop id.
     */
    private void observeShouldShowShopCoupons() {
        shopSettingViewModel.getShouldShowShopCoupons().observe(getViewLifecycleOwner(), _shouldShowShopCoupons -> {
            Boolean shouldShowShopCoupons = _shouldShowShopCoupons.getContentIfNotHandled();
            if (shouldShowShopCoupons == null) {
                return;
            }
            if (!shouldShowShopCoupons) {
                return;
            }

            Intent intent = new Intent(getActivity(), VariableActivity.class);
            intent.putExtra("fragment", ManageShopCouponListFragment.class.getName());
            intent.putExtra("shop_id", this.shopSettingViewModel.getShopId());
            startActivity(intent);
        });
    }

    /**
     * Called by the delete confirmation dialog; -1 means there is no saved shop to delete.
     */
    @Override
    public void onDeleteShopData(int shopID) {
        if (shopID == -1) {
            return;
        }
        shopSettingViewModel.deleteShopData(shopID);
    }

    /**
     * Reached from the broadcast receiver when the image grid asks for an item's menu.
     */
    private void showShopImageMenu(ShopImage shopImage) {
        new ShopSettingImageMenuDialogFragment(shopImage)
                .show(getChildFragmentManager(), ShopSettingImageMenuDialogFragment.class.getName());
    }

    /**
     * Shows a toast and stops on devices without a camera. Otherwise it routes through the
     * generated permissions dispatcher, choosing the variant by whether the device runs API 33
     * (TIRAMISU) or newer.
     */
    @Override
    public void onSelectedPostFromCamera(ShopImage shopImage) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        if (!Utils.hasCamera(context)) {
            Toast.makeText(context, R.string.no_camera_message, Toast.LENGTH_SHORT).show();
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ShopSettingFragmentPermissionsDispatcher.showCameraForAPILevel33WithPermissionCheck(this);
        } else {
            ShopSettingFragmentPermissionsDispatcher.showCameraForAPILevelLessThan33WithPermissionCheck(this);
        }
    }

    /**
     * Public so the permissions dispatcher can call it; both API-level variants end in showCamera.
     */
    public void showCameraForAPILevelLessThan33() {
        this.showCamera();
    }

    public void showCameraForAPILevel33() {
        this.showCamera();
    }

    /**
     * Creates a target URI named from the current time in milliseconds plus ".jpg" and stores it
     * in the view model. The camera app writes to that URI, and cameraLauncher reads it back from
     * the view model once the result arrives.
     */
    public void showCamera() {
        Context context = this.getContext();
        if (context == null) {
            return;
        }

        Uri uri = Image.createUri(context, new Date().getTime() + ".jpg");
        shopSettingViewModel.setImageUri(uri);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        cameraLauncher.launch(intent);
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. A cancelled picker or missing data leaves the location unchanged; a
     * missing extra falls back to 0.0. The map is redrawn with the new values.
     */
    private final ActivityResultLauncher<Intent> selectLocationLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (result.getResultCode() != Activity.RESULT_OK) {
                            return;
                        }

                        if (result.getData() == null) {
                            return;
                        }

                        shopSettingViewModel.setLatitude(result.getData().getDoubleExtra(
                                "latitude", 0.0
                        ));
                        shopSettingViewModel.setLongitude(result.getData().getDoubleExtra(
                                "longitude", 0.0
                        ));
                        this.drawMap();
                    }
            );

    /**
     * Same permission routing as the camera path, chosen by API level 33, but without the camera
     * hardware check.
     */
    @Override
    public void onSelectedPostFromGallery(ShopImage shopImage) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ShopSettingFragmentPermissionsDispatcher.showGalleryForAPILevel33WithPermissionCheck(this);
        } else {
            ShopSettingFragmentPermissionsDispatcher.showGalleryForAPILevelLessThan33WithPermissionCheck(this);
        }
    }

    public void showGalleryForAPILevelLessThan33() {
        this.showGallery();
    }

    public void showGalleryForAPILevel33() {
        this.showGallery();
    }

    /**
     * The URI prepared here is not given to the picker. It is where galleryLauncher writes the
     * converted copy of the picked image.
     */
    public void showGallery() {
        Context context = this.getContext();
        if (context == null) {
            return;
        }

        Uri outputUri = Image.createUri(context, new Date().getTime() + ".jpg");
        this.shopSettingViewModel.setImageUri(outputUri);

        Intent choserIntent;
        // Intent for picking an image from the gallery
        Intent cameraIntent = new Intent(Intent.ACTION_PICK);
        cameraIntent.setType("image/*");
        // The pick intent is wrapped in a chooser. If no app can handle ACTION_PICK for images,
        // nothing is launched and the prepared URI stays unused.
        choserIntent = Intent.createChooser(cameraIntent, null);
        if (cameraIntent.resolveActivity(context.getPackageManager()) == null) {
            return;
        }

        this.galleryLauncher.launch(choserIntent);
    }

    /**
     * Opens the image viewer for just this image, passed as a one-element ArrayList together with
     * the shop id.
     */
    @Override
    public void onSelectedViewPhotos(ShopImage shopImage) {
        Context context = this.getContext();
        if (context == null) {
            return;
        }

        ArrayList<ShopImage> images = new ArrayList<>();
        images.add(shopImage);
        Intent intent = new Intent(context, VariableActivity.class);
        intent.putExtra("fragment", ShopImageViewerFragment.class.getName());
        intent.putExtra("shop_id", shopSettingViewModel.getShopId());
        intent.putExtra("shop_images", images);
        startActivity(intent);
    }

    /**
     * Deletion is confirmed first; the dialog calls onDeleteImage with the image id.
     */
    @Override
    public void onSelectedDelete(ShopImage shopImage) {
        this.confirmDeleteShopImage(shopImage.getImageId());
    }

    private void confirmDeleteShopImage(int imageId) {
        new DeleteShopSettingImageConfirmDialogFragment(imageId)
                .show(getChildFragmentManager(), DeleteShopSettingImageConfirmDialogFragment.class.getName());
    }

    /**
     * Uses the image's own shop id, not the view model's.
     */
    @Override
    public void onSelectThumbnail(ShopImage shopImage) {
        shopSettingViewModel.selectThumbnail(shopImage.getShopId(), shopImage.getImageId());
    }

    /**
     * Hides the keyboard for every broadcast. A broadcast handled by IncomingCall stops here;
     * otherwise the image-menu action opens the menu for the serialized ShopImage.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            FragmentActivity activity = ShopSettingFragment.this.getActivity();
            if (activity != null) {
                Utils.hideKeyboard(activity);
            }

            if (IncomingCall.onReceive(ShopSettingFragment.this, intent)) {
                return;
            }

            // Removes a leading package-name prefix so a prefixed action and the bare action
            // compare the same way. For example,
            // "<package>.ACTION_SHOP_SETTING_SHOW_SHOP_IMAGE_MENU" becomes the bare name.
            String action = intent.getAction().replaceFirst(context.getPackageName() + ".", "");
            if ("ACTION_SHOP_SETTING_SHOW_SHOP_IMAGE_MENU".equals(action)) {
                ShopImage shopImage = (ShopImage) intent.getSerializableExtra("shop_image");
                if (shopImage == null) {
                    return;
                }
                showShopImageMenu(shopImage);
            }
        }
    };

    /**
     * Listens, through the application-wide LocalBroadcastManager, for the package-prefixed MQTT
     * notification action and the bare image-menu action.
     */
    @Override
    public void onResume() {
        super.onResume();
        Activity activity = this.getActivity();
        if (activity == null) {
            return;
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(activity.getPackageName() + ".MQTT_NOTIFICATION");
        intentFilter.addAction("ACTION_SHOP_SETTING_SHOW_SHOP_IMAGE_MENU");
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(App.getInstance().getApplicationContext());
        // onResume can run again without onStop, so avoid registering twice
        localBroadcastManager.unregisterReceiver(broadcastReceiver);
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Unregistering in onStop pairs with registering in onResume, so broadcasts are handled only
     * while the fragment is resumed or paused but not stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(App.getInstance().getApplicationContext()).unregisterReceiver(broadcastReceiver);
    }
    /**
     * Gallery results need both the returned data and the output URI prepared in showGallery; if
     * either is missing, nothing is uploaded.
     */
    private final ActivityResultLauncher<Intent> galleryLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() != Activity.RESULT_OK) {
                    return;
                }

                Context context = getContext();
                if (context == null) {
                    return;
                }

                Intent data = result.getData();
                if (data == null) {
                    return;
                }
                Uri imageUri = data.getData();
                Uri outputUri = shopSettingViewModel.getImageUri();
                if (outputUri == null) {
                    return;
                }
                // The picked URI is the source and the URI prepared in showGallery the destination,
                // bounded to 1920×1920 and written as PNG.
                Image.convertImage(context, imageUri, outputUri, 1920, 1920, Bitmap.CompressFormat.PNG);
                // Uploads the converted file, not the picked original, for the current shop.
                shopSettingViewModel.uploadShopImage(shopSettingViewModel.getShopId(), outputUri);
            }
    );

    /**
     * The camera wrote to the URI passed as EXTRA_OUTPUT, so the result intent is not read; the
     * URI comes back from the view model.
     */
    private final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() != Activity.RESULT_OK) {
                    return;
                }

                Uri imageUri = shopSettingViewModel.getImageUri();
                if (imageUri == null) {
                    return;
                }

                Context context = getContext();
                if (context == null) {
                    return;
                }

                // Source and destination are the same URI, so the captured photo is replaced in
                // place by a copy bounded to 1920×1920 and written as JPEG.
                Image.convertImage(context, imageUri, imageUri, 1920, 1920, Bitmap.CompressFormat.JPEG);
                shopSettingViewModel.uploadShopImage(shopSettingViewModel.getShopId(), imageUri);
            }
    );

    /**
     * Called by the image delete confirmation; -1 means no image to delete.
     */
    @Override
    public void onDeleteImage(int imageId) {
        if (imageId == -1) {
            return;
        }
        shopSettingViewModel.deleteShopImage(shopSettingViewModel.getShopId(), imageId);
    }

    /**
     * Stores the chosen category ids and shows their names, in the language from
     * User.getInt("language"), joined by ", ". For example, two categories named "Cafe" and "Bar"
     * give "Cafe, Bar". Categories with no name in that language are left out of the label but
     * keep their id.
     */
    @Override
    public void onSelected(ArrayList<ShopCategoryData> shopCategoryData) {
        List<Integer> categoryIds = shopCategoryData.stream()
                .map(item -> item.shopCategory.getId())
                .collect(Collectors.toList());
        shopSettingViewModel.setSelectedShopCategoryIds(categoryIds);

        // Set label of category
        List<String> categoryNames = shopCategoryData.stream()
                .map(item -> item.getShopCategories(User.getInt("language")))
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        binding.category.setText(String.join(", ", categoryNames));
    }
}
