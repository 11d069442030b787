package jp.co.bravoro.alligatorxx.modules.howling.howling.presentation

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.event.features.banner.EventBannerViewModel
import jp.co.bravoro.alligatorxx.modules.howling.howling_filter.presentation.HowlingFilterViewModel
import jp.co.bravoro.alligatorxx.modules.howling.howling_report.presentation.HowlingReportViewModel
import jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.presentation.HowlingSensitiveMaskViewModel
import jp.co.bravoro.alligatorxx.modules.howling.howling_setting.presentation.HowlingSettingViewModel
import jp.co.bravoro.alligatorxx.modules.location.LocationBannerViewModel
import jp.co.bravoro.alligatorxx.modules.profile.other.features.block.BlockViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@Composable
fun HowlingScreen(
    howlingModel: HowlingViewModel = hiltViewModel(),
    filterModel: HowlingFilterViewModel = hiltViewModel(),
    settingModel: HowlingSettingViewModel = hiltViewModel(),
    sensitiveMaskModel: HowlingSensitiveMaskViewModel = hiltViewModel(),
    locationBannerModel: LocationBannerViewModel = hiltViewModel(),
    eventBannerModel: EventBannerViewModel = hiltViewModel(),
    enabled: Boolean,
    reportModel: HowlingReportViewModel = hiltViewModel(),
    blockModel: BlockViewModel = hiltViewModel()
) {
    // The composition's context must itself be an Activity; the cast throws otherwise.
    val activity = LocalContext.current as Activity
    val sensitiveMaskUiState by sensitiveMaskModel.collectAsState()
    val locationBannerUiState by locationBannerModel.collectAsState()
    val premium by settingModel.premium.collectAsState()
    val uiState by howlingModel.collectAsState()
    val howlings = howlingModel.collectAsLazyPagingItems()

    var toastMessage by remember { mutableStateOf<String?>(null) }
    var isInternalToast by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        val screenWidth = settingModel.list.screenWidth
        // A width under 600 counts as portrait; the starting value is taken from the current
        // width, so the first emission only triggers when it differs.
        var isPortrait = screenWidth < 600
        var debounceJob: Job? = null

        settingModel.list.orientationFlow.collect { screenWidth ->
            val newIsPortrait = screenWidth < 600
            if (newIsPortrait == isPortrait) return@collect

            isPortrait = newIsPortrait

            // Only the last orientation change within the delay shows a toast
            debounceJob?.cancel()
            // Debounces quick back-and-forth rotations: each change cancels the pending job, so
            // only a state that stays unchanged for 1 second produces a toast. isPortrait is read
            // after the delay, so it reflects the latest change.
            debounceJob = launch {
                delay(1_000)
                // With no items, there are no settings to be affected, so no toast is shown.
                if (settingModel.list.items.isEmpty()) return@launch

                isInternalToast = false
                toastMessage = if (isPortrait) {
                    "Does switching to vertical mode affect your settings?"
                } else {
                    "Does switching to horizontal mode affect your settings?"
                }
            }
        }
    }

    var internalToastJob by remember { mutableStateOf<Job?>(null) }

    LaunchedEffect(Unit) {
        settingModel.list.toastFlow.collect { message ->
            if (message != null && !isInternalToast) {
                isInternalToast = true
                toastMessage = message
                internalToastJob?.cancel()
                // While an internal toast is up, it re-reads toastFlow every 3 seconds until
                // cancelled, so the toast shows the latest value and hides once that value becomes
                // null.
                internalToastJob = launch {
                    while (isActive) {
                        delay(3000)
                        toastMessage = settingModel.list.toastFlow.value
                    }
                }
            }
        }
    }

    LaunchedEffect(Unit) {
        settingModel.eventBanner.failures.collect { message ->
            isInternalToast = false
            toastMessage = message
        }
    }

    // The toast is emitted before HowlingContent; zIndex 4 keeps it drawn above that later
    // sibling.
    AnimatedVisibility(
        visible = toastMessage != null,
        modifier = Modifier
            .zIndex(4f)
            .padding(top = 42.dp, start = 6.dp, end = 6.dp)
            .fillMaxSize(),
        enter = fadeIn() + slideInVertically { it / 2 },
        exit = fadeOut() + slideOutVertically { it / 2 },
        label = "ErrorToast"
    ) {
        Row(
            modifier = Modifier.pointerInput(Unit) { detectTapGestures{
                // Dismissal cancels the polling job and clears toastFlow too, otherwise the next
                // poll or emission would bring the toast back.
                internalToastJob?.cancel()
                internalToastJob = null
                toastMessage = null
                isInternalToast = false
                settingModel.list.clearToast()
            }},
            horizontalArrangement = Arrangement.Center
        ) {
            EachToast(message = toastMessage)
        }
    }

    // Filter toasts set the text directly and leave isInternalToast as it is.
    LaunchedEffect(Unit) { filterModel.toast.collect { toastMessage = it } }
    LaunchedEffect(Unit) { sensitiveMaskModel.init() }
    LaunchedEffect(Unit) { locationBannerModel.init() }
    LaunchedEffect(Unit) { eventBannerModel.load() }

    HowlingContent(
        uiState = uiState,
        howlings = howlings,
        onRetry = { settingModel.list.orientationKey.bumpKey() },
        onHowlingSelected = howlingModel::selectHowling,
        allowSensitive = { howlingModel.allowSensitiveHowling(it, activity) },
        banner = locationBannerUiState.banner,
        locationBannerShow = locationBannerModel::showBanner,
        locationBannerClick = locationBannerModel::onBannerClick,
        locationBannerCloseClick = locationBannerModel::onBannerCloseClick,
        enabled = enabled,
        dismissInductionPremium = settingModel::dismissInductionPremium,
        closingBanner = locationBannerUiState.closingBanner,
        shouldCloseLocationBanner = locationBannerModel::shouldClose,
        dismissLocationBannerCloseConfirm = locationBannerModel::dismissConfirm,
        eventBanners = settingModel.eventBanner.banners,
        eventBannerClick = { settingModel.openEventBanner(it, activity) },
        premium = premium,
        maskUiState = sensitiveMaskUiState,
        showConfirm = sensitiveMaskModel::showConfirm,
        dismissConfirm = sensitiveMaskModel::dismissConfirm,
        acceptHowling = sensitiveMaskModel::accept,
    )

    if (SettingConfigStep.shouldShow()) {
        SettingConfigScreen(
            settingConfigs = settingModel.list.settingConfigs,
            activity = activity,
            setting = false,
            removeDontShowAgain = false
        )
    }

    val reportDialogState by reportModel.collectAsState()
    // The dialog is composed only while visible; on a submit result, blockModel.open gets the
    // callback's value.
    if (reportDialogState.visible) {
        ReportDialog(
            submitting = reportDialogState.submitting,
            errorMessage = reportDialogState.errorMessage,
            onDismiss = reportModel::dismiss,
            onSubmit = { label, detail ->
                reportModel.submit(label, detail) { blockModel.open(it) }
            },
        )
    }

}

