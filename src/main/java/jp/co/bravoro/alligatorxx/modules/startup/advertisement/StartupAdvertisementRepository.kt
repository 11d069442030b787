/*
 * Reads startup advertisements from the User store's "startup_ad" array and keeps the hidden file
 * names in "startup_ad.hidden". get and hide run on the IO dispatcher. getHideFileNames runs on
 * the caller's thread, and the model also calls it directly. hide reads the hidden list, appends
 * one name and writes the whole list back, then saves.
 */
package jp.co.bravoro.alligatorxx.modules.startup.advertisement

import android.util.Log
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.co.bravoro.alligatorxx.common.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import javax.inject.Inject

class StartupAdvertisementRepository @Inject constructor() {
    companion object{
        val TAG = StartupAdvertisementRepository::class.simpleName
    }
    suspend fun get(): List<StartupAdvertisement> = withContext(Dispatchers.IO) {
        val json = User.getArray("startup_ad", JSONArray()).toString()
        // A new Moshi instance and adapter are built on each call; the reflection factory lets
        // Kotlin default values fill in missing keys.
        val adapter: JsonAdapter<List<StartupAdvertisement>> = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(Types.newParameterizedType(List::class.java, StartupAdvertisement::class.java))
        // A null parse result becomes an empty list; an empty stored array also yields an empty
        // list.
        adapter.fromJson(json) ?: emptyList()
    }

    suspend fun hide(startupAdvertisement: StartupAdvertisement) = withContext(Dispatchers.IO) {
        val hideFileNames = getHideFileNames()
        // Hiding the same file name twice leaves a single entry.
        if (!hideFileNames.contains(startupAdvertisement.fileName)) {
            hideFileNames.add(startupAdvertisement.fileName)
        }
        // Writes and saves even when the name was already present.
        setHideFileNames(hideFileNames)
    }

    fun getHideFileNames(): MutableList<String> {
        val list = arrayListOf<String>()
        val array = User.getArray("startup_ad.hidden", JSONArray())
        Log.i(TAG, "非表示広告リスト $array")
        for (i in 0 until array.length()) {
            // Duplicates already in storage are skipped, so for ["a","a","b"] this returns
            // ["a","b"].
            if (!list.contains(array.get(i)))
                list.add(array.get(i) as String)
        }
        return list
    }

    private fun setHideFileNames(list: MutableList<String>) {
        val array = JSONArray()
        list.forEach {
            array.put(it)
        }
        // Replaces the stored array, and save persists it.
        User.setArray("startup_ad.hidden", array)
        User.save()
    }
}
