/*
 * Lists tweets for the current event and, when the event allows it, lets the user post one.
 * Through its overrides it supplies BaseListFragment with the layout manager, adapter, endpoint
 * URL, request parameters, cache key and new items. onViewCreated adds an event help menu to the
 * activity toolbar and, if tweeting is enabled, wires the send button and the keyboard's Done
 * action to tweet with the trimmed message text. tweet shares the base class's isLoading flag, so
 * a send is dropped while that flag is set, including by a send still in flight.
 */
package jp.co.bravoro.alligatorxx.scene.event.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText

import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.Bar
import jp.co.bravoro.alligatorxx.common.Event
import jp.co.bravoro.alligatorxx.common.Geolocation
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.config.Config
import jp.co.bravoro.alligatorxx.fragment.BaseListFragment
import jp.co.bravoro.alligatorxx.net.JSONLoaderListener
import jp.co.bravoro.alligatorxx.net.Parameters
import jp.co.bravoro.alligatorxx.net.ResponseData
import jp.co.bravoro.alligatorxx.scene.event.adapter.TweetAdapter
import jp.co.bravoro.alligatorxx.scene.event.entity.Tweet
import jp.co.bravoro.alligatorxx.scene.event.interfaces.ITweet

import kotlin.text.Regex

import org.json.JSONObject

class EventTweetFragment : BaseListFragment<ITweet, TweetAdapter>() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflates the event tweet layout without attaching it; the fragment framework adds it to
        // the container.
        return inflater.inflate(R.layout.event_tweet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The menu provider is tied to the view lifecycle at RESUMED, so the help item is added
        // while this view is resumed and removed when it drops below that state, which keeps it
        // from piling up across view recreations.
        requireActivity().findViewById<Toolbar>(R.id.toolbar).also { toolbar ->
            toolbar.addMenuProvider(object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.event_menu, menu)
                }

                // Only the help item is handled here; returning false for any other item lets
                // other providers or the activity handle it.
                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    return when (menuItem.itemId) {
                        R.id.help -> {
                            Navigation.findNavController(
                                requireActivity(), R.id.nav_host_fragment
                            )
                                .navigate(R.id.action_eventTweetFragment_to_eventHelpFragment)
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }
            }, viewLifecycleOwner, Lifecycle.State.RESUMED)
            toolbar.title = Event.current().loginTitle
        }

        // With tweeting disabled, neither the send button nor the Done action gets a listener, so
        // the input posts nothing.
        if (Event.current().isTweetEnabled) {
            view.findViewById<EditText>(R.id.message).run message@{
                view.findViewById<Button>(R.id.send_button).run {
                    // If the fragment has no activity, the click returns before hiding the
                    // keyboard or sending.
                    this.setOnClickListener { button ->
                        (activity ?: return@setOnClickListener).run {
                            (this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).also {
                                it.hideSoftInputFromWindow(
                                    button.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
                                )
                            }
                        }

                        // Trim control characters and spaces, then full-width spaces at both ends
                        this@EventTweetFragment.tweet(
                            this@message.text.toString().trim { it <= ' ' }.replace(Regex("^\u3000+"), "")
                                .replace(Regex("\u3000+$"), "")
                        )
                        // Only focus is cleared after sending; the typed text stays in the field.
                        this@message.clearFocus()
                    }
                }
                // Only IME_ACTION_DONE sends and returns true to consume the action; other
                // actions, and a fragment with no activity, return false.
                this.setOnEditorActionListener { view, actionType, _ ->
                    if (actionType == EditorInfo.IME_ACTION_DONE) {
                        view.run textView@{
                            (activity ?: return@setOnEditorActionListener false).run {
                                (this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).also {
                                    it.hideSoftInputFromWindow(
                                        this@textView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
                                    )
                                }
                            }

                            // Same cleanup as the send button. For example, a space, U+3000, "hi",
                            // U+3000, space first loses the outer ASCII spaces, then both
                            // full-width spaces, giving "hi". For U+3000, space, "hi", the ASCII
                            // trim does nothing at the front, so " hi" remains.
                            this@EventTweetFragment.tweet(
                                this@textView.text.toString().trim { it <= ' ' }.replace(Regex("^\u3000+"), "")
                                    .replace(Regex("\u3000+$"), "")
                            )
                            this@message.clearFocus()
                            true
                        }
                    } else {
                        false
                    }
                }

            }
        }
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager =
        LinearLayoutManager(activity)

    /**
     * The adapter is given the base class's recyclerView, and the list is laid out vertically by
     * the default LinearLayoutManager.
     */
    override fun createAdapter(): TweetAdapter? =
        TweetAdapter(activity, recyclerView)

    override fun getUrl(): String? = Config.APPLICATION_URL + "event/gettweet"

    /**
     * start and limit come from the adapter's paging position, so the adapter must exist before
     * params is called; the current location and event id are sent with every page.
     */
    override fun params(params: Parameters): Parameters = params.apply {
        this.add("auth_key", User.getString("auth_key"))
        this.add("start", adapter!!.start)
        this.add("limit", adapter!!.limit)
        this.add("latitude", Geolocation.getCurrentLatitude())
        this.add("longitude", Geolocation.getCurrentLongitude())
        this.add("event_id", Event.getCurrentEventId())
    }

    /**
     * Appends the event id so lists cached for different events don't share a key, e.g. a base key
     * K for event 12 becomes K_12.
     */
    override fun generateCacheKey(url: String, params: Parameters): String =
        super.generateCacheKey(
            url, params
        ) + "_" + params.get("event_id")

    /**
     * Returns a new Tweet without reading data here.
     */
    override fun createItem(data: JSONObject): ITweet = Tweet()

    /**
     * isLoading is checked and set before the request, so a second tap while a request is pending
     * is ignored rather than queued.
     */
    private fun tweet(message: String) {
        if (isLoading) {
            return
        }
        isLoading = true

        loader.load(Config.APPLICATION_URL + "event/tweet", Parameters().apply {
            this.add("auth_key", User.getString("auth_key"))
            this.add("tweet", message)
            this.add("event_id", Event.getCurrentEventId())
        }, object : JSONLoaderListener() {
            // Resets isLoading before the base handling on every response that reaches onLoad, so
            // later sends are allowed again.
            override fun onLoad(responseData: ResponseData): Boolean {
                isLoading = false
                return super.onLoad(responseData)
            }

            override fun onResponse(responseData: ResponseData) {
                // Shows only a confirmation; the list is not reloaded here.
                Bar
                    .make(requireView(), R.string.event_tweet_complete_message, Snackbar.LENGTH_SHORT)
                    .show()
            }
        })
    }
}
