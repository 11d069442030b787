/*
 * Gives previews two cases: a list of twelve recommended users that differ only in publicKey ("1"
 * to "12"), and an empty list. count is not overridden, so it is taken from values and is two.
 */
package jp.co.bravoro.alligatorxx.modules.profile.presentation

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import jp.co.bravoro.alligatorxx.modules.profile.api.RecommendUser
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import kotlin.sequences.sequenceOf

class RecommendUsersPreviewParameter : PreviewParameterProvider<List<RecommendUser>> {
    override val values = sequenceOf(
        (1..12).map {
            RecommendUser(
                publicKey = it.toString(),
                username = "test1",
                thumbnail = 1,
                profileImages = listOf(),
                loginAt = DateObject("2024-12-05 00:00:00"),
                isFavoriteFollower = true,
                isBreedingFollower = true,
                howlingType = 1,
                distance = 100
            )
        },
        listOf()
    )

}
