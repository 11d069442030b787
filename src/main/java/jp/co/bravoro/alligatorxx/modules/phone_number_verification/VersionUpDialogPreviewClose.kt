/*
 * A no-op () -> Unit for callers that need a close callback.
 */
package jp.co.bravoro.alligatorxx.modules.phone_number_verification

private object VersionUpDialogPreviewClose : () -> Unit {
    override fun invoke() {}
}
