/*
 * Opens each requested location banner URL; collection never ends normally, hence the Nothing
 * return type.
 */
package jp.co.bravoro.alligatorxx.modules.location

import android.content.Context
import jp.co.bravoro.alligatorxx.common.Utils

suspend fun observeLocationBanners(model: LocationBannerViewModel, context: Context): Nothing = model.shouldOpen.collect {
    Utils.openURL(context, it.url)
}
