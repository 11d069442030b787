/*
 * Waits for taps on laid-out text. When a tap lands on a character inside a URL annotation, it
 * passes that annotation's value to the callback.
 */
package jp.co.bravoro.alligatorxx.modules.shops.detail

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

internal suspend fun PointerInputScope.detectLinkTaps(
    layoutResult: MutableState<TextLayoutResult?>,
    annotatedString: AnnotatedString,
    onLinkClick: (String) -> Unit
) {
    detectTapGestures { pos ->
        val layout = layoutResult.value ?: run { return@detectTapGestures }
        layout.getOffsetForPosition(pos).also { offset ->
            annotatedString.getStringAnnotations(
                "URL",
                offset,
                offset
            ).firstOrNull()?.let { stringAnnotation ->
                onLinkClick(stringAnnotation.item)
            }
        }
    }
}
