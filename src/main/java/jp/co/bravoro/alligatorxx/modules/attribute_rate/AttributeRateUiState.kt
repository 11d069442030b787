/*
 * Screen state: the rate plus whether loading has finished.
 */
package jp.co.bravoro.alligatorxx.modules.attribute_rate

data class AttributeRateUiState(
    val attributeRate: AttributeRate = AttributeRate(),
    val isLoaded: Boolean = false
)
