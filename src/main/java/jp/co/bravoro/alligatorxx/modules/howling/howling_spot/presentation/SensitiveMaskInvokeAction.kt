/*
 * Lets an arbitrary lambda be passed as a named () -> Unit class.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling_spot.presentation

/**
 * 渡された関数を呼び出す。
 */
class SensitiveMaskInvokeAction(
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() = action()
}
