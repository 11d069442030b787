/*
 * Connects the app to an AWS IoT MQTT broker under a Cognito identity and passes decoded messages
 * from a per-identity topic on to the rest of the app. initialize builds the credentials, client
 * and manager, registers the topic through MqttApiService, then calls connect. connect turns the
 * manager's status callback into a flow and runs subscribe on each Connected status. subscribe
 * decodes incoming payloads into Mqtt objects and emits them on mqtt. The isInitialized and
 * isConnected flags gate every step, and disconnect clears both, so the next connect starts over
 * from initialize.
 */
package jp.co.bravoro.alligatorxx.modules.mqtt.domain

import android.content.Context
import android.util.Log
import com.amazonaws.AmazonClientException
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.amazonaws.services.iot.AWSIotClient
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.App
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.config.Config
import jp.co.bravoro.alligatorxx.modules.mqtt.api.MqttApiService
import jp.co.bravoro.alligatorxx.modules.mqtt.data.CallType
import jp.co.bravoro.alligatorxx.modules.mqtt.data.MessageType
import jp.co.bravoro.alligatorxx.modules.mqtt.data.Mqtt
import jp.co.bravoro.alligatorxx.modules.mqtt.data.MqttContent
import jp.co.bravoro.alligatorxx.modules.mqtt.data.MqttType
import jp.co.bravoro.alligatorxx.modules.mqtt.data.ProfileImagesAdapter
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType
import kotlin.text.Charsets.UTF_8
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.callbackFlow

/**
 *
 * Mqttモデル
 *
 */
