/*
 * Hosts a Compose screen in a fragment that shows a user's main and sub attribute, each with a
 * rank emblem and a monster name, followed by a pie chart of per-animal counts. onCreateView
 * builds a ComposeView, and AttributeRateScreen collects uiState from the view model, showing a
 * spinner until the data is loaded. AttributeRateContent then stacks two cards, a description and
 * the chart. Both cards take their rank from the single attributeLevel and use main or sub as an
 * index into the emblem arrays and the monster names. Chart feeds the map into an MPAndroidChart
 * PieChart and draws a Compose legend from the same fixed label list.
 */
package jp.co.bravoro.alligatorxx.modules.attribute_rate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.utils.ColorTemplate
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@AndroidEntryPoint
class AttributeRateFragment : Hilt_AttributeRateFragment() {

    /**
     * Builds the UI entirely in Compose, with no XML layout; the returned view owns the
     * composition.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                AppTheme {
                    AttributeRateScreen()
                }
            }
        }
    }

    @Composable
    fun AttributeRateScreen() {
        // viewModels() is scoped to the fragment, so each recomposition that re-reads this
        // delegate gets the same cached view model rather than a new one.
        val viewModel: AttributeRateViewModel by viewModels()

        // collectAsState with no initial value needs a StateFlow, so a current state is always
        // available, and each new emission recomposes the screen.
        val uiState by viewModel.uiState.collectAsState()

        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                // Until isLoaded is true only the spinner is composed, so the content never reads
                // attributeRate before it is loaded.
                if (uiState.isLoaded) {
                    AttributeRateContent(uiState)
                } else {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }
        }
    }

    @Composable
    fun AttributeRateContent(uiState: AttributeRateUiState) {
        // main and sub index straight into this list, so the monster array needs an entry for
        // every value they can take, or the Text lookups throw IndexOutOfBoundsException.
        val monsters = stringArrayResource(R.array.monster).toList()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            MainAttribute(uiState, monsters)

            SubAttribute(uiState, monsters)

            Text(
                text = stringResource(id = R.string.graph_description),
                color = MaterialTheme.colorScheme.onSurface
            )

            // The chart is a fixed 320dp square centred in the column; its legend Column is
            // emitted after it in this same parent Column, so it appears below the chart.
            Chart(
                modifier = Modifier
                    .size(320.dp)
                    .align(Alignment.CenterHorizontally),
                uiState = uiState
            )
        }
    }

    @Composable
    private fun MainAttribute(
        uiState: AttributeRateUiState,
        monsters: List<String>
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(16.dp)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.graph_main_attribute_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp)
                        .padding(start = 8.dp),
                    style = MaterialTheme.typography.titleLarge
                )

                HorizontalDivider(
                    color = MaterialTheme.colorScheme.surface
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The rank picks which emblem set to use; for example, attributeLevel 15 gives
                    // "silver" and so R.array.silver_emblems.
                    val rank = getAttributeRank(uiState.attributeRate.attributeLevel)
                    // getAttributeRank only returns these three strings, so the throw is reached
                    // only if that function gains another result.
                    val type = when (rank) {
                        "bronze" -> R.array.bronze_emblems
                        "silver" -> R.array.silver_emblems
                        "gold" -> R.array.gold_emblems
                        else -> throw IllegalArgumentException("Invalid emblem type: $rank")
                    }

                    val context = LocalContext.current
                    // The typed array holds drawable references, and main selects one.
                    // getResourceId returns the default 0 when the index has no resource, and 0 is
                    // not a valid drawable id for painterResource.
                    val emblemTypedArray = context.resources.obtainTypedArray(type)
                    val emblemResId = emblemTypedArray.getResourceId(uiState.attributeRate.main, 0)
                    // Recycled right after the read; the id is a plain Int, so it stays usable
                    // after the array is released.
                    emblemTypedArray.recycle()

                    Image(
                        painter = painterResource(emblemResId),
                        contentDescription = null,
                        modifier = Modifier.size(80.dp)
                    )

                    Spacer(Modifier.width(16.dp))

                    // weight(1f) lets the name take whatever width remains after the 80dp emblem
                    // and the 16dp spacer.
                    Text(
                        text = monsters[uiState.attributeRate.main],
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.titleLarge
                    )
                }
            }
        }
    }

    /**
     * Mirrors MainAttribute but indexes by sub. The rank still comes from the shared
     * attributeLevel, so both emblems always come from the same set.
     */
    @Composable
    private fun SubAttribute(
        uiState: AttributeRateUiState,
        monsters: List<String>
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(16.dp)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.graph_sub_attribute_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp)
                        .padding(start = 8.dp),
                    style = MaterialTheme.typography.titleLarge
                )

                HorizontalDivider(
                    color = MaterialTheme.colorScheme.surface
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    val rank = getAttributeRank(uiState.attributeRate.attributeLevel)
                    val type = when (rank) {
                        "bronze" -> R.array.bronze_emblems
                        "silver" -> R.array.silver_emblems
                        "gold" -> R.array.gold_emblems
                        else -> throw IllegalArgumentException("Invalid emblem type: $rank")
                    }

                    val context = LocalContext.current
                    val emblemTypedArray = context.resources.obtainTypedArray(type)
                    val emblemResId = emblemTypedArray.getResourceId(uiState.attributeRate.sub, 0)
                    emblemTypedArray.recycle()

                    Image(
                        painter = painterResource(emblemResId),
                        contentDescription = null,
                        modifier = Modifier.size(80.dp)
                    )

                    Spacer(Modifier.width(16.dp))

                    Text(
                        text = monsters[uiState.attributeRate.sub],
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.titleLarge
                    )
                }
            }
        }
    }

    /**
     * Each triple ties a map key to a hex colour and a legend string. List order sets both the
     * slice order and the legend order.
     */
    @Composable
    private fun Chart(modifier: Modifier = Modifier, uiState: AttributeRateUiState) {
        val labels = listOf(
            Triple("bison", "#262626", R.string.bison),
            Triple("bear", "#7B4F3C", R.string.bear),
            Triple("pig", "#E1C29D", R.string.pig),
            Triple("wolf", "#C83333", R.string.wolf),
            Triple("panther", "#0076EC", R.string.panther),
            Triple("kong", "#ABE300", R.string.kong),
            Triple("dog", "#F2B600", R.string.dog),
            Triple("monkey", "#FF5BAD", R.string.monkey),
            Triple("cat", "#00FFFF", R.string.cat)
        )

        val context = LocalContext.current
        // The built-in legend is turned off because the Compose legend below replaces it;
        // disabling the hole draws a full pie rather than a donut.
        val pieChart = PieChart(context).apply {
            legend.isEnabled = false
            setDrawHoleEnabled(false)
            description = null
        }

        val pieEntryList = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()
        // The % suffix makes DecimalFormat multiply by 100, and ##0.0 keeps one decimal place.
        val formatter = DecimalFormat("##0.0%")

        for ((key, color, label) in labels) {
            // A key missing from the map adds neither an entry nor a colour, so colours stay
            // index-aligned with the slices. The legend below still lists all nine.
            val value = uiState.attributeRate.map[key]

            value?.let {
                // The format multiplies the ratio by 100. With the preview data, bison gives 10 /
                // 450 = 0.0222, shown as "2.2%". A total of zero gives "0.0%".
                val total = uiState.attributeRate.total
                val numStr = formatter.format(if (total == 0) 0.0 else value.toDouble() / total)
                // Slice size is the raw count, while the percentage string is the entry's label.
                pieEntryList.add(PieEntry(value.toFloat(), numStr))
                // ColorTemplate.rgb turns the "#RRGGBB" string into an ARGB Int for the data set.
                colors.add(ColorTemplate.rgb(color))
            }
        }

        val dataSet = PieDataSet(pieEntryList, null).apply {
            // The data set matches colours to entries by position, which the paired adds in the
            // loop above keep in step.
            this.colors = colors
            // Hides the numeric count on each slice, so only the percentage label text is drawn.
            setDrawValues(false)
        }

        pieChart.data = PieData(dataSet)
        // Asks the chart to redraw with the new data.
        pieChart.invalidate()

        // The factory hands over the already configured chart instead of building one inside the
        // factory.
        AndroidView(
            factory = {
                pieChart
            },
            modifier = modifier
        )

        // The legend is built from labels, not from the map, so every animal appears even when it
        // has no slice.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            for ((key, color, label) in labels) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // parseColor reads the same hex string as the slice, so each dot matches its
                    // slice colour.
                    Text(text = "●", color = Color(android.graphics.Color.parseColor(color)))
                    Text(
                        text = stringResource(label),
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }
            }
        }
    }

    /**
     * Rank bands by level: 9 gives bronze, 10 and 19 give silver, 20 and above give gold. Any
     * negative level falls into bronze.
     */
    @Composable
    private fun getAttributeRank(attributeLevel: Int): String {
        return when {
            attributeLevel < 10 -> "bronze"
            attributeLevel < 20 -> "silver"
            else -> "gold"
        }
    }

    /**
     * Renders the content with fixed sample data, bypassing the view model and the loading check.
     */
    @Composable
    fun AttributeRateContent_Preview() {
        AppTheme {
            Surface {
                // Nine counts from 10 to 90; their sum, 450, is the total that the chart's
                // percentages divide by.
                val data = mapOf<String, Int>(
                    "bison" to 10,
                    "bear" to 20,
                    "pig" to 30,
                    "wolf" to 40,
                    "panther" to 50,
                    "kong" to 60,
                    "dog" to 70,
                    "monkey" to 80,
                    "cat" to 90
                )

                // Arguments are positional. The fourth is the computed total, so it always matches
                // the map's sum, and the percentages add up to about 100%.
                val attributeRate = AttributeRate(
                    99,
                    4,
                    5,
                    data.values.sum(),
                    data
                )

                // Only attributeRate is given. AttributeRateContent does not read isLoaded, so the
                // preview draws the content directly.
                AttributeRateContent(
                    AttributeRateUiState(
                        attributeRate = attributeRate
                    )
                )
            }
        }
    }
}
