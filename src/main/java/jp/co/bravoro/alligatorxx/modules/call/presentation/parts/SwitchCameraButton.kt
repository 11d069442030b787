/*
 * Draws a 64 dp tap target filled with the camera-switch image and forwards each tap to
 * switchCamera. It keeps no state. The caller's modifier goes on the outer Column, while the
 * button's own size stays fixed at 64 dp.
 */
package jp.co.bravoro.alligatorxx.modules.call.presentation.parts

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun SwitchCameraButton(modifier: Modifier = Modifier, switchCamera: () -> Unit) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The image fills the whole 64 dp button, and ContentScale.Crop scales it to cover that
        // square, cropping any overflow when its aspect ratio differs.
        IconButton(
            onClick = { switchCamera() },
            modifier = Modifier
                .size(64.dp)
                .background(Color.Transparent),
            content = {
                Image(
                    painter = painterResource(id = R.drawable.callcameraswich),
                    contentDescription = "Switch Camera",
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize()
                )
            }
        )
    }
}

@Preview(showBackground = true)
@Composable
fun SwitchCameraButton_Preview() {
    AppTheme {
        // Uses the default Modifier and an empty callback, so only the layout is shown.
        SwitchCameraButton(
            switchCamera = {}
        )
    }
}
