package jp.co.bravoro.alligatorxx.modules.call.api.response.settings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import jp.co.bravoro.alligatorxx.modules.call.IncomingPermission
import jp.co.bravoro.alligatorxx.modules.call.api.response.IntToBooleanTypeAdapter
import jp.co.bravoro.alligatorxx.modules.call.api.response.IntToIncomingPermissionTypeAdapter

/**
 * Gson fills this from the settings and update responses (through SettingsDeserializer and
 * UpdateDeserializer). A field missing from the JSON stays null.
 */
class Data (
    /**
     * 着信拒否状態
     */
    @SerializedName("incoming")
    @Expose
    @JsonAdapter(IntToBooleanTypeAdapter::class)
    var incoming: Boolean? = null,
    /**
     * 着信許可
     */
    @Json(name = "incoming_permission")
    @SerializedName("incoming_permission")
    @Expose
    @JsonAdapter(IntToIncomingPermissionTypeAdapter::class)
    val incomingPermission: IncomingPermission? = null
)
