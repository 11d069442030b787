/*
 * Forwards only the isUserProtection flag of each preferences value to the wrapped collector,
 * suspending for as long as that collector does.
 */
package jp.co.bravoro.alligatorxx.modules.message.presentation

import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferences

import kotlinx.coroutines.flow.FlowCollector

class UserProtectionMapCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<UserPreferences> {

    override suspend fun emit(value: UserPreferences) {
        collector.emit(value.isUserProtection)
    }
}
