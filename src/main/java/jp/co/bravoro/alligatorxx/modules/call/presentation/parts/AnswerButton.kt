/*
 * Draws a round green answer-call button: a 64 dp circle with a white phone icon that does nothing
 * but call onClick.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation.parts

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R

@Composable
fun AnswerButton(onClick: () -> Unit) {
    // Zero content padding gives the icon the whole 64 dp circle. The default button padding would
    // leave less room and could squeeze the 40 dp icon.
    Button(
        onClick = onClick,
        modifier = Modifier.size(64.dp),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.green),
            contentColor = Color.White
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // 40 dp leaves a 12 dp margin on each side inside the 64 dp circle, since (64 - 40) / 2 =
        // 12.
        Icon(
            imageVector = Icons.Default.Call,
            contentDescription = "answer call",
            modifier = Modifier.size(40.dp)
        )
    }
}
