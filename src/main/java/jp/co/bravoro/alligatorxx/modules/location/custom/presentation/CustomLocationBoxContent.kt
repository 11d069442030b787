/*
 * Lays out the custom location screen inside a Box: the paged location grid, a full-width location
 * search button over the top of it, and a scroll-to-top button at the bottom. The grid and the
 * scroll-to-top button share one grid state created here. The whole content is blurred while the
 * sensitive mask is on.
 */
package jp.co.bravoro.alligatorxx.modules.location.custom.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.extensions.rememberLazyGridState
import jp.co.bravoro.alligatorxx.modules.ScrollToTopButton
import jp.co.bravoro.alligatorxx.modules.location.LocationSensitiveMaskUiState
import jp.co.bravoro.alligatorxx.modules.location.custom.data.CustomLocation

internal class CustomLocationBoxContent(
    private val maskUiState: LocationSensitiveMaskUiState,
    private val customLocations: LazyPagingItems<CustomLocation>,
    private val fragment: CustomLocationFragment,
    private val uiState: CustomLocationUiState,
    private val onUserClick: (CustomLocation) -> Unit,
    private val advertisementEnabled: Boolean,
    private val shouldOpenLocationSearch: () -> Unit
) {
    @Composable
    operator fun BoxScope.invoke() {
        Box(
            modifier = Modifier
                .blur(if (maskUiState.showSensitiveMask) 16.dp else 0.dp)
                .fillMaxSize(), contentAlignment = Alignment.TopStart
        ) {
            // Passed both to the grid and to ScrollToTopButton, so the button works on the same
            // scroll position that the grid shows.
            val gridState = customLocations.rememberLazyGridState()
            // Drawn first, so the search button and the scroll-to-top button that follow in this
            // Box are stacked above the grid.
            fragment.CustomLocation(
                gridState,
                customLocations,
                uiState,
                onUserClick,
                advertisementEnabled
            )
            // With TopStart alignment and fillMaxWidth, the button spans the top with 16dp side
            // margins and 8dp above. Tapping it only calls shouldOpenLocationSearch.
            Button(
                onClick = { shouldOpenLocationSearch() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 0.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
                    contentColor = MaterialTheme.colorScheme.onSurface
                ),
                elevation = ButtonDefaults.buttonElevation(defaultElevation = 4.dp),
                content = { Text(stringResource(R.string.location_search_button_text)) }
            )
            // Keeps the button clear of the advertisement banner when it is shown
            ScrollToTopButton(
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = if (advertisementEnabled) 72.dp else 8.dp),
                gridState
            )
        }
    }
}
