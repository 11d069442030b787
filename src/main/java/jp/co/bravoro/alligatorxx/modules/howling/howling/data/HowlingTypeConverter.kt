/*
 * Turns a HowlingType into its int type code and back. A null input, or a code that no constant
 * has, yields null.
 */
package jp.co.bravoro.alligatorxx.modules.howling.howling.data

import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType

 object HowlingTypeConverter {
    fun fromHowlingType(howlingType: HowlingType?): Int? {
        return howlingType?.type
    }

    fun toHowlingType(value: Int?): HowlingType? {
        return HowlingType.values().find { it.type == value }
    }
}
