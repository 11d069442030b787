// Stand-in for AWS IoT Core's MQTT and for Amazon Cognito Identity, which the app's MQTT (modules.mqtt.domain.MqttModel,
// through the AWS SDK) reaches and which can't be had here. On this machine's loopback:
// - Cognito Identity over HTTPS (the JDK's HttpsServer): GetId and GetCredentialsForIdentity in AWS JSON 1.1. It hands
//   out identities and temporary credentials and keeps them. The SDK finds it through its regions override file
//   (SDKGlobalConfiguration.REGIONS_FILE_OVERRIDE_SYSTEM_PROPERTY), which regionsFile is. Developer-authenticated
//   identities (the calls' Cognito, modules.call.kvs) come from GetOpenIdTokenForDeveloperIdentity, which the app's
//   server calls (stubs/stubserver/CallCalls.kt): an identity for each developer login, and a token that
//   GetCredentialsForIdentity then asks for. Other stand-ins add their endpoints to the regions file (addEndpoint).
// - IoT's MQTT over WebSocket: the moquette broker does MQTT and WebSocket. The SDK connects to its endpoint on port 443
//   with a SigV4-signed URL (/mqtt?X-Amz-...), a path that moquette's WebSocket doesn't take; so a TLS end on port 443
//   (the JDK's SSLServerSocket) lets in the credentials that the Cognito stand-in handed out and hands each connection
//   to moquette at its path. The broker relays what is published; publish() puts a message on a topic as the app's
//   server does.
// The certificate is the stand-ins' own (StubTls: self-signed, for HOST and 127.0.0.1 among others); a test trusts it
// through trustStore and clientContext. HOST is mapped to loopback by the test JVM's hosts file (`hosts` beside this file).
package awsiot

import com.amazonaws.regions.RegionUtils
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import io.moquette.BrokerConstants
import io.moquette.broker.Server
import io.moquette.broker.config.MemoryConfig
import io.moquette.interception.AbstractInterceptHandler
import io.moquette.interception.messages.InterceptSubscribeMessage
import io.moquette.interception.messages.InterceptUnsubscribeMessage
import io.netty.buffer.Unpooled
import io.netty.handler.codec.mqtt.MqttMessageBuilders
import io.netty.handler.codec.mqtt.MqttQoS
import java.io.Closeable
import java.io.File
import java.io.InputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.util.Properties
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.SSLContext
import kotlin.concurrent.thread
import org.json.JSONObject

class AwsIotStub(dir: File) : Closeable {
    private val loopback = InetAddress.getLoopbackAddress()

    /** The identities handed out by GetId and GetOpenIdTokenForDeveloperIdentity. */
    val identities: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** Access key id -> identity, for the credentials handed out by GetCredentialsForIdentity. */
    internal val accessKeys: MutableMap<String, String> = ConcurrentHashMap()
    /** Developer login (pool, provider, user) -> identity, and identity -> its OpenID token, of GetOpenIdTokenForDeveloperIdentity. */
    private val developerIdentities: MutableMap<String, String> = ConcurrentHashMap()
    private val openIdTokens: MutableMap<String, String> = ConcurrentHashMap()
    /** Service name -> port on loopback, of the services that the regions file names here. */
    private val endpoints: MutableMap<String, Int> = ConcurrentHashMap()
    /** The topic filters that clients are subscribed to. */
    val subscriptions: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The certificate alone, for the clients' trust (PKCS12, PASSWORD): the stand-ins' own (StubTls). */
    val trustStore = StubTls.trustStore
    /** The AWS SDK's regions, with Cognito Identity of REGION here. */
    val regionsFile = File(dir, "awsiot-stub-regions.xml")
    internal val serverContext: SSLContext = StubTls.serverContext
    /** A TLS context that trusts the stand-ins alone. */
    val clientContext: SSLContext = StubTls.clientContext

    private val cognito: HttpsServer
    private val broker = Server()
    private val webSocketPort = ServerSocket(0, 0, loopback).use { it.localPort }
    private val front: ServerSocket

