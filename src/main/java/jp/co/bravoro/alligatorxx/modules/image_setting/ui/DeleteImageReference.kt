/*
 * Wraps an ImageSettingViewModel, held untyped, as a callback that calls deleteImage when invoked.
 */
package jp.co.bravoro.alligatorxx.modules.image_setting.ui

class DeleteImageReference(
    private val receiver: Any,
) : Function0<Unit> {
    override fun invoke() {
        (receiver as ImageSettingViewModel).deleteImage()
    }
}
