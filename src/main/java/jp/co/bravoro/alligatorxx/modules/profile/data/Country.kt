/*
 * Maps numeric country codes to enum entries that carry a display-name string resource and a flag
 * drawable, and converts them to and from JSON integers. Lookups match on the code in value, not
 * on declaration order or ordinal. Codes 1 through 39 each belong to exactly one entry. For a code
 * that matches no entry, find falls back to OTHER_COUNTRIES, whereas Adapter rejects it.
 */
package jp.co.bravoro.alligatorxx.modules.profile.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import jp.co.bravoro.alligatorxx.R

/**
 * stringId and flagId are Android resource IDs from R, and value is the code written to and read
 * from JSON.
 */
enum class Country(val value: Int, val stringId: Int, val flagId: Int) {
    JAPAN(2, R.string.country_japan_en, R.drawable.jp),
    TAIWAN(3, R.string.country_taiwan_en, R.drawable.tw),
    SOUTH_KOREA(5, R.string.country_korea_en, R.drawable.kr),
    CHINA(4, R.string.country_china_en, R.drawable.cn),
    HONG_KONG(7, R.string.country_hong_kong_en, R.drawable.hk),
    SINGAPORE(14, R.string.country_singapore_en, R.drawable.sg),
    THAILAND(9, R.string.country_thailand_en, R.drawable.th),
    INDONESIA(11, R.string.country_indonesia_en, R.drawable.id),
    MALAYSIA(12, R.string.country_malaysia_en, R.drawable.my),
    PHILIPPINES(8, R.string.country_philippines_en, R.drawable.ph),
    USA(1, R.string.country_usa_en, R.drawable.us),
    MONGOLIA(6, R.string.country_mongolia_en, R.drawable.mn),
    VIETNAM(10, R.string.country_vietnam_en, R.drawable.vn),
    INDIA(13, R.string.country_india_en, R.drawable.`in`),
    BANGLADESH(15, R.string.country_bangladesh_en, R.drawable.bd),
    CAMBODIA(16, R.string.country_cambodia_en, R.drawable.kh),
    LAOS(17, R.string.country_laos_en, R.drawable.la),
    PAKISTAN(18, R.string.country_pakistan_en, R.drawable.pk),
    MYANMAR(19, R.string.country_myanmar_en, R.drawable.mm),
    AUSTRALIA(20, R.string.country_australia_en, R.drawable.au),
    NEW_ZEALAND(21, R.string.country_new_zealand_en, R.drawable.nz),
    UNITED_KINGDOM(23, R.string.country_uk_en, R.drawable.gb),
    IRELAND(24, R.string.country_ireland_en, R.drawable.ie),
    FRANCE(25, R.string.country_france_en, R.drawable.fr),
    RUSSIA(26, R.string.country_russia_en, R.drawable.ru),
    CANADA(27, R.string.country_canada_en, R.drawable.ca),
    GERMANY(28, R.string.country_germany_en, R.drawable.de),
    ITALY(29, R.string.country_italy_en, R.drawable.it),
    SPAIN(30, R.string.country_spain_en, R.drawable.es),
    NORWAY(31, R.string.country_norway_en, R.drawable.no),
    SWEDEN(32, R.string.country_sweden_en, R.drawable.se),
    FINLAND(33, R.string.country_finland_en, R.drawable.fi),
    NETHERLANDS(34, R.string.country_netherlands_en, R.drawable.nl),
    BELGIUM(35, R.string.country_belgium_en, R.drawable.be),
    SWITZERLAND(36, R.string.country_switzerland_en, R.drawable.ch),
    DENMARK(37, R.string.country_denmark_en, R.drawable.dk),
    BRAZIL(38, R.string.country_brazil_en, R.drawable.br),
    MEXICO(39, R.string.country_mexico_en, R.drawable.mx),
    /**
     * This entry is also the fallback for find, so find(22) and find(99) both return it.
     */
    OTHER_COUNTRIES(22, R.string.country_other_countries_en, R.drawable.oc);

    companion object {
        /**
         * Scans the entries in declaration order; for example, find(14) returns SINGAPORE and
         * find(0) returns OTHER_COUNTRIES instead of failing.
         */
        fun find(value: Int): Country {
            return values().firstOrNull { it.value == value } ?: OTHER_COUNTRIES
        }
    }

    /**
     * Moshi adapter that encodes a Country as its bare integer value; it takes effect only once it
     * is added to a Moshi.Builder.
     */
    class Adapter {
        @FromJson
        fun fromJson(value: Int): Country {
            // Unlike find, an unknown code such as 40 throws IllegalArgumentException instead of
            // falling back, so decoding the surrounding JSON fails.
            return entries.firstOrNull { it.value == value } ?: throw IllegalArgumentException()
        }

        @ToJson
        fun toJson(writer: JsonWriter, value: Country) {
            // Writes only the numeric code, so fromJson reads back the same entry.
            writer.value(value.value)
        }
    }
}
