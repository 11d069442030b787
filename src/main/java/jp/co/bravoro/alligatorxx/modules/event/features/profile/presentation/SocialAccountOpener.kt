/*
 * For each emitted SocialAccount, calls that account's open with the held Context; nothing else
 * happens here.
 */
package jp.co.bravoro.alligatorxx.modules.event.features.profile.presentation

import android.content.Context
import jp.co.bravoro.alligatorxx.modules.profile.data.SocialAccount
import kotlinx.coroutines.flow.FlowCollector

class SocialAccountOpener(
    private val context: Context,
) : FlowCollector<SocialAccount> {
    override suspend fun emit(value: SocialAccount) {
        value.open(context)
    }
}
