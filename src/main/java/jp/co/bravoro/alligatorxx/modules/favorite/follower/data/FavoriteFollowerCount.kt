/*
 * Pairs a publicKey with a stored follower count.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.follower.data

data class FavoriteFollowerCount(val publicKey: String, val count: Int)
