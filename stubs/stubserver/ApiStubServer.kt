// Stand-in for the app's API server, which can't be had here: a small HTTP server on this machine's loopback
// (the JDK's com.sun.net.httpserver does the protocol work). It keeps the accounts that it is given and answers the
// calls of the app's start from them, in the JSON shape of the app's response classes ({"result": code, "data": ...},
// modules.auth.api.LoginCheckResponse and InitialGetResponse); it keeps the MQTT topics that the app registers
// (mqtt/register). Config.APPLICATION_URL, the app's setting of its server, is pointed at it by the start command and
// by the tests.
package stubserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import jp.co.bravoro.alligatorxx.net.Result
import org.json.JSONArray
import org.json.JSONObject

class ApiStubServer(accounts: JSONArray) : Closeable {
    /** Each account: its "mail", "password" and the "data" (modules.auth.api.Data) that a login hands out. */
    private val accounts = (0 until accounts.length()).map { accounts.getJSONObject(it) }
    /** The MQTT topics registered through mqtt/register (modules.mqtt.api.MqttApi), in their order. */
    val topics: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The server's base URL, for Config.APPLICATION_URL. */
    val url: String get() = "http://${server.address.hostString}:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> exchange.use { respond(it) } }
        server.start()
    }

    private fun respond(exchange: HttpExchange) {
        val form = exchange.requestBody.readBytes().toString(Charsets.UTF_8).split('&').filter { it.contains('=') }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val answer = answer(exchange.requestURI.path.removePrefix("/"), form)
        val bytes = (answer ?: JSONObject().put("error", "unknown call")).toString().toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(if (answer == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** The answer to one call (its path and form fields), or null for a call that this server doesn't know. */
    fun answer(path: String, form: Map<String, String>): JSONObject? = when (path) {
        "login/check" -> accounts.find { it.getString("mail") == form["mail"] && it.getString("password") == form["password"] }
            ?.let { success(it.getJSONObject("data")) } ?: result(Result.LOGIN_FAILURE)
        "initial/get" -> accounts.find { it.getJSONObject("data").getString("auth_key") == form["auth_key"] }
            ?.let { success(it.getJSONObject("data")) } ?: result(Result.UNAUTHORIZED_ACCESS)
        "mqtt/register" -> form["topic"]?.let { topics += it; result(Result.SUCCESS) }
        else -> null
    }

    private fun result(result: Result) = JSONObject().put("result", result.value)

    private fun success(data: JSONObject) = result(Result.SUCCESS).put("data", data)

    override fun close() = server.stop(0)

    companion object {
        /** The accounts that the start command's server holds. */
        val ACCOUNTS_FILE = File("../stubs/stubserver/accounts.json")

        fun fromFile(file: File = ACCOUNTS_FILE) = ApiStubServer(JSONArray(file.readText()))
    }
}
