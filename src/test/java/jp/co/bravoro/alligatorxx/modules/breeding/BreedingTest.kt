package jp.co.bravoro.alligatorxx.modules.breeding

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

/** The drawer's breeding (labelled as events): the count of the accounts the user breeds (breeding/follow). */
@RunWith(RobolectricTestRunner::class)
class BreedingTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun breedingCountsTheServersBreedingsOfTheUser() {
        val activity = enterContents()
        activity.openDrawerItem(R.string.home_menu_event_label)

        // The user breeds one account (drawer.json), of the breeding slots that the account holds (none here).
        val follows = activity.getString(R.string.breeding_follow) + " ( 1 / 0 )"
        try {
            waitUntil { follows in activity.shownTexts() }
        } finally {
            println("breeding shows: ${activity.shownTexts()}")
        }
    }
}
