/*
 * Adapts dismissConfirm on HowlingSensitiveMaskViewModel into a no-argument function object that
 * can be passed on as a callback.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.presentation

import jp.co.bravoro.alligatorxx.modules.howling.howling_sensitive.presentation.HowlingSensitiveMaskViewModel

/**
 * 表示確認を閉じる。
 */
class DismissConfirmAction(
    private val viewModel: HowlingSensitiveMaskViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.dismissConfirm()
    }
}
