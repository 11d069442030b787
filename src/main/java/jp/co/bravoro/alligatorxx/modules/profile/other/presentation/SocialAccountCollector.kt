/*
 * Flow collector that passes each emitted SocialAccount to its own open method with the held
 * Context, leaving how the account opens to SocialAccount.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation

import android.content.Context
import jp.co.bravoro.alligatorxx.modules.profile.data.SocialAccount
import kotlinx.coroutines.flow.FlowCollector

class SocialAccountCollector(
    private val context: Context
): FlowCollector<SocialAccount> {
    override suspend fun emit(value: SocialAccount) {
        value.open(context)
    }
}
