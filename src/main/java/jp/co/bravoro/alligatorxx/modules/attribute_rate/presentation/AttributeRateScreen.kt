/*
 * Renders a screen showing the main and sub attribute, each with an emblem that depends on the
 * attribute level, followed by a pie chart of per-monster counts. The entry composable gets its
 * state from a Hilt view model and wires the back button to the activity's navigation controller.
 * The content composable shows a spinner until the state reports it is loaded, then a scrolling
 * column holding two cards, a description and the chart. Both cards pick an emblem set from the
 * attribute level through getAttributeRank, and they use the same attribute index for the emblem
 * array and the monster-name array. The chart keeps one remembered PieChart view, refills its data
 * on every recomposition, and pairs it with a Compose legend built from the same color table.
 */
package jp.co.bravoro.alligatorxx.modules.attribute_rate.presentation

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.findNavController
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.utils.ColorTemplate
import java.text.DecimalFormat
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.findActivity
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Stateful wrapper that resolves the view model and navigation, so AttributeRateContent only takes
 * a plain state value and a callback.
 */
@Composable
fun AttributeRateScreen(
    model: AttributeRateViewModel = hiltViewModel(),
) {
    // collectAsState recomposes this screen each time the view model emits a new state.
    val uiState by model.uiState.collectAsState()
    // Throws IllegalStateException if the composition's context has no activity behind it, because
    // the back action needs that activity's navigation host.
    val activity = LocalContext.current.findActivity() ?: error("activity not found")
    // The navigation controller is looked up only when back is clicked, not during composition. It
    // then pops one entry from nav_host_fragment's back stack.
    AttributeRateContent(
        uiState,
        back = { activity.findNavController(R.id.nav_host_fragment).popBackStack() }
    )
}

@Composable
internal fun AttributeRateContent(
    uiState: AttributeRateUiState,
    back: () -> Unit,
) {
    // With enterAlways, the top bar collapses on upward scroll and comes back on any downward
    // scroll. Its state is remembered, so the bar's offset survives recomposition.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState())

    // The nestedScroll connection passes scroll deltas from the verticalScroll column to the
    // scroll behavior. Without it, the top bar would never move.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.attribute_rate)) },
                navigationIcon = {
                    IconButton(onClick = back) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                },
                scrollBehavior = scrollBehavior,
                modifier = Modifier.shadow(
                    elevation = 4.dp,
                    ambientColor = MaterialTheme.colorScheme.inverseSurface,
                    spotColor = MaterialTheme.colorScheme.inverseSurface
                )
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing,
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // Until isLoaded is true, none of attributeRate is read. Only the spinner is shown.
            if (uiState.isLoaded) {
                // Positions in this string array act as attribute indices, so attributeRate.main
                // and attributeRate.sub select names from it directly.
                val monsters = stringArrayResource(R.array.monster).toList()
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .verticalScroll(rememberScrollState())
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    MainAttribute(uiState, monsters)
                    SubAttribute(uiState, monsters)

                    Text(
                        text = stringResource(R.string.graph_description),
                        color = MaterialTheme.colorScheme.onSurface
                    )

                    // Chart emits the pie view and then its legend column, both as children of
                    // this column. The 320dp size and the centering apply only to the pie view.
                    Chart(modifier = Modifier
                        .size(320.dp)
                        .align(Alignment.CenterHorizontally), state = uiState)
                }
            } else {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}

/**
 * Shows the emblem and name of the main attribute.
 */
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
                text = stringResource(R.string.graph_main_attribute_title),
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp)
                    .padding(start = 8.dp)
            )
            HorizontalDivider(color = MaterialTheme.colorScheme.surface)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Emblem set depends on the attribute level
                val rankType = getAttributeRank(uiState.attributeRate.attributeLevel)
                // The when covers every string getAttributeRank can return. For example, level 12
                // gives "silver", which selects R.array.silver_emblems.
                val emblemType = when (rankType) {
                    "bronze" -> R.array.bronze_emblems
                    "silver" -> R.array.silver_emblems
                    "gold" -> R.array.gold_emblems
                    else -> throw IllegalArgumentException("Invalid emblem type: $rankType")
                }
                // obtainTypedArray is needed because the emblem array holds drawable references.
                // The ID must be read before recycle() returns the array to the system.
                val typedArray = LocalContext.current.resources.obtainTypedArray(emblemType)
                // The same main index is used here and for the monster name below, so each emblem
                // array must list its emblems in the monster array's order. getResourceId returns
                // 0 when the index holds no resource reference.
                val emblemResId = typedArray.getResourceId(uiState.attributeRate.main, 0)
                typedArray.recycle()

                Image(
                    painter = painterResource(emblemResId),
                    contentDescription = null,
                    modifier = Modifier
                        .size(80.dp)
                )
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    text = monsters[uiState.attributeRate.main],
                    style = MaterialTheme.typography.titleLarge,
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}

