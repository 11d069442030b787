/*
 * A stateless no-argument function object whose invocation does nothing and returns Unit.
 */
package jp.co.bravoro.alligatorxx.modules.phone_number_verification

private object InvalidPreviewCloseCountryPickerCallback : () -> Unit {
    override fun invoke() {}
}
