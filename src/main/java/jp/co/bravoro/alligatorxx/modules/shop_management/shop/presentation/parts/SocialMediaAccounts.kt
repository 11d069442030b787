/*
 * Renders one outlined text field per social media entry, filled from the shop account with the
 * same media id, and reports each edit upward as a media id and text pair. The field shows only
 * what the caller passes in, so the caller must update accounts from the callback for typing to
 * appear.
 */
package jp.co.bravoro.alligatorxx.modules.shop_management.shop.presentation.parts

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import jp.co.bravoro.alligatorxx.modules.shop_management.shop.data.social_media.ManagementShopSocialMediaAccount
import jp.co.bravoro.alligatorxx.modules.social_media.data.SocialMedia

// ソーシャルメディアアカウント
@Composable
fun SocialMediaAccounts(
    modifier: Modifier = Modifier,
    socialMedia: List<SocialMedia>,
    accounts: List<ManagementShopSocialMediaAccount>,
    onSocialMediaAccountChange: (Int, String) -> Unit,
) {
    // The same modifier is applied to every field.
    socialMedia.forEach { media ->
        val account = accounts.firstOrNull { it.socialMediaId == media.id }
        // With no matching account the field starts empty. With duplicate matches, only the first
        // account is shown.
        val accountIdentifier = account?.accountIdentifier ?: ""

        OutlinedTextField(
            value = accountIdentifier,
            onValueChange = remember(onSocialMediaAccountChange, media) {
                { newValue: String ->
                    onSocialMediaAccountChange(media.id, newValue)
                }
            },
            modifier = modifier,
            label = { Text(media.name) },
            supportingText = {
                Column {
                    // The counter reports the identifier's character count, for example "12 /
                    // 255".
                    Text(
                        "${accountIdentifier.length} / 255",
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.End
                    )
                }
            }
        )
    }
}
