/*
 * Shows a modal bottom sheet of help text for the shop screen, grouped into five titled sections
 * read from string resources. ShopDescriptionsModal only hosts the sheet, and
 * ShopDescriptionsContent lays out the sections, so the preview can render the content without a
 * sheet. The pickup section's detail text is the only one with a tappable link, built by
 * getAnnotatedPickupShopNotice.
 */
package jp.co.bravoro.alligatorxx.modules.shop.shops.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * The caller decides when the sheet is shown; dismiss runs when the user swipes it away or taps
 * outside it, and the caller must then stop composing this function to hide it.
 */
@Composable
fun ShopDescriptionsModal(
    dismiss: () -> Unit
) {
    ModalBottomSheet(
        onDismissRequest = dismiss,
        sheetState = rememberModalBottomSheetState(),
        content = {
            ShopDescriptionsContent()
        },
    )
}

@Composable
internal fun ShopDescriptionsContent() {
    // verticalScroll lets long translations scroll inside the sheet, and because padding comes
    // after it, the 16dp padding scrolls with the text.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        // Each section is a title, an 8dp gap, the detail text and a 32dp gap; the last section
        // has no trailing gap.
        Text(
            text = stringResource(R.string.shop_what_is_this_page),
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.shop_what_is_this_page_detail),
        )
        Spacer(modifier = Modifier.height(32.dp))

        Text(
            text = stringResource(R.string.shop_explore_the_map),
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.shop_explore_the_map_detail),
        )
        Spacer(modifier = Modifier.height(32.dp))


        Text(
            text = stringResource(R.string.shop_coupon_notice_for_user_title),
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.shop_coupon_notice_for_user_detail),
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(32.dp))

        Text(
            text = stringResource(R.string.shop_pickup_notice_title),
            style = MaterialTheme.typography.titleLarge,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The styled AnnotatedString replaces a plain resource string here so part of the text
        // opens a URL.
        Text(
            text = getAnnotatedPickupShopNotice()
        )
        Spacer(modifier = Modifier.height(32.dp))

        Text(
            text = stringResource(R.string.shop_publish_guideline_for_owner_title),
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.shop_publish_guideline_for_owner_detail),
        )
    }
}

/**
 * Finds the first match of linkText in fullText and links only that span. For "Pickup info: tap
 * here for details" with "tap here", linkStart is 13: "Pickup info: " stays plain, "tap here" is
 * linked, and " for details" follows. If there is no match, the text is shown plain with no link.
 */
@Composable
private fun getAnnotatedPickupShopNotice(): AnnotatedString {
    val fullText = stringResource(R.string.shop_pickup_notice_detail)
    val linkText = stringResource(R.string.shop_pickup_notice_detail_tap_here)

    // SpanStyle is compared by value, so the remember key stays the same across recompositions
    // unless the primary color changes.
    val linkStyle = SpanStyle(
        color = MaterialTheme.colorScheme.primary,
        textDecoration = TextDecoration.Underline
    )

    val url = "https://app-maker.example/shop-pickup"

    // Built for this call site and reused on recomposition until the text or link style changes.
    return remember(fullText, linkText, linkStyle) {
        buildAnnotatedString {
            val linkStart = fullText.indexOf(linkText)
            if (linkStart != -1) {
                append(fullText.substring(0, linkStart))
                // The link covers only text appended before pop(); without pop() the trailing text
                // would also be clickable.
                pushLink(
                    LinkAnnotation.Url(
                        url = url,
                        styles = TextLinkStyles(style = linkStyle)
                    )
                )
                append(linkText)
                pop()
                append(fullText.substring(linkStart + linkText.length))
            } else {
                append(fullText)
            }
        }
    }
}


/**
 * AppTheme supplies the MaterialTheme typography and colors the content reads.
 */
@Preview
@Composable
private fun ShopDescriptionsContent_Preview() {
    AppTheme {
        ShopDescriptionsContent()
    }
}
