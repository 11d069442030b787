/*
 * Holds an integer result code, which defaults to 0 when absent.
 */
package jp.co.bravoro.alligatorxx.modules.block.api.response

data class BlockResponse  (
    var result: Int = 0
)
