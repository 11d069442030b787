/*
 * Acts on each startup step emitted by the startup flow, either by showing a bottom-sheet screen
 * or by checking a runtime permission. When a permission is already granted, or is not needed on
 * older Android versions, it advances the flow itself with next(). When the system says a
 * rationale should be shown, it shows an explaining dialog whose callback advances the flow.
 * Otherwise it launches the matching permission request and returns without advancing.
 */
package jp.co.bravoro.alligatorxx.modules.location

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jp.co.bravoro.alligatorxx.common.Dialogs
import jp.co.bravoro.alligatorxx.modules.push_notification.presentation.PushNotificationViewModel
import jp.co.bravoro.alligatorxx.modules.startup.StartupFlowType
import jp.co.bravoro.alligatorxx.modules.startup.StartupFlowType.ADVERTISEMENT
import jp.co.bravoro.alligatorxx.modules.startup.StartupFlowType.INFORMATION
import jp.co.bravoro.alligatorxx.modules.startup.StartupFlowType.LOCATION_UPDATE
import jp.co.bravoro.alligatorxx.modules.startup.StartupFlowType.PUSH_NOTIFICATION
import jp.co.bravoro.alligatorxx.modules.startup.StartupFlowType.TERMS_OF_SERVICE
import jp.co.bravoro.alligatorxx.modules.startup.StartupFlowViewModel
import jp.co.bravoro.alligatorxx.modules.startup.advertisement.StartupAdvertisementFragment
import jp.co.bravoro.alligatorxx.modules.startup.information.StartupInformationFragment
import jp.co.bravoro.alligatorxx.modules.startup.terms_of_service.StartupTermsOfServiceFragment
import kotlinx.coroutines.flow.FlowCollector

class StartupFlowCollector(private val locationsFragment: LocationsFragment, private val context: Context, private val startupFlowViewModel: StartupFlowViewModel, private val locationPermissionRequest: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>, private val pushNotificationViewModel: PushNotificationViewModel, private val pushNotificationPermissionRequest: ManagedActivityResultLauncher<String, Boolean>): FlowCollector<StartupFlowType> {
    override suspend fun emit(type: StartupFlowType) {
            when (type) {
                // The three sheet steps only show a dialog and never call next() here.
                TERMS_OF_SERVICE -> {
                    val fragment: BottomSheetDialogFragment = StartupTermsOfServiceFragment.newInstance()
                    // The sheet is added to the child fragment manager under this fragment's tag.
                    // commitAllowingStateLoss avoids the exception a plain commit throws after
                    // state is saved, but the sheet can be lost if the fragment is later restored.
                    locationsFragment.childFragmentManager.beginTransaction().add(fragment, locationsFragment.tag).commitAllowingStateLoss()
                }
                INFORMATION -> {
                    val fragment: BottomSheetDialogFragment = StartupInformationFragment.newInstance()
                    locationsFragment.childFragmentManager.beginTransaction().add(fragment, locationsFragment.tag).commitAllowingStateLoss()
                }
                ADVERTISEMENT -> {
                    val fragment: BottomSheetDialogFragment = StartupAdvertisementFragment.newInstance()
                    locationsFragment.childFragmentManager.beginTransaction().add(fragment, locationsFragment.tag).commitAllowingStateLoss()
                }
                // Both fine and coarse location must be granted to skip ahead. A grant of only
                // coarse location still falls through to the later branches.
                LOCATION_UPDATE -> {
                    if (ContextCompat
                            .checkSelfPermission(
                                context,
                                ACCESS_FINE_LOCATION
                            ) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(
                            context,
                            ACCESS_COARSE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED) {
                        startupFlowViewModel.next()
                    } else if (locationsFragment.shouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION)
                        || locationsFragment.shouldShowRequestPermissionRationale(ACCESS_COARSE_LOCATION)) {
                        // Reached when the user denied before without choosing not to be asked
                        // again; the dialog's callback advances the flow.
                        Dialogs.showInductionLocationPermissionGrantDialog(locationsFragment.childFragmentManager, locationsFragment.viewLifecycleOwner) {
                            startupFlowViewModel.next()
                        }
                    } else {
                        // Asks for both location permissions at once. The result map goes to the
                        // launcher's callback, and this method does not advance the flow.
                        locationPermissionRequest.launch(
                            arrayOf(
                                ACCESS_FINE_LOCATION,
                                ACCESS_COARSE_LOCATION
                            )
                        )
                    }
                }
                PUSH_NOTIFICATION -> {
                    // Below Android 13 (TIRAMISU), notifications need no runtime permission, so
                    // the state is refreshed and the flow moves on.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        pushNotificationViewModel.update()
                        startupFlowViewModel.next()
                    } else if (ContextCompat
                            .checkSelfPermission(
                                context,
                                POST_NOTIFICATIONS
                            ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // Once the permission is already granted, this does the same refresh and
                        // advance as on older versions.
                        pushNotificationViewModel.update()
                        startupFlowViewModel.next()
                    } else if (locationsFragment.shouldShowRequestPermissionRationale(POST_NOTIFICATIONS)) {
                        // Unlike the grant branches, this path calls only next() and not
                        // pushNotificationViewModel.update().
                        Dialogs.showInductionPushNotificationPermissionGrantDialog(locationsFragment.childFragmentManager, locationsFragment.viewLifecycleOwner) {
                            startupFlowViewModel.next()
                        }
                    } else {
                        // Launches the system prompt for POST_NOTIFICATIONS. The Boolean result
                        // goes to the launcher's callback, and the flow is not advanced here.
                        pushNotificationPermissionRequest.launch(POST_NOTIFICATIONS)
                    }
                }
            }
    }
}
