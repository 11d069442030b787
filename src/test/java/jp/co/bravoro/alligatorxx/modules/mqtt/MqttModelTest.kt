package jp.co.bravoro.alligatorxx.modules.mqtt

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import awsiot.AwsIotStub
import io.moquette.broker.Server
import jp.co.bravoro.alligatorxx.AwsIotStubTestBase
import jp.co.bravoro.alligatorxx.modules.mqtt.data.MessageType
import jp.co.bravoro.alligatorxx.modules.mqtt.data.Mqtt
import jp.co.bravoro.alligatorxx.modules.mqtt.data.MqttContent
import jp.co.bravoro.alligatorxx.modules.mqtt.domain.MqttModel
import jp.co.bravoro.alligatorxx.modules.mqtt.presentation.MqttViewModel
import jp.co.bravoro.alligatorxx.startApp
import jp.co.bravoro.alligatorxx.waitUntil
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * MqttModel as the app builds and starts it (Hilt, MainActivity's resume), against the AWS IoT and Cognito stand-in
 * (stubs/awsiot) and the stub API server.
 */
@RunWith(RobolectricTestRunner::class)
class MqttModelTest : AwsIotStubTestBase() {
    /**
     * Its Cognito identity comes from the stand-in, its personal topic is registered with the API server and subscribed
     * to, and a message published to it arrives parsed in MqttModel.mqtt. One app start a JVM, as in the other test
     * classes (the app keeps process-wide state): a second start in the same JVM doesn't always reach the login screen.
     */
    @Test
    fun receivesWhatIsPublishedToThePersonalTopicOfItsCognitoIdentity() {
        val activity = startApp()
        val mqttViewModel = ViewModelProvider(activity)[MqttViewModel::class.java]
        waitUntil { server.server.topics.isNotEmpty() }
        val topic = server.server.topics.single()
        assertTrue(topic, topic.startsWith("personal/") && topic.removePrefix("personal/") in iot.stub.identities)
        waitUntil { topic in iot.stub.subscriptions }

        val received = activity.lifecycleScope.async(start = CoroutineStart.UNDISPATCHED) { mqttViewModel.mqtt.first() }
        iot.stub.publish(topic, MESSAGE)
        waitUntil { received.isCompleted }

        val message = received.getCompleted() as Mqtt.Message
        assertEquals(MessageType.MESSAGE, message.data.type)
        assertEquals("Jiro", message.data.sender.name)
        assertEquals(MqttContent.Message("Hello, Taro", ""), message.data.content)
        assertEquals(3, message.badge.message)

        // The connection drops, and the stand-in takes no new one for a while (it no longer knows the credentials), when
        // the activity pauses (its onPause disconnects): the app lets go of that connection, so on resuming it registers
        // its topic again and connects anew.
        val model = MqttViewModel::class.java.getDeclaredField("mqttModel").apply { isAccessible = true }.get(mqttViewModel) as MqttModel
        val accessKeys = HashMap(iot.stub.accessKeys)
        iot.stub.accessKeys.clear()
        val broker = AwsIotStub::class.java.getDeclaredField("broker").apply { isAccessible = true }.get(iot.stub) as Server
        broker.disconnectClient(topic.removePrefix("personal/"))
        waitUntil { !model.isConnected }
        mqttViewModel.disconnect()
        iot.stub.accessKeys.putAll(accessKeys)
        mqttViewModel.connect()
        waitUntil { server.server.topics.size == 2 && model.isConnected }
        val again = activity.lifecycleScope.async(start = CoroutineStart.UNDISPATCHED) { mqttViewModel.mqtt.first() }
        waitUntil { iot.stub.publish(topic, MESSAGE); again.isCompleted }
    }

    private companion object {
        // Dates in the object form ({"date", "timezone", "timezone_type"}): MqttModel's Moshi has no adapter for the
        // bare string form.
        const val MESSAGE = """{"type": "message", "badge": {"message": 3, "notification": 0}, "data": {"type": "text",
            "id": 501, "sender": {"name": "Jiro", "public_key": "q8w3e5r1", "thumbnail": 0, "profile_images": "[]",
            "height": 180, "weight": 75, "age": 31, "country": 2, "is_breeding_follower": false,
            "is_favorite_follower": true,
            "login_at": {"date": "2026-12-16 04:30:00.000000", "timezone": "UTC", "timezone_type": 3},
            "howling_type": 0}, "content": {"body": "Hello, Taro"},
            "sent_at": {"date": "2026-12-16 04:31:00.000000", "timezone": "UTC", "timezone_type": 3}}}"""
    }
}
