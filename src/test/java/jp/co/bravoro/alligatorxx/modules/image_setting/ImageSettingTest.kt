package jp.co.bravoro.alligatorxx.modules.image_setting

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.click
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.node
import jp.co.bravoro.alligatorxx.openDrawerItem
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.startApp
import jp.co.bravoro.alligatorxx.typeText
import jp.co.bravoro.alligatorxx.waitForText
import jp.co.bravoro.alligatorxx.waitUntil
import jp.co.bravoro.alligatorxx.modules.setting.button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import jp.co.bravoro.alligatorxx.nodes

/**
 * The drawer's image setting: the account's photo slots, an empty one offering to pick a photo; and its terms of posts
 * (whose screen the project's code leaves empty but for its close button).
 */
@RunWith(RobolectricTestRunner::class)
class ImageSettingTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun imageSettingShowsTheSlotsAndTheTermsOfPosts() {
        val activity = enterContents()
        activity.openDrawerItem(R.string.home_images_setting_label)

        activity.waitForText(activity.getString(R.string.image_setting_description))
        // an empty slot offers to pick a photo
        activity.waitForText("ギャラリーを開く")

        activity.button(activity.getString(R.string.terms_of_posts)).click()
        waitUntil { activity.nodes().any { activity.getString(R.string.cd_close) in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
    }
}
