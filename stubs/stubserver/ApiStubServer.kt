// Stand-in for the app's API server, which can't be had here: a small HTTP server on this machine's loopback
// (the JDK's com.sun.net.httpserver does the protocol work). It keeps the accounts that it is given and what the
// server holds for everyone (server.json: events, external links), and answers the calls of the app's start and of
// its contents screen from them (an account's calls by the auth_key they name), in the JSON shape of the app's response classes
// ({"result": code, "data": ...}: modules.auth.api.LoginCheckResponse, InitialGetResponse,
// profile.home.api.HomeGetNotifyResponse, filter.api.response.FilterEnabledResponse, event.api.EventsGetResponse,
// external_link.api.ExternalLinkGetResponse, location.api.response.LocationResponse). Config.APPLICATION_URL, the
// app's setting of its server, is pointed at it by the start command and by the tests. It keeps the MQTT topics that
// the app registers (mqtt/register). The calls that name their host in an absolute URL (HOSTS: entry/entry, graph/get,
// notification/get, push/regist) reach its HTTPS end on port 443 of HOSTS_ADDRESS, where the test JVM's hosts file
// (stubs/awsiot/hosts) maps those hosts, with the stand-ins' certificate (awsiot.StubTls); it answers them as the HTTP end
// does. The test JVM's TLS is the JDK's (robolectric.properties' conscryptMode=OFF), which alone can reach that end.
package stubserver

import android.location.Location
import awsiot.StubTls
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlin.math.roundToInt
import jp.co.bravoro.alligatorxx.net.Result
import org.json.JSONArray
import org.json.JSONObject

class ApiStubServer(accounts: JSONArray, internal val contents: JSONObject) : Closeable {
    /** Each account: its "mail", "password" and the "data" (modules.auth.api.Data) that a login hands out. */
    internal val accounts = (0 until accounts.length()).map { accounts.getJSONObject(it) }

    /** The MQTT topics registered through mqtt/register (modules.mqtt.api.MqttApi), in their order. */
    val topics: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    /**
     * The HTTPS end for HOSTS; none where port 443 of HOSTS_ADDRESS is taken (by another test JVM's server) or not
     * allowed.
     */
    private val https = runCatching { HttpsServer.create(InetSocketAddress(InetAddress.getByName(HOSTS_ADDRESS), 443), 0) }
        .onFailure { println("stub server: no HTTPS end for $HOSTS ($it)") }.getOrNull()

