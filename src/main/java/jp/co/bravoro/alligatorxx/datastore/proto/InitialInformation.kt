/*
 * Holds a title, description, key and Long date, defaulting to empty strings and zero.
 */
package jp.co.bravoro.alligatorxx.datastore.proto

data class InitialInformation(
    val title: String = "",
    val description: String = "",
    val key: String = "",
    val date: Long = 0,
)
