/*
 * Screen state: the latest attribute rate plus a flag set once a fetch succeeds.
 */
package jp.co.bravoro.alligatorxx.modules.attribute_rate.presentation

import jp.co.bravoro.alligatorxx.modules.attribute_rate.data.AttributeRate

data class AttributeRateUiState(
    val attributeRate: AttributeRate = AttributeRate(),
    val isLoaded: Boolean = false // ロード完了したかの確認
)
