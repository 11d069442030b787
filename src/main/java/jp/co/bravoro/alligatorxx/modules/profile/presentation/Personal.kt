/*
 * Turns free profile text into styled text. URLs found by a regular expression are kept as plain
 * text, and URLs covered by one of the given external links become tappable links with an icon in
 * front. The text is scanned once from left to right, copying the gaps between matches and each
 * match into an AnnotatedString builder. The result goes to a Text along with the inline content
 * map that draws the icon.
 */
package jp.co.bravoro.alligatorxx.modules.profile.presentation

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.datastore.proto.DateObject
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.external_link.data.ExternalLink
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun Personal(
    personal: String,
    externalLinks: List<ExternalLink>,
) {
    val builder = AnnotatedString.Builder()
    val regex =
        Regex("https?://(www\\.)?[a-zA-Z0-9:?#/@\\-._~%!$&'()*+,;=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b([a-zA-Z0-9:?#/@\\-._~%!$&'()*+,;=]*)")
    var lastIndex = 0
    regex.findAll(personal).forEach { matchResult ->
        val range = matchResult.range
        val startIndex = range.first
        // urlの前の文字列を追加
        builder.append(personal.substring(lastIndex, startIndex))
        // urlを取り出す
        val url = matchResult.value
        // This is a prefix match, so a listed URL also covers longer URLs that continue it with a
        // path, query or fragment.
        if (externalLinks.any {
                it.covers(url)
            }
        ) {
            // The string annotation is pushed before the link so that it encloses it, which is why
            // the two pops below run in reverse order.
            builder.pushStringAnnotation("URL", url)
            val link =
                builder.pushLink(
                    LinkAnnotation.Url(
                        url,
                        styles = TextLinkStyles(
                            style = SpanStyle(
                                color = Color.Blue,
                                textDecoration = TextDecoration.Underline,
                            )
                        )
                    )
                )
            // The id must equal the key of the inlineContent map below for the icon to be drawn in
            // this placeholder, which sits inside the link span before the URL text.
            builder.appendInlineContent("external_link_icon")
            builder.append(url)
            // pop(index) closes the link span and anything pushed after it; the following pop()
            // then closes the URL string annotation.
            builder.pop(index = link)
            builder.pop()
        } else {
            builder.append(url)
        }
        lastIndex = range.last + 1
    }
    // Appends the tail after the last match, or the whole text when nothing matched, so an empty
    // string yields empty text.
    builder.append(personal.substring(lastIndex))

    Text(
        text = builder.toAnnotatedString(),
        inlineContent = mapOf(
            Pair(
                "external_link_icon",
                InlineTextContent(
                    Placeholder(
                        width = MaterialTheme.typography.bodyMedium.fontSize,
                        height = MaterialTheme.typography.bodyMedium.fontSize,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                    )
                ) {
                    // The placeholder is a square the size of the bodyMedium font, so the reserved
                    // space follows the text size, while the icon stays 10dp with 4dp of padding
                    // on each side.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_external_link),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(horizontal = 4.dp)
                            .size(10.dp)
                            .offset(y = (0).dp)
                    )
                }
            )
        )
    )
}

/**
 * Previews a single external link together with a sample text, rendered through the same scanning
 * path.
 */
@Preview(showBackground = true)
@Composable
private fun Personal_Preview() {
    AppTheme {
        Personal(
            externalLinks = listOf(
                ExternalLink(id = 0, key = "", url = "https://www.google.com", createdAt = DateObject(), updatedAt = DateObject(), deletedAt = null)
            ),
            personal = """
                        Google ist eine der bekanntesten Suchmaschinen der Welt. Die US-amerikanische Firma wurde Mitte 1998 gegründet. Ziel der Suchmaschine ist es, mithilfe eines bestimmten Algorithmus möglichst passende Ergebnisse aus einer Datenbank zu liefern. Im Juni 2019 beispielsweise nutzten ca. 92% aller Internetbenutzer Google für ihre Recherchen.                        
                    """.trimIndent()
        )
    }
}