    init {
        dir.mkdirs()
        cognito = HttpsServer.create(InetSocketAddress(loopback, 0), 0).apply {
            httpsConfigurator = HttpsConfigurator(serverContext)
            createContext("/") { exchange -> exchange.use { cognito(it) } }
            start()
        }
        addEndpoint("cognito-identity", cognito.address.port)

        broker.startServer(MemoryConfig(Properties().apply {
            setProperty(BrokerConstants.HOST_PROPERTY_NAME, "127.0.0.1")
            setProperty(BrokerConstants.PORT_PROPERTY_NAME, BrokerConstants.DISABLED_PORT_BIND)
            setProperty(BrokerConstants.WEB_SOCKET_PORT_PROPERTY_NAME, webSocketPort.toString())
            setProperty(BrokerConstants.PERSISTENCE_ENABLED_PROPERTY_NAME, "false")
            setProperty(BrokerConstants.ALLOW_ANONYMOUS_PROPERTY_NAME, "true")
            setProperty(BrokerConstants.ENABLE_TELEMETRY_NAME, "false")
            setProperty(BrokerConstants.NETTY_EPOLL_PROPERTY_NAME, "false")
        }), listOf(object : AbstractInterceptHandler() {
            override fun getID() = "awsiot-stub"
            override fun onSubscribe(msg: InterceptSubscribeMessage) { subscriptions += msg.topicFilter }
            override fun onUnsubscribe(msg: InterceptUnsubscribeMessage) { subscriptions -= msg.topicFilter }
            override fun onSessionLoopError(error: Throwable) = error.printStackTrace()
        }))

        front = serverContext.serverSocketFactory.createServerSocket().apply {
            reuseAddress = true
            bind(InetSocketAddress(loopback, 443))
        }
        thread(isDaemon = true, name = "awsiot-stub-front") {
            while (true) {
                val client = runCatching { front.accept() }.getOrNull() ?: break
                thread(isDaemon = true, name = "awsiot-stub-connection") { relay(client) }
            }
        }
    }

    /**
     * Names the HTTPS endpoint of [service] in REGION as this machine's loopback at [port] in the regions file (the SDK
     * reads it again on RegionUtils.init()). The SDK's regions (names and domains), with the services added here; other
     * services keep their endpoints' usual form (service.region.domain).
     */
    fun addEndpoint(service: String, port: Int) {
        endpoints[service] = port
        regionsFile.writeText(RegionUtils.getRegions().joinToString("", "<XmlResponse><Regions>", "</Regions></XmlResponse>") {
            "<Region><Name>${it.name}</Name><Domain>${it.domain}</Domain>" + (if (it.name != REGION) "" else
                endpoints.entries.joinToString("") { (name, port) ->
                    "<Endpoint><ServiceName>$name</ServiceName><Http>false</Http><Https>true</Https>" +
                        "<Hostname>127.0.0.1:$port</Hostname></Endpoint>"
                }) + "</Region>"
        })
    }

    /** The endpoint (host name) for AWSIotMqttManager, Config.IOT_ENDPOINT. */
    val endpoint: String get() = HOST

    /** Publishes [payload] on [topic] to its subscribers, as the app's server does. */
    fun publish(topic: String, payload: String) {
        broker.internalPublish(
            MqttMessageBuilders.publish().topicName(topic).retained(false).qos(MqttQoS.AT_MOST_ONCE)
                .payload(Unpooled.copiedBuffer(payload.toByteArray(Charsets.UTF_8))).build(),
            "awsiot-stub"
        )
    }

