/*
 * Pairs a follow count with the public key it belongs to.
 */
package jp.co.bravoro.alligatorxx.modules.breeding

data class BreedingFollowerCount(
    val publicKey: String?,
    val count: Int
)
