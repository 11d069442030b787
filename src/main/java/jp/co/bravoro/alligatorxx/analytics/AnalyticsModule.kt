/*
 * Hilt module that builds one PinpointManager for the Analytics class from the release AWS
 * configuration raw resource. It reuses a process-wide default IdentityManager, creating it only
 * when none is set, and passes that manager's credentials provider into the Pinpoint
 * configuration.
 */
package jp.co.bravoro.alligatorxx.analytics

import android.content.Context
import android.util.Log
import com.amazonaws.mobile.auth.core.IdentityManager
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import jp.co.bravoro.alligatorxx.R

@Module
class AnalyticsModule {
    @Provides
    @Singleton
    fun providePinpointManager(@ApplicationContext context: Context): PinpointManager {
        val awsConfiguration = AWSConfiguration(context, R.raw.awsconfiguration_release)
        // Only creates the default when none exists, so a second call reuses the same
        // IdentityManager and credentials.
        if(IdentityManager.getDefaultIdentityManager() == null) {
            IdentityManager.setDefaultIdentityManager(IdentityManager(context, awsConfiguration))
        }
        val identityManager = IdentityManager.getDefaultIdentityManager()
        val pinpointConfig = PinpointConfiguration(context, identityManager.credentialsProvider, awsConfiguration)
        val manager = PinpointManager(pinpointConfig)
        Log.d(AnalyticsModule::class.java.simpleName, "init")
        return manager
    }
}
