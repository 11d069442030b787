package jp.co.bravoro.alligatorxx.modules.shop_management

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.galleryPhoto
import jp.co.bravoro.alligatorxx.initMapsCameraUpdates
import jp.co.bravoro.alligatorxx.modules.setting.keyboardClosed
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.nodeDescribed
import jp.co.bravoro.alligatorxx.nodes
import jp.co.bravoro.alligatorxx.pickFromGallery
import jp.co.bravoro.alligatorxx.typeText
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitFramesUntil
import jp.co.bravoro.alligatorxx.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A new shop (the management list's button to register another shop): with a photo from the gallery, a name and a
 * category it is saved to the server, and the management list shows it under review.
 */
// A tall screen, so that the whole setting screen is composed (shown) at once.
@Config(qualifiers = "w411dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class ManagementShopCreateTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aNewShopWithAPhotoIsSavedAndListedUnderReview() {
        val activity = openManagementShops()
        initMapsCameraUpdates()
        activity.waitForText(TARO_SHOP)
        activity.node("他の店舗を登録する").click()
        activity.waitForText(activity.getString(R.string.shop_setting_name_label))
        activity.keyboardClosed()

        activity.nodeDescribed("Select Photo Icon").click()
        activity.waitForText(activity.getString(R.string.post_from_gallery), ::waitFramesUntil)
        activity.node(activity.getString(R.string.post_from_gallery)).click()
        waitFramesUntil { true }
        activity.pickFromGallery(galleryPhoto("shopfront.jpg", 1280, 960))
        waitFramesUntil { activity.nodes().any { "Shop Photo" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }

        activity.nameField().typeText("Taro's Yakitori")
        // the category field is enabled once the screen has read the categories (a slow machine reads them later)
        waitFramesUntil { activity.nodes().any { activity.getString(R.string.shop_setting_category_title) in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } &&
            SemanticsProperties.Disabled !in it.config } }
        activity.nodes().first { activity.getString(R.string.shop_setting_category_title) in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } &&
            SemanticsActions.OnClick in it.config }.click()
        activity.waitForText("飲食店", ::waitFramesUntil)
        activity.node("飲食店").click()
        waitFramesUntil { true }
        // back closes the category menu
        activity.onBackPressedDispatcher.onBackPressed()
        waitFramesUntil { true }
        activity.saveButton().click()
        activity.waitForText(activity.getString(R.string.shop_saved), ::waitFramesUntil)
        val saved = serverShops().getValue("Taro's Yakitori")
        assertEquals("examination", saved.getJSONObject("state").getString("key"))
        assertEquals(1, saved.getJSONArray("images").length())

        activity.onBackPressedDispatcher.onBackPressed()
        activity.waitForText(activity.getString(R.string.shop_management_text), ::waitFramesUntil)
        activity.waitForText("Taro's Yakitori", ::waitFramesUntil)
        activity.waitForText(activity.getString(R.string.shop_setting_status_review), ::waitFramesUntil)
    }
}