@Composable
private fun HowlingShimmer(wide: Boolean) {
    val transition = rememberInfiniteTransition(label = "Shimmer")
    // shift runs from 0 to 1 every 800 ms and then jumps back to 0, so the gradient sweeps one way
    // and restarts.
    val shift by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(800, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "Shift"
    )
    // The bright ends and the faint middle form the moving highlight.
    val shimmer = listOf(
        Color.LightGray.copy(alpha = 0.6f),
        Color.LightGray.copy(alpha = 0.1f),
        Color.LightGray.copy(alpha = 0.6f)
    )
    // Wide placeholders match a 16:9 card; the others match one list row, with 6 dp above and
    // below.
    val size = if (wide) Modifier
        .fillMaxWidth()
        .aspectRatio(16f / 9f) else Modifier
        .padding(vertical = 6.dp)
        .fillMaxWidth()
        .height(HowlingItemHeight)

    // The gradient end goes from (0, 0) to (1000, 1000) px. At shift 0.5 it ends at (500, 500), so
    // the band only reaches that far.
    Box(modifier = size.background(brush = Brush.linearGradient(colors = shimmer, start = Offset.Zero, end = Offset(shift * 1000f, shift * 1000f))))
}

@Composable
private fun SensitiveMask(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The mask covers the whole parent, and clickable takes the taps, so the content under it
    // can't be tapped until onClick runs.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.6f))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_trending),
                contentDescription = null,
                tint = White,
                modifier = Modifier.size(20.dp)
            )
            VerticalSpacer(6.dp)
            Text(
                text = R.string.howling_tap_to_show.stringResource(),
                color = White,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }
}
