/*
 * Holds a list's filter settings as one serializable value: a master switch, an optional keyword
 * and an optional sort order. The sort order is saved as its int code and read back through the
 * code lookup, so saved data depends on those codes rather than entry names.
 */
package jp.co.bravoro.alligatorxx.modules.list_filter

import jp.co.bravoro.alligatorxx.R
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable
data class ListFilter(
    val isEnabled: Boolean = false,
    val isKeywordEnabled: Boolean = false,
    val keyword: String = "",
    val isSortEnabled: Boolean = false,
    val sort: Sort = Sort.NEAR
) {

    @Serializable(with = Sort.Serializer::class)
    enum class Sort(val value: Int, val labelId: Int) {
        NEAR(0, R.string.sort_near),
        ADD_DATE(1, R.string.sort_add_date),
        LOGIN_DATE(2, R.string.sort_login_date),
        ;
        companion object {
            // Unknown values fall back to NEAR
            fun find(value: Int): Sort {
                return entries.find { it.value == value } ?: NEAR
            }
        }

        // Stores a Sort as its int value
        class Serializer : KSerializer<Sort> {
            override val descriptor: SerialDescriptor =
                Int.serializer().descriptor

            override fun serialize(
                encoder: Encoder,
                value: Sort,
            ) {
                encoder.encodeInt(value.value)
            }

            /**
             * For example, decoding 5 matches no entry and yields NEAR.
             */
            override fun deserialize(decoder: Decoder): Sort =
                find(decoder.decodeInt())
        }
    }
}
