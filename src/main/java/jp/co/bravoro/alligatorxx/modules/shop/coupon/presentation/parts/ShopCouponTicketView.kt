/*
 * Draws a pink coupon ticket on a Compose Canvas, with a dashed tear line, two half-circle notches
 * and the localized coupon label turned on its side. Each step paints over the one before it, so
 * the rounded rectangle must come first for the notches to appear cut out of it.
 */
package jp.co.bravoro.alligatorxx.modules.shop.coupon.presentation.parts

import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun ShopCouponTicketView() {
    val couponText = stringResource(R.string.shop_coupon)
    val ticketColor = Color(0xFFFE7F9C)
    val surfaceColor = MaterialTheme.colorScheme.surface

    Box(modifier = Modifier.fillMaxSize()) {
        Canvas(
            modifier = Modifier
                .matchParentSize()
                .padding(8.dp)
        ) {
            val width = size.width
            val height = size.height
            // Notch radius is one twentieth of the width; for a width of 400px it is 20px, giving
            // 40px-wide notches.
            val arcRadius = width / 10f / 2f

            drawRoundRect(
                color = ticketColor,
                size = Size(width, height),
                cornerRadius = CornerRadius(16.dp.toPx())
            )

            val pathEffect = PathEffect.dashPathEffect(floatArrayOf(32f, 32f), 0f)
            // The tear line sits at 20% of the width and stops short of both notches, plus a 4dp
            // gap at the top.
            drawLine(
                color = Color.White,
                start = Offset(width * 2f / 10f, arcRadius + 4.dp.toPx()),
                end = Offset(width * 2f / 10f, height - arcRadius),
                strokeWidth = 2.dp.toPx(),
                cap = StrokeCap.Round,
                pathEffect = pathEffect
            )

            // The circle is centred on the top edge at the tear line; sweeping 0 to 180 degrees
            // fills its lower half, which lies inside the ticket and reads as a bite in surface
            // color.
            drawArc(
                color = surfaceColor,
                startAngle = 0f,
                sweepAngle = 180f,
                useCenter = true,
                topLeft = Offset(width * 2f / 10f - arcRadius, -width / 10f / 2f),
                size = Size(width / 10f, width / 10f)
            )

            // The negative sweep fills the upper half of a circle centred on the bottom edge,
            // mirroring the top notch.
            drawArc(
                color = surfaceColor,
                startAngle = 0f,
                sweepAngle = -180f,
                useCenter = true,
                topLeft = Offset(width * 2f / 10f - arcRadius, height - arcRadius),
                size = Size(width / 10f, width / 10f)
            )

            // The rotation is wrapped in save and restore so it applies only to the label text.
            drawContext.canvas.nativeCanvas.apply {
                save()
                rotate(-90f, width / 2f, height / 2f)
                val paint = Paint().apply {
                    color = android.graphics.Color.WHITE
                    // Text size is in raw pixels, so it does not change with screen density.
                    textSize = 100f
                    typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
                }
                val textWidth = paint.measureText(couponText)
                // In the rotated frame the text is centred on its own measured width, so after
                // rotation it runs upward and is centred on the ticket's vertical midpoint.
                drawText(couponText, width / 2f - textWidth / 2f, -height / 10f, paint)
                restore()
            }
        }
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun ShopCouponTicketView_Preview() {
    // The preview wraps the ticket in AppTheme so the surface color used for the notches is
    // defined.
    AppTheme {
        ShopCouponTicketView()
    }
}
