/*
 * Builds an AnnotatedString in which each http or https URL the regex matches is styled with
 * linkStyle. Each URL is also tagged with a "URL" string annotation holding that URL, which
 * callers can look up by tag.
 */
package jp.co.bravoro.alligatorxx.extensions

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import java.util.regex.Pattern

fun String.linkify(linkStyle: SpanStyle): AnnotatedString {
    val pattern = Pattern.compile("(https?://[\\w-]+(\\.[\\w-]+)+(/[#\\w-./?%&=]*)?)")
    val matcher = pattern.matcher(this)

    var lastIndex = 0
    val annotated = buildAnnotatedString {
        while (matcher.find()) {
            append(this@linkify.substring(lastIndex, matcher.start()))
            val url = matcher.group()
            pushStringAnnotation(tag = "URL", annotation = url)
            withStyle(linkStyle) {
                append(url)
            }
            pop()  // pushStringAnnotation に対応する pop
            lastIndex = matcher.end()
        }
        // Appends the text after the last match, or the whole string when nothing matched.
        append(this@linkify.substring(lastIndex))
    }
    return annotated
}
