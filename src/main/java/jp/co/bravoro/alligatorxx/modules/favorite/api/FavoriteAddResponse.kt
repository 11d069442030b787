/*
 * Parsed body of the favorite/add reply, holding only an integer result.
 */
package jp.co.bravoro.alligatorxx.modules.favorite.api

data class FavoriteAddResponse(
    val result: Int,
)
