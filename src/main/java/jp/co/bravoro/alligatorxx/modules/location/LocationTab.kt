package jp.co.bravoro.alligatorxx.modules.location

/**
 * Reordering these entries changes their ordinal values and the order of entries.
 */
enum class LocationTab{
    NEAR,//付近
    HOWLING,//遠吠え
    POPULAR,//人気
    LOCATION_SETTING,
    FILTER//フィルター
}
