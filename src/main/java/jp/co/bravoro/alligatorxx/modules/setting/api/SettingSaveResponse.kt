/*
 * Envelope returned after a save, holding a result code and a settings Data.
 */
package jp.co.bravoro.alligatorxx.modules.setting.api

data class SettingSaveResponse(val result: Int, val data: Data) {
}
