/*
 * Shows the plan-upgrade screen. PaymentScreen collects the view model's UI state and its
 * purchase-completed events, turns each event into a short snackbar, and builds a back action from
 * the activity's nav host; it passes all of these to PaymentContent. PaymentContent draws a
 * collapsing top bar. Below it sits either a centered spinner while a purchase runs, or a tab row
 * kept in step with a horizontal pager that shows the four product screens. uiState.page drives
 * the pager's page, and tapping a tab scrolls to that PaymentTab's value.
 */
package jp.co.bravoro.alligatorxx.modules.payment.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.payment.product.breeding_slot.presentation.BreedingSlotProductScreen
import jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.presentation.PopularTicketProductScreen
import jp.co.bravoro.alligatorxx.modules.payment.product.premium.presentation.PremiumProductScreen
import jp.co.bravoro.alligatorxx.modules.payment.product.shadow.presentation.ShadowProductScreen
import kotlinx.coroutines.launch

@Composable
fun PaymentScreen(model: PaymentViewModel = hiltViewModel()) {
    val context = LocalContext.current
    // error throws IllegalStateException when the context does not resolve to an activity. The
    // screen needs the activity because onBack finds the nav controller through it.
    val activity = context.findActivity() ?: error("activity not found")
    val uiState by model.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on Unit, this effect starts once when the screen enters composition and collects for
    // as long as it stays there. showSnackbar suspends until the snackbar is dismissed, so events
    // that arrive close together are shown one after another.
    LaunchedEffect(Unit) {
        model.purchaseCompleted.collect {
            snackbarHostState.showSnackbar(
                message = context.getString(R.string.in_app_billing_purchase_product_success_message),
                duration = SnackbarDuration.Short,
            )
        }
    }

    // onBack pops the back stack of the nav_host_fragment controller found on the activity, not a
    // Compose NavController.
    PaymentContent(
        uiState = uiState,
        snackbarHostState = snackbarHostState,
        onBack = { activity.findNavController(R.id.nav_host_fragment).popBackStack() },
    )
}

@Composable
fun PaymentContent(
    uiState: PaymentUiState,
    snackbarHostState: SnackbarHostState,
    onBack: () -> Unit,
) {
    // The app bar state is remembered here, so the bar's collapsed offset survives recomposition.
    val topAppBarState = rememberTopAppBarState()
    // With enterAlways, the bar hides as content scrolls up and comes back on any downward scroll,
    // even away from the top of the content.
    val topAppBarScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(topAppBarState)
    // This modifier is applied to the Scaffold, so scroll events from the pager pages bubble up to
    // the top bar's scroll behavior.
    val nestedScrollModifier = Modifier.nestedScroll(topAppBarScrollBehavior.nestedScrollConnection)

    Scaffold(
        modifier = nestedScrollModifier,
        topBar = {
            TopAppBar(
                title = { Text("Upgrade Plan") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        // The content description is null, so accessibility services get no label
                        // for the back icon.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
                    }
                },
                scrollBehavior = topAppBarScrollBehavior,
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        contentWindowInsets = WindowInsets.safeDrawing,
    ) { paddingValues ->
        val pagerState = rememberPagerState(
            initialPage = uiState.page,
            pageCount = { PaymentTab.entries.size },
        )
        // The tab onClick handlers are not suspend functions, so they launch the suspending
        // animateScrollToPage calls in this scope.
        val scope = rememberCoroutineScope()

        // initialPage is only read when the pager state is first created. This effect makes later
        // changes to uiState.page jump the pager, without animation, to the new page.
        LaunchedEffect(uiState.page) { pagerState.scrollToPage(uiState.page) }

        Column(Modifier.padding(paddingValues)) {
            // While a purchase is running, the tab row and pager leave composition, so the product
            // screens are disposed. pagerState is remembered above this branch, so the current
            // page is kept.
            if (uiState.isPurchasing) {
                Box(Modifier.fillMaxSize()) {
                    CircularProgressIndicator(Modifier.align(Alignment.Center))
                }
            } else {
                // selectedTabIndex follows currentPage, so swiping the pager also moves the tab
                // indicator. The shadow and zIndex(1f) draw the row above the pager, and the empty
                // divider removes the default line.
                ScrollableTabRow(
                    selectedTabIndex = pagerState.currentPage,
                    modifier = Modifier
                        .shadow(
                            elevation = 4.dp,
                            ambientColor = MaterialTheme.colorScheme.inverseSurface,
                            spotColor = MaterialTheme.colorScheme.inverseSurface,
                        )
                        .zIndex(1f),
                    edgePadding = 0.dp,
                    divider = {},
                ) {
                    // Each tab maps the current page index through PaymentTab.find to decide
                    // whether it is selected. On click it animates the pager to its own value as
                    // the page index.
                    Tab(
                        selected = PaymentTab.find(pagerState.currentPage) == PaymentTab.PREMIUM,
                        onClick = { scope.launch { pagerState.animateScrollToPage(PaymentTab.PREMIUM.value) } },
                        text = { Text(PaymentTab.PREMIUM.title()) },
                    )
                    Tab(
                        selected = PaymentTab.find(pagerState.currentPage) == PaymentTab.SHADOW,
                        onClick = { scope.launch { pagerState.animateScrollToPage(PaymentTab.SHADOW.value) } },
                        text = { Text(PaymentTab.SHADOW.title()) },
                    )
                    Tab(
                        selected = PaymentTab.find(pagerState.currentPage) == PaymentTab.POPULAR_TICKET,
                        onClick = { scope.launch { pagerState.animateScrollToPage(PaymentTab.POPULAR_TICKET.value) } },
                        text = { Text(PaymentTab.POPULAR_TICKET.title()) },
                    )
                    Tab(
                        selected = PaymentTab.find(pagerState.currentPage) == PaymentTab.BREEDING_SLOT,
                        onClick = { scope.launch { pagerState.animateScrollToPage(PaymentTab.BREEDING_SLOT.value) } },
                        text = { Text(PaymentTab.BREEDING_SLOT.title()) },
                    )
                }
                Box(Modifier.fillMaxSize()) {
                    // key = { it } keys each page by its index. Swiping changes pages as well as
                    // tapping tabs.
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        userScrollEnabled = true,
                        key = { it },
                    ) { index ->
                        when (PaymentTab.find(index)) {
                            PaymentTab.PREMIUM -> PremiumProductScreen()
                            PaymentTab.SHADOW -> ShadowProductScreen()
                            PaymentTab.POPULAR_TICKET -> PopularTicketProductScreen()
                            PaymentTab.BREEDING_SLOT -> BreedingSlotProductScreen()
                        }
                    }
                }
            }
        }
    }
}
