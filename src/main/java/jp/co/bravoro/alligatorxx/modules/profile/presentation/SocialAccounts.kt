/*
 * Renders a label and a clickable account id for each social account in the list, and passes the
 * tapped account back through the callback. A preview shows one sample entry in the app theme.
 */
package jp.co.bravoro.alligatorxx.modules.profile.presentation

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import jp.co.bravoro.alligatorxx.modules.profile.data.SocialAccount
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun SocialAccounts(
    socialAccounts: List<SocialAccount>,
    onSocialAccountClick: (SocialAccount) -> Unit
) {
    for (account in socialAccounts) {
        // Accounts with an empty id are skipped entirely, so neither their label nor an empty
        // clickable row is shown.
        if (account.accountId.isEmpty()) {
            continue
        }

        val label = account.type.label
        ProfileLabel(label)
        Text(
            text = account.accountId,
            modifier = Modifier.clickable {
                onSocialAccountClick(account)
            }
        )
    }
}

@Preview
@Composable
private fun SocialLinks_Preview() {
    AppTheme {
        SocialAccounts(
            socialAccounts = listOf(
                SocialAccount(
                    type = SocialAccount.Type.X,
                    accountId = "sample_account"
                )
            ),
            onSocialAccountClick = {}
        )
    }
}
