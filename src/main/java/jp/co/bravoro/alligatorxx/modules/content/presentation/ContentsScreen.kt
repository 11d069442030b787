/*
 * Builds the main contents screen from a Hilt-provided view model. ContentsScreen collects the
 * model's UI state and its navigate flow, shows the premium induction and feature-lock modals when
 * their state flags are set, runs the startup flow and builds the callbacks that move between
 * activity-level destinations. ContentsContent is the layout below it, with no view model. It
 * wraps a scaffold in a modal drawer, and the top bar, bottom bar and padded body all share one
 * drawer state, coroutine scope, inner nav controller and orientation flag.
 */
package jp.co.bravoro.alligatorxx.modules.content.presentation

import android.content.res.Configuration
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.main.presentation.ContentsDrawer
import jp.co.bravoro.alligatorxx.modules.main.presentation.FeatureLockOrPremiumInductionModal
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.presentation.InductionPremium
import jp.co.bravoro.alligatorxx.modules.profile.data.SocialAccount
import jp.co.bravoro.alligatorxx.modules.startup.StartupFlow

@Composable
fun ContentsScreen(model: ContentsViewModel = hiltViewModel()) {
    val context = LocalContext.current
    // A null result throws, so this screen can only be composed inside an activity. The activity
    // is needed to find the nav host fragment's controller for the payment and match callbacks.
    val activity = context.findActivity() ?: throw IllegalStateException("activity not found")
    // Each new state emission recomposes the screen, and the modal flags below are read from this
    // snapshot.
    val state by model.uiState.collectAsState()

    // The Unit key starts collection once when the screen enters composition and cancels it when
    // the screen leaves. Recomposition does not restart it.
    LaunchedEffect(Unit) {
        model.navigate.collect(ContentsScreenMenuCollector(context, activity))
    }

    // The modal stays up while the flag is true. Its dismiss callback clears the flag in the
    // model, and the next state removes the modal.
    if (state.showInductionPremium) {
        InductionPremium { model.hidePremiumInduction() }
    }
    if (state.showFeatureLock) {
        // Confirm navigates to payment before clearing the flag. Both confirm and dismiss clear it
        // through hideFeatureLock.
        FeatureLockOrPremiumInductionModal(
            attributeLevel = state.attributeLevel,
            unlockLevel = state.unlockLevel,
            onConfirmClick = {
                activity.findNavController(R.id.nav_host_fragment)
                    .navigate(R.id.action_global_paymentFragment)
                model.hideFeatureLock()
            },
            onDismiss = { model.hideFeatureLock() }
        )
    }
    // The startup modals (terms of service, information, advertisement) show over the contents after login, then the
    // location and notification permission requests.
    StartupFlow()

    // Match and payment navigate in the activity's nav host fragment graph, not through the inner
    // nav controller created in ContentsContent.
    ContentsContent(
        state = state,
        onNavigation = { model.navigate(it) },
        openMatch = {
            activity.findNavController(R.id.nav_host_fragment)
                .navigate(R.id.action_global_match)
        },
        openPayment = {
            activity.findNavController(R.id.nav_host_fragment)
                .navigate(R.id.action_global_paymentFragment)
        },
        openX = { SocialAccount(SocialAccount.Type.X, "ExampleAccount").open(context) },
    )
}

@Composable
private fun ContentsContent(
    state: ContentsUiState,
    onNavigation: (Int) -> Unit,
    openMatch: () -> Unit,
    openPayment: () -> Unit,
    openX: () -> Unit,
) {
    // The drawer starts closed on first composition, and remember keeps its state across
    // recompositions.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // DrawerState's open and close are suspend functions, so this scope is passed down together
    // with drawerState.
    val scope = rememberCoroutineScope()

    // The value comes from LocalConfiguration, so a rotation recomposes and the bottom bar and
    // body receive the new orientation.
    val isLandscape =
        LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

    ModalNavigationDrawer(
        drawerContent = { ContentsDrawer(onNavigation = onNavigation) },
        drawerState = drawerState,
        gesturesEnabled = true,
    ) {
        // The controller is created inside the drawer content, so the top bar, bottom bar and body
        // all share it.
        val navController = rememberNavController()
        // The behavior is linked to the Scaffold's nestedScroll below. Body scrolling hides the
        // top bar, and any scroll back down reveals it again.
        val scrollBehavior =
            TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState())

        // safeDrawing insets produce innerPadding. ContentsContentPaddedContent returns a
        // function, which is then called with that padding.
        Scaffold(
            topBar = {
                ContentsTopBar(
                    scrollBehavior = scrollBehavior,
                    navController = navController,
                    scope = scope,
                    drawerState = drawerState,
                    openPayment = openPayment,
                    openX = openX,
                )
            },
            bottomBar = {
                ContentsBottomBar(
                    isLandscape = isLandscape,
                    navController = navController,
                    openMatch = openMatch,
                    uiState = state,
                )
            },
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(scrollBehavior.nestedScrollConnection),
            contentWindowInsets = WindowInsets.safeDrawing,
        ) { innerPadding ->
            ContentsContentPaddedContent(
                isLandscape = isLandscape,
                navController = navController,
                openMatch = openMatch,
                uiState = state,
                drawerState = drawerState,
                coroutineScope = scope,
            )(innerPadding)
        }
    }
}
