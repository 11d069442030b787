/*
 * Starts reacting to startup flow steps by collecting the ViewModel's step flow into one
 * StartupFlowCollector, built from the given fragment, context, ViewModels and permission
 * launchers.
 */
package jp.co.bravoro.alligatorxx.modules.location

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import jp.co.bravoro.alligatorxx.modules.push_notification.presentation.PushNotificationViewModel
import jp.co.bravoro.alligatorxx.modules.startup.StartupFlowViewModel

suspend fun collectStartupFlow(startupFlowViewModel: StartupFlowViewModel, locationsFragment: LocationsFragment, context: Context, locationPermissionRequest: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>, pushNotificationViewModel: PushNotificationViewModel, pushNotificationPermissionRequest: ManagedActivityResultLauncher<String, Boolean>) {
    // collect suspends until the flow completes or the calling coroutine is cancelled.
    startupFlowViewModel.startupFlowType.collect(StartupFlowCollector(locationsFragment, context, startupFlowViewModel, locationPermissionRequest, pushNotificationViewModel, pushNotificationPermissionRequest))
}
