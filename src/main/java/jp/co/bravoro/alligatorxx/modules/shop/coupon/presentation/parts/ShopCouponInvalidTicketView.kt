/*
 * Draws a faded grey ticket shape: a rounded rectangle fills the box, inset by 8dp and shown at
 * 70% opacity, with a square notch erased from the top and bottom edges, centered at one fifth of
 * the width. After drawing, the native canvas state is saved, rotated and restored. A preview
 * shows the view inside the app theme and a Surface.
 */
package jp.co.bravoro.alligatorxx.modules.shop.coupon.presentation.parts

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun ShopCouponInvalidTicketView() {
    Box(modifier = Modifier
        .fillMaxSize()
        .alpha(0.7f)) {
        Canvas(Modifier
            .matchParentSize()
            .padding(8.dp)) {
            // chunkSize is one tenth of the width, so a 300px-wide canvas gives 30px, and each
            // notch is a 30px square.
            val dashWidth = 10f
            val chunkSize = size.width / dashWidth

            // The background is drawn first so that the Clear rectangles below have pixels to
            // erase.
            drawRoundRect(
                color = Color.LightGray,
                cornerRadius = CornerRadius(16.dp.toPx()),
                size = size
            )
            // Cut notches into the top and bottom edges
            drawRoundRect(
                color = Color.Transparent,
                topLeft = Offset(size.width * 2 / dashWidth - (chunkSize / 2), -(chunkSize / 2)),
                size = Size(chunkSize, chunkSize),
                blendMode = BlendMode.Clear,
                cornerRadius = CornerRadius(16.dp.toPx()),
            )
            // This is the bottom notch. For a 300x120 canvas, topLeft is (45, 105), so the square
            // straddles the bottom edge centered at x = 60. The top notch uses y = -15 the same
            // way.
            drawRoundRect(
                color = Color.Transparent,
                topLeft = Offset(size.width * 2 / dashWidth - (chunkSize / 2), size.height - chunkSize / 2),
                size = Size(chunkSize, chunkSize),
                blendMode = BlendMode.Clear,
                cornerRadius = CornerRadius(16.dp.toPx()),
            )
            val center = Offset(size.width / 2, size.height / 2)
            // Saves the native canvas state and rotates it -90 degrees about the center; the
            // restore call below pairs with this save.
            drawIntoCanvas { canvas ->
                canvas.nativeCanvas.apply {
                    save()
                    rotate(-90f, center.x, center.y)
                }
            }
            drawIntoCanvas { canvas ->
                canvas.nativeCanvas.apply {
                    restore()
                }
            }
        }
    }
}

@Preview
@Composable
private fun ShopCouponInvalidTicketView_Preview() {
    AppTheme {
        Surface {
            ShopCouponInvalidTicketView()
        }
    }
}
