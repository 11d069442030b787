/*
 * Wraps the given close lambda in a named function object; each invocation forwards to it
 * unchanged.
 */
package jp.co.bravoro.alligatorxx.modules.phone_number_verification

private class VersionUpDialogCloseAction(private val onClose: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClose()
    }
}
