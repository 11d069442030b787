/*
 * Renders a string with web URLs and email addresses turned into blue, underlined tappable links.
 * Both regexes scan the whole text, and their matches are merged and sorted by start position,
 * with URL matches first when two start at the same index. The builder then walks the matches
 * once, skipping any that overlap a link already written, and appends the plain gaps and the links
 * in order into one annotated string shown by a Text.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shop.presentation.parts

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.tooling.preview.Preview
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun ClickableLinkText(
    text: String,
) {
    val linkStyle = SpanStyle(
        color = Color.Blue,
        textDecoration = TextDecoration.Underline
    )

    val urlPattern = "https?://(www\\.)?[a-zA-Z0-9:?#/@\\-._~%!$&'()*+,;=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b([a-zA-Z0-9:?#/@\\-._~%!$&'()*+,;=]*)"
    val emailPattern = "[a-zA-Z0-9_.+-]+@[a-zA-Z0-9-]+\\.[a-zA-Z0-9-.]+"

    val urlRegex = Regex(urlPattern)
    val emailRegex = Regex(emailPattern)
    var lastIndex = 0

    val matches = (urlRegex.findAll(text) + emailRegex.findAll(text))
        .sortedBy { it.range.first }

    val annotatedString = buildAnnotatedString {
        for (match in matches) {
            // A match that starts inside a span already linked is dropped, for example an email
            // address that the URL pattern has already covered.
            if (match.range.first < lastIndex) continue
            if (match.range.first > lastIndex) {
                append(text.substring(lastIndex, match.range.first))
            }

            val link = match.value
            // Email matches get a mailto: scheme so they open a mail client, and URL matches are
            // used exactly as matched.
            val url = if (emailRegex.matches(link)) "mailto:$link" else link

            withLink(LinkAnnotation.Url(url, TextLinkStyles(style = linkStyle))) {
                append(link)
            }

            // range.last is inclusive, so adding 1 points just past the link.
            lastIndex = match.range.last + 1
        }
        // Appends the text after the last link, or the whole text when nothing matched.
        append(text.substring(lastIndex))
    }

    Text(text = annotatedString)
}

@Preview
@Composable
private fun ClickableLinkText_Preview() {
    AppTheme {
        ClickableLinkText(
            text = "詳しくは https://www.shop.example をご覧ください。お問い合わせは info@shop.example まで"
        )
    }
}
