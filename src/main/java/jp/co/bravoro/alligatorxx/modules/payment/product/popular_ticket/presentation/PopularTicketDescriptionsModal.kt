/*
 * Shows a bottom sheet that explains popular tickets and lists, for each appearance count, the
 * attribute level it needs. PopularTicketDescriptionsModal wraps PopularTicketDescriptionsContent
 * in a ModalBottomSheet and passes the threshold list through unchanged. The content is one
 * scrolling column of string-resource sections, with a two-column table built from that list.
 * Closing the sheet is reported only through the dismiss callback, so the caller decides when to
 * stop showing it.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Each element of requiredAttributeLevelThreshold becomes one table row, in list order. dismiss is
 * wired to onDismissRequest, which fires on a swipe down, a scrim tap or back. The sheet does not
 * remove itself, so the caller must stop composing this function when dismiss runs.
 */
@Composable
fun PopularTicketDescriptionsModal(
    requiredAttributeLevelThreshold: List<Int>,
    dismiss: () -> Unit
){
    // Remembering the state keeps the sheet's expansion across recompositions. Without it, the
    // sheet would reset on every recomposition of this function.
    val state = rememberModalBottomSheetState()
    ModalBottomSheet(
        onDismissRequest = dismiss,
        sheetState = state,
    ) {
        PopularTicketDescriptionsContent(requiredAttributeLevelThreshold)
    }
}

@Composable
private fun PopularTicketDescriptionsContent(
    requiredAttributeLevelThreshold: List<Int>
) {
    // padding comes after verticalScroll, so the 16dp inset sits inside the scrolled content and
    // scrolls with it. spacedBy puts 16dp between every direct child, and the nested table column
    // counts as one child.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .wrapContentHeight()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // First section: What is the Popular Ticket?
        Text(
            text = stringResource(R.string.what_is_popular_ticket),
            style = MaterialTheme.typography.headlineMedium
        )
        Text(text = stringResource(R.string.popular_ticket_intro_1))
        Text(text = stringResource(R.string.popular_ticket_intro_2))

        // Second section: Popular User Title
        Text(
            text = stringResource(R.string.popular_user_title),
            style = MaterialTheme.typography.titleLarge
        )
        Text(text = stringResource(R.string.popular_user_explanation_1))
        Text(text = stringResource(R.string.popular_user_explanation_2))
        Text(text = stringResource(R.string.popular_user_explanation_3))

        // The table column has no spacing of its own, so its rows and dividers touch. It draws a
        // header row, then a divider and a row for each element, then one closing divider. An
        // empty list leaves just the header and a single divider.
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                verticalAlignment = Alignment.Top
            ) {
                // Both header cells use weight 0.5f, so they split the row width evenly. The data
                // rows use the same weights, so their columns line up with the headers.
                Text(
                    text = stringResource(R.string.appearance_count),
                    modifier = Modifier
                        .weight(0.5f)
                        .padding(4.dp),
                    style = MaterialTheme.typography.bodyLarge
                )
                Text(
                    text = stringResource(R.string.required_attribute_level),
                    modifier = Modifier
                        .weight(0.5f)
                        .padding(4.dp),
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            requiredAttributeLevelThreshold.forEachIndexed { index, it ->
                HorizontalDivider()
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top
                ) {
                    // The appearance count is the 1-based list position, not a value stored in the
                    // list. For example, [3, 5, 8] gives the rows 1→3, 2→5 and 3→8. Each level is
                    // printed with toString and has no formatting.
                    Text(
                        text = (index + 1).toString(),
                        modifier = Modifier
                            .weight(0.5f)
                            .padding(4.dp),
                        style = MaterialTheme.typography.bodyLarge
                    )
                    Text(
                        text = it.toString(),
                        modifier = Modifier
                            .weight(0.5f)
                            .padding(4.dp),
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }
            HorizontalDivider()
        }
        // Third section: Popular Ticket Title
        Text(
            text = stringResource(R.string.popular_ticket_title),
            style = MaterialTheme.typography.titleLarge
        )
        Text(text = stringResource(R.string.popular_ticket_explanation))
        Text(text = stringResource(R.string.popular_ticket_quote_1))
        Text(text = stringResource(R.string.popular_ticket_quote_2))
        Text(text = stringResource(R.string.popular_ticket_usage))

        // Fourth section: Recommendations
        Text(
            text = stringResource(R.string.popular_ticket_recommend_title),
            style = MaterialTheme.typography.titleLarge)
        Text(text = stringResource(R.string.popular_ticket_recommend_1))
        Text(text = stringResource(R.string.popular_ticket_recommend_2))
        Text(text = stringResource(R.string.popular_ticket_recommend_3))

        // Closing part
        Text(text = stringResource(R.string.popular_ticket_final_1))
        Text(text = stringResource(R.string.popular_ticket_final_2))
    }
}

@Preview
@Composable
private fun ShadowDescriptionContent_Preview(){
    AppTheme {

    }
}
