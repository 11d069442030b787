package jp.co.bravoro.alligatorxx.modules.startup

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.push_notification.presentation.PushNotificationViewModel
import jp.co.bravoro.alligatorxx.modules.startup.advertisement.StartupAdvertisementModal
import jp.co.bravoro.alligatorxx.modules.startup.information.StartupInformationModal
import jp.co.bravoro.alligatorxx.modules.startup.terms_of_service.StartupTermsOfServiceModal
import kotlinx.coroutines.launch

/**
 * Shows the startup flow's modals (terms of service, information, advertisement) as StartupFlowViewModel steps
 * through them: the flow starts once the user is logged in, and closing a modal moves it to the next step.
 * Disagreeing with the terms closes the app, as the sheet version of the terms (StartupTermsOfServiceFragment) does.
 * Its location and notification permission steps ask the system's dialogs, as LocationsFragment's screen does: either
 * answer moves the flow on, and the notification answer first sends the push token (PushNotificationViewModel.update).
 */
@Composable
fun StartupFlow(
    viewModel: StartupFlowViewModel = hiltViewModel(),
    pushNotificationViewModel: PushNotificationViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsState()
    val activity = LocalContext.current.findActivity()
    val locationLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { viewModel.next() }
    val notificationLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        pushNotificationViewModel.update()
        viewModel.next()
    }
    // The view model's requests have no replay: they are collected for as long as the contents screen is shown.
    LaunchedEffect(Unit) {
        launch {
            viewModel.showLocationPermissionRequest.collect {
                locationLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
            }
        }
        viewModel.showPushNotificationPermissionRequest.collect {
            notificationLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
    if (uiState.showTermsOfService) {
        StartupTermsOfServiceModal(
            onAgree = {
                viewModel.hideTermsOfService()
                viewModel.next()
            },
            onDisagree = { activity?.finish() },
        )
    }
    if (uiState.showInformation) {
        StartupInformationModal {
            viewModel.hideInformation()
            viewModel.next()
        }
    }
    if (uiState.showAdvertisement) {
        StartupAdvertisementModal {
            viewModel.hideAdvertisement()
            viewModel.next()
        }
    }
}