/**
 * Shows the emblem and name of the sub attribute.
 */
@Composable
private fun SubAttribute(
    uiState: AttributeRateUiState,
    monsters: List<String>
) {
    // Mirrors MainAttribute step for step, except that both the emblem and the name are looked up
    // by attributeRate.sub.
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
                text = stringResource(R.string.graph_sub_attribute_title),
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp)
                    .padding(start = 8.dp)
            )
            HorizontalDivider(color = MaterialTheme.colorScheme.surface)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Emblem set depends on the attribute level
                val rankType = getAttributeRank(uiState.attributeRate.attributeLevel)
                val emblemType = when (rankType) {
                    "bronze" -> R.array.bronze_emblems
                    "silver" -> R.array.silver_emblems
                    "gold" -> R.array.gold_emblems
                    else -> throw IllegalArgumentException("Invalid emblem type: $rankType")
                }
                val typedArray = LocalContext.current.resources.obtainTypedArray(emblemType)
                val emblemResId = typedArray.getResourceId(uiState.attributeRate.sub, 0)
                typedArray.recycle()

                Image(
                    painter = painterResource(emblemResId),
                    contentDescription = null,
                    modifier = Modifier
                        .size(80.dp)
                )
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    text = monsters[uiState.attributeRate.sub],
                    style = MaterialTheme.typography.titleLarge,
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}

/**
 * Turns attributeRate.map counts into pie slices and draws a legend row for each monster under the
 * chart.
 */
@Composable
private fun Chart(modifier: Modifier = Modifier, state: AttributeRateUiState) {
    // Each triple holds the key into attributeRate.map, the hex color used for both the slice and
    // the legend dot, and the legend label resource. List order sets both slice order and legend
    // order.
    val monsterMap = listOf(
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
    // Keyed on context, so a single PieChart view is reused. The settings below are applied again
    // to that same instance on every recomposition.
    val chart = remember(context) { PieChart(context) }
    chart.legend.isEnabled = false
    chart.setDrawHoleEnabled(false) // full pie without a center hole
    // A null description stops the chart from drawing its description label.
    chart.description = null
    val entries = ArrayList<PieEntry>()
    val colors = ArrayList<Int>()
    val decimalFormat = DecimalFormat("##0.0%")
    // Entries and colors are added together so their indices stay aligned
    monsterMap.forEach { (name, color, _) ->
        val count = state.attributeRate.map[name]
        if (count != null) {
            val total = state.attributeRate.total
            // Example: count 3 with total 12 gives 0.25, which DecimalFormat "##0.0%" multiplies
            // by 100 and renders as "25.0%". A total of 0 gives 0.0 instead of dividing by zero.
            val percentage = if (total == 0) 0.0 else count.toDouble() / total
            val formatted = decimalFormat.format(percentage)
            // Slice size comes from the raw count and the chart works out the proportions itself.
            // The formatted percentage becomes the entry's label.
            entries.add(PieEntry(count.toFloat(), formatted))
            colors.add(ColorTemplate.rgb(color))
        }
    }

    val dataSet = PieDataSet(entries, null)
    dataSet.colors = colors
    // Hides the numeric count values on the slices.
    dataSet.setDrawValues(false)
    chart.data = PieData(dataSet)
    // After the first composition the view already exists, so invalidate is needed to redraw it
    // with the new data.
    chart.invalidate()

    // The factory runs only when the view is first created. Later data changes reach the view
    // through the mutations made on chart above.
    AndroidView(
        factory = { chart },
        modifier = modifier,
    )
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The legend iterates the whole table rather than the built entries, so all nine monsters
        // are listed even when they have no slice.
        monsterMap.forEach { (_, color, nameResId) ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The dot is parsed from the same hex string passed to ColorTemplate.rgb, so its
                // color matches the slice.
                Text(
                    text = "●",
                    color = Color(AndroidColor.parseColor(color))
                )

                Text(
                    text = stringResource(id = nameResId),
                    color = MaterialTheme.colorScheme.onSurface
                )
            }
        }
    }
}

/**
 * Maps a level to an emblem tier. For example, 9 gives "bronze", 10 to 19 give "silver", and 20 or
 * above gives "gold". Negative levels also fall into "bronze".
 */
@Composable
private fun getAttributeRank(rateLevel: Int): String {
    return when {
        rateLevel < 10 -> "bronze"
        rateLevel < 20 -> "silver"
        else -> "gold"
    }
}

@Preview
@Composable
fun AttributeRateContent_Preview() {
    AppTheme {
    }
}
