/*
 * Supplies fixed sample data to Compose previews: one DomesticPopular holding a filled
 * DomesticPopularData and a single profile image. A composable parameter annotated with
 * @PreviewParameter is rendered once per element of values, so this provider yields exactly one
 * preview.
 */
package jp.co.bravoro.alligatorxx.modules.popular.domestic.presentation

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import jp.co.bravoro.alligatorxx.modules.popular.domestic.data.DomesticPopular
import jp.co.bravoro.alligatorxx.modules.popular.domestic.data.DomesticPopularData
import jp.co.bravoro.alligatorxx.modules.popular.domestic.data.DomesticPopularProfileImage

/**
 * Preview rows for the domestic popular list.
 */
class DomesticPopularPreviewParameterProvider : PreviewParameterProvider<DomesticPopular> {
    /**
     * This is a property initializer, so both timestamps are read once, when the provider is
     * constructed; loginDate and date each take the current clock time in epoch milliseconds,
     * while the image's updatedAt stays 0.
     */
    override val values: Sequence<DomesticPopular> = sequenceOf(
        DomesticPopular(
            popular = DomesticPopularData(
                publicKey = "preview",
                name = "Preview",
                thumbnail = 1,
                country = 1,
                height = 175,
                weight = 70,
                age = 30,
                isFavoriteFollower = false,
                isBreedingFollower = false,
                loginDate = System.currentTimeMillis(),
                date = System.currentTimeMillis(),
                count = 1,
                levelOrder = 1,
            ),
            profileImages = listOf(
                DomesticPopularProfileImage(
                    publicKey = "preview",
                    imageNumber = 1,
                    isMask = false,
                    fileName = "",
                    updatedAt = 0L,
                )
            )
        )
    )
}
