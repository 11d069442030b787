/*
 * Holds one shop's details, review state and time stamps, and turns them into display strings for
 * Compose screens. Equality and hashing compare every field except isDraft, and they rely on
 * State's own equality, so two shops that differ only in their draft flag count as equal.
 * statusString, remainingDaysText and getDistanceText are composable and read string resources, so
 * they can only run during composition. getRemainingDays is a plain function that
 * remainingDaysText builds on.
 */
package jp.co.bravoro.alligatorxx.modules.shops.database

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.io.Serializable
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Objects
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.modules.database.DateData

data class Shop(
    var id: Int = -1,
    var name: String = "",
    var description: String = "",
    var address: String = "",
    var url: String = "",
    var sns: String = "",
    var promotion: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var distance: Double = 0.0,
    var state: State = State(),
    var isManagement: Boolean = false,
    var isDraft:Boolean = false,
    var createdAt: DateData? = null,
    var updatedAt: DateData? = null,
    var deletedAt: DateData? = null,
    var endedAt: DateData? = null,
) : Serializable {

    /**
     * Compares all fields but isDraft. Doubles are compared with ==, so latitude, longitude and
     * distance must match exactly.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Shop) return false

        return id == other.id &&
                name == other.name &&
                description == other.description &&
                address == other.address &&
                url == other.url &&
                sns == other.sns &&
                promotion == other.promotion &&
                distance == other.distance &&
                state == other.state &&
                isManagement == other.isManagement &&
                latitude == other.latitude &&
                longitude == other.longitude &&
                createdAt == other.createdAt &&
                updatedAt == other.updatedAt &&
                deletedAt == other.deletedAt &&
                endedAt == other.endedAt
    }

    /**
     * Hashes the same fields that equals compares and also leaves out isDraft, so equal shops
     * always get equal hashes.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            id,
            name,
            description,
            address,
            url,
            sns,
            promotion,
            distance,
            state,
            isManagement,
            latitude,
            longitude,
            createdAt,
            updatedAt,
            deletedAt,
            endedAt
        )
    }

    /**
     * This is a shallow copy: state and the dates are the same objects, so changing the copy's
     * state also changes the original. isDraft is carried over to the copy.
     */
    fun clone() = Shop(
        id = id,
        name = name,
        description = description,
        address = address,
        url = url,
        sns = sns,
        promotion = promotion,
        distance = distance,
        state = state,
        isManagement = isManagement,
        isDraft = isDraft,
        latitude = latitude,
        longitude = longitude,
        createdAt = createdAt,
        updatedAt = updatedAt,
        deletedAt = deletedAt,
        endedAt = endedAt
    )

    @Composable
    fun statusString(): String {
        // Maps the state key to a localized label. Any key other than these three gives an empty
        // string.
        return when (state.key) {
            "examination" -> stringResource(R.string.shop_setting_status_review)
            "release" -> stringResource(R.string.shop_setting_status_release)
            "isolation" -> stringResource(R.string.shop_setting_status_non_public)
            else -> ""
        }
    }

    /**
     * Returns the whole days from now until endedAt, truncated toward zero. It returns 0 when
     * endedAt or its date is null.
     */
    fun getRemainingDays(): Long {
        val dateString = endedAt?.date ?: return 0L
        val currentDate = LocalDateTime.now()
        // The stored text must match this pattern, or parse throws a DateTimeParseException.
        val endDate = LocalDateTime.parse(dateString, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.S"))
        // For example, an end time 36 hours ahead gives 1, one 12 hours past gives 0, and one 30
        // hours past gives -1.
        val daysBetween = ChronoUnit.DAYS.between(currentDate, endDate)
        return daysBetween
    }

    @Composable
    fun remainingDaysText(): String {
        val remainingDays = getRemainingDays()
        // Only end times at least a full day in the past are hidden. A missing endedAt yields 0
        // and is still shown as zero days.
        if(remainingDays < 0) return ""

        return stringResource(R.string.remaining_days, remainingDays)
    }

    @Composable
    fun getDistanceText(): String {
        // The saved unit preference defaults to 0, so the metric branch is used until another
        // value is stored.
        val unit = User.getInt("unit", 0)
        return when(unit) {
            // Distance is treated as metres: 850.0 shows 850 with unit_m, and 2500.0 shows 2.5
            // with unit_km.
            0 -> {
                // キロメートル
                if (distance < 1000) {
                    // toLong truncates, so 999.9 is shown as 999.
                    stringResource(R.string.unit_m, distance.toLong())
                } else {
                    stringResource(R.string.unit_km, distance / 1000f)
                }
            }
            // Converts metres to miles by dividing by 1609.344, so 3218.688 becomes 2.0.
            1 -> {
                // マイル
                stringResource(R.string.unit_mi, distance / 1609.344)
            }
            else -> ""
        }
    }

    /**
     * The shop's review status. Its key selects the label in statusString, and equality and
     * hashing cover all four fields.
     */
    data class State(
        var id: Int = 0,
        var name: String = "",
        var key: String = "",
        var value: Int = 0,
    ) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is State) return false

            return id == other.id &&
                    name == other.name &&
                    key == other.key &&
                    value == other.value
        }

        override fun hashCode(): Int {
            return Objects.hash(id, name, key, value)
        }
    }
}
