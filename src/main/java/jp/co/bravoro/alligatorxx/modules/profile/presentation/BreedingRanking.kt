/*
 * Shows a breeder's point ranking to premium users only. It pairs each of the ten monsters with
 * its count from BreederPoint, orders the pairs from highest to lowest, and draws emblems for the
 * top three in one row. Non-premium users get PremiumInduction instead, and its callback forwards
 * to openPremium.
 */
package jp.co.bravoro.alligatorxx.modules.profile.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.modules.profile.api.BreederPoint
import jp.co.bravoro.alligatorxx.modules.profile.data.Monster
import jp.co.bravoro.alligatorxx.modules.profile.presentation.premium.PremiumInduction
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

@Composable
fun BreedingRanking(
    modifier: Modifier = Modifier,
    isPremium: Boolean,
    openPremium: ()->Unit,
    breederPoint: BreederPoint,
) {
    if (isPremium) {
        val points = listOf(
            Monster.EGG to breederPoint.egg,
            Monster.BISON to breederPoint.bison,
            Monster.BEAR to breederPoint.bear,
            Monster.PIG to breederPoint.pig,
            Monster.WOLF to breederPoint.wolf,
            Monster.PANTHER to breederPoint.panther,
            Monster.KONG to breederPoint.kong,
            Monster.DOG to breederPoint.dog,
            Monster.MONKEY to breederPoint.monkey,
            Monster.CAT to breederPoint.cat,
        )
        // sortedByDescending is stable, so tied counts keep their order in points. For example, if
        // egg and cat both have 5 and every other count is lower, EGG ranks ahead of CAT.
        val list = points.sortedByDescending<Pair<Monster, Int>, Int> { it.second }

        // Emblems of the three monsters with the most points
        Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // Each lookup searches for a monster that was taken from points itself, so it always
            // succeeds. The nesting then draws first, second and third place in that order, from
            // left to right. Indexing up to 2 is in range because points always holds ten entries.
            points.find{ it.first == list[0].first }?.apply {
                Emblem(Modifier.size(80.dp), first, 20)
                points.find{ it.first == list[1].first }?.apply {
                    Emblem(Modifier.size(80.dp), first, 30)
                    points.find{ it.first == list[2].first }?.apply {
                        Emblem(Modifier.size(80.dp), first, 10)
                    }
                }
            }
        }
    } else {
        PremiumInduction { openPremium() }
    }
}

@Preview
@Composable
private fun BreedingRanking_Preview() {
    AppTheme {
        Column {
        }
    }
}
