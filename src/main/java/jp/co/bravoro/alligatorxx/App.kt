/*
 * Sets up app-wide services when the process starts and keeps a static handle to the one App
 * object, so code without a Context can reach it. The init block stores that handle as the object
 * is built, before onCreate runs. onCreate registers a LifecycleHandler for activity callbacks,
 * configures three image loaders and Places, and asks Recaptcha for a tasks client that arrives
 * later. isApplicationBackground then answers from the foreground state that the LifecycleHandler
 * tracks.
 */
package jp.co.bravoro.alligatorxx

import android.content.Context
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.android.libraries.places.api.Places
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaTasksClient
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.squareup.picasso.Picasso
import dagger.hilt.android.HiltAndroidApp
import java.util.Locale
import jp.co.bravoro.alligatorxx.common.LifecycleHandler

@HiltAndroidApp
class App : Hilt_App() {
    /**
     * Assigned only in onCreate, so calling isApplicationBackground before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lifecycleHandler: LifecycleHandler
    // The reCAPTCHA client that the older entry screen asks for a token (null until Recaptcha hands it over)
    var recaptchaTasksClient: RecaptchaTasksClient? = null
        private set
    /**
     * Runs during construction, so getInstance works even before onCreate; if no App has been
     * built yet, reading the lateinit field throws.
     */
    init { instance = this }

    companion object {
        private lateinit var instance: App

        @JvmStatic
        fun getInstance(): App {
            return instance
        }

        @JvmStatic
        val applicationName: String
            get() {
                // Goes through the stored instance, so this getter works from static code with no
                // Context at hand.
                return getInstance()
                    .applicationContext.getString(R.string.app_name)
            }
    }

    override fun onCreate() {
        super.onCreate()
        lifecycleHandler = LifecycleHandler().also {
            registerActivityLifecycleCallbacks(it)
        }

        Picasso.get().setIndicatorsEnabled(false)
        Picasso.get().isLoggingEnabled = false
        // Universal Image Loader, which the older activities load their images with
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this))
        // Fresco, which the older layouts' SimpleDraweeView load their images with
        Fresco.initialize(this)

        Places.initializeWithNewPlacesApiEnabled(this, "YOUR_PLACES_API_KEY", Locale.getDefault())
        // The client arrives asynchronously; there is no failure listener, so if the request fails
        // the property stays null.
        Recaptcha.getTasksClient(this, "YOUR_RECAPTCHA_SITE_KEY").addOnSuccessListener { recaptchaTasksClient = it }
    }

    fun getContext(): Context = applicationContext

    fun isApplicationBackground(): Boolean {
        // Inverts the handler's foreground flag, which is updated by the activity callbacks
        // registered in onCreate.
        return !lifecycleHandler.isForeground()
    }

}
