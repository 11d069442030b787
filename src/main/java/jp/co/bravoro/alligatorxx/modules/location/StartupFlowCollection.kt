package jp.co.bravoro.alligatorxx.modules.location

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import jp.co.bravoro.alligatorxx.modules.push_notification.presentation.PushNotificationViewModel
import jp.co.bravoro.alligatorxx.modules.startup.StartupFlowType
import jp.co.bravoro.alligatorxx.modules.startup.StartupFlowViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge

/**
 * Suspends for as long as the startup flow is being collected. Each emitted type is handled by the
 * single collector created per call.
 */
suspend fun collectStartupFlow(startupFlowViewModel: StartupFlowViewModel, locationsFragment: LocationsFragment, context: Context, locationPermissionRequest: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>, pushNotificationViewModel: PushNotificationViewModel, pushNotificationPermissionRequest: ManagedActivityResultLauncher<String, Boolean>) {
    // The view model keeps the step to show as flags in its ui state and two permission request
    // flows; each is read here as the step type it stands for.
    merge(
        startupFlowViewModel.uiState.mapNotNull {
            when {
                it.showTermsOfService -> StartupFlowType.TERMS_OF_SERVICE
                it.showInformation -> StartupFlowType.INFORMATION
                it.showAdvertisement -> StartupFlowType.ADVERTISEMENT
                it.showLocationPermissionInduction -> StartupFlowType.LOCATION_UPDATE
                it.showPushNotificationPermissionInduction -> StartupFlowType.PUSH_NOTIFICATION
                else -> null
            }
        }.distinctUntilChanged(),
        startupFlowViewModel.showLocationPermissionRequest.map { StartupFlowType.LOCATION_UPDATE },
        startupFlowViewModel.showPushNotificationPermissionRequest.map { StartupFlowType.PUSH_NOTIFICATION },
    ).collect(StartupFlowCollector(locationsFragment, context, startupFlowViewModel, locationPermissionRequest, pushNotificationViewModel, pushNotificationPermissionRequest))
}
