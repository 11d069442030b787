/*
 * Draws the back arrow icon, mirrored in right-to-left layouts and labelled "Back" for
 * accessibility services.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val UserProfileScreenBackIcon: @Composable () -> Unit = @Composable {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
}
