/*
 * Backs one shop category toggle. Checking or unchecking it adds or removes the category id in the
 * injected ShopListModel filter, then asks the model to refresh after a one-second pause.
 */
package jp.co.bravoro.alligatorxx.modules.shops.list

import android.widget.CompoundButton
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.common.dagger.shop.DaggerShopComponent
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategoryData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShopCategoryItemViewModel: ViewModel() {
    private var debounceShopCategoryJob: Job? = null
    var shopCategoryData: ShopCategoryData? = null

    @Inject
    lateinit var shopListModel: ShopListModel

    /**
     * Does nothing when the bound data, its category or the id is null. The job belongs to one
     * item, so quickly toggling two different categories still triggers two refreshes.
     */
    val categoryCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        shopCategoryData?.shopCategory?.id?.let {
            // Debounce: a new toggle cancels the pending refresh
            debounceShopCategoryJob?.cancel()
            debounceShopCategoryJob = CoroutineScope(Dispatchers.Main).launch {
                when (isChecked) {
                    true -> shopListModel.addFilterShopCategoryIds(it)
                    false -> shopListModel.removeFilterShopCategoryIds(it)
                }
                // The filter change above runs before this pause, so a cancelled job only drops
                // its refresh.
                delay(1000)
                shopListModel.refresh()
            }
        }
    }

    init {
        DaggerShopComponent.create().inject(this)
    }
}
