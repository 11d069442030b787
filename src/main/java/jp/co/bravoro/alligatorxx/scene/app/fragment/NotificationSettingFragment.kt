/*
 * Shows the user's notification settings from the server as a spinner and switches, and sends the
 * edited values back when the save button is tapped. onCreate builds the JSONLoader, and
 * onViewCreated binds every view before it calls load(), because the load callback writes to those
 * views. load() parses the response "data" object into NotificationSettingData, then applies it to
 * the views on the main thread and copies it into User storage. save() encodes the spinner
 * position and each switch as 1 or 0, and after the response it writes the same values to User.
 * In-app vibration lives only in User storage, with a default of true, and is never part of either
 * request.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.config.Config
import jp.co.bravoro.alligatorxx.net.JSONLoader
import jp.co.bravoro.alligatorxx.net.JSONLoaderListener
import jp.co.bravoro.alligatorxx.net.Parameters
import jp.co.bravoro.alligatorxx.net.ResponseData

class NotificationSettingFragment : Fragment() {
    /**
     * Its selected position is the server's notify_type integer itself, both when loading and when
     * saving.
     */
    lateinit var notifyType: Spinner
    lateinit var like: SwitchCompat
    lateinit var favorite: SwitchCompat
    lateinit var breeding: SwitchCompat
    lateinit var message: SwitchCompat
    lateinit var matching: SwitchCompat
    lateinit var howlingAppeal: SwitchCompat
    lateinit var news: SwitchCompat
    lateinit var albumRequest: SwitchCompat
    lateinit var albumResponse: SwitchCompat
    lateinit var albumRequestNotify: SwitchCompat
    /**
     * Created in onCreate because it needs a Context, and it must exist before onViewCreated calls
     * load().
     */
    private lateinit var jsonLoader: JSONLoader
    lateinit var displayMessageOnPushNotification: SwitchCompat
    lateinit var inAppVibration: SwitchCompat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        jsonLoader = JSONLoader(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.notification_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        notifyType = view.findViewById(R.id.notify_type)
        like = view.findViewById(R.id.like)
        favorite = view.findViewById(R.id.favorite)
        breeding = view.findViewById(R.id.breeding)
        message = view.findViewById(R.id.message)
        matching = view.findViewById(R.id.matching)
        howlingAppeal = view.findViewById(R.id.howling_appeal)
        news = view.findViewById(R.id.news)
        albumRequest = view.findViewById(R.id.album_request)
        albumResponse = view.findViewById(R.id.album_response)
        albumRequestNotify = view.findViewById(R.id.album_request_notify)
        displayMessageOnPushNotification = view.findViewById(R.id.display_message_on_push_notification)
        inAppVibration = view.findViewById(R.id.in_app_vibration)
        // Read from local storage rather than the server, so it shows true until a value has been
        // stored.
        inAppVibration.isChecked = User.getBoolean("in_app_vibration", true)

        view.findViewById<Button>(R.id.save_button).setOnClickListener {
            save()
        }

        // Called last, so that every lateinit view is bound before the response handler touches
        // it.
        load()
    }

    private fun load() {
        // Posting through a main-looper Handler keeps the view updates on the UI thread, whichever
        // thread onResponse is called on.
        val handler = Handler(Looper.getMainLooper())
        val parameters = Parameters()
        parameters.add("auth_key", User.getString("auth_key"))
        jsonLoader.load(
            Config.APPLICATION_URL + "notification/settings/get",
            parameters,
            object : JSONLoaderListener() {
                override fun onResponse(responseData: ResponseData) {
                    val gson = Gson()
                    // If the response has no "data" object, the elvis return leaves onResponse
                    // early, and the views and stored values stay unchanged.
                    val data = gson
                        .fromJson(
                            responseData.data.optJSONObject("data")?.toString() ?: return
                            , NotificationSettingData::class.java)

                    handler.post {
                        // The integer is used directly as a spinner index, so notify_type 2
                        // selects the third entry.
                        notifyType.setSelection(data.notifyType)
                        // Only exactly 1 turns a switch on, so 0 or any other value, such as 2,
                        // leaves it off.
                        like.isChecked = data.settings.like == 1
                        favorite.isChecked = data.settings.favorite == 1
                        breeding.isChecked = data.settings.breeding == 1
                        message.isChecked = data.settings.message == 1
                        matching.isChecked = data.settings.matching == 1
                        howlingAppeal.isChecked = data.settings.howlingAppeal == 1
                        news.isChecked = data.settings.news == 1
                        albumRequest.isChecked = data.settings.albumRequest == 1
                        albumResponse.isChecked = data.settings.albumResponse == 1
                        albumRequestNotify.isChecked = data.albumRequestNotify == 1
                        // This flag is applied to its switch but is not written to User storage
                        // here or in save().
                        displayMessageOnPushNotification.isChecked = data.displayMessageOnPushNotification == 1
                        // Reapplied from local storage because the server data carries no
                        // vibration field.
                        inAppVibration.isChecked = User.getBoolean("in_app_vibration", true)

                        // Store the loaded values once they are applied to the views
                        User.setInt("notify_type", notifyType.selectedItemPosition)
                        User.setBoolean("like", like.isChecked)
                        User.setBoolean("favorite", favorite.isChecked)
                        User.setBoolean("breeding", breeding.isChecked)
                        User.setBoolean("message", message.isChecked)
                        User.setBoolean("matching", matching.isChecked)
                        User.setBoolean("howling_appeal", howlingAppeal.isChecked)
                        User.setBoolean("news", news.isChecked)
                        User.setBoolean("album_request", albumRequest.isChecked)
                        User.setBoolean("album_response", albumResponse.isChecked)
                        User.setBoolean("album_request_notify", albumRequestNotify.isChecked)
                        User.save()
                    }
                }
            }
        )
    }

    private fun save() {
        // The activity is captured now so that the completion Toast in the callback can use it.
        val activity = requireActivity()
        Toast.makeText(activity, R.string.loading, Toast.LENGTH_SHORT).show()

        val parameters = Parameters()
        parameters.add("auth_key", User.getString("auth_key"))
        parameters.add("notify_type", notifyType.selectedItemPosition)
        // Switches inside the nested settings object are sent as bracketed keys, for example
        // settings[like]=1. The two top-level flags below use plain keys, matching the layout that
        // NotificationSettingData reads.
        parameters.add("settings[like]", if (like.isChecked) 1 else 0)
        parameters.add("settings[favorite]", if (favorite.isChecked) 1 else 0)
        parameters.add("settings[breeding]", if (breeding.isChecked) 1 else 0)
        parameters.add("settings[message]", if (message.isChecked) 1 else 0)
        parameters.add("settings[matching]", if (matching.isChecked) 1 else 0)
        parameters.add("settings[howling_appeal]", if (howlingAppeal.isChecked) 1 else 0)
        parameters.add("settings[news]", if (news.isChecked) 1 else 0)
        parameters.add("settings[album_request]", if (albumRequest.isChecked) 1 else 0)
        parameters.add("settings[album_response]", if (albumResponse.isChecked) 1 else 0)
        parameters.add("album_request_notify", if (albumRequestNotify.isChecked) 1 else 0)
        parameters.add("display_message_on_push_notification", if (displayMessageOnPushNotification.isChecked) 1 else 0)

        jsonLoader.load(
            Config.APPLICATION_URL + "notification/settings/update",
            parameters,
            object: JSONLoaderListener() {
                // The response body is not inspected. The stored values are read from the switches
                // when the response arrives, so a toggle made after tapping save is stored locally
                // even though it was not sent.
                override fun onResponse(responseData: ResponseData) {
                    User.setInt("notify_type", notifyType.selectedItemPosition)
                    User.setBoolean("like", like.isChecked)
                    User.setBoolean("favorite", favorite.isChecked)
                    User.setBoolean("breeding", breeding.isChecked)
                    User.setBoolean("message", message.isChecked)
                    User.setBoolean("matching", matching.isChecked)
                    User.setBoolean("howling_appeal", howlingAppeal.isChecked)
                    User.setBoolean("news", news.isChecked)
                    User.setBoolean("album_request", albumRequest.isChecked)
                    User.setBoolean("album_response", albumResponse.isChecked)
                    User.setBoolean("album_request_notify", albumRequestNotify.isChecked)
                    // Only saved locally, since it was not among the request parameters.
                    User.setBoolean("in_app_vibration", inAppVibration.isChecked)
                    User.save()

                    Toast.makeText(activity, R.string.complete, Toast.LENGTH_SHORT).show()
                }
            }
        )
    }

    /**
     * Gson fills this from the "data" object by the SerializedName keys, and the nested "settings"
     * object becomes Settings.
     */
    data class NotificationSettingData(
        @SerializedName("notify_type") var notifyType: Int,
        @SerializedName("settings") var settings: Settings,
        @SerializedName("display_message_on_push_notification") var displayMessageOnPushNotification: Int,
        @SerializedName("album_request_notify") var albumRequestNotify: Int
    )
    /**
     * Properties without SerializedName, such as like and news, match JSON keys with exactly the
     * same name. The declaration order does not affect parsing, so matching coming before message
     * is harmless.
     */
    data class Settings(
        var like: Int,
        var favorite: Int,
        var breeding: Int,
        var matching: Int,
        var message: Int,
        @SerializedName("howling_appeal") var howlingAppeal: Int,
        var news: Int,
        @SerializedName("album_request") var albumRequest: Int,
        @SerializedName("album_response") var albumResponse: Int
    )
}
