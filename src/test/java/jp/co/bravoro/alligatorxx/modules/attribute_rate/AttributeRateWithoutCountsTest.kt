package jp.co.bravoro.alligatorxx.modules.attribute_rate

import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.openDrawerItem
import jp.co.bravoro.alligatorxx.waitForText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import stubserver.moreData

/** The attribute rate of the level 40 account before anyone has rated it (the stub's graph taken away): each share is 0.0%. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS alone, as AttributeRateTest
class AttributeRateWithoutCountsTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun anAccountWithoutCountsShowsZeroShares() {
        server.server.moreData().getJSONArray("graphs").remove(0)
        val activity = enterContents("hanako@example.com", "river-otter-2026")

        activity.openDrawerItem(R.string.home_menu_attribute_label)
        activity.waitForText(activity.getString(R.string.graph_sub_attribute_title))
        val chart = activity.window.decorView.charts().single()
        assertEquals(List(9) { "0.0%" }, chart.data.dataSet.entries.map { it.label })
    }
}
