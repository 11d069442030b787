package jp.co.bravoro.alligatorxx.modules.profile.other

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
 * A profile's breeding, up to its paid check: the profile labels its breeding list button; an account without breeding slots (accounts.json max_breeding_slot 0,
 * unpaid) is refused by the server (breeding/add: BREEDING_LIMIT), and the app shows the limit's modal, which leads to
 * buying slots; nothing is kept.
 */
@RunWith(RobolectricTestRunner::class)
class UserProfileBreedingTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun breedingWithoutSlotsShowsTheLimit() {
        val activity = hanakoOpensTaro()
        activity.waitForText(activity.getString(R.string.breeding_list_button), ::waitFramesUntil)
        activity.node("Breeding").click()
        activity.waitForText(activity.getString(R.string.confirm_breeding_description), ::waitFramesUntil)
        activity.confirmDialog()

        activity.waitForText("フォローリストを確認", ::waitFramesUntil)
        assertEquals(emptyList<String>(), listed("breeding/follow", 1))
    }
}
