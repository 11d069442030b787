/*
 * Places a full-width, elevated save button at the bottom end of the enclosing Box. Clicking it
 * calls save, and SaveButtonLabel chooses the label from uiState.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun BoxScope.SaveButtonContent(save: () -> Unit, uiState: ManagementShopSettingUiState) {
    // align is only available inside BoxScope, so this composable must be called from a Box's
    // content.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp)
        .align(Alignment.BottomEnd)
    val elevation = ButtonDefaults.buttonElevation(defaultElevation = 4.dp)
    Button(onClick = save, modifier = modifier, elevation = elevation) {
        SaveButtonLabel(uiState)
    }
}
