/*
 * Hosts the app's main screen: a bottom tab bar that swaps child fragments, a side drawer that
 * opens other screens, and notification badges on the tabs. While it lives it stays bound to
 * LocationService, and it copies coordinates from that service's local broadcasts into
 * Geolocation. At startup it runs a chain that asks for notification permission where needed, then
 * location permission, then checks the device location settings. Badge counts are kept in User;
 * broadcasts, a server fetch on resume after more than five minutes away, and the clear methods
 * update User and then redraw. currentTabConfig is shared by tab switching, menu preparation,
 * badge logic and state saving.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.VariableActivity;
import jp.co.bravoro.alligatorxx.common.Bar;
import jp.co.bravoro.alligatorxx.common.DialogUtils;
import jp.co.bravoro.alligatorxx.common.FAB;
import jp.co.bravoro.alligatorxx.common.FloatingActionButtonConfig;
import jp.co.bravoro.alligatorxx.common.Geolocation;
import jp.co.bravoro.alligatorxx.common.Premium;
import jp.co.bravoro.alligatorxx.common.TabConfig;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.config.Const;
import jp.co.bravoro.alligatorxx.dialog.InductionLocationPermissionGrantDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.InductionPremiumDialogFragment;
import jp.co.bravoro.alligatorxx.dialog.LocationUnavailableDialogFragment;
import jp.co.bravoro.alligatorxx.event.TabChangeEvent;
import jp.co.bravoro.alligatorxx.fcm.FCMRegisterTokenService;
import jp.co.bravoro.alligatorxx.fragment.BaseFragment;
import jp.co.bravoro.alligatorxx.modules.advertisement.startup.StartupAdvertisementFragment;
import jp.co.bravoro.alligatorxx.modules.album.AlbumFragment;
import jp.co.bravoro.alligatorxx.modules.attribute_rate.presentation.AttributeRateFragment;
import jp.co.bravoro.alligatorxx.modules.call.CallMode;
import jp.co.bravoro.alligatorxx.modules.call.IncomingInfo;
import jp.co.bravoro.alligatorxx.modules.contact.presentation.ContactFragment;
import jp.co.bravoro.alligatorxx.modules.image_setting.presentation.ImageSettingFragment;
import jp.co.bravoro.alligatorxx.modules.initial_information.InitialInformationFragment;
import jp.co.bravoro.alligatorxx.modules.match.presentation.MatchFragment;
import jp.co.bravoro.alligatorxx.modules.media.presentation.MediaCoverageFragment;
import jp.co.bravoro.alligatorxx.modules.notification.presentation.NotifyFragment;
import jp.co.bravoro.alligatorxx.modules.payment.presentation.PaymentFragment;
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.PhoneNumberVerificationFragment;
import jp.co.bravoro.alligatorxx.modules.profile.home.presentation.HomeFragment;
import jp.co.bravoro.alligatorxx.modules.shop_management.shops.presentation.ManagementShopsFragment;
import jp.co.bravoro.alligatorxx.modules.terms_of_service.presentation.TermsOfServiceFragment;
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinksFragment;
import jp.co.bravoro.alligatorxx.mqtt.MqttMessage;
import jp.co.bravoro.alligatorxx.net.JSONLoaderListener;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;
import jp.co.bravoro.alligatorxx.service.LocationService;
import jp.co.bravoro.alligatorxx.service.ad.AdFactory;
import jp.co.bravoro.alligatorxx.service.ad.AdType;
import jp.co.bravoro.alligatorxx.service.ad.StartupAdvertise;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Besides the bottom tabs, it acts as the drawer's item listener, so every drawer tap arrives in
 * onNavigationItemSelected.
 */
