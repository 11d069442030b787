/*
 * Pipes the view model's image upload and delete result flows into collectors that show snackbar
 * messages.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.create

import android.content.Context
import androidx.compose.material3.SnackbarHostState

suspend fun CreateManagementShopViewModel.collectUploadShopImageResult(
    snackbarHostState: SnackbarHostState,
    context: Context,
) {
    // This suspends until the flow ends or the coroutine is cancelled, so run each collect call in
    // its own coroutine to watch both flows at once.
    successfulUploadShopImage.collect(UploadShopImageMessageCollector(snackbarHostState, context))
}

suspend fun CreateManagementShopViewModel.collectDeleteShopImageResult(
    snackbarHostState: SnackbarHostState,
    context: Context,
) {
    successfulDeleteShopImage.collect(DeleteShopImageMessageCollector(snackbarHostState, context))
}
