/*
 * Reply body for block/add and block/delete, holding only an Int result that defaults to 0.
 */
package jp.co.bravoro.alligatorxx.modules.block.api

data class BlockResponse(
    var result: Int = 0
)