public class ContentsFragment extends BaseFragment implements
        NavigationView.OnNavigationItemSelectedListener {

    /**
     * Inflated in onViewCreated; getBadge and the tab listener read it, so badge methods only work
     * once the view exists.
     */
    private BottomNavigationView bottomNavigationView;
    /**
     * The tab whose fragment is attached now. It is set in onViewCreated, may be replaced from
     * saved state in onActivityCreated, and changes only in changeTab after that.
     */
    private TabConfig currentTabConfig;
    /**
     * Built fresh in onViewCreated; getTabConfig searches it, so no lookup can run before the view
     * is created.
     */
    private TabConfig[] configs;
    /**
     * Created in onActivityCreated and kept so onDestroy can unbind the same connection it bound.
     */
    private ServiceConnection serviceConnection;
    /**
     * Set only when the service connects; changePriorityReceiver calls through it.
     */
    private LocationService.LocationServiceBinder locationServiceBinder;
    /**
     * The drawer from the inflated layout; isDrawerOpen, closeDrawer and item selection all use
     * it.
     */
    private DrawerLayout drawerLayout;

    /**
     * Runs before any view exists, so both dialogs are only shown here through the child fragment
     * manager; drawing the tabs waits for onViewCreated.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 最初に表示するインフォーメーション
        showInitialInformation();

        // スタートアップ広告
        showStartupAdvertisement();
    }

    // インフォーメーション
    public void showInitialInformation() {
        // The dialog is shown only when the stored information object is non-empty and its "key"
        // differs from the last key saved under "information_key". Example: stored key "a" and
        // object key "b" show it; two equal keys do not.
        JSONObject object = User.getObject("initial_information");
        String lastKey = User.getString("information_key");
        String key = object.optString("key");
        // object.length() counts the JSON keys, so an empty object skips the dialog even when the
        // flag is on.
        if (Config.SHOW_INFORMATION && object.length() > 0 && !key.equals(lastKey)) {
            InitialInformationFragment
                    .newInstance()
                    .show(getChildFragmentManager(), InitialInformationFragment.TAG);
        }
    }

    // スタートアップ広告
    public void showStartupAdvertisement() {
        // The factory result is cast to StartupAdvertise, so this relies on AdType.STARTUP
        // producing that class.
        StartupAdvertise advertise = (StartupAdvertise) AdFactory.create(AdType.STARTUP);
        int count = advertise.getCount();
        // A count of zero or below, or the config flag switched off, means no full-screen ad.
        if (Config.SHOW_FULLSCREEN_AD && count > 0) {
            StartupAdvertisementFragment
                    .newInstance()
                    .show(getChildFragmentManager(), StartupAdvertisementFragment.TAG);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Needed for onCreateOptionsMenu and onPrepareOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        if (savedInstanceState != null) {
            // This runs after onViewCreated, so configs is already filled and the saved tab
            // matches the one selected there. A restored pauseDate keeps the five-minute
            // badge refresh in onResume measured across recreation.
            currentTabConfig = getTabConfig(savedInstanceState.getInt("selectedId"));
            pauseDate = savedInstanceState.getLong("pauseDate");
        }

        // The connection only stores the binder; the disconnect callback logs and leaves the old
        // binder in place.
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                Log.d("LocationService", "onServiceConnected");
                locationServiceBinder = (LocationService.LocationServiceBinder) service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                Log.i("LocationService", "onServiceDisconnected");
            }
        };
        // BIND_AUTO_CREATE starts LocationService if it is not running; the binding lasts until
        // onDestroy.
        activity.bindService(
                new Intent(activity, LocationService.class),
                serviceConnection,
                Context.BIND_AUTO_CREATE);
        // Started once per activity creation, apart from the location binding.
        activity.startService(new Intent(activity, FCMRegisterTokenService.class));

        // Starts the permission chain; each path in it ends by requesting the location permission
        // check.
        checkNotificationAndLocationPermission();
    }

    /**
     * Registered in onStart for LocationService.ACTION broadcasts. Each broadcast replaces the
     * shared coordinates and sets the "location_update" flag in User.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 位置情報を取得
            double latitude = intent.getDoubleExtra("latitude", 0.0);
            double longitude = intent.getDoubleExtra("longitude", 0.0);

            // A broadcast missing either extra stores 0.0 for that coordinate, since that is the
            // default passed above.
            Geolocation.setCurrentLatitude(latitude);
            Geolocation.setCurrentLongitude(longitude);
            User.setBoolean("location_update", true);
        }
    };

    /**
     * Registered in a field initializer so the launcher exists before the fragment is created, as
     * the Activity Result API requires.
     */
    private final ActivityResultLauncher<String> notificationPermissionRequest =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                // Marks the prompt as done whatever the answer, so
                // checkNotificationAndLocationPermission never launches it a second time.
                User.setBoolean("is_checked_notification_permission", true);
                if (!isGranted) {
                    // プッシュ通知オフ案内
                    Bar.make(
                            getView(),
                            R.string.push_notification_disabled_message,
                            Snackbar.LENGTH_LONG
                    ).show();
                }
                // The location step runs after the user answers, granted or not, so the
                // notification prompt and the location prompt never overlap.
                ContentsFragmentPermissionsDispatcher.checkLocationPreferenceWithPermissionCheck(this);
            });

    @Override
    public void onStart() {
        super.onStart();
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        // Both receivers and the EventBus registration are undone in onStop, so they are active
        // only while the fragment is started and cannot be registered twice.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(LocationService.ACTION);
        LocalBroadcastManager.getInstance(activity.getApplicationContext())
                .registerReceiver(receiver, intentFilter);

        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction(LocationSettingFragment.ACTION);
        LocalBroadcastManager.getInstance(activity.getApplicationContext())
                .registerReceiver(changePriorityReceiver, intentFilter2);
        // EventBus needs at least one @Subscribe method on this class; onEvent below fills that
        // role.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        // Uses the same application context as onStart so that the same LocalBroadcastManager
        // instance is unregistered.
        LocalBroadcastManager.getInstance(activity.getApplicationContext()).unregisterReceiver(receiver);
        LocalBroadcastManager.getInstance(activity.getApplicationContext()).unregisterReceiver(changePriorityReceiver);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.contents, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.contents, menu);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Runs again after each tab change because the tab listener calls invalidateOptionsMenu;
        // the item is hidden only on the match tab.
        if (currentTabConfig.getId() == R.id.tab_match) {
            menu.findItem(R.id.menu_twitter).setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        FragmentActivity activity = getActivity();
        if (activity == null) return false;
        int itemId = item.getItemId();
        // The same account link is offered in the drawer handler below.
        if (itemId == R.id.menu_twitter) {
            Utils.openTwitter(activity, "ExampleOfficial");
            return true;
        }
        if (itemId == R.id.menu_premium_membership) {
            // Screens are opened by putting the target fragment's class name in the "fragment"
            // extra of VariableActivity; the drawer handler uses the same pattern.
            Intent intent = new Intent(activity, VariableActivity.class);
            intent.putExtra("fragment", PaymentFragment.class.getName());
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Context context = getContext();
        if (context == null) return;

        // Runs before the tab fragments are added, so FAB.show in onEvent finds the button already
        // set up.
        FAB.init(context, view);

        // タブ設定
        configs = new TabConfig[]{
                new TabConfig("9TV", R.id.tab_9tv, R.drawable.tab_9tv, R.string.title_9tv, null, VideoLinksFragment.class.getName()),
                new TabConfig("notify", R.id.tab_notify, R.drawable.tab_notify, R.string.title_notify, "notification_count", NotifyFragment.class.getName()),
                new TabConfig("location", R.id.tab_location, R.drawable.tab_location, R.string.title_location, null, LocationsFragment.class.getName()),
                new TabConfig("match", R.id.tab_match, R.drawable.tab_match, R.string.title_match, null, MatchFragment.class.getName()),
                new TabConfig("media", R.id.tab_media, R.drawable.tab_media, R.string.title_media, "article_count", MediaCoverageFragment.class.getName())
        };

        // The fifth TabConfig argument is a User count key for the notify and media tabs and null
        // for the others; the last argument is the fragment class name that changeTab uses both as
        // the fragment tag and to create the fragment.
        bottomNavigationView = view.findViewById(R.id.bottom_navigation);
        // Returning true in every branch keeps the tapped item shown as selected, even when
        // nothing changes.
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            int itemId = item.getItemId();
            // A tap on the tab already shown does nothing, so its fragment is neither detached nor
            // recreated.
            if (itemId == bottomNavigationView.getSelectedItemId()) {
                return true;
            }
            TabConfig tabConfig = getTabConfig(itemId);
            // An id with no matching config is accepted without switching fragments.
            if (tabConfig == null) {
                return true;
            }
            changeTab(tabConfig);

            // Rebuilds the options menu so onPrepareOptionsMenu can hide or show items for the new
            // tab.
            Activity currentActivity = getActivity();
            if (currentActivity != null) {
                currentActivity.invalidateOptionsMenu();
            }

            // タブ変更用イベント通知
            TabChangeEvent event = new TabChangeEvent(currentTabConfig);
            // Posted after changeTab, so currentTabConfig is already the new tab; onEvent uses it
            // to set up the floating buttons.
            EventBus.getDefault().post(event);
            return true;
        });

        // The location tab is the default. If state was saved, the saved tab is selected
        // instead.
        currentTabConfig = getTabConfig(savedInstanceState != null
                ? savedInstanceState.getInt("selectedId", R.id.tab_location) : R.id.tab_location);
        // setSelectedItemId goes through the listener above. When the menu's current item differs,
        // changeTab runs with currentTabConfig already equal to the target, so it looks up the
        // same tag for the current and the next fragment; on a fresh start nothing is found to
        // detach and the target fragment is added.
        if (currentTabConfig != null) {
            bottomNavigationView.setSelectedItemId(currentTabConfig.getId());
        }

        // Draws the badges from the counts already stored in User, before any server fetch.
        updateBadge();
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        // The drawer wiring needs the activity for ActionBarDrawerToggle, hence the activity check
        // just above.
        drawerLayout = view.findViewById(R.id.drawer_layout);

        // ナビゲーションビュー
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                activity,
                drawerLayout,
                getToolbar(),
                R.string.drawer_open,
                R.string.drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // syncState sets the toolbar icon to match the drawer's current open or closed state.
        toggle.syncState();

        NavigationView navigationView = view.findViewById(R.id.navigation_view);
        // Passing null removes the tint, so menu icons keep their own colors.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * Detaches the shown fragment and attaches the target; the target is created only on its first
     * visit. Example: going from location to match for the first time detaches LocationsFragment
     * and adds a new MatchFragment; going back later attaches the kept LocationsFragment again.
     */
    private void changeTab(TabConfig newTab) {
        FragmentActivity activity = getActivity();

        if (activity == null) return;

        String currentFragmentName = currentTabConfig.getFragmentName();
        // Fragments are tagged with their class names in the add below, so this lookup finds the
        // fragment from an earlier switch.
        Fragment currentFragment = getChildFragmentManager().findFragmentByTag(currentFragmentName);

        String nextFragmentName = newTab.getFragmentName();
        Fragment nextFragment = getChildFragmentManager().findFragmentByTag(nextFragmentName);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // Detach tears down the view but keeps the fragment in the manager, so its state survives
        // until it is attached again.
        if (currentFragment != null) {
            ft = ft.detach(currentFragment);
        }
        if (nextFragment != null) {
            ft = ft.attach(nextFragment);
        } else {
            // Created through the activity's FragmentFactory from the class name, so the TabConfig
            // strings must be names of Fragment classes.
            nextFragment = activity.getSupportFragmentManager()
                    .getFragmentFactory().instantiate(activity.getClassLoader(), nextFragmentName);
            ft = ft.add(R.id.container, nextFragment, nextFragmentName);
        }
        // Allows the switch even after state has been saved, instead of throwing; the commit
        // itself runs asynchronously.
        ft.commitAllowingStateLoss();
        // Updated right after scheduling the transaction, so later code sees the new tab before
        // the swap has actually run.
        currentTabConfig = newTab;
    }

    /**
     * Registered in onStart for LocationSettingFragment.ACTION; each broadcast asks the bound
     * service through its binder to switch to high priority.
     */
    private final BroadcastReceiver changePriorityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            locationServiceBinder.changeHighPriority();
        }
    };

    /**
     * The generated dispatcher calls this only once fine location permission is granted; otherwise
     * it goes through the rationale or denied handlers below.
     */
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    void checkLocationPreference() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        // One-minute interval, 5-second fastest interval and 5-meter smallest displacement; these
        // values only describe what the settings check should allow.
        LocationRequest locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                .setInterval(60000)
                .setFastestInterval(5000)
                .setSmallestDisplacement(5);

        // setAlwaysShow(true) asks for the settings dialog to be shown whenever a resolution is
        // needed.
        LocationSettingsRequest request = new LocationSettingsRequest.Builder()
                .setAlwaysShow(true)
                .addLocationRequest(locationRequest)
                .build();

        SettingsClient client = LocationServices.getSettingsClient(activity);
        // A successful task changes nothing; only failures carrying the two status codes below
        // lead to UI.
        client.checkLocationSettings(request)
                .addOnCompleteListener(task -> {
                    try {
                        // getResult rethrows the task's failure as ApiException, which sends
                        // failures to the switch on the status code.
                        task.getResult(ApiException.class);
                    } catch (ApiException exception) {
                        switch (exception.getStatusCode()) {
                            // The device settings can be changed by the user, so the exception is
                            // a ResolvableApiException and can show the system dialog.
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                ResolvableApiException resolvable = (ResolvableApiException) exception;
                                try {
                                    // The outcome comes back under
                                    // REQUEST_CODE_LOCATION_SETTING_ENABLE, which onActivityResult
                                    // checks.
                                    resolvable.startResolutionForResult(activity, Const.REQUEST_CODE_LOCATION_SETTING_ENABLE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            // The settings cannot be fixed from the app, so only an explanatory
                            // dialog is shown; any other status code is ignored.
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                DialogUtils.show(activity, LocationUnavailableDialogFragment.class);
                                break;
                        }
                    }
                });
    }

    /**
     * Every branch reaches the location permission check exactly once, either directly or from the
     * launcher callback after the user answers.
     */
    private void checkNotificationAndLocationPermission() {
        // The notification runtime permission exists only from Android 13 (TIRAMISU) up; older
        // versions go straight to the location check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            FragmentActivity activity = getActivity();
            if (activity == null) return;
            int permissionCheck = ContextCompat.checkSelfPermission(
                    activity, Manifest.permission.POST_NOTIFICATIONS);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                // When the system suggests a rationale, the snackbar stands in for it and no
                // request is made.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)) {
                    // プッシュ通知オフ案内
                    Bar.make(
                            getView(),
                            R.string.push_notification_disabled_message,
                            Snackbar.LENGTH_LONG
                    ).show();
                    ContentsFragmentPermissionsDispatcher.checkLocationPreferenceWithPermissionCheck(this);

                } else if (!User.getBoolean("is_checked_notification_permission", false)) {
                    // First run only: the callback records the flag, so a later run with the
                    // permission still missing takes the final else branch and shows the snackbar
                    // instead.
                    notificationPermissionRequest.launch(Manifest.permission.POST_NOTIFICATIONS);

                } else {
                    // プッシュ通知オフ案内
                    Bar.make(
                            getView(),
                            R.string.push_notification_disabled_message,
                            Snackbar.LENGTH_LONG
                    ).show();
                    ContentsFragmentPermissionsDispatcher.checkLocationPreferenceWithPermissionCheck(this);
                }
            } else {
                // Already granted: nothing to show, go on to location.
                ContentsFragmentPermissionsDispatcher.checkLocationPreferenceWithPermissionCheck(this);
            }

        } else {
            ContentsFragmentPermissionsDispatcher.checkLocationPreferenceWithPermissionCheck(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the settings dialog starts a recheck; a cancelled dialog leaves
        // the settings as they are.
        if (requestCode == Const.REQUEST_CODE_LOCATION_SETTING_ENABLE) {
            // Calls the method directly, not through the dispatcher, because permission was
            // already granted for this path to be reached.
            if (resultCode == Activity.RESULT_OK) {
                // 端末の位置情報の使用許可ダイアログ
                checkLocationPreference();
            }
        }

        // 子のFragment.onActivityResult()
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            // Every result is passed to every child fragment, including the one handled above, so
            // each child must check the request code itself.
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        // Unbinds with the connection from onActivityCreated; the activity check means no unbind
        // runs when the fragment has no activity.
        activity.unbindService(serviceConnection);
    }

    /**
     * Both values are read back in onActivityCreated, and "selectedId" also in onViewCreated to
     * pick the restored tab.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selectedId", currentTabConfig.getId());
        outState.putLong("pauseDate", pauseDate);
    }

    /**
     * Set when the fragment is constructed, so the first onResume sees almost no elapsed time and
     * skips the fetch.
     */
    private long pauseDate = System.currentTimeMillis();

    @Override
    public void onPause() {
        super.onPause();
        // Recorded on each pause; onResume measures the time away from this value.
        pauseDate = System.currentTimeMillis();
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        long elapsedTime = System.currentTimeMillis() - pauseDate;
        // Five minutes is 300000 ms. Example: resuming six minutes after a pause gives 360000 ms,
        // which is more than that, so counts are fetched; four minutes gives 240000 ms, which is
        // not, so no fetch.
        if (elapsedTime > 5 * 60 * 1000L) {
            // バッジ表示
            Parameters params = new Parameters();
            // The stored auth key is the only request parameter.
            params.add("auth_key", User.getString("auth_key"));
            getLoader().load(
                    Config.APPLICATION_URL + "home/getnotify",
                    params,
                    new JSONLoaderListener(activity) {
                        @Override
                        public void onResponse(ResponseData data) {
                            // A response without a "data" object leaves User unchanged, but the
                            // badges are still redrawn from the stored counts.
                            JSONObject object = data.getData().optJSONObject("data");
                            if (object != null) {
                                User.apply(object);
                            }

                            // Redraws after User.apply, so the badges use whatever counts the
                            // response placed in User.
                            ContentsFragment.this.updateBadge();
                        }
                    });
        }
    }

    /**
     * BaseFragment hook, active because isReceiveBroadcast returns true; actions arrive prefixed
     * with the package name.
     */
    @Override
    protected void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) return;
        // replaceFirst treats the prefix as a regular expression; its dots match any character.
        // Example: with package "a.b", the action "a.b.UPDATE_BADGE" becomes "UPDATE_BADGE".
        action = action.replaceFirst(context.getPackageName() + ".", "");
        switch (action) {
            // Counts were already written to User elsewhere, so this just redraws.
            case "UPDATE_BADGE":
                updateBadge();
                break;
            // Counts may come with the intent, so they are stored before redrawing.
            case "PUSH_NOTIFICATION":
                updateBadge(intent);
                break;
            // Badge counts are taken from the extras before the message type is checked, so every
            // MQTT message updates them.
            case "MQTT_NOTIFICATION":
                // 受信データ抽出
                updateBadge(intent);

                // Messages without a type only update the badges.
                if (!intent.hasExtra("type")) {
                    return;
                }

                // メッセージタイプ
                MqttMessage.Type type = MqttMessage.Type.get(intent.getStringExtra("type"));
                // Only signaling messages of type "incoming" lead to the call screen; every other
                // type ends after the badge update.
                if (type == MqttMessage.Type.Signaling) {
                    // 着信受信
                    String signalingType = intent.getStringExtra("signaling_type");
                    // The constant is compared first, so a missing signaling_type extra counts as
                    // not incoming.
                    if (signalingType != null && signalingType.equals("incoming")) {
                        IncomingInfo info = new IncomingInfo(
                                intent.getStringExtra("session_id"),
                                intent.getStringExtra("target_key"),
                                intent.getStringExtra("name"),
                                intent.getStringExtra("profile_images"),
                                intent.getIntExtra("thumbnail", -1),
                                CallMode.Companion.get(intent.getStringExtra("initial_mode")));
                        // Thumbnail defaults to -1 when the extra is missing; the call mode comes
                        // from the "initial_mode" string.
                        showIncoming(info);
                    }
                }
                break;
        }
    }

    /**
     * 着信画面: the incoming call destination, given what the signalling message carried.
     */
    private void showIncoming(IncomingInfo info) {
        // The intent's "target_key" value reaches the destination as "public_key", and the call
        // mode is passed as its text form.
        Bundle args = new Bundle();
        args.putString("session_id", info.getSessionId());
        args.putString("public_key", info.getTargetPublicKey());
        args.putString("name", info.getName());
        args.putInt("thumbnail", info.getThumbnailIndex());
        args.putString("call_mode", info.getCallMode().text);
        // Uses a global action, so the call screen opens from whichever destination is current.
        NavHostFragment.findNavController(this).navigate(R.id.action_global_incomingCallFragment, args);
    }

    /**
     * Opts this fragment into the BaseFragment broadcast delivery that feeds onReceive.
     */
    @Override
    protected boolean isReceiveBroadcast() {
        return true;
    }

    /**
     * Count extras arrive as strings and are parsed before storing; a missing extra leaves that
     * stored count unchanged.
     */
    private void updateBadge(Intent intent) {
        if (intent.hasExtra("notification_count")) {
            User.setInt("notification_count", Integer.parseInt(intent.getStringExtra("notification_count")));
        }
        if (intent.hasExtra("message_count")) {
            User.setInt("message_count", Integer.parseInt(intent.getStringExtra("message_count")));
        }
        updateBadge();
    }

    /**
     * All three badge methods read from User, so calling this after any change to the counts keeps
     * the tabs in step.
     */
    private void updateBadge() {
        updateNotificationBadge();
        updateMediaBadge();
        update9TVBadge();
    }

    private void updateNotificationBadge() {
        // The notify tab shows notifications and messages together. Example: 3 notifications and 2
        // messages show 5; both at 0 hide the badge.
        int count = User.getInt("notification_count", 0) + User.getInt("message_count", 0);
        BadgeDrawable badge = getBadge(R.id.tab_notify);
        if (badge == null) return;
        badge.setNumber(count);
        badge.setVisible(count > 0);
    }

    private void updateMediaBadge() {
        // While the media tab is shown its badge is left untouched; detachMediaBadge handles
        // clearing it.
        if (currentTabConfig.getId() == R.id.tab_media) return;
        // The badge number is the stored article count, hidden when it is zero or below.
        int count = User.getInt("article_count", 0);
        BadgeDrawable badge = getBadge(R.id.tab_media);
        if (badge == null) return;
        badge.setNumber(count);
        badge.setVisible(count > 0);
    }

    private void update9TVBadge() {
        // Same rule as media: no update while the 9TV tab is shown.
        if (currentTabConfig.getId() == R.id.tab_9tv) return;
        int count = User.getInt("video_link_count", 0);
        BadgeDrawable badge = getBadge(R.id.tab_9tv);
        if (badge == null) return;
        badge.setNumber(count);
        badge.setVisible(count > 0);
    }

    @Nullable
    private BadgeDrawable getBadge(int id) {
        // Returns null when the menu has no item with this id, so callers skip the badge instead
        // of creating one for a missing tab.
        if (bottomNavigationView.getMenu().findItem(id) == null) return null;
        return bottomNavigationView.getOrCreateBadge(id);
    }

    /**
     * Called by the dispatcher when a rationale is due; proceed asks the system again and cancel
     * passes control to the denied handler.
     */
    @OnShowRationale(Manifest.permission.ACCESS_FINE_LOCATION)
    void showRationalForLocation(final PermissionRequest request) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        // Built with the activity, not the fragment context, and closed by either button.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.get_location_permit_required_title)
                .setMessage(R.string.get_location_permit_required_message)
                .setPositiveButton(R.string.give_permission, (dialog, whichButton) -> request.proceed())
                .setNegativeButton(R.string.not_right_now, (dialog, whichButton) -> request.cancel())
                .show();
    }

    /**
     * Shows the notice only while the system would still show a rationale for fine or coarse
     * location; otherwise it stays silent.
     */
    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    void deniedPermissionForLocation() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        View view = getView();
        if (view == null) return;
        // Needs a view because the snackbar is anchored to it.
        if (PermissionUtils.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            Bar.make(view, R.string.not_allowed, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Public entry point; it shows the location permission guide dialog whatever the method name
     * says.
     */
    public void showNeverAskForGallery() {
        showInductionPermissionGrantDialogFragment();
    }

    private void showInductionPermissionGrantDialogFragment() {
        String tag = InductionLocationPermissionGrantDialogFragment.class.getName();
        // The tag check stops a second copy of the dialog being added while one is already in the
        // manager.
        if (getChildFragmentManager().findFragmentByTag(tag) != null) return;
        InductionLocationPermissionGrantDialogFragment fragment = new InductionLocationPermissionGrantDialogFragment();
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // Added without a container, since the fragment shows itself as a dialog;
        // commitAllowingStateLoss lets this run even after state has been saved.
        ft.add(fragment, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * The dispatcher maps the request code to the location handlers: grant leads to
     * checkLocationPreference, refusal to the denied handler.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated function
        ContentsFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Receives the event posted by the tab listener; EventBus's default mode runs it on the
     * posting thread, which is the UI thread here.
     */
    @Subscribe
    public void onEvent(TabChangeEvent event) {
        // The local configs hides the tab array field; these are the floating button settings of
        // the newly selected tab.
        FloatingActionButtonConfig[] configs = event.getTabConfig().getFloatingActionButtonConfigs();
        View view = getView();
        if (view == null) return;
        Context context = getContext();
        if (context == null) return;
        // Nothing is shown if the view or the context is already gone.
        FAB.show(context, view, configs);
    }

    /**
     * Clears the stored article count as well as the badge, so a later updateBadge does not show
     * it again.
     */
    void detachMediaBadge() {
        User.setInt("article_count", 0);
        BadgeDrawable badge = getBadge(R.id.tab_media);
        if (badge == null) return;
        badge.setVisible(false);
    }

    /**
     * Same as detachMediaBadge, for the 9TV tab and "video_link_count".
     */
    public void detachVideoLinkBadge() {
        User.setInt("video_link_count", 0);
        BadgeDrawable badge = getBadge(R.id.tab_9tv);
        if (badge == null) return;
        badge.setVisible(false);
    }

    /**
     * Most items open VariableActivity with the target fragment's class name; a few are gated by
     * Premium, three use request codes, and the drawer closes after every item.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        FragmentActivity activity = getActivity();
        if (activity == null) return false;
        int itemId = item.getItemId();
        if (itemId == R.id.menu_premium_membership) {
            Intent intent = new Intent(activity, VariableActivity.class);
            intent.putExtra("fragment", PaymentFragment.class.getName());
            startActivity(intent);
        } else if (itemId == R.id.menu_home) {
            Intent intent = new Intent(activity, VariableActivity.class);
            intent.putExtra("fragment", HomeFragment.class.getName());
            startActivity(intent);
        } else if (itemId == R.id.menu_footprint) {
            Intent intent = new Intent(activity, VariableActivity.class);
            intent.putExtra("fragment", FootprintFragment.class.getName());
            startActivity(intent);
        } else if (itemId == R.id.menu_match) {
            Intent intent = new Intent(activity, VariableActivity.class);
            intent.putExtra("fragment", MatchFragment.class.getName());
            startActivity(intent);
        } else if (itemId == R.id.menu_breeding) {
            Intent intent = new Intent(activity, VariableActivity.class);
            intent.putExtra("fragment", BreedingFragment.class.getName());
            startActivity(intent);
        } else if (itemId == R.id.menu_favorite) {
            Intent intent = new Intent(activity, VariableActivity.class);
            intent.putExtra("fragment", FavoriteFragment.class.getName());
            startActivity(intent);
        } else if (itemId == R.id.menu_like) {
            Intent intent = new Intent(activity, VariableActivity.class);
            intent.putExtra("fragment", LikeFragment.class.getName());
            startActivity(intent);
        } else if (itemId == R.id.menu_shadow) {
            Intent intent = new Intent(activity, VariableActivity.class);
            intent.putExtra("fragment", ShadowSettingFragment.class.getName());
            startActivity(intent);
        } else if (itemId == R.id.menu_attribute_rate) {
            // Gate: when premium is disabled and the stored attribute level is below 40, the
            // dialog is shown with level 40 instead of opening the screen. Example: level 25 shows
            // the dialog; level 40 or above, or premium enabled, opens AttributeRateFragment.
            boolean premiumDisabled = Premium.isDisabled();
            if (premiumDisabled && User.getInt("attribute_level", 0) < 40) {
                Bundle args = new Bundle();
                args.putInt("attribute_level", 40);
                DialogUtils.show(activity, InductionPremiumDialogFragment.class, args);
            } else {
                Intent intent = new Intent(activity, VariableActivity.class);
                intent.putExtra("fragment", AttributeRateFragment.class.getName());
                startActivity(intent);
            }
        } else if (itemId == R.id.menu_ad) {
            Intent intent = new Intent(activity, VariableActivity.class);
            intent.putExtra("fragment", AdvertiseRecruitFragment.class.getName());
            startActivity(intent);
        } else if (itemId == R.id.menu_ad_list) {
            Intent intent = new Intent(activity, VariableActivity.class);
            intent.putExtra("fragment", AdvertiseFragment.class.getName());
            startActivity(intent);
        } else if (itemId == R.id.menu_popular) {
            Intent intent = new Intent(activity, VariableActivity.class);
            intent.putExtra("fragment", PopularFragment.class.getName());
            startActivity(intent);
        } else if (itemId == R.id.menu_block) {
            // The block list opens only when premium is not disabled; otherwise the premium dialog
            // appears with no arguments.
            if (Premium.isDisabled()) {
                DialogUtils.show(activity, InductionPremiumDialogFragment.class);
            } else {
                Intent intent = new Intent(activity, VariableActivity.class);
                intent.putExtra("fragment", BlockFragment.class.getName());
                startActivity(intent);
            }
        } else if (itemId == R.id.menu_profile_setting) {
            // The "back" extra is false for this screen and the notification and general settings
            // screens.
            Intent intent = new Intent(activity, VariableActivity.class);
            intent.putExtra("fragment", ProfileSettingFragment.class.getName());
            intent.putExtra("back", false);
            // Results for this and the album and image screens come back through onActivityResult,
            // which forwards them to the child fragments.
            startActivityForResult(intent, Const.REQUEST_CODE_PROFILE_SETTING);
        } else if (itemId == R.id.menu_album) {
            Intent intent = new Intent(activity, VariableActivity.class);
            intent.putExtra("fragment", AlbumFragment.class.getName());
            startActivityForResult(intent, Const.REQUEST_CODE_ALBUM);
        } else if (itemId == R.id.menu_image_setting) {
            Intent intent = new Intent(activity, VariableActivity.class);
            intent.putExtra("fragment", ImageSettingFragment.class.getName());
            startActivityForResult(intent, Const.REQUEST_CODE_IMAGE_SETTING);
        } else if (itemId == R.id.menu_notification_setting) {
            Intent intent = new Intent(activity, VariableActivity.class);
            intent.putExtra("fragment", NotificationSettingFragment.class.getName());
            intent.putExtra("back", false);
            startActivity(intent);
        } else if (itemId == R.id.menu_setting) {
            Intent intent = new Intent(activity, VariableActivity.class);
            intent.putExtra("fragment", SettingFragment.class.getName());
            intent.putExtra("back", false);
            startActivity(intent);
        } else if (itemId == R.id.menu_shop_setting) {
            Intent intent = new Intent(activity, VariableActivity.class);
            intent.putExtra("fragment", ManagementShopsFragment.class.getName());
            startActivity(intent);
        } else if (itemId == R.id.menu_phone_number_verification) {
            // This screen builds its own intent through its companion factory instead of the
            // VariableActivity pattern.
            startActivity(PhoneNumberVerificationFragment.Companion.createIntent(activity));
        } else if (itemId == R.id.menu_information) {
            Intent intent = new Intent(activity, VariableActivity.class);
            intent.putExtra("fragment", InformationFragment.class.getName());
            startActivity(intent);
        } else if (itemId == R.id.menu_official) {
            Intent intent = new Intent(activity, VariableActivity.class);
            intent.putExtra("fragment", OfficialFragment.class.getName());
            startActivity(intent);
        } else if (itemId == R.id.menu_twitter) {
            Utils.openTwitter(activity, "ExampleOfficial");
        } else if (itemId == R.id.menu_invite) {
            Intent intent = new Intent(activity, VariableActivity.class);
            intent.putExtra("fragment", InviteFragment.class.getName());
            startActivity(intent);
        } else if (itemId == R.id.menu_help) {
            Intent intent = new Intent(activity, VariableActivity.class);
            intent.putExtra("fragment", HelpFragment.class.getName());
            startActivity(intent);
        } else if (itemId == R.id.menu_guide) {
            Intent intent = new Intent(activity, VariableActivity.class);
            intent.putExtra("fragment", BeginnersGuideFragment.class.getName());
            startActivity(intent);
        } else if (itemId == R.id.menu_contact) {
            Intent intent = new Intent(activity, VariableActivity.class);
            intent.putExtra("fragment", ContactFragment.class.getName());
            startActivity(intent);

        } else if (itemId == R.id.menu_media_coverage) {
            Intent intent = new Intent(activity, VariableActivity.class);
            intent.putExtra("fragment", MediaCoverageFragment.class.getName());
            startActivity(intent);

        } else if (itemId == R.id.menu_terms_of_service) {
            Intent intent = new Intent(activity, VariableActivity.class);
            intent.putExtra("fragment", TermsOfServiceFragment.class.getName());
            startActivity(intent);

        } else if (itemId == R.id.menu_application_information) {
            Intent intent = new Intent(activity, VariableActivity.class);
            intent.putExtra("fragment", ApplicationInformationFragment.class.getName());
            startActivity(intent);
        }
        // Runs for every item, including ids matched by no branch, and true is returned so the
        // item counts as handled.
        drawerLayout.closeDrawer(GravityCompat.START);   // メニューを閉じる
        return true;
    }

    /**
     * Needs drawerLayout, which onViewCreated sets, so this is usable only after the view exists.
     */
    public boolean isDrawerOpen() {
        return drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    /**
     * Closes the start-side drawer, the same side the item handler closes.
     */
    public void closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * Linear scan over the five configs; the first match by menu id wins.
     */
    private TabConfig getTabConfig(int id) {
        for (TabConfig config : configs) {
            if (config.getId() == id) {
                return config;
            }
        }
        // Unknown ids give null; the tab listener then ignores the tap and onViewCreated skips the
        // initial selection.
        return null;
    }
}
