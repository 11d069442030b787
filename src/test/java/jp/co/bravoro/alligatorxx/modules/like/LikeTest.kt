package jp.co.bravoro.alligatorxx.modules.like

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
 * The drawer's likes: the count of the accounts the user liked (like/follow), from the server's likes. Its list
 * itself is not checked: the paged lists
 * (Room + paging-compose) show no rows under this build yet.
 */
@RunWith(RobolectricTestRunner::class)
class LikeTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun likesCountTheAccountsTheUserLiked() {
        val activity = enterContents()
        activity.openDrawerItem(R.string.home_menu_liked_label)

        // The user has one account on the list (drawer.json).
        val follows = activity.getString(R.string.like_follow) + " ( 1 )"
        try {
            waitUntil { follows in activity.shownTexts() }
        } finally {
            println("like shows: ${activity.shownTexts()}")
        }
    }
}
