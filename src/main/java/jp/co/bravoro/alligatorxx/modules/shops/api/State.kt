/*
 * Holds four nullable fields. Omitted ones default to -1 or an empty string.
 */
package jp.co.bravoro.alligatorxx.modules.shops.api

data class State(
    var id : Int? = -1,
    var name : String? = "",
    var key : String? = "",
    var value : Int? = -1,
)
