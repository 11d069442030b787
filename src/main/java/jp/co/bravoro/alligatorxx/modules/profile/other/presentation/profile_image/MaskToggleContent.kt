package jp.co.bravoro.alligatorxx.modules.profile.other.presentation.profile_image

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R

/**
 * Drawn over a masked original; the button sets isMaskHidden, which switches the page to the
 * unmasked file and hides this overlay.
 */
@Composable
fun MaskToggleContent(isMaskHidden: MutableState<Boolean>) {
    Box(modifier = Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.BottomCenter) {
        TextButton(onClick = { isMaskHidden.value = true }) {
            Text(stringResource(R.string.howling_sensitive_mask_confirm))
        }
    }
}
