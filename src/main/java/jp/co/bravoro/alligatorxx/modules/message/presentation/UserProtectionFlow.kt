/*
 * Exposes the upstream preferences as a cold Flow of the user-protection flag; each collect starts
 * one upstream collection through UserProtectionMapCollector.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserProtectionFlow(
    private val upstream: Flow<UserPreferences>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(UserProtectionMapCollector(collector))
    }
}