    /** The server's base URL, for Config.APPLICATION_URL. */
    val url: String get() = "http://${server.address.hostString}:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> exchange.use { respond(it) } }
        server.start()
        https?.apply {
            httpsConfigurator = HttpsConfigurator(StubTls.serverContext)
            createContext("/") { exchange -> exchange.use { respond(it) } }
            start()
        }
    }

    /** How long a call (by its path) takes to be answered, as over a network; none unless a test sets it. */
    @Volatile
    var latency: (String) -> Long = { 0L }

    private fun respond(exchange: HttpExchange) {
        Thread.sleep(latency(exchange.requestURI.path.removePrefix("/")))
        val body = exchange.requestBody.readBytes()
        val form = fields(exchange.requestURI.rawQuery) + fields(body.toString(Charsets.UTF_8)) + imageSizes(body)
        val answer = answer(exchange.requestURI.path.removePrefix("/"), form)
        println("stub server: ${exchange.requestMethod} ${exchange.requestURI} -> ${if (answer == null) 404 else 200}")
        val bytes = (answer ?: JSONObject().put("error", "unknown call")).toString().toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(if (answer == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    // A JSON body (a Retrofit @Body) gives its top-level members, each as its JSON text; a multipart body its parts
    // (multipartFields, ShopManagementCalls.kt); a form field sent more than
    // once (a list, e.g. evaluations[]) gets its values joined by commas.
    private fun fields(text: String?) = if (text.orEmpty().startsWith("--")) multipartFields(text!!) else if (text.orEmpty().startsWith("{")) JSONObject(text!!).let { body ->
        body.keys().asSequence().associateWith { body.get(it).toString() } } else text.orEmpty().split('&').filter { it.contains('=') }
        .groupBy({ URLDecoder.decode(it.substringBefore('='), "UTF-8") }, { URLDecoder.decode(it.substringAfter('='), "UTF-8") })
        .mapValues { it.value.joinToString(",") }

    /** The answer to one call (its path and its query and form fields), or null for a call that this server doesn't know. */
    fun answer(path: String, form: Map<String, String>): JSONObject? = maintenanceAnswer() ?: when (path) {
        "login/check" -> login(accounts.find { it.getString("mail") == form["mail"] && it.getString("password") == form["password"] })
            ?: result(Result.LOGIN_FAILURE)
        "initial/get" -> login(accounts.find { it.getJSONObject("data").getString("auth_key") == form["auth_key"] })
            ?: result(Result.UNAUTHORIZED_ACCESS)
        "home/getnotify" -> user(form)?.let { success(JSONObject(it, COUNTS)) } ?: result(Result.UNAUTHORIZED_ACCESS)
        "filters/enabled" -> user(form)?.let { success(it.getInt("filter_enable") == 1) } ?: result(Result.UNAUTHORIZED_ACCESS)
        "graph/get", "entry/entry" -> moreAnswer(path, form)
        "events/get" -> success(contents.getJSONArray("events"))
        "external-links/get" -> result(Result.SUCCESS).put("external_links", contents.getJSONArray("external_links"))
        "location/get" -> user(form)?.let { success(JSONArray(nearby(it, form))) } ?: result(Result.UNAUTHORIZED_ACCESS)
        "mqtt/register" -> form["topic"]?.let { topics += it; result(Result.SUCCESS) }
        "album/users/request", "album/users/request/ok", "album/users/request/ng" -> pagingAnswer(path, form)
        "notification/get", "message/getuser", "footprint/follower", "footprint/follow", "information/get", "invite/sendmail" -> jobsnotifyAnswer(path, form)
        "other/get", "like/send", "favorite/add", "favorite/delete", "breeding/add", "block/add", "report/send", "users/reports/types", "call/user-permissions/get", "call/user-permissions/update" -> profileAnswer(path, form)
        "app-setting/get", "app-setting/save", "notification/settings/get", "notification/settings/update", "setting/update", "recovery/changemail", "recovery/changemailauth", "recovery/changepassword", "recovery/changepasswordauth", "recovery/confirm", "help/get", "entry/withdrawal" -> settingAnswer(path, form)
        in IMAGE_CALLS -> imageAnswer(path, form)
        in TALK_CALLS -> talkAnswer(path, form)
        in CALL_CALLS -> callAnswer(path, form)
        in HOWL_CALLS -> howlAnswer(path, form)
        in EVENT_CALLS -> eventAnswer(path, form)
        "shadow/get", "shadow/update" -> shadowAnswer(path, form)
        in MEDIA_CALLS -> mediaAnswer(path, form)
        "push/regist" -> pushAnswer(path, form)
        in PAYMENT_CALLS -> paymentAnswer(path, form)
        else -> drawerAnswer(path, form) ?: jobslocAnswer(path, form) ?: shopManagementAnswer(path, form) ?: jobsshopAnswer(path, form)
            ?: shopDetailAnswer(path, form)
    }

    private fun login(account: JSONObject?) = account?.let { success(it.getJSONObject("data")) }

    /**
     * The data of the account that a call is made for: the one whose auth_key the call names. A call without a known
     * auth_key has none, and is refused (Result.UNAUTHORIZED_ACCESS), as the real server does.
     */
    internal fun user(form: Map<String, String>) =
        accounts.find { it.getJSONObject("data").getString("auth_key") == form["auth_key"] }?.getJSONObject("data")

    /** The data of the account whose public key is [publicKey]. */
    internal fun account(publicKey: String) =
        accounts.map { it.getJSONObject("data") }.find { it.getString("public_key") == publicKey }

    /**
     * The other accounts, nearest to the asked point first, a page (start, limit) of them as location.api Geolocation.
     * An account whose registration stopped at the profile or image step (regist_step 0 or 1) is not listed.
     */
    internal fun nearby(user: JSONObject, form: Map<String, String>): List<JSONObject> {
        val latitude = form["latitude"]?.toDouble() ?: user.getDouble("latitude")
        val longitude = form["longitude"]?.toDouble() ?: user.getDouble("longitude")
        return accounts.map { it.getJSONObject("data") }.filter { it.getString("public_key") != user.getString("public_key") }
            .filter { it.getInt("regist_step") !in 0..1 }
            .map { other ->
                val distance = FloatArray(1)
                Location.distanceBetween(latitude, longitude, other.getDouble("latitude"), other.getDouble("longitude"), distance)
                val images = other.getJSONArray("profile_images")
                JSONObject(other, arrayOf("public_key", "thumbnail", "login_date", "login_at", "howling_type"))
                    .put("profile_images", JSONArray((0 until images.length()).map { images.getJSONObject(it) }
                        .map { JSONObject(it, arrayOf("image_number", "file_name")).put("updated_at", it.getLong("updated_at") * 1000).put("mask", if (it.getBoolean("mask")) 1 else 0) }))
                    .put("distance", distance[0].roundToInt())
                    .put("is_favorite_follower", if (other.follows("favorites", user)) 1 else 0)
                    .put("is_breeding_follower", if (other.follows("breedings", user)) 1 else 0)
            }
            .sortedBy { it.getInt("distance") }.drop(form["start"]?.toInt() ?: 0).take(form["limit"]?.toInt() ?: Int.MAX_VALUE)
    }

    /** Whether this account's list [name] (public keys) holds [user]. */
    internal fun JSONObject.follows(name: String, user: JSONObject) = optJSONArray(name)
        ?.let { list -> (0 until list.length()).any { list.getString(it) == user.getString("public_key") } } == true

    internal fun result(result: Result) = JSONObject().put("result", result.value)

    internal fun success(data: Any) = result(Result.SUCCESS).put("data", data)

    override fun close() {
        https?.stop(0)
        server.stop(0)
    }

    companion object {
        /** The hosts that the app's calls name in absolute URLs, and the loopback address that the hosts file gives them. */
        val HOSTS = listOf("api.service.example", "api.sample-vendor.example", "api.app-server.example")
        const val HOSTS_ADDRESS = "127.0.0.2"

        /** The accounts that the start command's server holds. */
        val ACCOUNTS_FILE = File("../stubs/stubserver/accounts.json")

        /** What it holds for everyone: "events" (event.api.EventsGetResponse.Data) and "external_links". */
        val CONTENTS_FILE = File("../stubs/stubserver/server.json")

        /** The account data that home/getnotify answers with (profile.home.api.HomeGetNotifyResponse.Data). */
        private val COUNTS = arrayOf("notification_count", "message_count", "article_count", "video_link_count")

        fun fromFile(file: File = ACCOUNTS_FILE, contents: File = CONTENTS_FILE) =
            ApiStubServer(JSONArray(file.readText()), JSONObject(contents.readText()))
    }
}
