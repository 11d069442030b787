/*
 * Suspends to collect the view model's successful-thumbnail flow, passing each emitted value to a
 * SelectThumbnailSuccessCollector built from the snackbar host and context.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.create

import android.content.Context
import androidx.compose.material3.SnackbarHostState

suspend fun collectSuccessfulThumbnail(
    viewModel: CreateManagementShopViewModel,
    snackbarHostState: SnackbarHostState,
    context: Context
) {
    // This call suspends until the flow completes or the calling coroutine is cancelled.
    viewModel.successfulSelectedThumbnail.collect(
        SelectThumbnailSuccessCollector(
            snackbarHostState = snackbarHostState,
            context = context
        )
    )
}
