/*
 * Shows the current event's locations in a paged three-column grid loaded through
 * BaseListFragment, with the event help menu and title on the activity toolbar. When the event has
 * tweeting enabled, the send button or the keyboard's Done action strips the typed text and passes
 * it to sendMessage. sendMessage posts the text to the event tweet URL. Posting uses the inherited
 * isLoading flag, so no post starts while that flag is set.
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
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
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
import jp.co.bravoro.alligatorxx.scene.event.adapter.LocationAdapter
import jp.co.bravoro.alligatorxx.scene.event.entity.Location
import jp.co.bravoro.alligatorxx.scene.event.interfaces.ILocation
import org.json.JSONObject

class EventLocationFragment : BaseListFragment<ILocation?, LocationAdapter?>() {
	/**
	 * Uses its own layout. That layout must hold message and send_button when tweeting is enabled,
	 * because both are looked up and used directly.
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.event_location, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// UI setting
		requireActivity().findViewById<Toolbar>(R.id.toolbar).apply {
            addMenuProvider(object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.event_menu, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
                    when (menuItem.itemId) {
                        R.id.help -> {
                            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_eventLocationFragment_to_eventHelpFragment)
                            true
                        }
                        else -> false
                    }
            }, viewLifecycleOwner, Lifecycle.State.RESUMED)

            title = Event.current().loginTitle
        }

        // Listeners are set only when tweeting is enabled; otherwise nothing is attached to the
        // input or the button.
        if (Event.current().isTweetEnabled) {
            val text = view.findViewById<EditText>(R.id.message)
            view.findViewById<Button>(R.id.send_button).setOnClickListener { button ->
                val context = activity ?: return@setOnClickListener
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(button.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                sendMessage(text.text.toString().trim { it <= ' ' }.replaceFirst("^　+".toRegex(), "").replaceFirst("　+$".toRegex(), ""))
                text.clearFocus()
            }
            // Only Done is handled and consumed. Any other action returns false, so the default
            // handling applies.
            text.setOnEditorActionListener { v: TextView, actionID, _ ->
                if (actionID == EditorInfo.IME_ACTION_DONE) {
                    val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    sendMessage(v.text.toString().trim { it <= ' ' }.replaceFirst("^　+".toRegex(), "").replaceFirst("　+$".toRegex(), ""))
                    text.clearFocus()
                    true
                } else {
                    false
                }
            }
        }
	}

	override fun getLayoutManager(): RecyclerView.LayoutManager {
		val layoutManager = GridLayoutManager(this.activity, 3)
		layoutManager.spanSizeLookup = object : SpanSizeLookup() {
			override fun getSpanSize(position: Int): Int {
				// View types 10001 and 10002 take all three columns. Type 0 takes one column, so
				// three such items share a row.
				return when (adapter!!.getItemViewType(position)) {
					10001, 10002 -> {
						3
					}

					0 -> {
						1
					}

					else -> {
						0
					}
				}
			}
		}
		return layoutManager
	}

	override fun createAdapter(): LocationAdapter {
		return LocationAdapter(this.activity, recyclerView)
	}

	override fun getUrl(): String {
		return Config.APPLICATION_URL + "event/get"
	}

	/**
	 * Uses the same request parameters as the contest list, with paging from the adapter's start
	 * and limit.
	 */
	override fun params(params: Parameters): Parameters {
		params.add("auth_key", User.getString("auth_key"))
		params.add("start", adapter!!.start)
		params.add("limit", adapter!!.limit)
		params.add("latitude", Geolocation.getCurrentLatitude())
		params.add("longitude", Geolocation.getCurrentLongitude())
		params.add("event_id", Event.getCurrentEventId())

		return params
	}

	/**
	 * Keys the cache by event as well; for example, base key K for event 7 gives K_7, so events
	 * don't share cached pages.
	 */
	override fun generateCacheKey(url: String, params: Parameters): String {
		return "${super.generateCacheKey(url, params)}_${params.get("event_id")}"
	}

	/**
	 * Every row starts as an empty Location; the JSON data is not read here.
	 */
	override fun createItem(data: JSONObject): ILocation {
		return Location()
	}

	private fun sendMessage(message: String) {
		// Drops the send while isLoading is set, so repeated taps don't post twice before a reply
		// arrives.
		if (isLoading) {
			return
		}
		isLoading = true
		val params = Parameters()
		params.add("auth_key", User.getString("auth_key"))
		params.add("tweet", message)
		params.add("event_id", Event.getCurrentEventId())
		loader.load(Config.APPLICATION_URL + "event/tweet", params, object : JSONLoaderListener() {
			override fun onLoad(responseData: ResponseData): Boolean {
				// Clears the flag before the base handling runs, so the next send or load can
				// start.
				isLoading = false
				return super.onLoad(responseData)
			}

			override fun onResponse(responseData: ResponseData) {
				// If the view is already gone when the reply arrives, the confirmation is skipped.
				val view = this@EventLocationFragment.view ?: return
				Bar.make(view, R.string.event_tweet_complete_message, Snackbar.LENGTH_SHORT).show()
			}
		})
	}
}
