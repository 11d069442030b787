/*
 * Renders a vertical checklist of ticket usage conditions, drawn as a timeline, followed by a use
 * button. The entry composable sorts the conditions so enabled ones come first. For each condition
 * it picks a row composable by subtype and passes whether the next row is enabled and whether the
 * row is first or last. Every row stacks three layers in a Box: a VerticalDivider segment, a
 * circular badge and a Row holding a check icon, a title and a Progress bar. The divider colours
 * and the button's connector use those neighbour flags, so the line stays in the enabled colour
 * only through the run of enabled rows and joins the button only when every condition is enabled.
 */
package jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircleOutline
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.payment.product.popular_ticket.data.PopularTicketUsageCondition
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlin.ranges.coerceIn
import kotlinx.coroutines.launch

/**
 * Width of the timeline line. Both the divider and the button connector pad by 8dp plus half of
 * this width, so with 4dp the line spans x = 10dp to 14dp and its centre sits at 12dp, the centre
 * of the 24dp badge.
 */
private val BORDER_WIDTH = 4.dp

/**
 * Entry point. onUseClick reaches only the use button and onSettingEnabledClick only the Setting
 * row; the title line carries a tappable icon that opens a tooltip.
 */
@Composable
fun PopularTicketUsageConditions(
    uiState: PopularTicketUiState,
    onUseClick: () -> Unit,
    onSettingEnabledClick: () -> Unit,
) = Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    val tooltipPositionProvider = TooltipDefaults.rememberRichTooltipPositionProvider()
    // The tooltip state is remembered so it survives recomposition, and the coroutine scope is
    // needed because TooltipState.show() is a suspend function that cannot run directly in a click
    // handler.
    val tooltipState = remember { TooltipState() }
    val coroutineScope = rememberCoroutineScope()
    // The id given to appendInlineContent must match the key in the inlineContent map below so the
    // Text can find the composable to place there; the second argument is only the alternate text.
    val text = buildAnnotatedString {
        append(stringResource(R.string.popular_ticket_usage_conditions))
        appendInlineContent("requirement", "\uFE0F")
    }
    // The placeholder is a square the size of bodyLarge text, centred on the line, so the icon
    // scales with the title font.
    Text(
        text = text,
        inlineContent = mapOf(
            "requirement" to InlineTextContent(
                placeholder = Placeholder(
                    MaterialTheme.typography.bodyLarge.fontSize,
                    MaterialTheme.typography.bodyLarge.fontSize,
                    PlaceholderVerticalAlign.Center,
                ),
            ) {
                TooltipBox(
                    positionProvider = tooltipPositionProvider,
                    tooltip = {
                        Text(stringResource(R.string.popular_ticket_condition_required))
                    },
                    state = tooltipState,
                ) {
                    // Tapping the icon launches show() in the remembered scope; the icon and the
                    // tooltip share the same required-condition string, one as content description
                    // and one as visible text.
                    Icon(
                        imageVector = Icons.Default.RadioButtonUnchecked,
                        contentDescription = stringResource(R.string.popular_ticket_condition_required),
                        modifier = Modifier.clickable { coroutineScope.launch { tooltipState.show() } },
                        tint = Color.White,
                    )
                }
            }
        ),
    )
    // Fulfilled conditions are listed first.
    val usageConditions = uiState.usageConditions.sortedBy { !it.isEnabled() }
    // sortedBy is stable and false sorts before true, so [A off, B on, C off, D on] becomes [B, D,
    // A, C] with each group keeping its order.
    usageConditions.forEachIndexed { index, it ->
        val next = usageConditions.getOrNull(index + 1)
        // The last row has no next item, so it falls back to its own state; VerticalDivider also
        // checks isLast to fade a disabled last row into the surface colour.
        val nextEnabled = next?.isEnabled() ?: it.isEnabled()
        // isFirst hides the top line segment above the first badge, and isLast picks the fade
        // colour at the bottom of the list.
        val isFirst = index == 0
        val isLast = index == usageConditions.lastIndex
        // Each subtype maps to its own row composable; Unreserved is drawn by Reserved, and only
        // Setting receives onSettingEnabledClick.
        when (it) {
            is PopularTicketUsageCondition.Ticket -> Ticket(it, nextEnabled, isFirst, isLast)
            is PopularTicketUsageCondition.AttributeLevel -> AttributeLevel(it, nextEnabled, isFirst, isLast)
            is PopularTicketUsageCondition.ElapsedDays -> ElapsedDays(it, nextEnabled, isFirst, isLast)
            is PopularTicketUsageCondition.Appearance -> Appearance(it, nextEnabled, isFirst, isLast)
            is PopularTicketUsageCondition.Setting -> Setting(it, nextEnabled, isFirst, isLast, onSettingEnabledClick)
            is PopularTicketUsageCondition.Unreserved -> Reserved(it, nextEnabled, isFirst, isLast)
        }
    }
    // Drawn after the rows so its connector continues the line below the last row.
    UseTicketButton(usageConditions, onUseClick, uiState)
}

