package jp.co.bravoro.alligatorxx.modules.startup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.modules.startup.advertisement.StartupAdvertisementModal
import jp.co.bravoro.alligatorxx.modules.startup.information.StartupInformationModal
import jp.co.bravoro.alligatorxx.modules.startup.terms_of_service.StartupTermsOfServiceModal

/**
 * Shows the startup flow's modals (terms of service, information, advertisement) as StartupFlowViewModel steps
 * through them: the flow starts once the user is logged in, and closing a modal moves it to the next step.
 * Disagreeing with the terms closes the app, as the sheet version of the terms (StartupTermsOfServiceFragment) does.
 */
@Composable
fun StartupFlow(viewModel: StartupFlowViewModel = hiltViewModel()) {
    val uiState by viewModel.uiState.collectAsState()
    val activity = LocalContext.current.findActivity()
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
