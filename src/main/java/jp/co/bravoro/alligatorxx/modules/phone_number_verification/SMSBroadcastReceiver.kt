/*
 * Listens for SMS Retriever consent broadcasts while its lifecycle owner is resumed and passes the
 * consent intent to a callback. Registration in onResume and unregistration in onPause keep the
 * receiver active only between those two events. onReceive unpacks the status and, on success, the
 * consent intent, using the typed getParcelable on Android 13 and later.
 */
package jp.co.bravoro.alligatorxx.modules.phone_number_verification

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SMSBroadcastReceiver(
    private val context: Context,
    lifecycleOwner: LifecycleOwner,
    private val consentIntentReceiver: (intent: Intent) -> Unit
) : BroadcastReceiver() {
    init{
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver{

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // Only senders holding the SmsRetriever send permission can deliver to this
                // receiver. It is exported because the broadcast comes from outside the app.
                ContextCompat.registerReceiver(context,
                    this@SMSBroadcastReceiver,
                    IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                    SmsRetriever.SEND_PERMISSION,
                    null,
                    ContextCompat.RECEIVER_EXPORTED)
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                // Each pause undoes the registration made by the matching resume.
                context.unregisterReceiver(this@SMSBroadcastReceiver)
            }
        })
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts with any other action are ignored.
        if (SmsRetriever.SMS_RETRIEVED_ACTION != intent.action) {
            return
        }

        val extras = intent.extras
        // If the extras or the status are missing, handling stops without any action.
        val smsRetrieverStatus = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            extras?.getParcelable(SmsRetriever.EXTRA_STATUS, Status::class.java)
        }else{
            extras?.getParcelable<Status>(SmsRetriever.EXTRA_STATUS)
        }?: return
        when (smsRetrieverStatus.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                val consentIntent = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                    extras?.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT, Intent::class.java)
                }else{
                    extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                }?: return
                // If the callback starts an activity, it may throw ActivityNotFoundException. The
                // exception is caught and printed instead of propagating out of onReceive.
                try {
                    consentIntentReceiver(consentIntent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            // A timeout is only logged, and other status codes are ignored.
            CommonStatusCodes.TIMEOUT -> {
                Log.d(SMSBroadcastReceiver::class.java.simpleName, "timeout.")
            }
        }
    }
}
