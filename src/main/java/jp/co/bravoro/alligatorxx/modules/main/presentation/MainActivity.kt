/*
 * Shows a centred loading spinner in a Compose view and sends push-notification intents to
 * MainViewModel. In onCreate, a listener is registered with User so that its change and clear
 * callbacks are written to UserPreferencesRepository in coroutines. The analytics object is then
 * attached to this activity's lifecycle. onNewIntent finds the launch kind from the intent action
 * and builds the payload with the Intent extensions in MainActivityKt. onStop calls User.save each
 * time the activity stops.
 */
package jp.co.bravoro.alligatorxx.modules.main.presentation

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.analytics.Analytics
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferences
import jp.co.bravoro.alligatorxx.datastore.proto.UserPreferencesRepository
import jp.co.bravoro.alligatorxx.modules.push_notification.fcm.PushNotification
import jp.co.bravoro.alligatorxx.shared_preference.SharedPreferenceUpdateListener
import jp.co.bravoro.alligatorxx.ui.theme.JapanBlue
import jp.co.bravoro.alligatorxx.ui.theme.ThirtyNineTheme
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(R.layout.activity_main) {

    /**
     * Hilt fills this and the field below from the generated Hilt_MainActivity base, so they are
     * usable only after super.onCreate has run.
     */
    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var userPreferencesRepository: UserPreferencesRepository

    /**
     * Lazily resolved on first access and kept across configuration changes, so openMessage and
     * openCall reach the same instance after a rotation.
     */
    private val mainViewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Each callback launches in lifecycleScope, so a write still pending when the activity is
        // destroyed is cancelled with that scope.
        User.init(applicationContext, object : SharedPreferenceUpdateListener {
            override fun onChanged(userPreferences: UserPreferences) {
                lifecycleScope.launch {
                    userPreferencesRepository.saveUserPreferences(userPreferences)
                }
            }

            override fun onCleared() {
                lifecycleScope.launch {
                    userPreferencesRepository.clear()
                }
            }
        })

        // Registered once per onCreate, so the observer gets this activity's lifecycle events from
        // creation through destruction.
        lifecycle.addObserver(analytics)

        // The safe call skips all UI setup if the layout has no ComposeView with this id.
        findViewById<ComposeView>(R.id.main)?.apply{
            // Disposes the composition when the view tree's lifecycle owner is destroyed, rather
            // than when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ThirtyNineTheme {
                    Scaffold {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            // The Scaffold's inner padding is applied to the indicator itself,
                            // inside its 64dp width, not to the surrounding Box.
                            CircularProgressIndicator(
                                color = JapanBlue,
                                modifier = Modifier
                                    .width(64.dp)
                                    .padding(it)
                            )
                        }
                    }
                }
            }
        }

    }

    /**
     * Only intents delivered to an already running instance pass through this routing; actions
     * that find maps to neither case are ignored.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        //プッシュ通知
        when (PushNotification.Launch.find(intent?.action)) {
            PushNotification.Launch.MESSAGE -> {
                // toMessage substitutes defaults for missing extras and never returns null.
                mainViewModel.openMessage(
                    intent?.toMessage()!!
                )
            }

            PushNotification.Launch.INCOMING_CALL -> {
                mainViewModel.openCall(
                    intent?.toIncomingCall()!!
                )
            }

            else -> {}
        }
    }

    /**
     * Runs on every stop, including before the activity goes to the background.
     */
    override fun onStop() {
        super.onStop()
        User.save()
    }
}
