/*
 * Draws a back-arrow icon button whose tap calls the back callback given at construction; callers
 * invoke the instance like a function from composable code.
 */
package jp.co.bravoro.alligatorxx.modules.shop_map.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * 「Back」ボタンをまとめたコンテンツ
 * 外部パラメータ:
 *   back  戻るボタンを押したときのコールバック
 */
class MappedShopBackButtonContent(
    private val back: () -> Unit
) {

    /**
     * The operator lets a composable call the instance directly, and it keeps no state between
     * calls.
     */
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = back,
            content = {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        )
    }
}
