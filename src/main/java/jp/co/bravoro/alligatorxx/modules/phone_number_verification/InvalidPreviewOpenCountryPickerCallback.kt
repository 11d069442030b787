/*
 * A no-argument singleton callback whose invoke body is empty, so calls do nothing.
 */
package jp.co.bravoro.alligatorxx.modules.phone_number_verification

private object InvalidPreviewOpenCountryPickerCallback : () -> Unit {
    override fun invoke() {}
}
