package jp.co.bravoro.alligatorxx.modules.shop_management

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.typeText
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The rules of the shop setting screen (ManagementShopSettingViewModel): a name over NAME_MAX_LENGTH is dropped; an
 * empty name is an error shown on save (and nothing is saved), cleared on input; an account for a social media the
 * shop has none of is added to the saved ones.
 */
@Config(qualifiers = "w411dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class ManagementShopSettingCasesTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun nameLimitEmptyNameErrorAndAnAddedSocialMediaAccount() {
        val activity = openManagementShops().apply { openShopSetting(TARO_SHOP) }

        // A name over 100 characters is dropped whole; one of 100 is taken.
        activity.nameField().typeText("a".repeat(101))
        waitUntil { true }
        assertTrue(TARO_SHOP in activity.shownTexts())
        assertTrue("${TARO_SHOP.length} / 100" in activity.shownTexts())
        activity.nameField().typeText("a".repeat(100))
        activity.waitForText("a".repeat(100))
        assertTrue("100 / 100" in activity.shownTexts())

        // An empty name: no error until a save, which shows it and sends nothing; input clears it.
        val error = activity.getString(R.string.shop_setting_missing_name)
        activity.nameField().typeText("")
        waitUntil { "0 / 100" in activity.shownTexts() }
        assertFalse(error in activity.shownTexts())
        activity.saveButton().click()
        activity.waitForText(error)
        assertEquals(setOf(TARO_SHOP), serverShops().keys)
        activity.nameField().typeText(TARO_SHOP)
        waitUntil { error !in activity.shownTexts() }

        // An account for Instagram, of which the shop has none, joins its X account.
        activity.waitForText("taro_ramen")
        activity.node("Instagram").typeText("taro_ramen_ig")
        activity.waitForText("taro_ramen_ig")
        activity.saveButton().click()
        activity.waitForText(activity.getString(R.string.shop_saved))
        val accounts = serverShops().getValue(TARO_SHOP).getJSONArray("social_media_accounts")
        assertEquals(
            mapOf(1 to "taro_ramen", 2 to "taro_ramen_ig"),
            (0 until accounts.length()).map { accounts.getJSONObject(it) }
                .associate { it.getInt("social_media_id") to it.getString("account_identifier") },
        )
    }
}
