package jp.co.bravoro.alligatorxx.modules.news

/**
 * Kind of a news link, identified by its [text].
 */
enum class LinkType(val text: String) {
    /**
     * These texts are what the database stores; changing one makes existing rows read back as
     * null.
     */
    INTERNAL("internal"),
    EXTERNAL("external");

    /**
     * リンクの種類は String として保存されます。
     * [TypeConverter] クラスは、 String と [LinkType] の相互の変換を処理します。
     */
    class TypeConverter {
        /**
         * 型付き[LinkType]を文字列から復元する。
         */
        @androidx.room.TypeConverter
        fun fromStringToLinkType(typeName: String?): LinkType? {
            typeName ?: return null
            LinkType.values().forEach {
                if (it.text == typeName) {
                    return it
                }
            }
            // Unknown stored text yields null instead of throwing.
            return null
        }

        /**
         * [LinkType] を永続化します。これは、データベース内の [String] でフィールドを保存するために必要です。
         */
        @androidx.room.TypeConverter
        fun fromLinkTypeToString(linkType: LinkType?): String? = linkType?.text
    }
}
