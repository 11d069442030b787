package jp.co.bravoro.alligatorxx.modules.profile.other

import android.database.sqlite.SQLiteDatabase
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitFramesUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A profile's favorite: Hanako has Taro among her favorites (drawer.json), so his Favorite button takes him off the
 * list (favorite/delete); tapped again it puts him back (favorite/add). The server's favorites list follows.
 * The button's state comes from the favorites table, which the profile's answer (other/get) fills after the screen
 * shows it: the test waits for that row.
 */
@RunWith(RobolectricTestRunner::class)
class UserProfileFavoriteTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun favoriteIsRemovedThenAddedAgain() {
        val activity = hanakoOpensTaro()
        val database = SQLiteDatabase.openDatabase(activity.getDatabasePath("9monsters").path, null, SQLiteDatabase.OPEN_READONLY)
        var steps = 0
        // the row, then a few frames for the view model's flow to hand it on
        waitFramesUntil { database.rawQuery("SELECT completed FROM user_profile_favorites WHERE public_key = ?", arrayOf(publicKey(0))).use { it.count > 0 } && ++steps > 5 }
        database.close()
        activity.node("Favorite").click()
        activity.waitForText("このユーザーをお気に入りから削除しますか？", ::waitFramesUntil)
        activity.confirmDialog()
        activity.waitForText(activity.getString(R.string.favorite_remove_completed), ::waitFramesUntil)
        assertEquals(emptyList<String>(), listed("favorite/follow", 1))

        activity.node("Favorite").click()
        activity.waitForText("このユーザーをお気に入りに追加しますか？", ::waitFramesUntil)
        activity.confirmDialog()
        activity.waitForText(activity.getString(R.string.favorite_add_completed), ::waitFramesUntil)
        assertEquals(listOf(publicKey(0)), listed("favorite/follow", 1))
    }
}
