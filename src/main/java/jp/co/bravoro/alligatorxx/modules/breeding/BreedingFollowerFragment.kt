/*
 * Shows a paged, three-column grid of breeding entries from the follower endpoint for the account
 * named by a public key argument. The base class drives loading: it asks this fragment for the
 * adapter, URL, request parameters, cache key and items, then passes the response to onLoadEnd.
 * Filter settings are read from the shared view model each time parameters are built. A
 * filter-change flag in that model triggers one refresh on the next resume, after which the
 * fragment clears the flag.
 */
package jp.co.bravoro.alligatorxx.modules.breeding

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import jp.co.bravoro.alligatorxx.common.User
import jp.co.bravoro.alligatorxx.config.Config
import jp.co.bravoro.alligatorxx.net.Parameters
import jp.co.bravoro.alligatorxx.net.ResponseData
import jp.co.bravoro.alligatorxx.scene.app.adapter.BreedingAdapter
import jp.co.bravoro.alligatorxx.scene.app.entity.Breeding
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IBreeding
import org.json.JSONObject

@AndroidEntryPoint
class BreedingFollowerFragment : Hilt_BreedingFollowerFragment<IBreeding, BreedingAdapter>() {

    /**
     * Set in onCreate, so it must not be read before then; it is used only to tag the follower
     * count written back in onLoadEnd.
     */
    private lateinit var publicKey: String

    private val breedingFollowerViewModel: BreedingFollowerViewModel by viewModels()

    companion object {
        // Callers should build the fragment here, because onCreate calls requireArguments and
        // throws if no arguments bundle is attached.
        fun newInstance(publicKey: String): BreedingFollowerFragment {
            return BreedingFollowerFragment().apply {
                arguments = bundleOf("public_key" to publicKey)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = this.requireArguments()
        // If the bundle lacks the entry, this falls back to the stored user's own key, so the
        // count is tagged with the current user's key.
        publicKey = args.getString("public_key", User.getString("public_key"))
    }

    override fun onResume() {
        super.onResume()

        // Refreshing first and then clearing the flag makes one filter change cause a single
        // reload; the clear runs as a launched coroutine, so the flag still reads true until that
        // coroutine runs.
        if (breedingFollowerViewModel.isFilterChangedFollower.value) {
            refresh()
            breedingFollowerViewModel.setIsFilterChangedFollower(false)
        }
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        // Three columns, matching spanCount below, so a footer returning spanCount fills exactly
        // one row.
        val layoutManager = GridLayoutManager(activity, 3)
        val spanCount = 3
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Regular items take one column; the two footer view types span the full row
                when ((adapter as BreedingAdapter).getItemViewType(position)) {
                    0 -> return 1
                    10001, 10002 -> return spanCount
                }
                return 0
            }
        }
        return layoutManager
    }

    override fun createAdapter(): BreedingAdapter {
        return BreedingAdapter(activity, recyclerView)
    }

    override fun getUrl(): String? {
        return Config.APPLICATION_URL + "breeding/follower"
    }

    override fun params(params: Parameters): Parameters {
        params.add("auth_key", User.getString("auth_key"))
        params.add("start", adapter!!.start)
        params.add("limit", adapter!!.limit)

        val args: Bundle? = arguments
        // Without arguments, the request carries no public_key and skips the filter fields
        // entirely.
        if (args == null) {
            return params
        }
        if (args.containsKey("public_key")) {
            // This reads the bundle rather than the publicKey field, so the fallback key chosen in
            // onCreate is never sent.
            params.add("public_key", args.getString("public_key"))
        }
        // Keyword and sort each need their own flag as well as the master switch; for example,
        // master on, keyword on and sort off sends name only.
        if(breedingFollowerViewModel.breedingFilterEnabled.value){
            if(breedingFollowerViewModel.breedingFilterKeywordEnabled.value){
                params.add("name", breedingFollowerViewModel.breedingFilterKeyword.value)
            }
            if(breedingFollowerViewModel.breedingFilterSortEnabled.value){
                params.add("sort", breedingFollowerViewModel.breedingFilterSort.value.toInt())
            }
        }

        return params
    }

    override fun generateCacheKey(url: String, params: Parameters): String {
        // Appending the key keeps each account's list in its own cache entry: a base key K with
        // public_key abc becomes K_abc.
        var key = super.generateCacheKey(url, params)
        if(params.has("public_key")) {
            key += "_" + params.get("public_key")
        }
        return key
    }

    override fun createItem(data: JSONObject): IBreeding {
        return Breeding()
    }

    override fun createBanner(): IBreeding {
        return Breeding.Banner()
    }

    override fun onLoadEnd(responseData: ResponseData) {
        super.onLoadEnd(responseData)
        val data: JSONObject = responseData.getData()
        if (data.has("max_breeding_slot")) {
            // Stores the slot limit on the shared user record and persists it with save.
            User.setInt("max_breeding_slot", data.optInt("max_breeding_slot"));
            User.save()
        }

        if (data.has("count")) {
            val count = data.optInt("count")
            breedingFollowerViewModel.setBreedingFollowerCount(this.publicKey, count)
        }
    }
}
