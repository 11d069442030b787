// Stand-in for Amazon Kinesis Video Streams' WebRTC signalling, which the app's calls (modules.call.kvs.KinesisVideoStream,
// websocket.SignalingWebSocket) reach and which can't be had here. On this machine's loopback:
// - the control plane over HTTPS (the JDK's HttpsServer, with the certificate of the AWS IoT stand-in, whose Cognito
//   hands out the credentials that it lets in): GetSignalingChannelEndpoint (POST /getSignalingChannelEndpoint, as
//   the AWS SDK's AWSKinesisVideoClient sends it) gives a channel's endpoints by protocol, and GetIceServerConfig
//   (POST /v1/get-ice-server-config) its TURN servers: none here, as no media flows. A channel is any ARN of Kinesis
//   Video's form in REGION (the app's server names it, stubs/stubserver/CallCalls.kt); a request signed with
//   credentials that Cognito didn't hand out is refused (403), a channel ARN of another form is not found (404).
//   The SDK finds it through the regions file of the AWS IoT stand-in (addEndpoint).
// - the signalling channel, a WebSocket relay (netty's WebSocket server) at the endpoint that GetSignalingChannelEndpoint
//   gives for "WSS" (plain ws on loopback): a client connects with the channel's ARN (X-Amz-ChannelARN) and, as a
//   viewer, its client id (X-Amz-ClientId), in a URL presigned with the Cognito credentials (SigV4's query). A
//   viewer's message (action, messagePayload, correlationId) goes to the channel's master with the viewer's id as its
//   senderClientId; the master's goes to the viewer that its recipientClientId names; each arrives as the channel
//   sends it (senderClientId, messageType, messagePayload: the payload as it was sent, base64url). A message without a
//   recipient that is connected gets a STATUS_RESPONSE with the error back.
package kvs

import awsiot.AwsIotStub
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import io.netty.bootstrap.ServerBootstrap
import io.netty.channel.Channel
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInitializer
import io.netty.channel.SimpleChannelInboundHandler
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.SocketChannel
import io.netty.channel.socket.nio.NioServerSocketChannel
import io.netty.handler.codec.http.DefaultFullHttpResponse
import io.netty.handler.codec.http.FullHttpRequest
import io.netty.handler.codec.http.HttpHeaderNames
import io.netty.handler.codec.http.HttpObjectAggregator
import io.netty.handler.codec.http.HttpResponseStatus
import io.netty.handler.codec.http.HttpServerCodec
import io.netty.handler.codec.http.HttpVersion
import io.netty.handler.codec.http.QueryStringDecoder
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame
import io.netty.handler.codec.http.websocketx.WebSocketServerProtocolHandler
import io.netty.util.AttributeKey
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

class KinesisVideoStub(private val iot: AwsIotStub) : Closeable {
    private val loopback = InetAddress.getLoopbackAddress()

    /** A channel's master connection and its viewers' by client id. */
    private class Members {
        @Volatile var master: Channel? = null
        val viewers: MutableMap<String, Channel> = ConcurrentHashMap()
    }

    /** The channels by ARN, with the connections that have joined them. */
    private val channels: MutableMap<String, Members> = ConcurrentHashMap()

    private val controlPlane: HttpsServer
    private val group = NioEventLoopGroup(1)
    private val relay: Channel

    init {
        controlPlane = HttpsServer.create(InetSocketAddress(loopback, 0), 0).apply {
            httpsConfigurator = HttpsConfigurator(iot.serverContext)
            createContext("/") { exchange -> exchange.use { control(it) } }
            start()
        }
        relay = ServerBootstrap().group(group).channel(NioServerSocketChannel::class.java)
            .childHandler(object : ChannelInitializer<SocketChannel>() {
                override fun initChannel(channel: SocketChannel) {
                    channel.pipeline().addLast(HttpServerCodec(), HttpObjectAggregator(1 shl 16), Admission(),
                        WebSocketServerProtocolHandler("/", null, true, 1 shl 16, false, true), Relay())
                }
            }).bind(InetSocketAddress(loopback, 0)).sync().channel()
        iot.addEndpoint("kinesisvideo", controlPlane.address.port)
    }

    /** The signalling channel's endpoint (GetSignalingChannelEndpoint's "WSS"). */
    val webSocketEndpoint: String get() = "ws://127.0.0.1:${(relay.localAddress() as InetSocketAddress).port}"

    private val httpsEndpoint: String get() = "https://127.0.0.1:${controlPlane.address.port}"

    /** Whether the channel [arn] has its master connected. */
    fun masterJoined(arn: String): Boolean = channels[arn]?.master?.isActive == true

    /** The client ids of the viewers connected to the channel [arn]. */
    fun viewers(arn: String): Set<String> = channels[arn]?.viewers?.filterValues { it.isActive }?.keys.orEmpty()

