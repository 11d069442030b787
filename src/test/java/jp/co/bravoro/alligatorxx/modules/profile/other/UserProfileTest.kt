package jp.co.bravoro.alligatorxx.modules.profile.other

import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.shownTexts
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Another user's profile, opened from the near list: the account as the server holds it (other/get). */
@RunWith(RobolectricTestRunner::class)
class UserProfileTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun profileShowsTheAccountFromTheServer() {
        val activity = taroOpensHanako()

        // Hanako's height, weight and age, and her attribute level (accounts.json).
        assertTrue(activity.shownTexts().toString(), "162cm / 52kg / 25歳" in activity.shownTexts())
        assertTrue("40" in activity.shownTexts())
    }
}
