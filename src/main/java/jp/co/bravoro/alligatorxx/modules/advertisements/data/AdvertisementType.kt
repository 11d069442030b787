/*
 * Lists the advertisement kinds, each paired with its stored string.
 */
package jp.co.bravoro.alligatorxx.modules.advertisements.data

enum class AdvertisementType(val value: String) {
    STARTUP("startup"),
    BANNER("banner"),
    LOCATION("location")
}
