/*
 * Top-level JSON body: an integer result field beside one Data object.
 */
package jp.co.bravoro.alligatorxx.modules.attribute_rate.api

data class GraphGetResponse(
    val result: Int,
    val data: Data,
)
