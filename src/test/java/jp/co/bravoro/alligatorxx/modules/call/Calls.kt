package jp.co.bravoro.alligatorxx.modules.call

import android.Manifest
import android.media.RingtoneManager
import com.amazonaws.auth.AnonymousAWSCredentials
import com.amazonaws.kinesisvideo.utils.AwsV4Signer
import com.amazonaws.regions.Region
import com.amazonaws.regions.RegionUtils
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient
import com.amazonaws.services.cognitoidentity.model.GetCredentialsForIdentityRequest
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.WebSocket
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CompletionStage
import java.util.concurrent.CopyOnWriteArrayList
import jp.co.bravoro.alligatorxx.AwsIotStubRule
import jp.co.bravoro.alligatorxx.AwsIotStubTestBase
import jp.co.bravoro.alligatorxx.serverCall
import kvs.KinesisVideoStub
import org.json.JSONObject
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * Starts the Kinesis Video signalling stand-in (stubs/kvs) for a test, beside the AWS IoT and Cognito stand-in of [iot]
 * (whose Cognito hands out the credentials it lets in, and whose regions file the AWS SDK finds it by).
 */
class KinesisVideoStubRule(private val iot: AwsIotStubRule) : ExternalResource() {
    lateinit var stub: KinesisVideoStub
        private set

    override fun before() {
        stub = KinesisVideoStub(iot.stub)
        RegionUtils.init()
    }

    override fun after() = stub.close()
}

/** The rules of a call test class: [AwsIotStubTestBase]'s, then the Kinesis Video signalling stand-in beside its AWS IoT. */
abstract class CallTestBase : AwsIotStubTestBase() {
    @get:Rule(order = 2)
    val kvs = KinesisVideoStubRule(iot)
}

/** Grants the call permissions (microphone, Bluetooth), as a user who allowed them before. */
fun grantCallPermissions() = Shadows.shadowOf(RuntimeEnvironment.getApplication())
    .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)

/** Gives the device a ringtone (the default one's media), as the incoming call screen plays it. */
fun installRingtone() = ShadowMediaPlayer.addMediaInfo(
    DataSource.toDataSource(RuntimeEnvironment.getApplication(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)),
    ShadowMediaPlayer.MediaInfo(30000, 0),
)

/**
 * The other party's end of a call, scripted by a test: the account of [authKey] (an "auth_key=..." form field) joins
 * the signalling channel [channel] of [kvs], as its master or (with [clientId]) a viewer, with the Cognito credentials
 * that its call/auth gives, in a presigned URL as the app's KinesisVideoStream makes it. It keeps the messages it gets
 * and sends what the test says, in the channel's form (base64url payloads).
 */
class SignalingPeer(kvs: KinesisVideoStub, channel: String, authKey: String, val clientId: String? = null) : WebSocket.Listener {
    /** The messages received (senderClientId, messageType, messagePayload decoded). */
    val received: MutableList<JSONObject> = CopyOnWriteArrayList()
    private val text = StringBuilder()
    private val socket: WebSocket

    init {
        val auth = serverCall("call/auth", authKey).getJSONObject("data")
        val cognito = AmazonCognitoIdentityClient(AnonymousAWSCredentials()).apply { setRegion(Region.getRegion(REGION)) }
        val credentials = cognito.getCredentialsForIdentity(GetCredentialsForIdentityRequest().withIdentityId(auth.getString("identity_id"))
            .withLogins(mapOf("cognito-identity.amazonaws.com" to auth.getString("token")))).credentials
        val endpoint = kvs.webSocketEndpoint
        val query = "?X-Amz-ChannelARN=${URLEncoder.encode(channel, "UTF-8")}" +
            (clientId?.let { "&X-Amz-ClientId=$it" } ?: "")
        val uri = AwsV4Signer.sign(URI.create(endpoint + query), credentials.accessKeyId, credentials.secretKey,
            credentials.sessionToken, URI.create(endpoint), REGION, System.currentTimeMillis())
        socket = HttpClient.newHttpClient().newWebSocketBuilder().buildAsync(uri, this).join()
    }

    override fun onText(webSocket: WebSocket, data: CharSequence, last: Boolean): CompletionStage<*>? {
        text.append(data)
        if (last) {
            val message = JSONObject(text.toString())
            text.setLength(0)
            message.optString("messagePayload").takeIf { it.isNotEmpty() }?.let {
                message.put("messagePayload", JSONObject(String(Base64.getUrlDecoder().decode(it))))
            }
            received += message
        }
        webSocket.request(1)
        return null
    }

    /** The messages of [type] received so far. */
    fun received(type: String): List<JSONObject> = received.filter { it.getString("messageType") == type }

    /** Sends [action] with [payload] to [recipient] (the master's messages name one). */
    fun send(action: String, payload: JSONObject, recipient: String? = null) {
        val message = JSONObject().put("action", action).put("correlationId", UUID.randomUUID().toString())
            .put("messagePayload", Base64.getUrlEncoder().withoutPadding().encodeToString(payload.toString().toByteArray()))
        recipient?.let { message.put("recipientClientId", it) }
        socket.sendText(message.toString(), true).join()
    }

    /** An SDP of the peer's, with an audio section (and a video one for [video]). */
    fun sdp(type: String, video: Boolean = false) = JSONObject().put("type", type).put("sdp",
        "v=0\r\no=- ${UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE} 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n" +
            "m=audio 9 UDP/TLS/RTP/SAVPF 0\r\nc=IN IP4 0.0.0.0\r\na=mid:0\r\na=sendrecv\r\n" +
            (if (video) "m=video 9 UDP/TLS/RTP/SAVPF 96\r\nc=IN IP4 0.0.0.0\r\na=mid:1\r\na=sendrecv\r\n" else ""))

    /** A host candidate of the peer's on loopback. */
    fun candidate() = JSONObject().put("candidate", "candidate:1 1 udp 2122260223 127.0.0.1 50000 typ host")
        .put("sdpMid", "0").put("sdpMLineIndex", 0)

    fun close() {
        socket.sendClose(WebSocket.NORMAL_CLOSURE, "").join()
    }

    companion object {
        const val REGION = "ap-northeast-1"
    }
}
