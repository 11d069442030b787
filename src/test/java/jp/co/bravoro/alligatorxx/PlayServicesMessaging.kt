package jp.co.bravoro.alligatorxx

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import java.util.UUID
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Play services' Firebase Cloud Messaging registration, which the test host lacks (Firebase Messaging asks Play
 * services for the install's token, and without them its getToken fails): a shadow of FirebaseMessaging whose getToken
 * gives this install's token, [ShadowFirebaseMessaging.token], in force for every test (robolectric.properties). Only
 * FirebaseMessaging is instrumented (Robolectric instruments a shadowed class); its other members are Firebase's own.
 */
@Implements(value = FirebaseMessaging::class, isInAndroidSdk = false)
class ShadowFirebaseMessaging {
    @Implementation
    fun getToken(): Task<String> = Tasks.forResult(token)

    companion object {
        /** The token that Play services gave this install. */
        val token = "fcm-token-${UUID.randomUUID()}"
    }
}
