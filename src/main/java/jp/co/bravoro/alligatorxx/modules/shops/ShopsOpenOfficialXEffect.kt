/*
 * Collects the view model's flag until cancelled, calling openOfficialX with the held context on
 * each true.
 */
package jp.co.bravoro.alligatorxx.modules.shops

import android.content.Context

class ShopsOpenOfficialXEffect(
    private val shopsViewModel: ShopsViewModel,
    private val context: Context
) {
    suspend operator fun invoke() {
        shopsViewModel.shouldOpenOfficialX.collect {
            if (it) shopsViewModel.openOfficialX(context)
        }
    }
}
