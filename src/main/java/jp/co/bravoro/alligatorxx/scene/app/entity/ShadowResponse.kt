package jp.co.bravoro.alligatorxx.scene.app.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The shadows list call's body, read with Gson: "data" holds the user's shadows.
 */
class ShadowResponse(
    @SerializedName("data") val shadows: ArrayList<Shadow> = ArrayList()
) {
    /**
     * One shadow: its number ("shadow"), where it stands, and until when it is in force
     * ("shadow_limit", read as epoch milliseconds).
     */
    class Shadow(
        @SerializedName("shadow") val number: Int = 0,
        @SerializedName("latitude") val latitude: Double = 0.0,
        @SerializedName("longitude") val longitude: Double = 0.0,
        @SerializedName("shadow_limit") val limitDate: Date = Date(0)
    ) {
        /** In force until the limit date has passed. */
        val isEnabled: Boolean
            get() = limitDate.time > System.currentTimeMillis()
    }
}
