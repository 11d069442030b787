/*
 * Holds composable lambdas for the image setting screen as fields of a singleton object. They
 * cover a header row with a fixed-width empty left slot, a light gray divider, close buttons and a
 * centered column with a large account icon. They also cover an ImageSettingContent built from
 * fixed state and a wrapper that places it on a Surface. Every button handler here is empty, so
 * nothing reacts to taps.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Divider
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.modules.image_setting.data.ImageSetting

object ImageSettingScreenComposables {
    /**
     * Giving widthIn equal min and max pins the empty slot at exactly 48dp, whatever constraints
     * the Row passes down.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 左ボタン（空）
            Box(modifier = Modifier.widthIn(min = 48.dp, max = 48.dp))
        }
    }
    /**
     * The colour is ARGB with a full-alpha FF prefix, so the 1dp line is fully opaque.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Divider(color = Color(0xFFE0E0E0), thickness = 1.dp)
    }
    /**
     * The RowScope receiver means this can only be invoked from inside a Row's content. The empty
     * onClick makes the button inert.
     */
    internal val lambda_3: @Composable RowScope.() -> Unit = {
        IconButton(onClick = {}) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "閉じる",
                tint = Color(0xFF272727),
                modifier = Modifier.size(24.dp)
            )
        }
    }
    /**
     * Same content as lambda_3, including the inert click handler.
     */
    internal val lambda_4: @Composable RowScope.() -> Unit = {
        IconButton(onClick = {}) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "閉じる",
                tint = Color(0xFF272727),
                modifier = Modifier.size(24.dp)
            )
        }
    }
    /**
     * The column fills the available space, with 28dp padding on each side, 8dp at the top and
     * none at the bottom.
     */
    internal val lambda_5: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(PaddingValues(28.dp, 8.dp, 28.dp, 0.dp)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // At 0dp thickness and transparent, this divider draws nothing. It only adds the 40dp
            // bottom padding as a gap above the icon.
            HorizontalDivider(
                modifier = Modifier.padding(bottom = 40.dp),
                thickness = 0.dp,
                color = Color.Transparent
            )
            // IconButton centers its content, so the 90dp icon inside the 120dp button leaves (120
            // - 90) / 2 = 15dp on each side.
            IconButton(onClick = {}, modifier = Modifier.size(120.dp)) {
                Icon(
                    Icons.Default.AccountCircle,
                    contentDescription = "プロフィール設定",
                    modifier = Modifier.size(90.dp),
                    tint = Color(0xFFB0B0B0)
                )
            }
            // This is another invisible divider, used only for its 28dp top padding.
            HorizontalDivider(
                modifier = Modifier.padding(top = 28.dp),
                thickness = 0.dp,
                color = Color.Transparent
            )
            // It has no children, so the end arrangement places nothing and the Row only takes the
            // full width.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
            }
        }
    }
    /**
     * With no children, this Row contributes only its 32dp top padding.
     */
    internal val lambda_6: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(top = 32.dp),
            horizontalArrangement = Arrangement.Center
        ) {
        }
    }
    /**
     * Same layout as lambda_1, but typed with a RowScope receiver so it must be placed inside a
     * Row.
     */
    internal val lambda_7: @Composable RowScope.() -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 左ボタン（空）
            Box(modifier = Modifier.widthIn(min = 48.dp, max = 48.dp))
        }
    }
    /**
     * All three entries are loading, and only the first sets isExist. Every callback discards its
     * argument, and a new SnackbarHostState is created on each composition.
     */
    internal val lambda_8: @Composable () -> Unit = {
        ImageSettingContent(
            uiState = ImageSettingUiState(imageSettings = listOf(
                ImageSetting(
                    isExist = true,
                    isLoading = true
                ),
                ImageSetting(
                    isLoading = true
                ),
                ImageSetting(
                    isLoading = true
                )
            )),
            snackbarHostState = SnackbarHostState(),
            openCamera = { _ -> },
            openGallery = { _ -> },
            clickImage = { _ -> },
            onTermsOfPostsClick = {},
            back = {})
    }
    /**
     * lambda_8 is read when this lambda runs, not when the object initialises, so it is composed
     * as the Surface's content.
     */
    internal val lambda_9: @Composable () -> Unit = {
        Surface(content = lambda_8)
    }
}
