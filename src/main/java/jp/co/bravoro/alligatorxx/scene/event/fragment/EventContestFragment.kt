/*
 * Shows the current event's contest users as a paged vertical list. BaseListFragment calls the
 * hooks overridden here for the layout manager, adapter, request URL and parameters, cache key and
 * item conversion. The first non-empty page gets a Descriptions header in front. Tapping a user
 * opens that user's event page, and tapping the header opens the event URL. The toolbar gets the
 * event help menu and the event title.
 */
package jp.co.bravoro.alligatorxx.scene.event.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.common.Event
import jp.co.bravoro.alligatorxx.common.Geolocation
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.common.Utils
import jp.co.bravoro.alligatorxx.config.Config
import jp.co.bravoro.alligatorxx.fragment.BaseListFragment
import jp.co.bravoro.alligatorxx.net.Parameters
import jp.co.bravoro.alligatorxx.scene.event.adapter.ContestAdapter
import jp.co.bravoro.alligatorxx.scene.event.entity.Contest
import jp.co.bravoro.alligatorxx.scene.event.interfaces.IContest
import jp.co.bravoro.alligatorxx.scene.event.interfaces.IUserAccess
import org.json.JSONArray
import org.json.JSONObject

class EventContestFragment : BaseListFragment<IContest?, ContestAdapter?>() {
    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this.activity)
    }

    override fun createAdapter(): ContestAdapter {
        return ContestAdapter(this.activity, recyclerView)
    }

    override fun getUrl(): String {
        return Config.APPLICATION_URL + "event/getcontestuser"
    }

    /**
     * Paging comes from the adapter's start and limit, so the adapter must exist before a request
     * is built. The location and event id are sent with every request.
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
     * Appends the event id so each event gets its own cache entry; for example, base key K with
     * event 7 becomes K_7.
     */
    override fun generateCacheKey(url: String, params: Parameters): String {
        return "${super.generateCacheKey(url, params)}_${params.get("event_id")}"
    }

    /**
     * Returns an empty Contest for every row; the JSON data is not read here.
     */
    override fun createItem(data: JSONObject): IContest {
        return Contest()
    }

    /**
     * Only page 1 with at least one item gets the header, so the header appears once and an empty
     * result stays empty. For example, 10 contests on page 1 become 11 items, with the header at
     * index 0. The header is filled from an empty JSONObject.
     */
    override fun exchangeItems(list: JSONArray): ArrayList<IContest?> {
        val items = super.exchangeItems(list)
        if (this.adapter!!.page == 1 && items.size > 0) {
            val descriptions = Contest.Descriptions()
            descriptions.exchange(this.activity, JSONObject())
            items.add(0, descriptions)
        }
        return items
    }

    /**
     * User items are checked first. Returning true marks the tap as handled; any other item goes
     * to the base handling.
     */
    override fun onItemClick(view: View, item: IContest?, position: Int): Boolean {
        if (item is IUserAccess) {
            val publicKey = item.publicKey
            Utils.openEventUserPage(this.activity, publicKey)
            return true
        }
        else if (item is Contest.Descriptions) {
            Utils.openURL(this.context, Event.current().url)
            return true
        }

        return super.onItemClick(view, item, position)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // UI setting
        requireActivity().findViewById<Toolbar>(R.id.toolbar).apply {
            // The provider is registered with the view lifecycle at RESUMED, so the menu is
            // removed with the view. Help leads to the contest help screen.
            addMenuProvider(object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.event_menu, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
                        when (menuItem.itemId) {
                            R.id.help -> {
                                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_eventContestFragment_to_eventContestHelpFragment)
                                true
                            }
                            else -> false
                        }
            }, viewLifecycleOwner, Lifecycle.State.RESUMED)

            title = Event.current().loginTitle
        }
    }
}
