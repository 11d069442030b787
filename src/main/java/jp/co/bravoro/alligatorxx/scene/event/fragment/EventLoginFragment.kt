/*
 * Shows the current event's banner, title and message, and lets the user enter a passcode to log
 * into that event. Pressing Enter in the passcode field and tapping the button both go through the
 * button's click handler, which hides the keyboard, checks the field with validatePassword and
 * then calls login. login posts the auth key, passcode and current event id to the logincheck
 * endpoint. A login failure is shown as a snackbar, and other results go to the base listener. On
 * a response, the event is marked logged in before the fragment moves to the event location
 * screen.
 */
package jp.co.bravoro.alligatorxx.scene.event.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.navigation.Navigation

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.interfaces.DraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.snackbar.Snackbar

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.Bar
import jp.co.bravoro.alligatorxx.common.Event
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.common.Utils
import jp.co.bravoro.alligatorxx.config.Config
import jp.co.bravoro.alligatorxx.net.JSONLoader
import jp.co.bravoro.alligatorxx.net.JSONLoaderListener
import jp.co.bravoro.alligatorxx.net.Parameters
import jp.co.bravoro.alligatorxx.net.ResponseData
import jp.co.bravoro.alligatorxx.net.Result

/**
 * The layout is passed to the Fragment constructor, so no onCreateView override is needed.
 */
class EventLoginFragment : Fragment(R.layout.event_login) {
    /**
     * Both fields are lateinit and set only in onViewCreated; the passcode key listener can read
     * loginButton because it fires only after onViewCreated has assigned it.
     */
    private lateinit var passwordEditText: EditText
    private lateinit var loginButton: Button

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState).run {
            val setting = Event.current()
            view.findViewById<SimpleDraweeView>(R.id.image_view).apply {
                // Sizes the image view from the banner's own proportions, e.g. a 640 by 100 banner
                // gives an aspect ratio of 6.4.
                this.aspectRatio = (setting.bannerWidth.toFloat() / setting.bannerHeight)
                // Builds a Fresco controller for the banner file under RESOURCE_URL's images/ad/
                // path, with animated images playing automatically once loaded.
                val controller =
                    Fresco.newDraweeControllerBuilder()
                        .setUri(Config.RESOURCE_URL + "images/ad/" + setting.bannerFileName)
                        .setAutoPlayAnimations(true).build() as DraweeController

                this.controller = controller
                // Tapping the banner opens the event's URL only when one is set and the view still
                // has a context; otherwise the tap does nothing.
                this.setOnClickListener {
                    this.context?.run {
                        setting.url?.let { url ->
                            Utils.openURL(this, url)
                        }
                    }
                }
            }
            view.findViewById<TextView>(R.id.event_title).text = Event.current().loginTitle
            view.findViewById<TextView>(R.id.event_notify).text = Event.current().loginMessage

            passwordEditText = view.findViewById<EditText>(R.id.passcode).also {
                // Enter on key-down triggers the same path as tapping the login button; returning
                // false leaves the key event unconsumed, so the field still gets its default
                // handling.
                it.setOnKeyListener { _, keyCode, event ->
                    if ((event.action == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                        loginButton.performClick()
                    }
                    false
                }
            }
            loginButton = view.findViewById<Button>(R.id.login_button).apply {
                this.setOnClickListener {
                    // The keyboard is hidden before any check, so it closes even when validation
                    // fails.
                    Utils.hideKeyboard(activity)
                    if (validatePassword()) {
                        login()
                    }
                }
            }
        }
    }

    /**
     * Rejects only an empty passcode, with a snackbar; any non-empty text, including spaces alone,
     * goes to login as typed.
     */
    private fun validatePassword(): Boolean {
        if (passwordEditText.text.toString().isEmpty()) {
            Bar
                .make(
                    requireView(), R.string.event_login_missing_passcord_message, Snackbar.LENGTH_SHORT
                )
                .show()
            return false
        }
        return true
    }

    private fun login() {
        // Posts the stored auth key, the passcode as typed and the current event id; the listener
        // below decides what the response does.
        JSONLoader(activity).load(Config.APPLICATION_URL + "event/logincheck",
                                           Parameters().apply {
                                               this.add("auth_key", User.getString("auth_key"))
                                               this.add("passcode", passwordEditText.text.toString())
                                               this.add(
                                                   "event_id", Event.getCurrentEventId()
                                               )
                                           },
                                           object : JSONLoaderListener() {
                                               override fun onLoad(responseData: ResponseData):
                                                       Boolean =
                                                   when (responseData.result) {
                                                       // A login failure shows a snackbar only if the view
                                                       // still exists, then returns INTERCEPT instead of
                                                       // handing the response to the base listener; every
                                                       // other result keeps the base handling.
                                                       Result.LOGIN_FAILURE -> {
                                                           view?.also {
                                                               Bar
                                                                   .make(
                                                                       it,
                                                                       R.string.event_login_failure_message,
                                                                       Snackbar.LENGTH_SHORT
                                                                   )
                                                                   .show()
                                                           }
                                                           INTERCEPT
                                                       }
                                                       else -> super.onLoad(responseData)
                                                   }

                                               override fun onResponse(responseData: ResponseData) {
                                                   // The event is marked logged in before the activity
                                                   // check, so the login is recorded even when the
                                                   // fragment is detached and navigation is skipped.
                                                   Event.current().login()
                                                   val hostActivity = this@EventLoginFragment.activity ?: return
                                                   // Navigates through the activity's nav host rather
                                                   // than a controller found from this fragment.
                                                   Navigation.findNavController(
                                                       hostActivity, R.id.nav_host_fragment
                                                   )
                                                       .navigate(R.id.action_global_event_location)
                                               }
                                           })
    }
}
