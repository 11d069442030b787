package jp.co.bravoro.alligatorxx.modules.howling.howling.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import jp.co.bravoro.alligatorxx.modules.block.presentation.BlockConfirmModal
import jp.co.bravoro.alligatorxx.modules.block.presentation.BlockedModal
import jp.co.bravoro.alligatorxx.modules.event.features.banner.EventBannerViewModel
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.howling.howling_filter.presentation.HowlingFilterSheet
import jp.co.bravoro.alligatorxx.modules.howling.howling_filter.presentation.HowlingFilterSheetFloatingActionButton
import jp.co.bravoro.alligatorxx.modules.howling.howling_filter.presentation.HowlingFilterViewModel
import jp.co.bravoro.alligatorxx.modules.howling.howling_report.presentation.HowlingReportModal
import jp.co.bravoro.alligatorxx.modules.howling.howling_report.presentation.HowlingReportViewModel
import jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.presentation.HowlingSensitiveMaskViewModel
import jp.co.bravoro.alligatorxx.modules.howling.howling_setting.presentation.HowlingSettingSheet
import jp.co.bravoro.alligatorxx.modules.howling.howling_setting.presentation.HowlingSettingSheetFloatingActionButton
import jp.co.bravoro.alligatorxx.modules.howling.howling_setting.presentation.HowlingSettingViewModel
import jp.co.bravoro.alligatorxx.modules.location.LocationBannerViewModel
import jp.co.bravoro.alligatorxx.modules.profile.other.features.block.BlockViewModel

