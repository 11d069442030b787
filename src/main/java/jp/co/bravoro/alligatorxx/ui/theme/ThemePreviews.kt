package jp.co.bravoro.alligatorxx.ui.theme

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/** ライトテーマとダークテーマの両方でプレビューする */
@Preview(name = "Light", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class ThemePreviews
