// The stand-in server's calls of the drawer's attribute rate and of the new-account registration, answered from
// more.json (beside accounts.json: each account's attribute graph by its public key, the mail domains the server
// refuses, and the registrations it has taken) and from the accounts, in the JSON shape of
// attribute_rate.api.GraphGetResponse and entry.entry.api.EntryResponse. A registration is kept: an address that is
// an account's or that has registered already is refused (EXIST_USER), as is one of a refused domain
// (DISABLE_MAIL_ADDRESS). The app's reCAPTCHA token can't be checked here.
package stubserver

import java.io.File
import java.util.WeakHashMap
import jp.co.bravoro.alligatorxx.net.Result
import org.json.JSONArray
import org.json.JSONObject

/** What each server holds of more.json, changed by the calls it is sent. */
private val moreData = WeakHashMap<ApiStubServer, JSONObject>()

/** more.json, beside the accounts file. */
internal val MORE_FILE = File(ApiStubServer.ACCOUNTS_FILE.parentFile, "more.json")

internal fun ApiStubServer.moreData() = synchronized(moreData) { moreData.getOrPut(this) { JSONObject(MORE_FILE.readText()) } }

/** The nine attributes that a graph counts, in GraphGetResponse's Data. */
private val ATTRIBUTES = arrayOf("bison", "bear", "pig", "wolf", "panther", "kong", "dog", "monkey", "cat")

internal fun ApiStubServer.moreAnswer(path: String, form: Map<String, String>): JSONObject? = when (path) {
    "graph/get" -> user(form)?.let { user -> success(graph(user)) } ?: result(Result.UNAUTHORIZED_ACCESS)
    "entry/entry" -> synchronized(moreData()) { entry(form["mail"].orEmpty(), form["language_key"].orEmpty()) }
    else -> null
}

/** The account's attribute graph: its level (the account's), its main and sub attributes and the nine counts. */
private fun ApiStubServer.graph(user: JSONObject): JSONObject {
    val graphs = moreData().getJSONArray("graphs")
    val graph = (0 until graphs.length()).map { graphs.getJSONObject(it) }
        .find { it.getString("public_key") == user.getString("public_key") } ?: JSONObject()
    return JSONObject(graph, arrayOf("main_attribute", "sub_attribute", *ATTRIBUTES))
        .put("attribute_level", user.getInt("attribute_level"))
        .apply { for (key in arrayOf("main_attribute", "sub_attribute", *ATTRIBUTES)) if (!has(key)) put(key, 0) }
}

/** Takes a registration of [mail], or refuses it. */
private fun ApiStubServer.entry(mail: String, languageKey: String): JSONObject {
    val data = moreData()
    val entries = data.getJSONArray("entries")
    val domains = data.getJSONArray("disabled_mail_domains")
    return when {
        accounts.any { it.getString("mail").equals(mail, ignoreCase = true) } ||
            (0 until entries.length()).any { entries.getJSONObject(it).getString("mail").equals(mail, ignoreCase = true) } ->
            result(Result.EXIST_USER)
        (0 until domains.length()).any { mail.substringAfterLast('@').equals(domains.getString(it), ignoreCase = true) } ->
            result(Result.DISABLE_MAIL_ADDRESS)
        else -> {
            entries.put(JSONObject().put("mail", mail).put("language_key", languageKey))
            result(Result.SUCCESS)
        }
    }
}

/** The addresses that have registered with this server, in their order. */
fun ApiStubServer.entries(): List<String> = synchronized(moreData()) {
    moreData().getJSONArray("entries").let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("mail") } }
}
