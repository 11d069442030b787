/*
 * A back-arrow icon button that runs the supplied back callback. Its content description comes
 * from a string resource, and the arrow flips in right-to-left layouts.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.edit

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

internal class ManagementShopEditIconButtonContent(private val back: () -> Unit) {
    @Composable
    fun Content() { IconButton(onClick = back) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back)) } }
}
