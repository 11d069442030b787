package jp.co.bravoro.alligatorxx.modules.profile.other.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

/**
 * The RowScope receiver matches a Material3 button's content slot, so this label can be passed in
 * directly.
 */
internal val breedingListButtonLabel: @Composable RowScope.() -> Unit =
    @Composable { Text(stringResource(R.string.breeding_list_button)) }
