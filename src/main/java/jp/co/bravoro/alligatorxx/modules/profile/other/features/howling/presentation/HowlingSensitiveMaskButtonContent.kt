/*
 * Supplies row-scoped button content that shows the sensitive-mask button label from string
 * resources, for use as a button's content slot.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.features.howling.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import jp.co.bravoro.alligatorxx.R

val HowlingSensitiveMaskButtonContent: @Composable (RowScope.() -> Unit) = {
    Text(stringResource(R.string.howling_sensitive_mask_button))
}
