/*
 * Checks Room relations on a fresh in-memory Database for each test. Rows and their image rows are
 * inserted through the DAOs. They are then read back, through paging sources or flows, to see
 * which images each row is joined to. Paged reads go through rows(), which loads a single first
 * page; flow reads take the first emission. JUnit builds a new instance, and so a new database,
 * for each test, and tearDown closes it.
 */
package jp.co.bravoro.alligatorxx.modules.database

import androidx.paging.PagingSource
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import jp.co.bravoro.alligatorxx.modules.event.features.appeal.follower.data.EventAppealFollower
import jp.co.bravoro.alligatorxx.modules.event.features.location.data.EventLocation
import jp.co.bravoro.alligatorxx.modules.event.features.profile.data.EventAppealState
import jp.co.bravoro.alligatorxx.modules.like.follower.data.LikeFollower
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.Shop
import jp.co.bravoro.alligatorxx.modules.shop.shop.data.category.ShopCategoryXRef
import jp.co.bravoro.alligatorxx.modules.shops.database.ShopImage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The lists' relations: which profile or shop images each stored row gets back.
 */
@RunWith(RobolectricTestRunner::class)
class DatabaseRelationsTest {
    /**
     * Room otherwise rejects queries on the main thread, which is where runBlocking calls the DAOs
     * here.
     */
    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), Database::class.java)
        .allowMainThreadQueries()
        .build()
    /**
     * One fixed timestamp fills every date field, so no assertion depends on the clock.
     */
    private val date = DateObject("2024-01-02 10:00:00.0")

    @After
    fun tearDown() = database.close()

    /**
     * Loads a refresh with no key, load size 20 and no placeholders, then casts the result to
     * Page. An Error or Invalid result throws ClassCastException and fails the test. At most 20
     * rows come back, more than these tests insert.
     */
    private suspend fun <T : Any> PagingSource<Int, T>.rows() =
        (load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page).data

    @Test
    fun eventListsGetOnlyTheImagesOfTheirEvent() = runBlocking {
        // the same user is in the lists of events 1 and 2, with each event's own images
        val appeals = database.eventAppealFollowerDao
        // Two rows for the same user "wolf", one for event 1 and one for event 2.
        appeals.insert(listOf(1, 2).map {
            EventAppealFollower.Data(0, it, "wolf", "Taro", 1, Country.JAPAN, 170, 60, 30, date, false, false, HowlingType.NONE, EventAppealState.WAIT)
        })
        appeals.insertProfileImages(listOf(1, 2).map { EventAppealFollower.ProfileImage(it, "wolf", 1, false, "event$it.jpg", date) })
        // Event 1's list gets one row whose images are only event1.jpg. A join on the user alone
        // would also bring event2.jpg.
        assertEquals(listOf("event1.jpg"), appeals.get(1).rows().single().profileImages.map { it.fileName })

        val locations = database.eventLocationDao
        locations.insert(listOf(1, 2).map { EventLocation.Data(0, it, "wolf", 1, date, 100, false, false, HowlingType.NONE) })
        locations.insertProfileImages(listOf(1, 2).map { EventLocation.ProfileImage(it, "wolf", 1, false, "event$it.jpg", date) })
        // The location list is checked from the other event: event 2's row must carry only
        // event2.jpg.
        assertEquals(listOf("event2.jpg"), locations.get(2).rows().single().profileImages.map { it.fileName })
    }

    @Test
    fun likeFollowerKeepsEachOfItsProfileImages() = runBlocking {
        val dao = database.likeFollowerDao
        dao.insertUsers(listOf(LikeFollower.Data(0, "wolf", "Taro", Country.JAPAN, 170, 60, 30, 1, date, false, false, HowlingType.NONE, date)))
        // One user with image numbers 1 to 3. sorted() makes the check ignore the order the
        // relation returns them in.
        dao.insertProfileImages((1..3).map { LikeFollower.ProfileImage("wolf", it, false, "image$it.jpg", date) })
        assertEquals(listOf(1, 2, 3), dao.get().rows().single().profileImages.map { it.imageNumber }.sorted())
    }

    @Test
    fun deletingACategoryKeepsTheImagesOfShopsStillInAnother() = runBlocking {
        // shop 1 is only in category 1; shop 2 is in categories 1 and 2
        val state = Shop.Data.State(1, "open", "open", 1)
        // Both shops share one state, with zero coordinates and empty text fields, since only
        // their ids and images matter here.
        database.shopDao.insert(listOf(1, 2).map { Shop.Data(it, "Shop $it", "", "", "", "", "", 0.0, 0.0, 0.0, state, date, date, null, date) })
        database.shopDao.insertShopImages(listOf(1, 2).map { Shop.Image(it, 1, true, "shop$it.jpg", date) })
        // Shop 1 is linked to category 1 only; shop 2 is linked to categories 1 and 2.
        database.shopCategoryXRefDao.insert(listOf(ShopCategoryXRef(1, 1), ShopCategoryXRef(2, 1), ShopCategoryXRef(2, 2)))
        // Removing category 1's data must drop shop 1, which has no other category. Shop 2 and its
        // image must stay.
        database.shopDataDao.deleteShopDataByCategoryIds(listOf(1))
        assertNull(database.shopDao.get(1).first())
        // A null images list would fail against listOf("shop2.jpg"), as would a missing shop.
        assertEquals(listOf("shop2.jpg"), database.shopDao.get(2).first()?.images?.map { it.fileName })
    }

    @Test
    fun aShopKeepsEachOfItsImages() = runBlocking {
        // shop 1's thumbnail and two further images, as the shop's page stores them
        database.shopImageDao.insert((1..3).map { ShopImage(1, it, it == 1, "image$it.jpg", "2024-01-02 10:00:00") })
        // Image 1 is flagged as the thumbnail. All three rows must survive, and sorting makes the
        // check ignore query order.
        assertEquals(listOf(1, 2, 3), database.shopImageDao.getAll().first().map { it.imageId }.sorted())
    }
}
