/*
 * Shows an extended floating action button for adding a shop. The button fades out while the list
 * is scrolled to its bottom and fades back in otherwise. Tapping it navigates from the shop list
 * to the shop creation screen through the fragment's navigation controller.
 */
package jp.co.bravoro.alligatorxx.modules.shops.management.list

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
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.findNavController
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.extensions.hasReachedBottom
import jp.co.bravoro.alligatorxx.extensions.hasReachedTop

internal class ManagementShopsAnimatedContent(
    private val lazyListState: LazyListState,
    private val fragment: ManagementShopsFragment,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The button is hidden only when the list is at the bottom but not at the top. A long list
        // scrolled to its end hides it, while a list at both ends at once, such as one too short
        // to scroll, keeps it shown.
        val isExpanded =
            !lazyListState.hasReachedBottom() || (
                    lazyListState.hasReachedTop() &&
                            lazyListState.hasReachedBottom()
                    )
        AnimatedVisibility(
            visible = isExpanded,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            ExtendedFloatingActionButton(
                text = { Text(text = stringResource(R.string.shop_setting_add_shop)) },
                icon = { Icon(Icons.Default.Add, contentDescription = null) },
                onClick = {
                    fragment.findNavController().navigate(
                        R.id.action_managementShopsFragment_to_createManagementShopFragment
                    )
                },
                containerColor = MaterialTheme.colorScheme.surfaceVariant,
                contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