    private fun control(exchange: HttpExchange) {
        val request = JSONObject(exchange.requestBody.readBytes().toString(Charsets.UTF_8).ifEmpty { "{}" })
        val accessKey = exchange.requestHeaders.getFirst("Authorization").orEmpty().substringAfter("Credential=", "").substringBefore('/')
        val arn = request.optString("ChannelARN")
        val (status, answer) = when {
            accessKey !in iot.accessKeys -> 403 to JSONObject().put("__type", "UnrecognizedClientException")
                .put("message", "The security token included in the request is invalid.")
            !CHANNEL_ARN.matches(arn) -> 404 to JSONObject().put("__type", "ResourceNotFoundException")
                .put("message", "The requested channel is not found or not active.")
            exchange.requestURI.path == "/getSignalingChannelEndpoint" -> {
                val protocols = request.optJSONObject("SingleMasterChannelEndpointConfiguration")?.optJSONArray("Protocols") ?: JSONArray()
                200 to JSONObject().put("ResourceEndpointList", JSONArray((0 until protocols.length()).map { protocols.getString(it) }
                    .mapNotNull { protocol ->
                        when (protocol) {
                            "WSS" -> webSocketEndpoint
                            "HTTPS" -> httpsEndpoint
                            else -> null
                        }?.let { JSONObject().put("Protocol", protocol).put("ResourceEndpoint", it) }
                    }))
            }
            exchange.requestURI.path == "/v1/get-ice-server-config" -> 200 to JSONObject().put("IceServerList", JSONArray())
            else -> 404 to JSONObject().put("__type", "UnknownOperationException")
        }
        println("kvs stub: ${exchange.requestURI.path} $arn -> $status")
        val bytes = answer.toString().toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.responseHeaders.add("x-amzn-RequestId", java.util.UUID.randomUUID().toString())
        if (status != 200) exchange.responseHeaders.add("x-amzn-ErrorType", answer.getString("__type"))
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** Lets in a WebSocket upgrade for a channel ARN of the right form, presigned with credentials that Cognito handed out. */
    private inner class Admission : SimpleChannelInboundHandler<FullHttpRequest>(false) {
        override fun channelRead0(context: ChannelHandlerContext, request: FullHttpRequest) {
            val query = QueryStringDecoder(request.uri()).parameters()
            val arn = query["X-Amz-ChannelARN"]?.firstOrNull().orEmpty()
            val accessKey = query["X-Amz-Credential"]?.firstOrNull().orEmpty().substringBefore('/')
            if (accessKey !in iot.accessKeys || !CHANNEL_ARN.matches(arn)) {
                request.release()
                context.writeAndFlush(DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.FORBIDDEN).apply {
                    headers().set(HttpHeaderNames.CONTENT_LENGTH, 0)
                }).addListener { context.close() }
                return
            }
            context.channel().attr(ARN).set(arn)
            query["X-Amz-ClientId"]?.firstOrNull()?.let { context.channel().attr(CLIENT_ID).set(it) }
            context.fireChannelRead(request)
        }
    }

    /** Joins each connection to its channel once its handshake is done, and passes its messages on. */
    private inner class Relay : SimpleChannelInboundHandler<TextWebSocketFrame>() {
        override fun userEventTriggered(context: ChannelHandlerContext, event: Any) {
            if (event is WebSocketServerProtocolHandler.HandshakeComplete) {
                val members = channels.getOrPut(context.channel().attr(ARN).get()) { Members() }
                val clientId = context.channel().attr(CLIENT_ID).get()
                if (clientId == null) members.master = context.channel() else members.viewers[clientId] = context.channel()
                println("kvs stub: ${clientId ?: "master"} joined ${context.channel().attr(ARN).get()}")
            }
            super.userEventTriggered(context, event)
        }

        override fun channelRead0(context: ChannelHandlerContext, frame: TextWebSocketFrame) {
            val message = JSONObject(frame.text())
            val members = channels[context.channel().attr(ARN).get()] ?: return
            val clientId = context.channel().attr(CLIENT_ID).get()
            val recipientId = message.optString("recipientClientId").takeIf { it.isNotEmpty() }
            val recipient = if (clientId != null) members.master else recipientId?.let { members.viewers[it] }
            if (recipient == null || !recipient.isActive) {
                context.channel().writeAndFlush(TextWebSocketFrame(JSONObject().put("messageType", "STATUS_RESPONSE")
                    .put("statusResponse", JSONObject().put("correlationId", message.optString("correlationId"))
                        .put("errorType", "InvalidArgumentException").put("statusCode", "400")
                        .put("description", "The recipient isn't connected to the channel.").put("success", false))
                    .toString()))
                return
            }
            recipient.writeAndFlush(TextWebSocketFrame(JSONObject().put("messageType", message.getString("action"))
                .put("messagePayload", message.getString("messagePayload"))
                .apply { if (clientId != null) put("senderClientId", clientId) }.toString()))
        }
    }

    override fun close() {
        relay.close().sync()
        group.shutdownGracefully(0, 0, java.util.concurrent.TimeUnit.SECONDS)
        controlPlane.stop(0)
    }

    companion object {
        /** A signalling channel's ARN in AwsIotStub.REGION: arn:aws:kinesisvideo:REGION:ACCOUNT:channel/NAME/CREATION. */
        private val CHANNEL_ARN = Regex("arn:aws:kinesisvideo:${AwsIotStub.REGION}:\\d{12}:channel/[^/]+/\\d+")
        private val ARN = AttributeKey.valueOf<String>("kvs-channel-arn")
        private val CLIENT_ID = AttributeKey.valueOf<String>("kvs-client-id")
    }
}
