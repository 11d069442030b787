package jp.co.bravoro.alligatorxx.modules.common

/**
 * Wraps a value sent through LiveData so that it is handled once, not again after a
 * configuration change re-delivers the last value.
 */
class LiveDataEvent<out T>(private val content: T) {
    private var hasBeenHandled = false

    /**
     * Returns the content the first time and null on every later call.
     */
    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) {
            return null
        }
        hasBeenHandled = true
        return content
    }
}
