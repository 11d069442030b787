/*
 * Body of the entry reply, holding its result code as an EntryResult.
 */
package jp.co.bravoro.alligatorxx.modules.entry.entry.api

data class EntryResponse(
    val result: EntryResult
)
