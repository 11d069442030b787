/*
 * Holds one page of location entries and maps each to its data-layer record, keeping the list
 * order.
 */
package jp.co.bravoro.alligatorxx.modules.location.custom.api

import jp.co.bravoro.alligatorxx.modules.location.custom.data.CustomLocation as CustomLocationRecord

// APIレスポンスを処理するためのデータクラス
data class CustomLocationGetResponse(var data: List<CustomLocation>) {
    fun toRecord(): List<CustomLocationRecord> {
        return data.map { it.toRecord() }
    }
}
