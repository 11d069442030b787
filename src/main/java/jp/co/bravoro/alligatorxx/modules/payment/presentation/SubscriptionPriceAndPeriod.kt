/*
 * Renders a subscription product's pricing phases as a vertical timeline, one row per phase,
 * followed by optional discount lines. Each row draws a dot with connector lines, then the phase's
 * billing period text, its price, an optional per-month price and, on every phase except the last,
 * a bonus tag. The period text comes from parsing the phase's ISO-8601 billing period and picking
 * a plural resource for the largest non-zero unit. The discount lines appear only for products
 * that are not special offers.
 */
package jp.co.bravoro.alligatorxx.modules.payment.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.time.Period
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.payment.data.RecurrenceMode
import jp.co.bravoro.alligatorxx.modules.payment.data.SubscriptionProduct

@Composable
fun SubscriptionPriceAndPeriod(
    product: SubscriptionProduct
) {
    Box(
        modifier = Modifier
            .height(IntrinsicSize.Max),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The index sets the timeline's shape. Index 0 gets a filled dot and no upper
            // connector, and the last index gets no lower connector and no bonus tag. With a
            // single phase both rules apply, so only a filled dot is drawn.
            product.pricingPhases.forEachIndexed { index, phase ->
                // 各セクションの「ドット＋テキスト」は横並び
                Row(
                    modifier = Modifier
                        .height(IntrinsicSize.Max),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // The row's IntrinsicSize.Max height gives fillMaxHeight in the lower
                    // connector a bounded value. That line then runs the full height of the row's
                    // tallest content and meets the next row's upper connector.
                    Box(modifier = Modifier.wrapContentHeight()) {
                        // 上側エッジ
                        if (index != 0) {
                            // Spans the 7dp gap above the dot, which sits 7dp below the row top.
                            // Padding of 5dp on each side plus the 2dp line makes 12dp, matching
                            // the dot's width so the line is centred under it.
                            VerticalDivider(
                                modifier = Modifier
                                    .height(7.dp)
                                    .padding(start = 5.dp, end = 5.dp),
                                thickness = 2.dp,
                                color = colorResource(R.color.blue)
                            )
                        }
                        // 下側エッジ
                        if (index != product.pricingPhases.lastIndex) {
                            // Starts 17dp down, inside the dot's lower ring (7dp offset plus 12dp
                            // size ends at 19dp). It is drawn before the dot, so the ring paints
                            // over the overlap.
                            VerticalDivider(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .padding(
                                        start = 5.dp,
                                        top = 17.dp,
                                        end = 5.dp
                                    ),
                                thickness = 2.dp,
                                color = colorResource(R.color.blue)
                            )
                        }
                        // ドット（最初のセクションのみ塗りつぶし）
                        Box(
                            modifier = Modifier
                                .padding(top = 7.dp)
                                .background(
                                    color = if (index == 0) colorResource(R.color.blue) else Color.Transparent,
                                    shape = CircleShape
                                )
                                .size(12.dp)
                                .border(
                                    2.dp,
                                    colorResource(R.color.blue),
                                    CircleShape
                                ),
                        )
                    }
                    // Period.parse accepts ISO-8601 text such as P1M or P1Y and throws
                    // DateTimeParseException for anything else. A week form such as P1W is stored
                    // as 7 days, so it reaches the days branch.
                    val period = Period.parse(phase.billingPeriod)
                    val context = LocalContext.current
                    if (phase.recurrenceMode == RecurrenceMode.INFINITE_RECURRING) {
                        // 無限ループの場合→「1年ごと」「1か月ごと」「1日ごと」
                        Text(
                            when {
                                // Checks run from the largest unit down, so only one unit is
                                // shown: P1Y6M gives the yearly text for 1 and drops the six
                                // months. A period whose units are all zero falls through to the
                                // empty string.
                                period.years > 0 -> {
                                    // getQuantityString uses period.years both to pick the plural
                                    // form and as the format argument, so the number and its
                                    // wording always agree.
                                    context.resources.getQuantityString(R.plurals.yearly, period.years, period.years)
                                }

                                period.months > 0 -> {
                                    context.resources.getQuantityString(R.plurals.monthly, period.months, period.months)
                                }

                                period.days > 0 -> {
                                    context.resources.getQuantityString(R.plurals.daily, period.days, period.days)
                                }

                                else -> ""
                            }
                        )
                    } else {
                        // 有限回数の場合→「6か月×2」
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Uses the plain unit plurals rather than the per-period ones, so the
                            // length of one cycle can be followed by the cycle count.
                            Text(
                                when {
                                    period.years > 0 -> {
                                        context.resources.getQuantityString(R.plurals.years, period.years, period.years)
                                    }

                                    period.months > 0 -> {
                                        context.resources.getQuantityString(R.plurals.months, period.months, period.months)
                                    }

                                    period.days > 0 -> {
                                        context.resources.getQuantityString(R.plurals.days, period.days, period.days)
                                    }

                                    else -> ""
                                }
                            )
                            // A count of 1 or less shows no multiplier. P6M with 2 cycles reads as
                            // six months ×2, while a single cycle shows only six months.
                            if (phase.billingCycleCount > 1) {
                                Text("×${phase.billingCycleCount}")
                            }
                        }
                    }
                    Text(
                        text = phase.formattedPrice,
                        textAlign = TextAlign.End
                    )
                    // Shown only when the phase can supply a per-month price, that is, when the
                    // call returns non-null.
                    phase.formattedPricePerMonth()?.let {
                        Text(stringResource(R.string.monthly_price, it))
                    }
                    // Every phase before the last is tagged as a bonus, and the last phase never
                    // gets the tag.
                    if (index != product.pricingPhases.lastIndex) {
                        Text(
                            text = stringResource(R.string.bonus),
                            modifier = Modifier
                                .border(1.dp, Color.Red, RoundedCornerShape(4.dp))
                                .background(Color.White)
                                .padding(horizontal = 2.dp),
                            color = Color.Red
                        )
                    }
                }
            }
            // Each discount value shows on its own line only when it is non-null, and neither
            // shows for special offers.
            if (!product.isSpecialOffer) {
                product.discountRate?.let {
                    Text(
                        stringResource(R.string.yearly_discount_rate, it),
                        color = Color.Red
                    )
                }
                product.discountPrice?.let {
                    Text(
                        stringResource(R.string.yearly_discount_price, it),
                        color = Color.Red
                    )
                }
            }
        }
    }
}