@Composable
fun HowlingScreen(
    howlingViewModel: HowlingViewModel = hiltViewModel(),
    filterViewModel: HowlingFilterViewModel = hiltViewModel(),
    settingViewModel: HowlingSettingViewModel = hiltViewModel(),
    sensitiveMaskViewModel: HowlingSensitiveMaskViewModel = hiltViewModel(),
    locationBannerViewModel: LocationBannerViewModel = hiltViewModel(),
    eventBannerViewModel: EventBannerViewModel = hiltViewModel(),
    addBottomSpacer: Boolean = false,
    reportViewModel: HowlingReportViewModel = hiltViewModel(),
    blockViewModel: BlockViewModel = hiltViewModel()
) {
    val howlings = howlingViewModel.howlings.collectAsLazyPagingItems()
    val locationBanner by locationBannerViewModel.locationBanner.collectAsState()
    val showInductionPremium by locationBannerViewModel.shouldShowInductionPremium.collectAsState()
    val closeConfirmBanner by locationBannerViewModel.shouldShowCloseConfirm.collectAsState()
    val eventBanners by eventBannerViewModel.eventBanners.collectAsState()
    val howlingUi by howlingViewModel.uiState.collectAsState()
    val filterUi by filterViewModel.uiState.collectAsState()
    val settingUi by settingViewModel.uiState.collectAsState()
    val maskUi by sensitiveMaskViewModel.uiState.collectAsState()
    val reportUi by reportViewModel.uiState.collectAsState()
    val blockUi by blockViewModel.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    // Throws IllegalStateException with "activity not found" when the context has no Activity.
    // handleVisit needs the Activity.
    val activity = checkNotNull(findActivity(context)) { "activity not found" }
    // With a Unit key, each effect starts once when the screen enters composition and is not
    // restarted on recomposition. Collection stops when the screen leaves composition.
    LaunchedEffect(Unit) {
        howlingViewModel.visit.collect {
            handleVisit(activity, howlingUi)
        }
    }
    LaunchedEffect(Unit) {
        settingViewModel.hasHowlingStarted.collect {
            handleHowlingStarted(snackbarHostState, context)
        }
    }
    LaunchedEffect(Unit) {
        settingViewModel.hasHowlingStopped.collect {
            handleHowlingStopped(snackbarHostState, context)
        }
    }
    LaunchedEffect(Unit) {
        reportViewModel.reportCompleted.collect {
            handleReportCompleted(snackbarHostState, context)
        }
    }
    // These modals are driven only by their view model flags. BlockedModal clears its flag through
    // hideBlockCompleted when dismissed.
    if (reportUi.showConfirm) {
        HowlingReportModal()
    }
    if (blockUi.blockCompleted) {
        BlockedModal { blockViewModel.hideBlockCompleted() }
    }
    if (blockUi.showConfirm) {
        BlockConfirmModal()
    }
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // The third argument is the refresh callback. It asks for a new location before reloading
        // the paged list and both banner sources.
        HowlingContent(
            howlingUi,
            howlings,
            {
                // 取得：新しい位置で更新
                howlingViewModel.refreshLatLng()

                howlings.refresh()
                locationBannerViewModel.refresh()
                eventBannerViewModel.refresh()
            },
            { howling -> howlingViewModel.onSelectHowling(howling) },
            { howling -> howlingViewModel.allowSensitive(howling) },

            locationBanner,
            { banner -> locationBannerViewModel.onShow(banner) },
            { banner -> locationBannerViewModel.onClick(banner) },
            { banner -> locationBannerViewModel.onCloseClick(banner) },
            showInductionPremium,
            { locationBannerViewModel.dismissInductionPremium() },
            closeConfirmBanner,
            { banner -> locationBannerViewModel.close(banner) },
            { locationBannerViewModel.dismissCloseConfirm() },
            eventBanners,
            { banner -> eventBannerViewModel.onClick(banner) },
            addBottomSpacer,
            maskUi,
            { sensitiveMaskViewModel.showConfirm() },
            { sensitiveMaskViewModel.dismissConfirm() },
            { sensitiveMaskViewModel.acceptHowling() }
        )
        // The filter and setting buttons stack in the bottom-end corner, with the filter button
        // above the setting button.
        Column(
            modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.BottomEnd),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HowlingFilterSheetFloatingActionButton(
                maskUi.isHowlingMaskVisible
            ) {
                filterViewModel.showFilter()
            }
            // Padding on a Spacer with no size applies to all sides, so 8.dp makes a 16dp square.
            // That gives a 16dp gap between the two buttons.
            Spacer(Modifier.padding(8.dp))
            HowlingSettingSheetFloatingActionButton(
                maskUi.isHowlingMaskVisible
            ) {
                settingViewModel.showSetting()
            }
            // A 40.dp padding makes an 80dp Spacer. It lifts the buttons 80dp higher when
            // addBottomSpacer is true. The same flag is also passed to HowlingContent.
            if (addBottomSpacer) {
                Spacer(Modifier.padding(40.dp))
            }
        }
        // Box draws later children on top, so the snackbar shows above the list and the buttons,
        // centred at the top.
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.TopCenter))
        LaunchedEffect(Unit) {
            settingViewModel.shouldHowlingRefresh.collect {
                // Only true values trigger a refresh. False emissions are ignored.
                if (it) {
                    howlingViewModel.refreshLatLng()
                    howlings.refresh()
                    locationBannerViewModel.refresh()
                    eventBannerViewModel.refresh()
                }
            }
        }
        LaunchedEffect(Unit) {
            // Only true values trigger a refresh. This path updates the location and both banners
            // but does not call howlings.refresh().
            filterViewModel.shouldHowlingRefresh.collect {
                if (it) {
                    howlingViewModel.refreshLatLng()
                    locationBannerViewModel.refresh()
                    eventBannerViewModel.refresh()
                }
            }
        }
        // The sheet stays composed while isFilterVisible is true. onCancel hides it, and onUpdated
        // passes the chosen filter to setFilter.
        if (filterUi.isFilterVisible) {
            HowlingFilterSheet(
                onCancel = { filterViewModel.hideFilter() },
                onUpdated = { filterViewModel.setFilter(it) }
            )
        }
        // The sheet receives the whole settingUi state. Its callbacks map in order to type,
        // message, error visibility, hide, start and stop.
        if (settingUi.isSettingVisible) {
            HowlingSettingSheet(
                settingUi,
                { settingViewModel.setType(it) },
                { settingViewModel.setMessage(it) },
                { settingViewModel.setIsErrorMessageVisible(it) },
                { settingViewModel.hideSetting() },
                { settingViewModel.start() },
                { settingViewModel.stop() }
            )
        }
    }
}
