/*
 * Keeps user settings in one in-memory JSONObject and persists it as a single JSON string under
 * "user" in the "user" SharedPreferences file. init must run first: it loads that string, moves
 * the auth key over from the legacy file, drops the "event" entry and registers a change listener
 * that decodes changed values into UserPreferences for the given listener. Setters only change
 * memory, so callers must call save() to persist them; apply(json) is the only method that saves
 * by itself. Any key containing KEY_AUTH is encrypted through Crypto when written and decrypted
 * when read. Getters fall back to a default when a key is missing or has the wrong type.
 */
package jp.co.bravoro.alligatorxx.common

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.os.Parcelable
import android.util.Log

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.io.Serializable

import jp.co.bravoro.alligatorxx.App
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferences
import jp.co.bravoro.alligatorxx.shared_preference.SharedPreferenceUpdateListener

import kotlinx.serialization.json.Json

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object User {
    private const val KEY_AUTH = "auth_key"
    private const val KEY_EVENT = "event"

    /**
     * Created in init, so the gson-based methods (getObject with a class, setObject with a
     * Serializable, setArray with Parcelables, setIntArray) throw
     * UninitializedPropertyAccessException if they run before init.
     */
    private lateinit var gson: Gson

    /**
     * Opened lazily through the App instance's context, not through the context passed to init.
     */
    private val pref by lazy { App.getInstance().applicationContext.getSharedPreferences("user", MODE_PRIVATE) }
    /**
     * Makes a second init return at once, so the store is not reloaded over unsaved changes and
     * the listener is not registered twice.
     */
    private var initialized = false
    /**
     * The whole store: every getter reads from it and every setter writes to it, and only save()
     * copies it to disk.
     */
    private var data: JSONObject = JSONObject()
    /**
     * Set in init; clear() and the change callback call it, so both need init to have run.
     */
    private lateinit var sharedPreferenceUpdateListener: SharedPreferenceUpdateListener

    fun init(context: Context, sharedPreferenceUpdateListener: SharedPreferenceUpdateListener) {
        if (initialized) {
            return
        }
        initialized = true
        this.sharedPreferenceUpdateListener = sharedPreferenceUpdateListener
        gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
        try {
            // A missing entry yields "{}", which gives an empty store; malformed JSON also falls
            // back to an empty store.
            data = JSONObject(pref.getString("user", "{}")!!)
        }
        catch (ex: NullPointerException) {
            data = JSONObject()
        }
        catch (ex: JSONException) {
            data = JSONObject()
        }

        // Migrate the auth key from the legacy preferences file
        if (!data.has(KEY_AUTH)) {
            // The legacy value is copied only when non-empty, and setString encrypts it because
            // the key contains KEY_AUTH. The legacy key is removed from the old file once copied.
            val oldSharedPreferences = context.getSharedPreferences("ninemonstersPref", MODE_PRIVATE)
            oldSharedPreferences?.let {
                if(oldSharedPreferences.contains(KEY_AUTH)){
                    var authKey = oldSharedPreferences.getString(KEY_AUTH, "")
                    if(authKey!!.isNotEmpty()){
                        setString(KEY_AUTH, authKey)
                        save()
                        oldSharedPreferences.edit().remove(KEY_AUTH).apply()
                    }
                }
            }
        }
        // Removed on every start and persisted at once, so no "event" value outlives a restart.
        if (data.has(KEY_EVENT)) {
            this.remove(KEY_EVENT)
            save()
        }
        registerOnSharedPreferenceChangeListener()
    }

    //For observer shredPreference change event
    private fun registerOnSharedPreferenceChangeListener() {
        pref.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener)
        Log.d("SharedPreferences", "SharedPreferenceChangeListener registered successfully $pref $onSharedPreferenceChangeListener")
    }
    fun unregisterOnSharedPreferenceChangeListener(){
        pref.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener)
        Log.d("SharedPreferences", "SharedPreferenceChangeListener unregistered successfully $pref $onSharedPreferenceChangeListener")
    }

    private val onSharedPreferenceChangeListener =
        object : SharedPreferences.OnSharedPreferenceChangeListener {
            private val TAG = "PreferenceChangeListener"

            // Reads the changed key's value as a string and decodes it as UserPreferences JSON,
            // ignoring unknown fields. Because save() writes everything under "user", each save
            // hands the listener the whole store. Android reports a null key when the file is
            // cleared.
            override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
                if (key != null) {
                    val value = sharedPreferences.all[key].toString()
                    val json = Json {
                        ignoreUnknownKeys = true
                    }
                    json.serializersModule
                    val userPreferences = json.decodeFromString(UserPreferences.serializer(), value)
                    sharedPreferenceUpdateListener.onChanged(userPreferences)

                    Log.d(
                        TAG,
                        "Preference changed: Key = $key, New Value = $sharedPreferences"
                    )
                } else {
                    Log.d(TAG, "Preferences cleared")
                }
            }
        }

    @JvmStatic
    @Synchronized
    fun save() {
        // The store is written as one string, replacing the previous one; apply() commits
        // asynchronously.
        val editor = pref.edit()
        editor.putString("user", data.toString())
        editor.apply()
    }

    @Synchronized
    fun clear() {
        // Wipes the whole "user" file, including the auth key, resets memory and notifies
        // onCleared directly.
        val editor = pref.edit()
        editor.clear()
        editor.apply()
        data = JSONObject()
        sharedPreferenceUpdateListener.onCleared()
    }

    @JvmStatic
    fun has(key: String): Boolean {
        return data.has(key)
    }

    @JvmStatic
    fun getInt(key: String): Int {
        // The sentinel marks a missing or non-numeric value. For example, getInt("x") with no "x"
        // returns -2147483647.
        return getInt(key, Int.MIN_VALUE + 1)
    }

    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int {
        return try {
            data.getInt(key)
        } catch (e: JSONException) {
            defaultValue
        }
    }

    @JvmStatic
    @Synchronized
    fun setInt(key: String, value: Int) {
        try {
            data.putOpt(key, value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @Synchronized
    fun setFloat(key: String, value: Float) {
        try {
            data.putOpt(key, value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun getLong(key: String): Long {
        // The default is 0, so a missing key and a stored 0 look the same.
        return getLong(key, 0)
    }

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long {
        return try {
            data.getLong(key)
        } catch (e: JSONException) {
            defaultValue
        }
    }

    @JvmStatic
    @Synchronized
    fun setLong(key: String, value: Long) {
        try {
            data.putOpt(key, value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun getDouble(key: String): Double {
        return getDouble(key, 0.toDouble())
    }

    @JvmStatic
    fun getDouble(key: String, defaultValue: Double): Double {
        return try {
            data.getDouble(key)
        } catch (e: JSONException) {
            defaultValue
        }
    }

    @Synchronized
    fun setDouble(key: String, value: Double) {
        try {
            data.putOpt(key, value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    @Synchronized
    fun setBoolean(key: String, b: Boolean) {
        try {
            data.putOpt(key, b)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun getBoolean(key: String): Boolean {
        return getBoolean(key, false)
    }

    /**
     * Checks run in order: a String is parsed as an integer and must be positive ("1" gives true,
     * "0" false, "true" throws and falls to the default). An Int must be positive (2 gives true,
     * -1 false). Anything else goes through JSONObject.getBoolean, and a failure there also
     * returns the default.
     */
    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        try {
            if (!data.has(key)) {
                return defaultValue
            }
            val objValue = data[key]
            if (objValue is String) {
                val s = data.getString(key)
                return s.toInt() > 0
            }
            return if (objValue is Int) {
                val intValue = data.getInt(key)
                intValue > 0
            } else {
                data.getBoolean(key)
            }
        } catch (err: Exception) {
            err.printStackTrace()
        }
        return defaultValue
    }

    @JvmStatic
    fun getString(key: String): String {
        return getString(key, "")
    }

    /**
     * isNull is true both for a missing key and for JSON null, so either returns defaultValue. Any
     * exception is swallowed and the default is returned.
     */
    @JvmStatic
    fun getString(key: String, defaultValue: String): String {
        var value = defaultValue
        try {
            if (!data.isNull(key)) {
                val tmpValue = data.getString(key)
                // Auth keys are stored encrypted
                if (key.contains(KEY_AUTH)) {
                    val decryptAuthKey = Crypto.instance.decrypt(tmpValue)
                    // If decryption returns null, the caller gets defaultValue rather than the
                    // stored ciphertext.
                    if (decryptAuthKey != null) {
                        value = decryptAuthKey
                    }
                } else {
                    value = tmpValue
                }
            }
        } catch (err: Exception) {
        }
        return value.toString()
    }

    @JvmStatic
    @Synchronized
    fun setString(key: String, v: String?) {
        var value = v
        if (key.contains(KEY_AUTH)) {
            val instance = Crypto.instance
            value = instance.encrypt(v!!)
        }
        try {
            data.putOpt(key, value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    @JvmOverloads
    fun getObject(key: String, defaultValue: JSONObject = JSONObject()): JSONObject {
        return try {
            data.getJSONObject(key)
        } catch (e: Exception) {
            defaultValue
        }
    }

    /**
     * Returns an object only when the stored value is a String, as setObject(key, Serializable)
     * writes it; a nested JSONObject gives null.
     */
    fun <T> getObject(key: String, clazz: Class<T>): T? {
        try {
            if (data.has(key)) {
                if (data[key] is String) {
                    val json = data.getString(key)
                    return gson.fromJson(json, clazz)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    @Synchronized
    fun setObject(key: String, value: Any?) {
        try {
            data.putOpt(key, value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @Synchronized
    fun setObject(key: String, value: Serializable) {
        val json = gson.toJson(value)
        try {
            data.putOpt(key, json)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @Synchronized
    fun setCurrentLocation(latitude: Double, longitude: Double) {
        val values = getObject("current_location")
        try {
            values.put("latitude", latitude)
            values.put("longitude", longitude)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        setObject("current_location", values)
    }

    @Synchronized
    fun setAlternateLocation(latitude: Double, longitude: Double) {
        val values = getObject("alternate_location")
        try {
            values.put("latitude", latitude)
            values.put("longitude", longitude)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        setObject("alternate_location", values)
    }

    /**
     * Not synchronized, and it changes memory only.
     */
    fun remove(key: String) {
        try {
            data.remove(key)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    @Synchronized
    fun apply(json: JSONObject) {
        val iter = json.keys()
        while (iter.hasNext()) {
            val key = iter.next()
            val value = if (!json.isNull(key)) {
                var tmpValue = json.opt(key)
                if (key.contains(KEY_AUTH)) {
                    if (tmpValue != null) {
                        tmpValue = Crypto.instance.encrypt(tmpValue as String)
                    }
                }
                tmpValue
            } else {
                null
            }
            try {
                data.putOpt(key, value)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        save()
    }


    @JvmStatic
    fun getArray(key: String): JSONArray {
        // A fresh empty array is the default, so a missing key never yields null.
        return getArray(key, object : JSONArray() {})
    }

    @JvmStatic
    fun getArray(key: String, jsonArray: JSONArray): JSONArray {
        return try {
            data.getJSONArray(key)
        } catch (err: Exception) {
            jsonArray
        }
    }

    @JvmStatic
    @Synchronized
    fun setArray(key: String, value: JSONArray) {
        try {
            data.putOpt(key, value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @Suppress("unused")
    @Synchronized
    fun setArray(key: String, list: List<Parcelable>) {
        // Gson output is parsed back into a JSONArray, so the list is stored as a nested array,
        // not as a string.
        val s = gson.toJson(list)
        try {
            data.putOpt(key, JSONArray(s))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @Synchronized
    fun setIntArray(key: String, list: List<Int>) {
        val s = gson.toJson(list)
        try {
            data.putOpt(key, JSONArray(s))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun getIntArray(key: String): IntArray {
        return getIntArray(key, IntArray(0))
    }

    /**
     * A missing key yields an empty array, not defaultValues, because getArray already substitutes
     * an empty one. If any element fails conversion, the whole defaultValues is returned. For
     * example, [1,"2",3] gives [1,2,3], but [1,"a"] gives defaultValues.
     */
    fun getIntArray(key: String, defaultValues: IntArray): IntArray {
        val array = getArray(key)
        val result = IntArray(array.length())
        try {
            val length = array.length()
            for (i in 0 until length) {
                result[i] = array.getInt(i)
            }
        } catch (err: Exception) {
            return defaultValues
        }
        return result
    }
}
