/*
 * Shows a screen for viewing and changing "shadow" locations, and sends user actions to the view
 * model or to navigation. ShadowSettingScreen collects the view model's UI state and listens for a
 * Shadow handed back through the current back stack entry's saved state. It then passes that state
 * and a set of callbacks into ShadowSettingContent. ShadowSettingContent is stateless and draws a
 * collapsing top bar, a pull-to-refresh area, a square map, one row per shadow, and an optional
 * descriptions modal. Because it is stateless, the preview can drive it with fixed state and no-op
 * lambdas.
 */
package jp.co.bravoro.alligatorxx.modules.shadow.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.payment.presentation.PaymentTab
import jp.co.bravoro.alligatorxx.modules.payment.product.shadow.presentation.ShadowDescriptionsModal
import jp.co.bravoro.alligatorxx.modules.shadow.data.Shadow
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Entry point that needs a hosting Activity with a nav_host_fragment. Clicking a marker or a row
 * both lead to model.select, and the change and purchase actions leave this screen.
 */
@Composable
fun ShadowSettingScreen(
    model: ShadowSettingViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // findActivity can return null, so this screen fails fast when it is not hosted in an
    // Activity.
    val activity = context.findActivity() ?: throw IllegalStateException("activity not found")
    // Each new uiState emission recomposes the content below.
    val state by model.uiState.collectAsState()

    // Keyed on Unit, so it starts once when the screen enters composition. The collect call below
    // keeps it running until the screen leaves composition.
    LaunchedEffect(Unit) {
        // NavHost の現在の NavController を取得
        val navController = activity.findNavController(R.id.nav_host_fragment)
        // If there is no current entry, the effect ends and returned shadows are never received.
        val backStackEntry = navController.currentBackStackEntry ?: return@LaunchedEffect
        val savedStateHandle = backStackEntry.savedStateHandle ?: return@LaunchedEffect

        // shadow を受け取る Flow を取得
        val flow = savedStateHandle.getStateFlow<Shadow?>("shadow", null) ?: return@LaunchedEffect
        // A StateFlow gives its current value to each new collector and skips equal values in a
        // row. A non-null Shadow left under "shadow" is therefore saved at once whenever this
        // effect starts again. The initial null is ignored.
        flow.collect { shadow ->
            shadow?.let {
                // Only number, latitude and longitude are passed on, so viewRange and limitDate of
                // the returned Shadow are not used.
                model.save(it.number, it.latitude, it.longitude)
            }
        }
    }

    ShadowSettingContent(
        uiState = state,
        onRefresh = { model.refresh() },
        onClick = { model.select(it) },
        onShadowChangeClick = {
            activity.findNavController(R.id.nav_host_fragment).navigate(
                R.id.action_shadowSettingFragment_to_shadowSettingMapFragment, bundleOf(
                    "shadow" to it
                )
            )
        },
        onShadowPurchaseClick = {
            activity.findNavController(R.id.nav_host_fragment).navigate(
                R.id.action_global_paymentFragment,
                bundleOf("tab" to PaymentTab.SHADOW.value)
            )
        },
        onWhatsShadowClick = {
            model.showDescriptions()
        },
        hideDescriptions = { model.hideDescriptions() },
        onBack = { activity.findNavController(R.id.nav_host_fragment).popBackStack() }
    )
}

/**
 * Takes all data through uiState and reports every action through a callback, so it holds no state
 * of its own besides scroll and refresh state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShadowSettingContent(
    uiState: ShadowSettingUiState,
    onRefresh: () -> Unit,
    onClick: (Shadow) -> Unit,
    onShadowChangeClick: (Shadow) -> Unit,
    onShadowPurchaseClick: (Shadow) -> Unit,
    onWhatsShadowClick: () -> Unit,
    hideDescriptions: () -> Unit,
    onBack: () -> Unit
) {
    // With enterAlways, the top bar collapses as content scrolls up and comes back on any downward
    // scroll. It is linked to the content through the nestedScroll modifier on the Scaffold.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState())


    Scaffold(
        modifier = Modifier
            .fillMaxWidth()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(title = {
                Text(
                    stringResource(R.string.shadow_setting)
                )
            },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            painter = painterResource(id = android.R.drawable.ic_menu_revert),
                            contentDescription = "Back"
                        )
                    }
                },
                scrollBehavior = scrollBehavior,
                modifier = Modifier.shadow(
                    elevation = 4.dp,
                    spotColor = MaterialTheme.colorScheme.inverseSurface,
                    ambientColor = MaterialTheme.colorScheme.inverseSurface
                )
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) { innerPadding ->
        val refreshState = rememberPullToRefreshState()
        // The indicator shows while uiState.isRefreshing is true. A pull calls onRefresh, and the
        // indicator stays until the new state sets isRefreshing back to false.
        PullToRefreshBox(
            uiState.isRefreshing,
            onRefresh = onRefresh,
            modifier = Modifier
                .padding(innerPadding),
            state = refreshState,
            contentAlignment = Alignment.TopCenter
        ) {
            // Scroll events from this Column reach the Scaffold's nestedScroll connection, which
            // is what drives the top bar.
            Column(
                modifier = Modifier
                    .verticalScroll(
                        rememberScrollState()
                    )
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The map asks for a square. In the 320dp-wide preview, 16dp of padding on each
                // side leaves 288dp, so it would be 288 by 288dp.
                ShadowsMap(
                    modifier = Modifier.aspectRatio(1f),
                    uiState,
                    onMarkerClick = onClick
                )
                TextButton(
                    onClick = onWhatsShadowClick,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(text = stringResource(R.string.what_is_shadow))
                }
                // One row is added per shadow, in list order. With an empty list, only the map and
                // the help button appear.
                uiState.shadows.forEach {
                    // Each row gets the whole uiState along with its own Shadow and the three
                    // callbacks, so selection, change and purchase all come from the row.
                    Shadow(
                        Modifier
                            .fillMaxWidth(),
                        uiState,
                        it,
                        onClick,
                        onShadowChangeClick,
                        onShadowPurchaseClick
                    )
                }
            }
        }
    }

    // Drawn after the Scaffold, so the modal appears over the screen. Dismissing it calls
    // hideDescriptions, which should clear this flag.
    if (uiState.showDescriptions) {
        ShadowDescriptionsModal(
            dismiss = hideDescriptions
        )
    }
}

/**
 * Previews the loading state with one shadow and no-op callbacks in a 320dp square.
 */
@Preview(showBackground = true, widthDp = 320, heightDp = 320)
@Composable
private fun ShadowSettingContent_Preview() {
    AppTheme {
        ShadowSettingContent(
            ShadowSettingUiState(isLoading = true, isRefreshing = false, shadows = listOf(Shadow(number = 0, latitude = 35.490651, longitude = 139.708489, viewRange = 1000, limitDate = null))),
            {}, {}, {}, {}, {}, {}, {}
        )
    }
}