/**
 * The Box height is IntrinsicSize.Max, so fillMaxHeight(0.5f) on the connector resolves to half
 * the button's height rather than half the incoming constraint.
 */
@Composable
private fun UseTicketButton(
    usageConditions: List<PopularTicketUsageCondition>,
    onUseClick: () -> Unit,
    uiState: PopularTicketUiState,
) = Box(modifier = Modifier.height(IntrinsicSize.Max), contentAlignment = Alignment.TopStart) {
    // Only when every condition is enabled is a primary connector drawn from the top of the Box
    // down to the button's middle, continuing the last row's line, which for an enabled last row
    // is primary top to bottom. It comes before the Button, so the button draws over it.
    if (usageConditions.all { it.isEnabled() }) {
        Box(
            modifier = Modifier
                .padding(start = BORDER_WIDTH / 2 + 8.dp)
                .width(BORDER_WIDTH)
                .fillMaxHeight(0.5f)
                .background(MaterialTheme.colorScheme.primary),
        )
    }
    // An empty list shows no button; otherwise the button is enabled only when every condition is
    // enabled.
    if (usageConditions.isNotEmpty()) {
        Button(
            onClick = onUseClick,
            modifier = Modifier.fillMaxWidth(),
            enabled = usageConditions.all { it.isEnabled() },
        ) {
            // A non-null expectedAt that is in the future switches the label to a date formatted
            // with the datetime_week_string resource; a null or non-future value falls back to the
            // plain appear label.
            if (uiState.expectedAt != null && uiState.expectedAt.isFuture()) {
                Text(
                    stringResource(
                        id = R.string.popular_ticket_use_on_date,
                        uiState.expectedAt.format(stringResource(R.string.datetime_week_string)),
                    )
                )
            } else {
                Text(stringResource(R.string.popular_ticket_use_to_appear))
            }
        }
    }
}

/**
 * Layout shared by every condition row below: the divider is drawn first, the badge over it and
 * the Row last, so the white check icon sits on top of the badge at the same 16dp top offset.
 */
