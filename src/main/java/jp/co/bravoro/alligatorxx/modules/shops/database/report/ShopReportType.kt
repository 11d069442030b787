/*
 * Serializable record of a shop report type (id, name, key), with a hash over all three fields and
 * a copy that sets each field onto a default instance.
 */
package jp.co.bravoro.alligatorxx.modules.shops.database.report

import java.io.Serializable
import java.util.Objects

data class ShopReportType(
    var id: Int = -1,
    var name: String = "",
    var key: String = ""
) : Serializable {
    override fun hashCode(): Int {
        return Objects.hash(id, name, key)
    }

    /**
     * Returns a separate object, so changing the copy's mutable fields leaves the original
     * untouched.
     */
    fun clone(): ShopReportType {
        return ShopReportType().also {
            it.id = id
            it.name = name
            it.key = key
        }
    }
}
