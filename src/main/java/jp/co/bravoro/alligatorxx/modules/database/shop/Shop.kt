/*
 * Holds a shop as a Serializable local model built from the shops API response by convert. It also
 * derives display values. A localized status label comes from the state key, and a remaining-days
 * count and text come from endedAt. equals and hashCode cover every field, with the nested State
 * compared by value. clone makes a shallow copy.
 */
package jp.co.bravoro.alligatorxx.modules.database.shop

import java.io.Serializable
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Objects

import jp.co.bravoro.alligatorxx.App
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.database.DateData

class Shop : Serializable {
    /**
     * -1 marks a shop that has not been filled; convert with a null response returns it unchanged.
     */
    var id = - 1
    var name: String? = null
    var description: String? = null
    var address: String? = null
    var url: String? = null
    var sns: String? = null
    var promotion: String? = null
    var distance = 0.0
    var state: State? = null
    /**
     * Set by the caller of convert rather than taken from the response.
     */
    var isManagement: Boolean? = null
    var latitude = 0.0
    var longitude = 0.0
    var createdAt: DateData? = null
    var updatedAt: DateData? = null
    var deletedAt: DateData? = null
    var endedAt: DateData? = null

    override fun equals(_target: Any?): Boolean {
        if (this === _target) {
            return true
        }
        if (_target !is Shop) {
            return false
        }
        // Fields are compared in order, and the first difference returns false; doubles are
        // compared exactly with !=.
        return if (id != _target.id) false else if (! name.equals(_target.name)) false else if (! description.equals(_target.description)) false else if (! address.equals(_target.address)) false else if (! url.equals(_target.url)) false else if (! sns.equals(_target.sns)) false else if (! promotion.equals(_target.promotion)) false else if (distance != _target.distance) false else if (! Objects.equals(state, _target.state)) false else if (isManagement != _target.isManagement) false else if (latitude != _target.latitude) false else if (longitude != _target.longitude) false else if (! Objects.equals(createdAt, _target.createdAt)) false else if (! Objects.equals(updatedAt, _target.updatedAt)) false else if (! Objects.equals(deletedAt, _target.deletedAt)) false else Objects.equals(endedAt, _target.endedAt)
    }

    override fun hashCode(): Int {
        return Objects.hash(id, name, description, address, url, sns, promotion, distance, state, isManagement, latitude, longitude, createdAt, updatedAt, deletedAt, endedAt)
    }

    /**
     * A shallow copy, so State and DateData instances are shared with the original.
     */
    fun clone(): Shop {
        val ret = Shop()
        ret.id = id
        ret.name = name
        ret.description = description
        ret.address = address
        ret.url = url
        ret.sns = sns
        ret.promotion = promotion
        ret.distance = distance
        ret.state = state
        ret.isManagement = isManagement
        ret.latitude = latitude
        ret.longitude = longitude
        ret.createdAt = createdAt
        ret.updatedAt = updatedAt
        ret.deletedAt = deletedAt
        ret.endedAt = endedAt
        return ret
    }

    /**
     * Maps the state key to a localized label; a null state or a key other than the three listed
     * gives "".
     */
    val statusString: String
        get() {
            var ret = ""
            if(state != null) {
                when(state?.key) {
                    "release" -> ret = App.getInstance().getString(R.string.shop_setting_status_release)
                    "examination" -> ret = App.getInstance().getString(R.string.shop_setting_status_review)
                    "isolation" -> ret = App.getInstance().getString(R.string.shop_setting_status_non_public)
                }
            }
            return ret
        }

    /**
     * Counts whole days from now until endedAt; if there is no end date or no date string, the
     * result is 0.
     */
    val remainingDays: Long
        get() {
            // Copying the property into a local val lets Kotlin smart-cast it to non-null.
            val endedAt = endedAt
            return if(endedAt != null) {
                val endedAtString = endedAt.date
                val now = LocalDateTime.now()
                if(endedAtString != null) {
                    // The stored string must match the pattern exactly, including one
                    // fractional-second digit; otherwise parse throws DateTimeParseException.
                    val end = LocalDateTime.parse(endedAtString,
                        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.S")
                    )
                    // DAYS.between truncates toward zero: an end 36 hours ahead gives 1, one 12
                    // hours past gives 0, and one 30 hours past gives -1.
                    ChronoUnit.DAYS.between(now, end)
                } else 0
            } else 0
        }

    val remainingDaysText: String
        get() {
            val remainingDays = remainingDays
            // A negative count (ended over a day ago) shows nothing, while 0 still shows the
            // formatted text.
            return if(remainingDays < 0) "" else App.getInstance().getString(R.string.remaining_days, remainingDays)
        }

    /**
     * Value copy of the API state; id, key, name and value all take part in equality.
     */
    class State : Serializable {
        var id = 0
        var key: String? = null
        var name: String? = null
        var value = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is State) return false
            return id == other.id && key == other.key && name == other.name && value == other.value
        }

        override fun hashCode(): Int {
            return Objects.hash(id, key, name, value)
        }
    }

    companion object {
        /**
         * A null response returns the default Shop; otherwise the API state is copied into a new
         * State, and that dereference needs the response's state to be non-null.
         */
        fun convert(_shop: jp.co.bravoro.alligatorxx.modules.shops.api.response.Shop?, isManagement: Boolean): Shop {
            val ret = Shop()
            if(_shop == null) return ret
            ret.id = _shop.id
            ret.name = _shop.name
            ret.description = _shop.description
            ret.address = _shop.address
            ret.url = _shop.url
            ret.sns = _shop.sns
            ret.promotion = _shop.promotion
            ret.distance = _shop.distance
            val state = State()
            state.id = _shop.state.id
            state.name = _shop.state.name
            state.key = _shop.state.key
            state.value = _shop.state.value
            ret.state = state
            ret.isManagement = isManagement
            ret.latitude = _shop.latitude
            ret.longitude = _shop.longitude
            ret.createdAt = DateData.convertDate(_shop.createdAt)
            ret.updatedAt = DateData.convertDate(_shop.updatedAt)
            ret.deletedAt = DateData.convertDate(_shop.deletedAt)
            ret.endedAt = DateData.convertDate(_shop.endedAt)
            return ret
        }
    }
}
