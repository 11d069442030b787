/*
 * Shows the shop's terms of use inside a modal bottom sheet as scrollable styled text. The text
 * builder walks the template once from left to right with a shared cursor: it first marks the
 * update-notice sentence in red bold, then turns each listed phrase into a clickable URL, then
 * appends the rest. Because the cursor only moves forward, the notice and the link phrases are
 * styled only if they appear in the template in that order.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shops.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * 店舗の利用規約を表示するモーダル
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TermsOfShopModal(onDismiss: () -> Unit) {
    // The sheet calls onDismiss on a swipe-down or an outside tap; the caller must stop composing
    // this modal for it to disappear.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState()
    ) {
        TermsOfShopContent()
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun TermsOfShopContent() {
    // The scroll modifier lets long terms scroll inside the sheet instead of being cut off.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = getAnnotatedShopNotice())
        // Reserves space for the navigation bar, even while it is hidden, so the last line never
        // sits under it.
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBarsIgnoringVisibility))
    }
}

@Composable
private fun getAnnotatedShopNotice(): AnnotatedString {
    val noticeTemplate = stringResource(R.string.description_shop_terms_detail)
    // The red bold style applies only if this string appears word for word inside the template.
    val importantPart = stringResource(R.string.shop_terms_update_notice)

    val importantStyle = SpanStyle(
        color = Color.Red,
        fontWeight = FontWeight.Bold
    )

    val linkStyle = SpanStyle(
        color = MaterialTheme.colorScheme.primary,
        textDecoration = TextDecoration.Underline
    )

    // The order matters: each phrase is searched for only after the previous match, so a phrase
    // that sits earlier in the template stays plain text.
    val links = mutableListOf(
        stringResource(R.string.image_posting_guidelines) to "https://terms.example/terms-of-service",
        stringResource(R.string.posting_guidelines) to "https://terms.example/terms-of-service"
    )

    // Built once and kept across recompositions until the strings or the link style change.
    return remember(noticeTemplate, importantPart, linkStyle, links) {
        buildAnnotatedString {
            // End of the template text already appended; it only grows.
            var currentIndex = 0

            // 1. 更新通知部分に赤太文字スタイルを適用
            val importantIndex = noticeTemplate.indexOf(importantPart)
            // If the notice is missing, the cursor stays at 0 and the link search starts from the
            // beginning.
            if (importantIndex != -1) {
                val end = importantIndex + importantPart.length
                append(noticeTemplate.substring(currentIndex, importantIndex))
                pushStyle(importantStyle)
                append(noticeTemplate.substring(importantIndex, end))
                pop()
                currentIndex = end
            }

            // 2. 各リンクを順に指定された単語だけにリンクスタイルとURLを適用
            links.forEach { (linkText, urlString) ->
                val linkIndex = noticeTemplate.indexOf(linkText, startIndex = currentIndex)
                // A phrase that is not found is skipped without moving the cursor, so the next
                // phrase is searched from the same place.
                if (linkIndex != -1) {
                    val linkEnd = linkIndex + linkText.length
                    // Example: cursor 12, link at 20 with length 4: characters 12–19 go in plain,
                    // 20–23 become the link, and the cursor becomes 24.
                    append(noticeTemplate.substring(currentIndex, linkIndex))
                    pushLink(
                        LinkAnnotation.Url(
                            url = urlString,
                            styles = TextLinkStyles(style = linkStyle)
                        )
                    )
                    append(linkText)
                    pop()
                    currentIndex = linkEnd
                }
            }

            // 3. 残りの文章部分を追加（リンクでない通常の部分）
            if (currentIndex < noticeTemplate.length) {
                // When the last match ends the template, the cursor equals its length and nothing
                // is appended.
                append(noticeTemplate.substring(currentIndex))
            }
        }
    }
}

/**
 * Only the sheet's content is previewed, wrapped in AppTheme so the link colour comes from the app
 * theme.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, showSystemUi = true)
@Composable
private fun TermsOfShopContent_Preview() {
    AppTheme {
        TermsOfShopContent()
    }
}
