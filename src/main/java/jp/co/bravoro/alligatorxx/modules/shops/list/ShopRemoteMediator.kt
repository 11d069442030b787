/*
 * Fills the local shop database from the shop API page by page, as a Paging RemoteMediator keyed
 * by Int over ShopData. Each load turns the load type into a page number and fetches PAGE_SIZE
 * shops at the matching offset, using the category and coupon filters held in shopListModel. The
 * response becomes pickup shops, shops, images and category cross-references, which are written in
 * one repository transaction. After a successful store, a timer reloads the common banner. The
 * page and endOfPage fields are kept on the instance between load calls.
 */
package jp.co.bravoro.alligatorxx.modules.shops.list

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.MediatorResult
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import jp.co.bravoro.alligatorxx.modules.advertisement.DeprecatedAdvertisementModel
import jp.co.bravoro.alligatorxx.modules.common.dagger.shop.DaggerShopComponent
import jp.co.bravoro.alligatorxx.modules.database.shop.PickupShop
import jp.co.bravoro.alligatorxx.modules.database.shop.Shop
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategoryXRef
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopData
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopImage
import jp.co.bravoro.alligatorxx.modules.shops.api.ShopApiService
import jp.co.bravoro.alligatorxx.modules.shops.shop.ShopRepository
import java.io.IOException

@OptIn(ExperimentalPagingApi::class)
class ShopRemoteMediator: RemoteMediator<Int, ShopData>() {
    companion object {
        const val PAGE_SIZE = 20
    }
    /**
     * Only the first initialize call on this instance starts an initial refresh. Later calls skip
     * it.
     */
    private var initialized = false

    @Inject lateinit var shopApiService: ShopApiService
    @Inject lateinit var shopRepository: ShopRepository
    @Inject lateinit var shopListModel: ShopListModel
    @Inject lateinit var advertisementModel: DeprecatedAdvertisementModel

    var timer: Timer? = null

    /**
     * This is a 1-based page counter. REFRESH resets it to 1, APPEND advances it, and a failed
     * APPEND steps it back.
     */
    private var page = 1
    private var endOfPage = false

    init {
        DaggerShopComponent.create().inject(this)
    }

    override suspend fun initialize(): InitializeAction {
        return if(!initialized) {
            initialized = true
            InitializeAction.LAUNCH_INITIAL_REFRESH
        } else InitializeAction.SKIP_INITIAL_REFRESH
    }

    override suspend fun load(loadType: LoadType, state: PagingState<Int, ShopData>): MediatorResult {
        return try {
            endOfPage = false

            when(loadType) {
                LoadType.REFRESH -> {
                    page = 1
                }
                LoadType.PREPEND -> {
                    // Prepend never fetches anything. Reporting the end of pagination here stops
                    // Paging from loading backward.
                    return MediatorResult.Success(true)
                }
                LoadType.APPEND -> {
                    page++
                }
            }

            // For example, page 3 gives an offset of (3 - 1) * 20 = 40.
            val offset = (page - 1) * PAGE_SIZE

            val response = shopApiService.loadShops(offset, PAGE_SIZE, shopListModel.filterShopCategoryIds, shopListModel.isHasCoupon)

            // A missing response is a failure, handled below like any other. A refresh still drops
            // the old shops and images, but pickup shops are kept.
            if(response == null) {
                if(loadType == LoadType.REFRESH) {
                    shopRepository.runInTransaction {
                        shopRepository.clearShops()
                        shopRepository.clearShopImages()
                    }
                }

                throw IOException("shops could not be loaded")
            }

            // An empty shops list means the server has no more pages. This flag is returned in
            // Success, so Paging stops appending.
            endOfPage = response.shops.isEmpty()

            val pickupShops = response.pickupShops.map {
                PickupShop.convert(it)
            }
            val shops = response.shops.map {
                Shop.convert(it, false)
            }
            val shopImages = response.shops.flatMap {
                ShopImage.convert(it)
            }
            // One row is made per shop and category pair, so a shop with two categories yields two
            // rows.
            val shopShopCategoryXRefs = response.shops.flatMap {item ->
                item.shopCategories.map {shopCategory ->
                    ShopCategoryXRef(item.id, shopCategory.id)
                }
            }

            shopRepository.runInTransaction {
                // On refresh the stored pickup shops, shops and images are cleared before the new
                // rows go in. This way the new page replaces the old data instead of adding to it.
                if(loadType == LoadType.REFRESH) {
                    shopRepository.clearPickupShops()
                    shopRepository.clearShops()
                    shopRepository.clearShopImages()
                }
                shopRepository.insertPickupShops(pickupShops)
                shopRepository.insertShops(shops)
                shopRepository.insertShopImage(shopImages)
                shopRepository.insertShopCategoryXRefs(shopShopCategoryXRefs)
            }

            // Reload the common banner shortly after the latest page has been stored
            timer?.cancel()
            // Cancelling first drops any banner reload still pending from an earlier load.
            timer = Timer()

            // The reload runs once on the timer's own thread after 1000 ms.
            timer!!.schedule(object: TimerTask() {
                override fun run() {
                    advertisementModel.loadCommonBanner()
                    timer?.cancel()
                }
            }, 1000)

            MediatorResult.Success(endOfPage)
        } catch (e: Exception) {
            // The increment is undone so that the next APPEND asks for the same page again.
            if(loadType == LoadType.APPEND) page--
            MediatorResult.Error(e)
        }
    }
}
