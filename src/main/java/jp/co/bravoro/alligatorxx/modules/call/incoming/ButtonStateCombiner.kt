package jp.co.bravoro.alligatorxx.modules.call.incoming

import jp.co.bravoro.alligatorxx.modules.call.CallStatus

/**
 * Bundles the three combined flow values into a list for [ButtonStateCollector].
 */
internal class ButtonStateCombiner : suspend (Boolean, CallStatus, Boolean) -> List<Any> {
    /**
     * The order must match ButtonStateCollector's index casts: visible, status, locked.
     */
    override suspend fun invoke(isVisible: Boolean, status: CallStatus, isLocked: Boolean): List<Any> {
        return listOf(isVisible, status, isLocked)
    }
}