    private fun cognito(exchange: HttpExchange) {
        val request = JSONObject(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
        val (status, answer) = when (exchange.requestHeaders.getFirst("X-Amz-Target")) {
            "AWSCognitoIdentityService.GetId" -> {
                val identity = request.getString("IdentityPoolId").substringBefore(':') + ":" + UUID.randomUUID()
                identities += identity
                200 to JSONObject().put("IdentityId", identity)
            }
            "AWSCognitoIdentityService.GetOpenIdTokenForDeveloperIdentity" -> {
                val pool = request.getString("IdentityPoolId")
                val logins = request.getJSONObject("Logins")
                val login = logins.keys().asSequence().first().let { "$pool/$it/${logins.getString(it)}" }
                val identity = developerIdentities.getOrPut(login) { pool.substringBefore(':') + ":" + UUID.randomUUID() }
                val token = UUID.randomUUID().toString()
                identities += identity
                openIdTokens[identity] = token
                200 to JSONObject().put("IdentityId", identity).put("Token", token)
            }
            "AWSCognitoIdentityService.GetCredentialsForIdentity" -> {
                val identity = request.getString("IdentityId")
                // A developer identity's credentials are given for its token alone.
                val token = request.optJSONObject("Logins")?.optString("cognito-identity.amazonaws.com")
                if (identity in identities && openIdTokens[identity].let { it == null || it == token }) {
                    val accessKey = "ASIA" + UUID.randomUUID().toString().replace("-", "").take(16).uppercase()
                    accessKeys[accessKey] = identity
                    200 to JSONObject().put("IdentityId", identity).put(
                        "Credentials", JSONObject().put("AccessKeyId", accessKey)
                            .put("SecretKey", UUID.randomUUID().toString()).put("SessionToken", UUID.randomUUID().toString())
                            .put("Expiration", System.currentTimeMillis() / 1000 + 3600)
                    )
                } else {
                    400 to JSONObject().put("__type", "ResourceNotFoundException").put("message", "Identity '$identity' not found.")
                }
            }
            else -> 400 to JSONObject().put("__type", "UnknownOperationException")
        }
        val bytes = answer.toString().toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/x-amz-json-1.1")
        exchange.responseHeaders.add("x-amzn-RequestId", UUID.randomUUID().toString())
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** One connection to port 443: its WebSocket upgrade request goes on to moquette at its path, then the bytes both ways. */
    private fun relay(client: Socket) = client.use {
        val input = client.getInputStream()
        val head = runCatching { readHead(input) }.getOrNull() ?: return
        val target = head.substringBefore("\r\n").split(' ').getOrNull(1).orEmpty()
        val query = target.substringAfter('?', "").split('&').filter { '=' in it }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        if (target.substringBefore('?') != BrokerConstants.WEBSOCKET_PATH ||
            query["X-Amz-Credential"]?.substringBefore('/')?.let { it in accessKeys } != true
        ) {
            client.getOutputStream().write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
            return
        }
        Socket(loopback, webSocketPort).use { broker ->
            broker.getOutputStream().write(head.replaceFirst(target, BrokerConstants.WEBSOCKET_PATH).toByteArray(Charsets.ISO_8859_1))
            val back = thread(isDaemon = true, name = "awsiot-stub-back") {
                runCatching { broker.getInputStream().copyTo(client.getOutputStream()) }
                runCatching { client.close() }
            }
            runCatching { input.copyTo(broker.getOutputStream()) }
            runCatching { broker.shutdownOutput() }
            back.join()
        }
    }

    /** The request line and headers, up to the blank line. */
    private fun readHead(input: InputStream): String {
        val head = StringBuilder()
        while (!head.endsWith("\r\n\r\n")) {
            val byte = input.read()
            check(byte >= 0) { "closed" }
            head.append(byte.toChar())
        }
        return head.toString()
    }

    override fun close() {
        runCatching { front.close() }
        broker.stopServer()
        cognito.stop(0)
    }

    companion object {
        /** The region of the app's Cognito configuration ("Chat" in res/raw/awsconfiguration_release.json). */
        const val REGION = "ap-northeast-1"
        /** An IoT endpoint's form (the SDK reads the region from it), under the loopback-only .localhost domain. */
        const val HOST = "broker.iot.$REGION.localhost"
        const val PASSWORD = StubTls.PASSWORD
    }
}
