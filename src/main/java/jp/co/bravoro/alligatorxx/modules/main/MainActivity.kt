/*
 * Hosts the app's navigation and ties the app-wide background work to the activity lifecycle.
 * onCreate hooks User's preference listener to persistence, wires the toolbar, drawer and bottom
 * bar to one NavController, and starts collectors that run only while the activity is started.
 * MQTT connects on each resume and disconnects on each pause, and notifies are fetched on every
 * resume. Push-notification intents that arrive through onNewIntent are mapped by action to global
 * navigation actions. startUpdateLocation streams fused-provider fixes into
 * LocationServiceViewModel until its collector is cancelled.
 */
package jp.co.bravoro.alligatorxx.modules.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.customview.widget.Openable
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.FloatingWindow
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.navigation.NavigationView
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.Analytics
import jp.co.bravoro.alligatorxx.common.Dialogs
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferences
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.location.LatLng
import jp.co.bravoro.alligatorxx.modules.location.LocationServiceViewModel
import jp.co.bravoro.alligatorxx.modules.message.MessageCountViewModel
import jp.co.bravoro.alligatorxx.modules.mqtt.presentation.MqttViewModel
import jp.co.bravoro.alligatorxx.modules.news.NewsCountViewModel
import jp.co.bravoro.alligatorxx.modules.notification.presentation.NotificationCountViewModel
import jp.co.bravoro.alligatorxx.modules.profile.data.ProfileImage
import jp.co.bravoro.alligatorxx.modules.profile.data.SocialAccount
import jp.co.bravoro.alligatorxx.modules.push_notification.fcm.PushNotification
import jp.co.bravoro.alligatorxx.modules.video_link.VideoLinkCountViewModel
import jp.co.bravoro.alligatorxx.shared_preference.SharedPreferenceUpdateListener
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import jp.co.bravoro.alligatorxx.modules.main.observeAppState as collectAppState
import jp.co.bravoro.alligatorxx.modules.main.observeIsLogin as collectIsLogin
import jp.co.bravoro.alligatorxx.modules.main.observeIsLogout as collectIsLogout
import jp.co.bravoro.alligatorxx.modules.main.observeLocationUpdates as collectLocationUpdates

