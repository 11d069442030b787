/*
 * Pairs a follower count with the public key it belongs to.
 */
package jp.co.bravoro.alligatorxx.modules.favorite

data class FavoriteFollowerCount(
	val publicKey: String,
	val count: Int
)
