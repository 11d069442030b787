package jp.co.bravoro.alligatorxx.modules.album.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * Shows a back arrow as an icon button that calls onBack when tapped. The arrow is auto-mirrored,
 * so it flips in right-to-left layouts.
 */
@Composable
fun BackIconButton(onBack: () -> Unit) {
    IconButton(onClick = onBack) {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "戻る"
        )
    }
}
