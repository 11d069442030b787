/*
 * Pairs a result code with raw howlings; the howlings getter remaps the whole list to new entities
 * on every read.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.api.response

data class HowlingGetResponse (
    val result: Int,
    val data: List<Howling>
) {
    val howlings: List<jp.co.bravoro.alligatorxx.modules.howling.howling.data.Howling>
        get() {
            return data.map { it.toEntity() }
        }
}
