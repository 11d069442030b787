/*
 * Draws a coupon ticket with Compose: a rounded pink card, a dashed white divider one fifth of the
 * way across, half-circle notches at both ends of that divider, and a localized label rotated to
 * run vertically. TicketView reads the string and colors during composition and hands them to a
 * Canvas draw lambda. drawTicket then works out all of its geometry from the current canvas size.
 */
package jp.co.bravoro.alligatorxx.modules.shops.coupon.ui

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
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun TicketView() {
    // stringResource can only be read in composition, not inside onDraw, so the text is resolved
    // here and passed in.
    val text = stringResource(id = R.string.shop_coupon)
    val ticketColor = Color(0xFFFE7F9C)
    val ticketBgColor = MaterialTheme.colorScheme.surface

    Box(modifier = Modifier.fillMaxSize()) {
        Canvas(
            modifier = Modifier
                .matchParentSize()
                .padding(8.dp),
            onDraw = {
                drawTicket(ticketColor, ticketBgColor, text, this)
            }
        )
    }
}

private fun drawTicket(
    ticketColor: Color,
    bgColor: Color,
    text: String,
    drawScope: DrawScope
) {
    val width = drawScope.size.width
    val height = drawScope.size.height
    // Notch size scales with width: a 400px-wide canvas gives a 40px diameter and a 20px radius.
    val halfCircleDiameter = width / 10f
    val halfCircleRadius = halfCircleDiameter / 2
    drawScope.drawRoundRect(
        color = ticketColor,
        topLeft = Offset.Zero,
        size = Size(width, height),
        cornerRadius = CornerRadius(with(drawScope) { 16.dp.toPx() })
    )
    // The divider sits at x = width*2/10 (80px for width 400), from just below the top notch to
    // the top of the bottom notch, with 32px dashes and 32px gaps.
    drawScope.drawLine(
        color = Color.White,
        start = Offset(width * 2 / 10, halfCircleRadius + with(drawScope) { 4.dp.toPx() }),
        end = Offset(width * 2 / 10, height - halfCircleRadius),
        strokeWidth = with(drawScope) { 2.dp.toPx() },
        cap = StrokeCap.Round,
        pathEffect = PathEffect.dashPathEffect(
            intervals = floatArrayOf(32f, 32f),
            phase = 0f
        )
    )
    // The box is centred on the divider and on the top edge (y = -radius), so a 0 to 180 degree
    // clockwise sweep paints only the lower half, inside the card, in the background color so it
    // looks cut out.
    drawScope.drawArc(
        color = bgColor,
        startAngle = 0f,
        sweepAngle = 180f,
        useCenter = true,
        topLeft = Offset(
            x = (width * 2 / 10) - halfCircleRadius,
            y = -halfCircleDiameter / 2
        ),
        size = Size(halfCircleDiameter, halfCircleDiameter)
    )
    // This box is centred on the bottom edge, and the -180 sweep paints only the upper half,
    // inside the card.
    drawScope.drawArc(
        color = bgColor,
        startAngle = 0f,
        sweepAngle = -180f,
        useCenter = true,
        topLeft = Offset(
            x = (width * 2 / 10) - halfCircleRadius,
            y = height - halfCircleRadius
        ),
        size = Size(halfCircleDiameter, halfCircleDiameter)
    )
    drawScope.drawIntoCanvas {
        it.nativeCanvas.save()
        // Rotating -90 degrees about the centre turns the label sideways, and restore below undoes
        // both the rotation and the save.
        it.nativeCanvas.rotate(-90f, width / 2, height / 2)
        it.nativeCanvas.drawText(
            text,
            (width / 2) - (Paint().apply {
                color = android.graphics.Color.WHITE
                // The 100px text size is raw pixels with no density scaling, and the same paint
                // settings measure the width used to centre the text.
                textSize = 100f
                typeface = Typeface.create(Typeface.DEFAULT, 0)
            }.measureText(text) / 2),
            -height / 10f,
            Paint().apply {
                color = android.graphics.Color.WHITE
                textSize = 100f
                typeface = Typeface.create(Typeface.DEFAULT, 0)
            }
        )
        it.nativeCanvas.restore()
    }
}

@Preview
@Composable
fun TicketViewPreview() {
    AppTheme {
        TicketView()
    }
}
