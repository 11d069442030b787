/*
 * Envelope for a settings fetch, holding a result code plus the settings Data.
 */
package jp.co.bravoro.alligatorxx.modules.setting.api

data class SettingGetResponse(val result: Int, val data: Data) {
}
