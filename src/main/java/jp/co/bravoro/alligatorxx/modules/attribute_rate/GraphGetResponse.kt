/*
 * Top-level reply: an integer result alongside the Data payload.
 */
package jp.co.bravoro.alligatorxx.modules.attribute_rate

data class GraphGetResponse(
    val result: Int,
    val data: Data
)
