/*
 * Shows a three-column grid of breeding entries for one public key, loaded page by page from the
 * breeding/follow endpoint. Its overrides give the list base class a URL, parameters built from
 * adapter paging and shared filter state, a cache key split by public key, and item and banner
 * factories. After each load it saves the slot limit and pushes the total count, keyed by public
 * key, into the view model.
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
class BreedingFollowFragment : Hilt_BreedingFollowFragment<IBreeding, BreedingAdapter>() {

    private val breedingFollowViewModel by viewModels<BreedingFollowViewModel>()

    private lateinit var publicKey: String

    companion object {
        fun newInstance(publicKey: String): BreedingFollowFragment {

            val fragment = BreedingFollowFragment()
            val args = bundleOf(
                "public_key" to publicKey
            )

            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // If the bundle has no "public_key" value, the signed-in user's stored key is used
        // instead.
        publicKey = args.getString("public_key", User.getString("public_key"))

    }

    override fun onResume() {
        super.onResume()
        // A filter change made elsewhere reloads the list at the next resume. The flag is then
        // cleared through a launched coroutine, so later resumes keep the current page.
        if (breedingFollowViewModel.isFilterChangedFollow.value) {
            refresh()
            breedingFollowViewModel.setIsFilterChangedFollow(false)
        }
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        // The column count 3 must match the full-row span returned below.
        val layoutManager = GridLayoutManager(activity, 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // View type 0 takes one column, types 10001 and 10002 span the whole row
            override fun getSpanSize(position: Int): Int {
                return when (this@BreedingFollowFragment.getAdapter()!!.getItemViewType(position)) {
                    0 -> 1

                    10001, 10002 -> 3
                    else -> 0
                }
            }
        }

        return layoutManager
    }

    override fun createAdapter(): BreedingAdapter {
        return BreedingAdapter(activity, recyclerView)
    }


    override fun getUrl(): String {
        return Config.APPLICATION_URL + "breeding/follow"
    }

    override fun params(params: Parameters): Parameters {
        params.add("auth_key", User.getString("auth_key"))
        params.add("start", adapter!!.start)
        params.add("limit", adapter!!.limit)

        // Without arguments, only auth and paging values are sent and the filters below are
        // skipped.
        val args = arguments ?: return params

        if (args.containsKey("public_key")) {
            // This reads the bundle, not publicKey, so a fragment created without a key sends no
            // public_key despite the fallback in onCreate.
            params.add("public_key", args.getString("public_key"))
        }

        // name is sent only when both the filter switch and the keyword switch are on; sort
        // follows the same rule below.
        if (
            breedingFollowViewModel.breedingFilterEnabled.value &&
            breedingFollowViewModel.breedingFilterKeywordEnabled.value
        ) {
            params.add("name", breedingFollowViewModel.breedingFilterKeyword.value)
        }
        if (
            breedingFollowViewModel.breedingFilterEnabled.value &&
            breedingFollowViewModel.breedingFilterSortEnabled.value
        ) {
            params.add("sort", breedingFollowViewModel.breedingFilterSort.value)
        }

        return params

    }

    override fun generateCacheKey(url: String, params: Parameters): String {
        var cacheKey = super.generateCacheKey(url, params)

        // Example: a base key "K" with public_key "abc" becomes "K_abc", so each owner's list is
        // cached separately.
        if (params.has("public_key")) {
            cacheKey += "_" + params.get("public_key")
        }

        return cacheKey
    }

    override fun createItem(data: JSONObject): IBreeding {
        return Breeding()
    }

    override fun createBanner(): IBreeding {
        return Breeding.Banner()
    }

    override fun onLoadEnd(responseData: ResponseData) {
        super.onLoadEnd(responseData)

        val data = responseData.data

        if (data.has("max_breeding_slot")) {
            // The limit is written only when the response includes it, so a response without it
            // leaves the stored limit unchanged.
            User.setInt("max_breeding_slot", data.optInt("max_breeding_slot"))
            User.save()
        }
        if (data.has("count")) {
            val count = data.optInt("count")
            breedingFollowViewModel.setBreedingFollowCount(publicKey, count)

        }

    }

}
