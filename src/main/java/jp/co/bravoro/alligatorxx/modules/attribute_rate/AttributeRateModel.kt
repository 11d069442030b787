/*
 * Turns the service reply into an AttributeRate, falling back to the all-zero default when the
 * service returns null.
 */
package jp.co.bravoro.alligatorxx.modules.attribute_rate

import javax.inject.Inject

class AttributeRateModel @Inject constructor(
    private val attributeRateApiService: AttributeRateApiService
) {
    suspend fun fetch(): AttributeRate {
        val response = attributeRateApiService.fetch() ?: return AttributeRate()
        val data = response.data
        // Keys are fixed lowercase names, and mapOf keeps this insertion order when iterated.
        val map = mapOf(
            "bison" to data.bison,
            "bear" to data.bear,
            "pig" to data.pig,
            "wolf" to data.wolf,
            "panther" to data.panther,
            "kong" to data.kong,
            "dog" to data.dog,
            "monkey" to data.monkey,
            "cat" to data.cat,
        )

        // total is the sum of the nine map values, so nine counts of 1 give 9; the Int sum is not
        // checked for overflow.
        return AttributeRate(
            attributeLevel = data.attributeLevel,
            main = data.mainAttribute,
            sub = data.subAttribute,
            map = map,
            total = map.values.sum()
        )
    }
}
