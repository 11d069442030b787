/*
 * Draws a full-width button, called from a lazy list item, that runs the supplied create callback
 * when tapped.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shops.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ManagementShopCreateButton(
    private val onCreateClick: () -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Only the start, top and end sides get 16dp of padding, so nothing is added below the
        // button. Both colors are read from the current MaterialTheme color scheme instead of the
        // default button colors.
        Button(
            onClick = onCreateClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.surfaceContainer,
                contentColor = MaterialTheme.colorScheme.onSecondaryContainer
            )
        ) {
            Text(text = "他の店舗を登録する")
        }
    }
}
