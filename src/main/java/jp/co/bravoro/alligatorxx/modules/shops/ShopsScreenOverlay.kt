/*
 * Draws a fading floating button that opens the create-management-shop screen through the
 * fragment's nav controller. Visibility is recomputed on recomposition from the warning-mask state
 * and the list's scroll position. The button hides while the mask shows, and also when the list is
 * at its bottom, unless it is at its top too.
 */
package jp.co.bravoro.alligatorxx.modules.shops

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.extensions.hasReachedBottom
import jp.co.bravoro.alligatorxx.extensions.hasReachedTop

class ShopsScreenOverlay(
    private val shopWarningMaskUiState: ShopWarningMaskUiState,
    private val lazyListState: LazyListState,
    private val fragment: ShopsFragment
) {
    @Composable
    operator fun invoke() {
        // With the mask hidden: if not at the bottom, it shows. If at the bottom but not the top,
        // it hides. If both top and bottom are true, it shows.
        AnimatedVisibility(
            visible = !shopWarningMaskUiState.showWarningMask
                    && (!lazyListState.hasReachedBottom() || lazyListState.hasReachedTop() && lazyListState.hasReachedBottom()),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            ExtendedFloatingActionButton(
                text = { Text(stringResource(R.string.footprint)) },
                icon = {
                    Icon(
                        imageVector = Icons.Default.Add,
                        contentDescription = stringResource(R.string.footprint)
                    )
                },
                onClick = remember(fragment) {
                    {
                        fragment.findNavController().navigate(
                            R.id.action_shopsFragment_to_createManagementShopFragment
                        )
                    }
                },
                containerColor = MaterialTheme.colorScheme.surfaceVariant,
                contentColor = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
