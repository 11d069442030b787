package jp.co.bravoro.alligatorxx.modules.event.features.profile.presentation.profile_image

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.modules.profile.presentation.profile_image.InappropriateMessageContainer

/**
 * Covers a masked image with the inappropriate-content message. Its button sets isMaskHidden to
 * true, which removes this overlay and switches the request to the unmasked file.
 */
@Composable
fun MaskOverlay(isMaskHidden: MutableState<Boolean>) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        InappropriateMessageContainer(
            modifier = Modifier.padding(16.dp),
            onClick = { isMaskHidden.value = true }
        )
    }
}
