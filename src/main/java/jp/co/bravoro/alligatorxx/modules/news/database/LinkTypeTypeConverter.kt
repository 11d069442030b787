/*
 * Room converters that store a LinkType as its text and restore it by scanning every LinkType for
 * a matching text.
 */
package jp.co.bravoro.alligatorxx.modules.news.database

import androidx.room.TypeConverter
import jp.co.bravoro.alligatorxx.modules.news.LinkType

object LinkTypeTypeConverter {
    @TypeConverter
    fun fromStringToLinkType(typeName: String?): LinkType? {
        if (typeName != null) {
            for (type in LinkType.values()) {
                if (type.text == typeName) {
                    return type
                }
            }
        }
        // Null or unknown text maps to null.
        return null
    }

    @TypeConverter
    fun fromLinkTypeToString(linkType: LinkType?): String? {
        return linkType?.text
    }
}
