package jp.co.bravoro.alligatorxx.modules.attribute_rate

import android.view.View
import android.view.ViewGroup
import com.github.mikephil.charting.charts.PieChart
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.StubServerRule
import jp.co.bravoro.alligatorxx.enterContents
import jp.co.bravoro.alligatorxx.openDrawerItem
import jp.co.bravoro.alligatorxx.shownTexts
import jp.co.bravoro.alligatorxx.waitForText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/**
 * The drawer's attribute rate for the stub's level 40 account: its graph from the server (stubs/stubserver/more.json),
 * the main and sub attributes by name and each attribute's share on the pie chart.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS alone: the stub server's HTTPS end (its calls' absolute URLs) is the JDK's
class AttributeRateTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun theGraphShowsTheAccountsAttributes() {
        val activity = enterContents("hanako@example.com", "river-otter-2026")

        activity.openDrawerItem(R.string.home_menu_attribute_label)
        activity.waitForText(activity.getString(R.string.graph_sub_attribute_title))
        val texts = activity.shownTexts()
        // Each attribute card shows its title, then the attribute's name.
        assertEquals("Wolf", texts[texts.indexOf(activity.getString(R.string.graph_main_attribute_title)) + 1])
        assertEquals("Cat", texts[texts.indexOf(activity.getString(R.string.graph_sub_attribute_title)) + 1])
        val chart = activity.window.decorView.charts().single()
        assertEquals(listOf("0.0%", "0.0%", "0.0%", "60.0%", "0.0%", "0.0%", "10.0%", "0.0%", "30.0%"),
            chart.data.dataSet.entries.map { it.label })
    }
}

/** The pie charts in this view's tree. */
internal fun View.charts(): List<PieChart> = when (this) {
    is PieChart -> listOf(this)
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).charts() }
    else -> emptyList()
}
