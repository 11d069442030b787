/*
 * Wraps a text-change callback as a (String) -> Unit object, passing each password value through
 * unchanged.
 */
package jp.co.bravoro.alligatorxx.modules.phone_number_verification

class OneTimePasswordChangeListener(private val onChangeOneTimePassword: (oneTimePassword: String) -> Unit) :
    (String) -> Unit {
    override fun invoke(oneTimePassword: String) {
        onChangeOneTimePassword.invoke(oneTimePassword)
    }
}
