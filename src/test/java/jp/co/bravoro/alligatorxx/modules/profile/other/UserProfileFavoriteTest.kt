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
 * shows it: the test waits for that row. Opened again after the removal, the profile follows its newer answer (the
 * newest row for him), so the button puts him back.
 */
@RunWith(RobolectricTestRunner::class)
class UserProfileFavoriteTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun favoriteIsRemovedThenAddedAgain() {
        val activity = hanakoOpensTaro()
        val database = SQLiteDatabase.openDatabase(activity.getDatabasePath("9monsters").path, null, SQLiteDatabase.OPEN_READONLY)
        fun rows() = database.rawQuery("SELECT completed FROM user_profile_favorites WHERE public_key = ?", arrayOf(publicKey(0))).use { it.count }
        // the newest row is the one that the profile's Favorite button reads
        fun stored() = database.rawQuery("SELECT completed FROM user_profile_favorites WHERE public_key = ? ORDER BY id DESC LIMIT 1", arrayOf(publicKey(0)))
            .use { if (it.moveToFirst()) it.getInt(0) else null }
        var steps = 0
        // the row, then a few frames for the view model's flow to hand it on
        waitFramesUntil { rows() > 0 && ++steps > 5 }
        activity.node("Favorite").click()
        activity.waitForText("このユーザーをお気に入りから削除しますか？", ::waitFramesUntil)
        activity.confirmDialog()
        activity.waitForText(activity.getString(R.string.favorite_remove_completed), ::waitFramesUntil)
        assertEquals(emptyList<String>(), listed("favorite/follow", 1))
        // the removal is kept with the profile, before the profile is opened again
        assertEquals(0, stored())

        activity.onBackPressedDispatcher.onBackPressed()
        activity.waitForText("21.8km", ::waitFramesUntil)
        val before = rows()
        activity.node("21.8km").click()
        steps = 0
        waitFramesUntil { rows() > before && ++steps > 5 }
        database.close()
        activity.node("Favorite").click()
        activity.waitForText("このユーザーをお気に入りに追加しますか？", ::waitFramesUntil)
        activity.confirmDialog()
        activity.waitForText(activity.getString(R.string.favorite_add_completed), ::waitFramesUntil)
        assertEquals(listOf(publicKey(0)), listed("favorite/follow", 1))
    }
}
