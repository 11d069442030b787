/*
 * Draws a faded ticket outline for an invalid coupon. It is a light grey rounded frame with two
 * square notches erased from its top and bottom edges, both centred at one fifth of the width. The
 * whole shape is shown at 70% opacity, and a preview renders it inside the app theme.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun InvalidTicketView() {
    // The alpha applies to everything drawn inside the box, including the canvas, so the frame
    // appears faded rather than solid grey.
    Box(modifier = Modifier
        .fillMaxSize()
        .alpha(0.7f)) {
        // ✅ Dùng Canvas để vẽ khung vé
        androidx.compose.foundation.Canvas(
            modifier = Modifier
                .matchParentSize()
                .padding(8.dp)
        ) {
            val width = size.width
            val height = size.height
            // For a 400px wide canvas, cutSize is 40 and cutOffset 20, so each notch spans x 60 to
            // 100, centred on x 80.
            val cutSize = width / 10f
            val cutOffset = cutSize / 2f

            // 🔹 Khung chính (bo góc)
            drawRoundRect(
                color = Color.LightGray,
                topLeft = Offset.Zero,
                size = Size(width, height),
                cornerRadius = CornerRadius(16.dp.toPx())
            )

            // 🔹 Cắt 2 hình chữ nhật bo góc (trên & dưới)
            drawRoundRect(
                color = Color.Transparent,
                topLeft = Offset(width * 2 / 10 - cutOffset, -cutSize / 2),
                size = Size(cutSize, cutSize),
                blendMode = BlendMode.Clear,
                cornerRadius = CornerRadius(16.dp.toPx())
            )
            // The bottom notch starts at height minus cutOffset, so half of it hangs below the
            // frame just as the top one hangs above. BlendMode.Clear makes both squares erase the
            // frame rather than paint over it.
            drawRoundRect(
                color = Color.Transparent,
                topLeft = Offset(width * 2 / 10 - cutOffset, height - cutOffset),
                size = Size(cutSize, cutSize),
                blendMode = BlendMode.Clear,
                cornerRadius = CornerRadius(16.dp.toPx())
            )

            drawContext.canvas.nativeCanvas.apply {
                save()
                rotate(-90f, size.width / 2, size.height / 2)
                restore()
            }
        }
    }
}

/**
 * The preview shows the ticket with a background.
 */
@Preview(showBackground = true)
@Composable
fun ExpiredTicketViewPreview() {
    AppTheme {
        InvalidTicketView()
    }
}
