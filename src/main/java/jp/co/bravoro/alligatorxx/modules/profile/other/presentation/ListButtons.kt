/*
 * Renders a top-aligned column holding one full-width red button, whose label comes from the
 * breeding list string resource. Tapping the button calls the supplied callback. The caller's
 * modifier sizes and places the column, while the button fills the column's width.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import jp.co.bravoro.alligatorxx.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource

@Composable
fun ListButtons(
    modifier: Modifier = Modifier,
    openBreedingList: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The button only forwards clicks to openBreedingList, so any resulting action is up to
        // the caller.
        Button(
            onClick = { openBreedingList() },
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.red), contentColor = colorResource(R.color.white)),
            content = breedingListButtonLabel,
        )
    }
}

/**
 * Internal, so other code in this module can reuse the label; its RowScope receiver matches
 * Button's content slot.
 */
internal val breedingListButtonLabel: @Composable RowScope.() -> Unit =
    @Composable { Text(stringResource(R.string.breeding_list_button)) }
