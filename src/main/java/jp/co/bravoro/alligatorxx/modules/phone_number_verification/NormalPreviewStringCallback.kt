/*
 * A callback taking one String; the argument is ignored and nothing happens.
 */
package jp.co.bravoro.alligatorxx.modules.phone_number_verification

private object NormalPreviewStringCallback : (String) -> Unit {
    override fun invoke(it: String) {}
}
