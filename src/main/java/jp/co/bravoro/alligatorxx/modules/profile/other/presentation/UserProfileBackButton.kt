/*
 * Draws a back-arrow icon button that runs the given back callback when tapped.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

@Composable
fun UserProfileBackButton(back: () -> Unit) {
    IconButton(onClick = back) {
        // The auto-mirrored arrow flips in right-to-left layouts, and the string resource is the
        // icon's accessibility label.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back))
    }
}
