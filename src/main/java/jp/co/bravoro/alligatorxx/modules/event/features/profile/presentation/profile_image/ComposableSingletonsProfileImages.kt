package jp.co.bravoro.alligatorxx.modules.event.features.profile.presentation.profile_image

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import jp.co.bravoro.alligatorxx.modules.database.profile_images.ProfileImage
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType
import jp.co.bravoro.alligatorxx.modules.profile.data.Monster
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Wallpaper

// Composable lambdas shared by the profile image previews
object `ComposableSingletons$ProfileImagesKt` {

    /**
     * With an empty image list, ProfileImages is previewed with no images. remember keeps one
     * no-op click handler across recompositions.
     */
    internal val lambda_1: @Composable () -> Unit = {
        val images = emptyList<ProfileImage>()
        ProfileImages(
            images = images,
            currentFileSize = 1,
            onClickImage = remember{{}},
            onClickImageGallery = false,
            onClickImageDelete = false,
            fileSize = DateObject(),
            howlingType = HowlingType.DEFAULT,
            isPro = false,
        )
    }

    /**
     * Draws the empty-list preview on top of the WOLF wallpaper.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Wallpaper(
            monster = Monster.WOLF,
        ){
            lambda_1()
        }
    }

    /**
     * Outermost layer. Surface supplies the material background and content color behind the
     * wallpaper preview.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Surface (){
            lambda_2()
        }
    }
}