@Composable
private fun Ticket(
    it: PopularTicketUsageCondition.Ticket,
    nextEnabled: Boolean,
    isFirst: Boolean,
    isLast: Boolean,
) {
    // IntrinsicSize.Max lets the divider's fillMaxHeight stretch to the height the text column
    // needs, so the line reaches the next row.
    Box(modifier = Modifier.height(IntrinsicSize.Max), contentAlignment = Alignment.TopStart) {
        VerticalDivider(it.isEnabled(), nextEnabled, isFirst, isLast)
        // An enabled row gets a green fill with a primary ring; a disabled one gets a white fill
        // with a surfaceVariant ring.
        val containerColor = if (it.isEnabled()) colorResource(R.color.green) else Color.White
        val badgeColor =
            if (it.isEnabled()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant
        BadgeContainer(containerColor, badgeColor)
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Check(it.isEnabled())
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // The 16dp top spacer lines the title up with the badge, which also has 16dp top
                // padding.
                Spacer(Modifier.height(16.dp))
                Text(stringResource(R.string.has_popular_ticket))
                Spacer(Modifier.height(8.dp))
                // The bar shows count over requiredCount clamped to 0..1: 3 of 4 gives 0.75, and 5
                // of 4 gives 1.25, clamped to a full bar. remember(it) keeps the same lambda until
                // the condition object changes.
                Progress(
                    it.isEnabled(),
                    stringResource(R.string.popular_ticket_count_format, it.count, it.requiredCount),
                    remember(it) { { (it.count.toFloat() / it.requiredCount).coerceIn(0f, 1f) } },
                )
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}

@Composable
private fun AttributeLevel(
    it: PopularTicketUsageCondition.AttributeLevel,
    nextEnabled: Boolean,
    isFirst: Boolean,
    isLast: Boolean,
) {
    Box(modifier = Modifier.height(IntrinsicSize.Max), contentAlignment = Alignment.TopStart) {
        VerticalDivider(it.isEnabled(), nextEnabled, isFirst, isLast)
        val containerColor = if (it.isEnabled()) colorResource(R.color.green) else Color.White
        val badgeColor =
            if (it.isEnabled()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant
        BadgeContainer(containerColor, badgeColor)
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Check(it.isEnabled())
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Spacer(Modifier.height(16.dp))
                // The title shows the required level, while the label under it shows only the
                // current level.
                Text(stringResource(R.string.attribute_level_required, it.requiredLevel))
                Spacer(Modifier.height(8.dp))
                // Level 15 with 20 required gives 0.75; any level at or above the requirement
                // fills the bar.
                Progress(
                    it.isEnabled(),
                    stringResource(
                        R.string.attribute_level_format,
                        it.level,
                    ),
                    remember(it) { { (it.level.toFloat() / it.requiredLevel).coerceIn(0f, 1f) } },
                )
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}

@Composable
private fun ElapsedDays(
    it: PopularTicketUsageCondition.ElapsedDays,
    nextEnabled: Boolean,
    isFirst: Boolean,
    isLast: Boolean,
) {
    Box(modifier = Modifier.height(IntrinsicSize.Max), contentAlignment = Alignment.TopStart) {
        VerticalDivider(it.isEnabled(), nextEnabled, isFirst, isLast)
        val containerColor = if (it.isEnabled()) colorResource(R.color.green) else Color.White
        val badgeColor =
            if (it.isEnabled()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant
        BadgeContainer(containerColor, badgeColor)
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Check(it.isEnabled())
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Spacer(Modifier.height(16.dp))
                Text(stringResource(R.string.elapsed_since_last_appearance))
                Spacer(Modifier.height(8.dp))
                // 22 days with 21 required gives about 1.05, which is clamped to a full bar.
                Progress(
                    it.isEnabled(),
                    stringResource(R.string.days_elapsed_format, it.days, it.requiredDays),
                    remember(it) { { (it.days.toFloat() / it.requiredDays).coerceIn(0f, 1f) } },
                )
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}

@Composable
private fun Appearance(
    it: PopularTicketUsageCondition.Appearance,
    nextEnabled: Boolean,
    isFirst: Boolean,
    isLast: Boolean,
) {
    Box(modifier = Modifier.height(IntrinsicSize.Max), contentAlignment = Alignment.TopStart) {
        VerticalDivider(it.isEnabled(), nextEnabled, isFirst, isLast)
        val containerColor = if (it.isEnabled()) colorResource(R.color.green) else Color.White
        val badgeColor =
            if (it.isEnabled()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant
        BadgeContainer(containerColor, badgeColor)
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Check(it.isEnabled())
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Spacer(Modifier.height(16.dp))
                Text(stringResource(R.string.not_exceed_appearance_limit))
                Spacer(Modifier.height(8.dp))
                // This bar is all or nothing: full when enabled and empty otherwise, whatever
                // count and maxCount are, since those only feed the label.
                Progress(
                    it.isEnabled(),
                    stringResource(R.string.appearance_count_format, it.count, it.maxCount),
                    remember(it) { { if (it.isEnabled()) 1f else 0f } },
                )
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}

@Composable
private fun Setting(
    it: PopularTicketUsageCondition.Setting,
    nextEnabled: Boolean,
    isFirst: Boolean,
    isLast: Boolean,
    onSettingEnabledClick: () -> Unit,
) {
    Box(modifier = Modifier.height(IntrinsicSize.Max), contentAlignment = Alignment.TopStart) {
        VerticalDivider(it.isEnabled(), nextEnabled, isFirst, isLast)
        val containerColor = if (it.isEnabled()) colorResource(R.color.green) else Color.White
        val badgeColor =
            if (it.isEnabled()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant
        BadgeContainer(containerColor, badgeColor)
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Check(it.isEnabled())
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Spacer(Modifier.height(16.dp))
                Text(stringResource(R.string.popular_participation_enabled))
                Spacer(Modifier.height(8.dp))
                // No label is passed, so Progress lays out an empty label line; the bar is full or
                // empty from the enabled state.
                Progress(
                    it.isEnabled(),
                    progress = remember(it) { { if (it.isEnabled()) 1f else 0f } },
                )
                // The configure button appears only while the condition is not enabled and calls
                // the onSettingEnabledClick handed down from the entry composable.
                if (!it.isEnabled()) {
                    Spacer(Modifier.height(8.dp))
                    OutlinedButton(
                        onClick = onSettingEnabledClick,
                    ) { Text(stringResource(R.string.popular_ticket_configure_condition)) }
                }
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}

@Composable
private fun Reserved(
    it: PopularTicketUsageCondition.Unreserved,
    nextEnabled: Boolean,
    isFirst: Boolean,
    isLast: Boolean,
) {
    Box(modifier = Modifier.height(IntrinsicSize.Max), contentAlignment = Alignment.TopStart) {
        VerticalDivider(it.isEnabled(), nextEnabled, isFirst, isLast)
        val containerColor = if (it.isEnabled()) colorResource(R.color.green) else Color.White
        val badgeColor =
            if (it.isEnabled()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant
        BadgeContainer(containerColor, badgeColor)
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Check(it.isEnabled())
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Spacer(Modifier.height(16.dp))
                Text(stringResource(R.string.not_reserved_yet))
                Spacer(Modifier.height(8.dp))
                // Like Setting, this row has no label, and its bar is full or empty from the
                // enabled state; it offers no action.
                Progress(
                    it.isEnabled(),
                    progress = remember(it) { { if (it.isEnabled()) 1f else 0f } },
                )
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}

/**
 * Draws one row's part of the timeline: a fixed top segment in this row's colour and, below it, a
 * segment that fills the remaining height and fades from this row's colour to the next one's. An
 * endY of infinity stretches the gradient to the bottom of that segment. Example: an enabled row
 * before a disabled one fades from primary to surfaceVariant, a disabled last row fades from
 * surfaceVariant to surface, and an enabled last row stays primary throughout.
 */
@Composable
private fun VerticalDivider(
    enabled: Boolean,
    nextEnabled: Boolean,
    isFirst: Boolean,
    isLast: Boolean,
) = Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    // The top segment is 28dp tall, 16dp of badge top padding plus half of the 24dp badge, so it
    // ends at the badge centre. On the first row alpha 0 hides it but keeps its space, so the
    // lower segment still starts at the badge centre.
    Box(
        modifier = Modifier
            .alpha(if (isFirst) 0f else 1f)
            .padding(start = 8.dp + BORDER_WIDTH / 2, top = 0.dp, end = 0.dp, bottom = 0.dp)
            .height(16.dp + 12.dp)
            .width(BORDER_WIDTH)
            .background(if (enabled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant)
    )
    // Fades towards the colour of the following condition.
    Box(
        modifier = Modifier
            .padding(start = 8.dp + BORDER_WIDTH / 2, top = 0.dp, end = 0.dp, bottom = 0.dp)
            .fillMaxHeight()
            .width(BORDER_WIDTH)
            .background(
                Brush.verticalGradient(
                    listOf(
                        if (enabled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant,
                        if (nextEnabled) MaterialTheme.colorScheme.primary
                        else if (isLast) MaterialTheme.colorScheme.surface
                        else MaterialTheme.colorScheme.surfaceVariant,
                    ),
                    startY = 0f,
                    endY = Float.POSITIVE_INFINITY,
                )
            )
    )
}

/**
 * A 24dp circle starting 16dp down. clip comes before border and background so both follow the
 * circle, giving a 2dp ring in badgeColor around containerColor.
 */
@Composable
private fun BadgeContainer(containerColor: Color, badgeColor: Color) {
    Box(
        modifier = Modifier
            .padding(top = 16.dp)
            .size(24.dp)
            .clip(CircleShape)
            .border(2.dp, badgeColor, CircleShape)
            .background(containerColor),
    )
}

/**
 * alpha 0, rather than leaving the icon out, keeps its 24dp slot, so the text column starts at the
 * same x (24dp plus the 8dp spacing) in enabled and disabled rows.
 */
@Composable
private fun Check(isEnabled: Boolean) {
    Icon(
        imageVector = Icons.Default.CheckCircleOutline,
        contentDescription = null,
        modifier = Modifier
            .padding(top = 16.dp)
            .alpha(if (isEnabled) 1f else 0f),
        tint = Color.White,
    )
}

/**
 * A fixed progress tag on the left, and a column with the label above a full-width bar. progress
 * is a lambda, so LinearProgressIndicator reads it when drawing. The bar is primary when enabled
 * and uses the blue colour resource otherwise.
 */
@Composable
private fun Progress(
    isEnabled: Boolean,
    label: String = "",
    progress: () -> Float,
) = Row(
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(4.dp),
) {
    Text(
        text = stringResource(R.string.progress),
        modifier = Modifier
            .clip(RoundedCornerShape(2.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .padding(horizontal = 4.dp, vertical = 2.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.labelSmall,
    )
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.labelSmall,
        )
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier.fillMaxWidth(),
            color = if (isEnabled) MaterialTheme.colorScheme.primary else colorResource(R.color.blue),
        )
    }
}

/**
 * Feeds each of the six subtypes handled above with a mix of states, so the sorting and the colour
 * transitions between enabled and disabled rows can be checked.
 */
@Preview(showBackground = true)
@Composable
private fun PopularTicketUsageConditions_Preview() {
    AppTheme {
        PopularTicketUsageConditions(
            uiState = PopularTicketUiState(
                usageConditions = listOf(
                    PopularTicketUsageCondition.Ticket(0, 1),
                    PopularTicketUsageCondition.AttributeLevel(22, 22),
                    PopularTicketUsageCondition.ElapsedDays(22, 21),
                    PopularTicketUsageCondition.Appearance(3, 7),
                    PopularTicketUsageCondition.Setting(true),
                    PopularTicketUsageCondition.Unreserved(null),
                ),
            ),
            onUseClick = {},
            onSettingEnabledClick = {},
        )
    }
}
