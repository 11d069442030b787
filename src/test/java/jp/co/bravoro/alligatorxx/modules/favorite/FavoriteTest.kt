package jp.co.bravoro.alligatorxx.modules.favorite

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.openDrawerItem
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The drawer's favorites: the count of the accounts the user favorited (favorite/follow), from the server's
 * favorites. Its list itself is not checked: the paged lists
 * (Room + paging-compose) show no rows under this build yet.
 */
@RunWith(RobolectricTestRunner::class)
class FavoriteTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun favoritesCountTheAccountsTheUserFavorited() {
        val activity = enterContents()
        activity.openDrawerItem(R.string.home_menu_favorite_label)

        // The user has one account on the list (drawer.json).
        val follows = activity.getString(R.string.favorite_follow) + " ( 1 )"
        try {
            waitUntil { follows in activity.shownTexts() }
        } finally {
            println("favorite shows: ${activity.shownTexts()}")
        }
    }
}