class MqttModel @Inject constructor(
    private val mqttApiService: MqttApiService
) {

    companion object {
        private val TAG = MqttModel::class.simpleName
        /**
         * A getter, so Config.IOT_ENDPOINT is read on each use rather than once when the companion
         * object loads.
         */
        private val CUSTOMER_SPECIFIC_ENDPOINT get() = Config.IOT_ENDPOINT
    }

    // 変数の宣言を遅らせる
    internal lateinit var cognitoCachingCredentialsProvider: CognitoCachingCredentialsProvider
    internal lateinit var iotMqttManager: AWSIotMqttManager
    private lateinit var iotClient: AWSIotClient
    /**
     * Empty until initialize gets an identity; for an identity id abc it becomes personal/abc.
     */
    private var topic: String = ""
    /**
     * Set only by the connect status callback and cleared by disconnect; any status other than
     * Connected, such as a reconnect, makes it false.
     */
    internal var isConnected: Boolean = false
    /**
     * Becomes true only after the topic is saved, so a failed identity lookup or saveTopic leaves
     * initialize to be retried by the next connect.
     */
    private var isInitialized: Boolean = false

    // 受信したMqttを流すFlow
    private val _mqtt = MutableSharedFlow<Mqtt>()
    /**
     * Read-only view of _mqtt; with no replay, collectors see only messages emitted after they
     * start collecting.
     */
    val mqtt: SharedFlow<Mqtt> = _mqtt.asSharedFlow()

    /**
     * 初期化
     */
    suspend fun initialize() {
        // Runs the SDK setup and the Cognito identity lookup, which can block on the network, on
        // the IO dispatcher.
        withContext(Dispatchers.IO) {
            // 初期化済みの場合
            if (isInitialized) return@withContext

            val context: Context = App.getInstance().applicationContext
            val awsConfiguration = AWSConfiguration(
                context,
                R.raw.awsconfiguration_release,
                "Chat"
            )
            cognitoCachingCredentialsProvider = CognitoCachingCredentialsProvider(
                context, awsConfiguration
            )
            iotClient = AWSIotClient(
                cognitoCachingCredentialsProvider
            )
            iotClient.setEndpoint(CUSTOMER_SPECIFIC_ENDPOINT)

            // The Cognito identity id serves as both the MQTT client id and the topic suffix; if
            // it can't be fetched, nothing after this runs.
            val clientId = try {
                cognitoCachingCredentialsProvider.identityId
            } catch (exception: AmazonClientException) {
                Log.e(TAG, exception.message.orEmpty())
                return@withContext
            }
            topic = "personal/${clientId}"

            iotMqttManager =
                AWSIotMqttManager(clientId, CUSTOMER_SPECIFIC_ENDPOINT).also {
                    // After a drop, the manager reconnects by itself and reports through the
                    // status callback passed in connect.
                    it.setAutoReconnect(true)
                }
            try {
                // The topic is registered before connecting; if this throws, the flag is not set
                // and connect is skipped.
                mqttApiService.saveTopic(topic)
                isInitialized = true
                // isInitialized is already true here, so connect does not call initialize again;
                // this call suspends for as long as connect collects.
                connect()
            } catch (exception: Exception) {
                Log.e(TAG, exception.message.orEmpty())
            }
        }
    }


    /**
     * 接続する
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun connect() {
        if (!isInitialized) initialize()
        // Still not initialized (no identity or topic, e.g. offline): there is no manager to connect with.
        if (!isInitialized || isConnected) return

        Log.i(TAG, "connect")
        // Bridges the status callback into a flow: each Connected status sends one signal, and the
        // collector below subscribes in response.
        callbackFlow {
            iotMqttManager.connect(
                cognitoCachingCredentialsProvider,
            ) { mqttClientStatus, e ->
                Log.i(TAG, "status $mqttClientStatus")
                isConnected =
                    mqttClientStatus == AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected
                if (isConnected) {
                    trySend(Unit)
                }
                e?.message?.run {
                    Log.w(TAG, this)
                }
            }
            // When the collecting coroutine is cancelled, the connection is torn down and both
            // flags are reset.
            awaitClose {
                disconnect()
            }
        }
            .collect {
                // subscribe suspends while it collects messages, so this collector handles the
                // next Connected signal only after subscribe returns.
                subscribe()
            }
    }

    /**
     * 購読する
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private suspend fun subscribe() {
        if (!isInitialized) return
        // Checked again because a status change may have cleared isConnected between the signal
        // and this call.
        if (!isConnected) return
        Log.i(TAG, "subscribe $topic")
        callbackFlow {
            try {
                iotMqttManager.subscribeToTopic(
                    topic, AWSIotMqttQos.QOS0
                ) { _, data ->
                    val mqttEvent = String(data, UTF_8)
                    Log.i(TAG, mqttEvent)
                    // Picks the class from the JSON "type" field: Message, DeleteMessage or Call;
                    // any other type makes fromJson throw JsonDataException.
                    val mqttEventType =
                        PolymorphicJsonAdapterFactory.of(Mqtt::class.java, "type")
                            .withSubtype(Mqtt.Message::class.java, MqttType.MESSAGE.type)
                            .withSubtype(Mqtt.DeleteMessage::class.java, MqttType.DELETE_MESSAGE.type)
                            .withSubtype(Mqtt.Call::class.java, MqttType.CALL.type)
                    // Rebuilt for every incoming message; KotlinJsonAdapterFactory is added last
                    // so the custom adapters take precedence over it.
                    val moshi: Moshi = Moshi.Builder()
                        .addLast(KotlinJsonAdapterFactory())
                        .add(mqttEventType)
                        .add(MqttType.Adapter())
                        .add(MessageType.Adapter())
                        .add(CallType.Adapter())
                        .add(ProfileImagesAdapter())
                        .add(MqttContent.Adapter())
                        .add(Country.Adapter())
                        .add(HowlingType.Adapter())
                        .build()
                    val adapter: JsonAdapter<Mqtt?> = moshi.adapter(Mqtt::class.java)
                    // Malformed JSON or a bad field drops only this message, and the subscription
                    // stays open.
                    val mqtt = try {
                        adapter.fromJson(mqttEvent)
                    } catch (exception: JsonDataException) {
                        Log.w(TAG, exception.message.orEmpty())
                        return@subscribeToTopic
                    } catch (exception: IOException) {
                        Log.w(TAG, exception.message.orEmpty())
                        return@subscribeToTopic
                    }
                    // A JSON null payload decodes to null and is skipped.
                    mqtt ?: return@subscribeToTopic
                    // trySend does not suspend inside the SDK callback; the collector below passes
                    // each message to _mqtt, whose emit waits for every current collector of mqtt
                    // and drops the message when there is none.
                    trySend(mqtt)
                }
            } catch (exception: AmazonClientException) {
                // A failed subscription is only logged; the flow stays open until its collector is
                // cancelled.
                Log.e(TAG, exception.message.orEmpty())
            }
            awaitClose {
                disconnect()
            }
        }.collect { mqtt ->
            _mqtt.emit(mqtt)
        }
    }


    /**
     * 切断
     */
    fun disconnect() {
        // Also when the connection has dropped: the manager would otherwise go on reconnecting.
        if (!isInitialized) return
        Log.i(TAG, "unsubscribe $topic")
        (try {
            // A failed unsubscribe is logged, and the disconnect still goes ahead.
            iotMqttManager.unsubscribeTopic(topic)
        } catch (exception: AmazonClientException) {
            Log.e(TAG, exception.message.orEmpty())
            exception.printStackTrace()
        })
        Log.i(TAG, "disconnect")
        iotMqttManager.disconnect()
        // Clearing this makes the next connect rerun initialize, which rebuilds the credentials
        // and manager and saves the topic again.
        isInitialized = false
        isConnected = false
    }
}
