/*
 * Keeps one signaling WebSocket open to a configured endpoint, reads its text frames as JSON and
 * republishes them as typed events. setEndpoint must be called before connect. connect starts a
 * background loop that opens the session, passes each frame to onReceiveMessage one at a time, and
 * reopens the connection with growing waits when it ends. Parsed messages go out through the
 * signalingEvent shared flow, from which the other public flows are derived. send writes to
 * whichever session the loop last opened, and disconnect closes that session and cancels both
 * coroutine scopes.
 */
package jp.co.bravoro.alligatorxx.modules.call.websocket

import android.util.Log
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.plugins.websocket.webSocketSession
import io.ktor.websocket.Frame
import io.ktor.websocket.WebSocketSession
import io.ktor.websocket.close
import io.ktor.websocket.readText
import java.io.IOException
import java.net.URI
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import okio.utf8Size

class SignalingWebSocket @Inject constructor() {

    /**
     * Holds only the reconnect loop, so disconnect can stop reconnection by cancelling it apart
     * from message handling.
     */
    private val retryCoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Runs message parsing. The SupervisorJob keeps one failed message from cancelling the scope,
     * and the handler logs the WebSocketException that onReceiveMessage throws for bad JSON.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default + CoroutineExceptionHandler { _, e ->
        Log.e(TAG, "signaling message failed", e)
    })

    private lateinit var endpoint: URI

    /**
     * Has no replay and no buffer, so emit suspends until every current collector takes the event,
     * and events emitted with no collector are lost. Because the receive loop joins each parse, a
     * slow collector holds back reading of later frames.
     */
    private val _signalingEvent = MutableSharedFlow<SignalingEvent>()
    val signalingEvent: SharedFlow<SignalingEvent> = _signalingEvent.asSharedFlow()

    // The older call view models (call/incoming, call/outgoing) read the same events in these forms.
    val webSocketConnection: Flow<WebSocketConnection> = signalingEvent.mapNotNull {
        // GoAway and ReconnectIceServer have no WebSocketConnection form and are dropped from this
        // flow.
        when (it) {
            is SignalingEvent.Open -> WebSocketConnection.Open(it.session, it.config)
            is SignalingEvent.Close -> WebSocketConnection.Close(it.session, it.closeReason)
            is SignalingEvent.Error -> WebSocketConnection.Error(it.session, it.throwable)
            is SignalingEvent.SdpOffer -> WebSocketConnection.SdpOffer(it.sdpOffer)
            is SignalingEvent.SdpAnswer -> WebSocketConnection.SdpAnswer(it.sdpAnswer)
            is SignalingEvent.IceCandidate -> WebSocketConnection.IceCandidate(it.iceCandidate)
            is SignalingEvent.StatusResponse -> WebSocketConnection.StatusResponse(it.statusResponse)
            is SignalingEvent.GoAway, is SignalingEvent.ReconnectIceServer -> null
        }
    }
    /**
     * Each collector of these flows subscribes to signalingEvent on its own and sees only events
     * emitted after it starts.
     */
    val sdpOffer: Flow<Signaling.Response.SdpOffer> = signalingEvent.filterIsInstance<SignalingEvent.SdpOffer>().map { it.sdpOffer }
    val sdpAnswer: Flow<Signaling.Response.SdpAnswer> = signalingEvent.filterIsInstance<SignalingEvent.SdpAnswer>().map { it.sdpAnswer }
    val iceCandidate: Flow<Signaling.Response.IceCandidate> = signalingEvent.filterIsInstance<SignalingEvent.IceCandidate>().map { it.iceCandidate }
    val statusResponse: Flow<Signaling.Response.StatusResponse> = signalingEvent.filterIsInstance<SignalingEvent.StatusResponse>().map { it.statusResponse }

    private val client: HttpClient? = HttpClient(CIO) {
        install(Logging) {
            logger = object : Logger {
                override fun log(message: String) {
                    Log.i(TAG, message)
                }
            }
            // ALL logs full request and frame content through Log.i.
            level = LogLevel.ALL
        }
        install(WebSockets)
    }
    private var session : WebSocketSession? = null

    fun setEndpoint(endpoint: URI) {
        this.endpoint = endpoint
    }

    // Keeps reconnecting, doubling the wait after each closed or failed connection
    suspend fun connect() = withContext(Dispatchers.IO) {
        // Returns as soon as the loop is launched and does not wait for the first connection. Each
        // call starts another loop alongside any already running.
        retryCoroutineScope.launch {
            // Waits go 100, 200, 400, 800 ms and so on, with no upper bound, and start again from
            // 100 ms after a connection succeeds.
            var delayMillis = 100L
            while (isActive) {
                try {
                    Log.i(TAG, "connection open")
                    // Suspends until the handshake finishes. A failed handshake throws and is
                    // caught below, so it counts as a failed attempt.
                    session = client?.webSocketSession(endpoint.toString())
                    // Example: after three failures the next wait has grown to 800 ms. A success
                    // resets it here, so the next drop waits 100 ms and a failure right after that
                    // waits 200 ms.
                    delayMillis = 100L
                    // Collection ends when the incoming channel closes, and the loop then falls
                    // through to the wait and reconnects. Non-text frames are skipped.
                    session?.incoming?.consumeAsFlow()?.filterIsInstance<Frame.Text>()?.mapNotNull { it }?.collect { frame ->
                        val message = frame.readText()
                        // join returns even when parsing failed, so one bad message does not end
                        // the session.
                        onReceiveMessage(message).join()
                    }
                }catch (e: java.lang.Exception){
                    Log.i(TAG, "connection close")
                }
                Log.i(TAG, "delay $delayMillis")
                delay(delayMillis)
                delayMillis *= 2
            }
        }
    }

    /**
     * Each message is parsed on its own coroutine; the receive loop waits for it, so emission
     * follows arrival order.
     */
    private fun onReceiveMessage(message: String) = coroutineScope.launch(Dispatchers.IO) {
        // Empty frames are ignored without parsing.
        if (message.isEmpty()) return@launch
        // The Moshi instance is rebuilt for every message.
        val moshi = Moshi.Builder().apply {
            add(Signaling.MessagePayload.SdpOffer.Adapter())
            add(Signaling.MessagePayload.SdpAnswer.Adapter())
            add(Signaling.MessagePayload.IceCandidate.Adapter())
            // The subtype is picked by the "messageType" field; only the types listed here
            // can be decoded.
            add(
                PolymorphicJsonAdapterFactory.of(Signaling.Response::class.java, "messageType")
                    .withSubtype(Signaling.Response.SdpOffer::class.java, Signaling.MessageType.SDP_OFFER.name)
                    .withSubtype(Signaling.Response.SdpAnswer::class.java, Signaling.MessageType.SDP_ANSWER.name)
                    .withSubtype(Signaling.Response.IceCandidate::class.java, Signaling.MessageType.ICE_CANDIDATE.name)
                    .withSubtype(Signaling.Response.StatusResponse::class.java, Signaling.MessageType.STATUS_RESPONSE.name)
                    .withSubtype(Signaling.Response.GoAway::class.java, Signaling.MessageType.GO_AWAY.name)
                    .withSubtype(Signaling.Response.ReconnectIceServer::class.java, Signaling.MessageType.RECONNECT_ICE_SERVER.name)
            )
            add(KotlinJsonAdapterFactory())
        }.build()
        val response = try {
            // A JSON null literal yields null, and the message is ignored.
            moshi.adapter(Signaling.Response::class.java).fromJson(message) ?: return@launch
        }catch (e: com.squareup.moshi.JsonDataException){
            // Thrown out of the launched coroutine, this reaches the scope's handler and is only
            // logged.
            throw WebSocketException(e.message)
        }catch (e: IOException){
            throw WebSocketException(e.message)
        }
        // The casts rely on the messageType read here matching the subtype that the polymorphic
        // adapter picked from the same field.
        when (response.messageType) {
            Signaling.MessageType.SDP_OFFER -> {
                _signalingEvent.emit(SignalingEvent.SdpOffer(response as Signaling.Response.SdpOffer))
            }
            Signaling.MessageType.SDP_ANSWER -> {
                _signalingEvent.emit(SignalingEvent.SdpAnswer(response as Signaling.Response.SdpAnswer))
            }
            Signaling.MessageType.ICE_CANDIDATE -> {
                _signalingEvent.emit(
                    SignalingEvent.IceCandidate(
                        response as Signaling.Response.IceCandidate
                    )
                )
            }
            Signaling.MessageType.GO_AWAY -> {
                _signalingEvent.emit(SignalingEvent.GoAway(response as Signaling.Response.GoAway))
            }
            Signaling.MessageType.RECONNECT_ICE_SERVER -> {
                _signalingEvent.emit(
                    SignalingEvent.ReconnectIceServer(
                        response as Signaling.Response.ReconnectIceServer
                    )
                )
            }
            Signaling.MessageType.STATUS_RESPONSE -> _signalingEvent.emit(
            SignalingEvent.StatusResponse(
                response as Signaling.Response.StatusResponse
            )
        )
        }
    }

    suspend fun send(signalingRequest: Signaling.Request): Boolean = withContext(Dispatchers.IO) {
        // A request that serializes to null is not sent, and the call returns false.
        val str = signalingRequest.toJson() ?: return@withContext false
        // utf8Size logs the payload's length in UTF-8 bytes, which can differ from its character
        // count.
        Log.i(TAG, "send ${str.utf8Size()} $str")
        try {
            // A null session skips the send and returns false.
            session?.outgoing?.send(Frame.Text(str)) ?: return@withContext false
        }catch (e: IOException){
            // Only IOException is wrapped; other exception types pass through unchanged.
            throw WebSocketException(e.message)
        }
        true
    }

    @Throws(WebSocketException::class)
    fun disconnect() {
        try {
            // Closing runs on a launched coroutine, so disconnect returns before the session and
            // client are closed. Cancelling coroutineScope comes last so the close calls run
            // first.
            coroutineScope.launch(Dispatchers.IO) {
                session?.close()
                client?.close()
                coroutineScope.cancel()
            }
        }catch (e: IOException){
            throw WebSocketException(e.message)
        }
        // Stops the reconnect loop at once, and with it any collection of the current session's
        // frames.
        retryCoroutineScope.cancel()
    }

    companion object {
        /**
         * The class's simpleName, used as the log tag for every message here.
         */
        private val TAG = SignalingWebSocket::class.simpleName
    }
}
