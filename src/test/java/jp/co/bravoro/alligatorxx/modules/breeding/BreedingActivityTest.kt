package jp.co.bravoro.alligatorxx.modules.breeding

import android.widget.TextView
import android.widget.ToggleButton
import androidx.viewpager.widget.ViewPager
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.activity.BreedingActivity
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The older breeding screen of the user's own lists (BreedingActivity, both pages): its follow toggle starts checked, over the follow page. */
@RunWith(RobolectricTestRunner::class)
class BreedingActivityTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun theFollowPageShowsUnderItsCheckedToggle() {
        enterContents()
        val breeding = Robolectric.buildActivity(BreedingActivity::class.java).setup().get()
        assertTrue(breeding.findViewById<ToggleButton>(R.id.follow_list_button).isChecked)

        // The page shown (at the pager's scroll) counts the one account the user breeds (drawer.json) against the slots (none).
        val pager = breeding.findViewById<ViewPager>(R.id.view_pager)
        waitUntil { (0 until pager.childCount).map { pager.getChildAt(it) }
            .any { it.left == pager.scrollX && it.findViewById<TextView>(R.id.count).text.toString() == "1/0" } }
    }
}
