/*
 * Wraps a no-argument callback as a function object; each invocation forwards once to the supplied
 * confirm callback.
 */
package jp.co.bravoro.alligatorxx.modules.phone_number_verification

class ConfirmOneTimePasswordListener(private val onClickConfirmOneTimePassword: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        confirmOneTimePassword()
    }

    private fun confirmOneTimePassword() {
        onClickConfirmOneTimePassword.invoke()
    }
}
