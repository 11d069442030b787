/*
 * Parsed body of the favorite/delete reply, holding only an integer result.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.api

data class FavoriteDeleteResponse(
    val result: Int,
)
