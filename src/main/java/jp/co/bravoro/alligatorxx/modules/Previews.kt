package jp.co.bravoro.alligatorxx.modules

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews the annotated composable in the light and in the dark theme.
 */
@Preview(name = "Light", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class MultiThemePreviews

/**
 * Previews the annotated composable on a small, a standard and a large phone model.
 */
@Preview(name = "Small phone", showBackground = true, device = Devices.PIXEL_4A)
@Preview(name = "Phone", showBackground = true, device = Devices.PIXEL_7)
@Preview(name = "Large phone", showBackground = true, device = Devices.PIXEL_7_PRO)
annotation class PreviewModel