/**
 * The layout passed to the base constructor supplies every view that setupNavigation looks up by
 * id, including the nav host fragment.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(R.layout.activity_main) {

    @Inject lateinit var userPreferencesRepository: UserPreferencesRepository

    /**
     * Activity-scoped view models created lazily on first access; internal visibility lets other
     * code in this module read them.
     */
    internal val mainViewModel: MainViewModel by viewModels()
    internal val mqttViewModel: MqttViewModel by viewModels()
    internal val locationServiceViewModel: LocationServiceViewModel by viewModels()
    internal val notificationCountViewModel: NotificationCountViewModel by viewModels()
    internal val messageCountViewModel: MessageCountViewModel by viewModels()
    internal val newsCountViewModel: NewsCountViewModel by viewModels()
    internal val videoLinkCountViewModel: VideoLinkCountViewModel by viewModels()

    /**
     * The last registered callback and its client are kept so a later startUpdateLocation call can
     * remove the earlier registration before making a new one.
     */
    private var locationCallback: LocationCallback? = null
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null

    /**
     * Assigned in setupNavigation; calling launchScreen before onCreate has run it throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var navController: NavController

    internal lateinit var contentBottomNavigationView: BottomNavigationView

    /**
     * Assigned in every onStart; reading it before the first onStart throws.
     */
    internal lateinit var analytics: Analytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Preference changes and clears are persisted in lifecycleScope coroutines, so any write
        // still pending when the activity is destroyed is cancelled.
        User.init(applicationContext, object : SharedPreferenceUpdateListener {
            override fun onChanged(userPreferences: UserPreferences) {
                lifecycleScope.launch { saveUserPreferences(this@MainActivity, userPreferences) }
            }

            override fun onCleared() {
                lifecycleScope.launch { clearUserPreferences(this@MainActivity) }
            }
        })
        // setupNavigation runs first because it initializes navController and
        // contentBottomNavigationView. The repeatOnLifecycle collectors below only begin once the
        // activity reaches STARTED.
        setupNavigation()
        observeAppState()
        observeIsLogin()
        observeIsLogout()
        observeNotificationCount()
        observeMessageCount()
        observeMediaCount()
        observeMqtt()
        observeLocationUpdates()
        observeNotifies()
    }
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        launchScreen(intent)
    }
    /**
     * A null intent or an action that PushNotification.Launch.find maps to neither case does
     * nothing. Missing string extras become null bundle values, and a missing thumbnail defaults
     * to 1.
     */
    fun launchScreen(intent: Intent?) {
        intent ?: return
        when (PushNotification.Launch.find(intent.action)) {
            PushNotification.Launch.INCOMING_CALL -> {
                navController.navigate(R.id.action_global_incomingCallFragment, bundleOf(
                    "public_key" to intent.getStringExtra("public_key"),
                    "username" to intent.getStringExtra("username"),
                    "signaling_type" to intent.getStringExtra("signaling_type"),
                    "session_id" to intent.getStringExtra("session_id"),
                    "call_mode" to intent.getStringExtra("call_mode"),
                    "profile_images" to if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableArrayListExtra("profile_images", ProfileImage::class.java) else intent.getParcelableArrayListExtra("profile_images"),
                    "thumbnail" to intent.getIntExtra("thumbnail", 1),
                ))
            }
            PushNotification.Launch.MESSAGE -> {
                navController.navigate(R.id.action_global_messageFragment, bundleOf(
                    "public_key" to intent.getStringExtra("public_key"),
                    "name" to intent.getStringExtra("name"),
                    "thumbnail" to intent.getIntExtra("thumbnail", 1),
                    "profile_images" to if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableArrayListExtra("profile_images", ProfileImage::class.java) else intent.getParcelableArrayListExtra("profile_images"),
                ))
            }
            else -> {}
        }

    }
    override fun onStart() {
        super.onStart()
        // The !! throws a NullPointerException if getInstance returns null. Binding here and
        // unbinding in onStop keeps them paired once per visible period.
        analytics = Analytics.getInstance()!!
        analytics.bindLifecycle(lifecycle)
    }
    override fun onStop() {
        super.onStop()
        analytics.unbindLifecycle(lifecycle)
        // Saved on every stop, so values are written each time the activity leaves the screen.
        User.save()
    }
    override fun onDestroy() {
        super.onDestroy()
        User.unregisterOnSharedPreferenceChangeListener()
    }
    private fun setupNavigation() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navGraph = navHostFragment.navController.navInflater.inflate(R.navigation.nav_graph)
        navController = navHostFragment.navController
        // The graph is set with an empty bundle, so the start destination receives no arguments.
        navController.setGraph(navGraph, bundleOf())
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        val topLevelDestinationIds = setOf(R.id.content_shop_list_nav_graph, R.id.content_notify_nav_graph, R.id.content_location_nav_graph, R.id.content_match_nav_graph, R.id.content_media_nav_graph)
        // Only these five graphs count as top level and show the drawer icon instead of an up
        // arrow. The fallback returning false means up is reported as unhandled when nothing is
        // left to navigate up to.
        val appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinationIds).setOpenableLayout(drawerLayout).setFallbackOnNavigateUpListener { false }.build()
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setupWithNavController(navController, appBarConfiguration)
        val navigationView = findViewById<NavigationView>(R.id.navigation_view)
        navigationView.setupWithNavController(navController)
        // A null tint list leaves drawer icons in their own colors.
        navigationView.itemIconTintList = null
        // Logout is hidden at setup; its handler below only runs if something else makes the item
        // visible.
        navigationView.menu.findItem(R.id.logout).isVisible = false
        navigationView.setNavigationItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.attributeRateFragment -> {
                    // Gate for the attribute rate screen. A non-premium user below attribute level
                    // 40 gets the feature-lock dialog with 40 as the required level, and the
                    // listener consumes the tap. Otherwise control falls through to the second
                    // when and normal navigation.
                    if (!mainViewModel.uiState.value.isPremium && User.getInt("attribute_level") < 40) {
                        if (User.getInt("attribute_level") < 40) {
                            Dialogs.showFeatureLockDialog(supportFragmentManager, 40)
                            drawerLayout.closeDrawers()
                            return@setNavigationItemSelectedListener true
                        }
                        if (!mainViewModel.uiState.value.isPremium) {
                            Dialogs.showInductionPremiumDialog(supportFragmentManager)
                            drawerLayout.closeDrawers()
                            return@setNavigationItemSelectedListener true
                        }
                    }
                }
                R.id.blockFragment -> {
                    // Non-premium users get the premium dialog instead of the block screen.
                    if (!mainViewModel.uiState.value.isPremium) {
                        Dialogs.showInductionPremiumDialog(supportFragmentManager)
                        drawerLayout.closeDrawers()
                        return@setNavigationItemSelectedListener true
                    }
                }
            }
            when (menuItem.itemId) {
                R.id.logout -> {
                    mainViewModel.logout()
                    drawerLayout.closeDrawers()
                    true
                }
                R.id.menu_twitter -> {
                    SocialAccount(SocialAccount.Type.X, "ExampleAccount").open(navigationView.context)
                    drawerLayout.closeDrawers()
                    true
                }
                else -> {
                    // Passing false means the back stack state of the destination being left is
                    // not saved. The listener returns true only when the drawer's parent is
                    // Openable and gets closed. The bottom-sheet path and an unhandled item return
                    // false, so the item is not shown as selected.
                    val handled = NavigationUI.onNavDestinationSelected(menuItem, navController, false)
                    if (handled) {
                        val parent = navigationView.parent
                        when (parent) {
                            is Openable -> {
                                parent.close()
                                return@setNavigationItemSelectedListener true
                            }
                            else -> NavigationUI.findBottomSheetBehavior(navigationView)?.state = BottomSheetBehavior.STATE_HIDDEN
                        }
                    }
                    false
                }
            }

        }

        val contentBottomNavigationView = findViewById<BottomNavigationView>(R.id.content_bottom_navigation)
        contentBottomNavigationView.setupWithNavController(navController)
        contentBottomNavigationView.visibility = View.VISIBLE
        // This replaces the item listener that setupWithNavController installed. The match tab
        // goes through a global action, and every other tab keeps the default menu-id navigation.
        contentBottomNavigationView.setOnItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.content_match_nav_graph -> {
                    navController.navigate(R.id.action_global_match)
                    true
                }
                else -> NavigationUI.onNavDestinationSelected(menuItem, navController)
            }
        }
        // The local shadows the field, so it is copied out here for use outside this method.
        this.contentBottomNavigationView = contentBottomNavigationView
        // Captures the drawer or up icon set by setupWithNavController, so it can be restored
        // after a destination hides it.
        val menuDrawerIcon = toolbar.navigationIcon
        // Each non-dialog destination's arguments decide the chrome. For example, with null
        // arguments the toolbar is visible with its icon, the bottom bar is GONE, and the drawer
        // is locked closed. Destination values therefore override the VISIBLE set on the bottom
        // bar above.
        navController.addOnDestinationChangedListener { _, destination, arguments ->
            if (destination is FloatingWindow) return@addOnDestinationChangedListener
            toolbar.visibility = if (arguments?.getBoolean("show_top_bar", true) != false) View.VISIBLE else View.GONE
            if (arguments?.getBoolean("show_navigation_icon", true) == false) {
                toolbar.navigationIcon = null
            } else {
                toolbar.navigationIcon = menuDrawerIcon
            }
            contentBottomNavigationView.visibility = if (arguments?.getBoolean("show_content_bottom_navigation", false) == true) View.VISIBLE else View.GONE
            drawerLayout.setDrawerLockMode(if (arguments?.getBoolean("drawer_enabled", false) == true) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED )
        }
    }
    /**
     * repeatOnLifecycle starts the block at STARTED, cancels it at STOPPED and starts it again on
     * the next start.
     */
    private fun observeAppState() = lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // The import alias routes this call to the package-level function. An unaliased
            // observeAppState() here would resolve to this member itself, because members win over
            // same-named top-level functions. The same holds for the next three collectors.
            collectAppState()
        }
    }
    private fun observeIsLogin() = lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectIsLogin()
        }
    }
    private fun observeIsLogout() = lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectIsLogout()
        }
    }
    private fun observeNotificationCount() = lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // The single argument makes this resolve to the package function, not the
            // zero-parameter member, so no alias is needed.
            observeNotificationCount(this@MainActivity)
        }
    }
    private fun observeMessageCount() = lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            observeMessageCount(this@MainActivity)
        }
    }
    private fun observeMediaCount() = lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // The news and video link counts are combined into one badge.
            observeMediaCount(this@MainActivity)
        }
    }
    private fun observeMqtt() {
        // Observer events are delivered for every resume and pause, so the MQTT connection is held
        // only while the activity is resumed.
        lifecycle.addObserver(object :  DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                mqttViewModel.connect()
            }
            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                mqttViewModel.disconnect()
            }
        })
    }
    private fun observeNotifies() {
        lifecycle.addObserver(object :  DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // Runs on every resume, including the first.
                mainViewModel.fetchNotifies()
            }
        })
    }
    private fun observeLocationUpdates() = lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectLocationUpdates()
        }
    }
    private fun observeDestination() = lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {

        }
    }
    /**
     * Returns silently when neither fine nor coarse location permission is granted; no permission
     * is requested here. With permission, the collect below suspends until the calling coroutine
     * is cancelled, so the call does not return normally.
     */
    internal suspend fun startUpdateLocation() {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) {
            return
        }

        // Removing any earlier callback before replacing the client keeps a repeated call from
        // leaving the old registration delivering updates.
        locationCallback?.let { fusedLocationProviderClient?.removeLocationUpdates(it) }
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        // Emits location updates; the callback is removed when collection stops.
        val locationUpdate = callbackFlow<Location> {
            locationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    // trySend does not suspend; a result that fails to send is ignored, and
                    // results without a last location send nothing.
                    locationResult.lastLocation?.let { trySend(it) }
                }
            }
            fusedLocationProviderClient?.let { client ->
                val locationRequest = LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 60000L)
                    .setMinUpdateIntervalMillis(5000L)
                    .setMinUpdateDistanceMeters(5.0f)
                    .build()
                client.requestLocationUpdates(locationRequest, locationCallback!!, Looper.getMainLooper())
            }
            // awaitClose keeps the flow open until the collector is cancelled, then unregisters
            // the callback from the client.
            awaitClose {
                fusedLocationProviderClient?.let { client ->
                    client.removeLocationUpdates(locationCallback!!)
                }
            }
        }
        // Each fix becomes a LatLng of latitude and longitude, passed to the location view model.
        locationUpdate.collect { location ->
            locationServiceViewModel.onLocationUpdate(LatLng(location.latitude, location.longitude))
        }
    }
}
