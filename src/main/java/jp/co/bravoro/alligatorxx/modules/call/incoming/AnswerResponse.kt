/*
 * Wraps one integer result in a data class, giving value-based equality, copying and printing.
 */
package jp.co.bravoro.alligatorxx.modules.call.incoming

data class AnswerResponse(
    val  result:Int
)
