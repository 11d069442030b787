/*
 * Turns a zero-argument function into a bound function reference whose invoke() forwards to it.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

// 擬似的なメソッドリファレンスを作成するためのクラス
class SensitiveMaskInvokeReference(receiver: Any?) :
    FunctionReferenceImpl(
        0, // invoke() なので引数ゼロ
        receiver, // 擬似的な "this" のこと
        Function0::class.java,
        "invoke",
        "invoke()Ljava/lang/Object;",
        0
    ), Function0<Any?> {

    /**
     * The receiver's result is discarded, and a receiver that is not a Function0 makes the cast
     * throw.
     */
    override fun invoke() {
        (receiver as Function0<*>).invoke()
    }
}
