/*
 * Draws one cell of the howling type grid. The tooltip extension shows the type's label. The
 * content composable fills the cell with the type's icon and uses the label as its content
 * description. The cell whose type equals uiState.type gets a frame, so a new uiState moves the
 * frame.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_setting.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

/**
 * Tooltip of a howling type cell: the type's name.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TooltipScope.HowlingTypeTooltip(type: HowlingType) {
    PlainTooltip {
        Text(text = stringResource(type.label))
    }
}

/**
 * Icon of a howling type cell; the type currently chosen in uiState is framed.
 */
@Composable
fun HowlingTypeContent(type: HowlingType, uiState: HowlingSettingUiState) {
    // Only the cell equal to uiState.type gets a frame; if it matches no type, every cell stays
    // plain.
    val modifier = if (uiState.type == type) {
        Modifier.border(2.dp, MaterialTheme.colorScheme.primary)
    } else {
        Modifier
    }
    // The border comes before the padding, so the frame sits on the cell edge and the icon stays 4
    // dp inside it.
    Box(modifier = modifier.fillMaxSize().padding(4.dp)) {
        Image(
            painter = painterResource(type.icon),
            contentDescription = stringResource(type.label),
            modifier = Modifier.fillMaxSize(),
        )
    }
}
