/*
 * Draws the given monster's wallpaper image tiled over the whole area and lays the caller's
 * content on top from the top-left. The bitmap is loaded from the monster's resource id and
 * wrapped in a repeating shader brush, which paints a column filling the box that the caller sizes
 * through modifier.
 */
package jp.co.bravoro.alligatorxx.modules.profile.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.res.imageResource
import jp.co.bravoro.alligatorxx.modules.profile.data.Monster

/**
 * 怪獣の壁紙を背景にしてコンテンツを表示
 */
@Composable
fun Wallpaper(
    modifier : Modifier = Modifier,
    monster : Monster = Monster.EGG,
    content : @Composable () -> Unit,
) {
    val imageBitmap = ImageBitmap.imageResource(id = monster.wallpaperId)
    // Keyed on the bitmap, so recompositions with the same monster reuse one brush instead of
    // creating a new shader each time.
    val shaderBrush = remember(imageBitmap) {
        // Repeated on both axes tiles from the top-left; a 100px-wide image across 250px gives two
        // whole copies plus half a third.
        ShaderBrush(
            shader = ImageShader(
                image = imageBitmap,
                tileModeX = TileMode.Repeated,
                tileModeY = TileMode.Repeated
            )
        )
    }

    // The caller's modifier sizes this box, and the column fills it, so the wallpaper covers
    // exactly that area.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(brush = shaderBrush),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Content stacks top to bottom, start-aligned, with no padding or scrolling added
            // here.
            content()
        }

    }
}
