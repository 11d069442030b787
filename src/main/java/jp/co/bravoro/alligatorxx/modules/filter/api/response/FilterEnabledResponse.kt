/*
 * Holds the filters/enabled response: an integer result and a boolean flag.
 */
package jp.co.bravoro.alligatorxx.modules.filter.api.response

data class FilterEnabledResponse(val result: Int, val data: Boolean)
