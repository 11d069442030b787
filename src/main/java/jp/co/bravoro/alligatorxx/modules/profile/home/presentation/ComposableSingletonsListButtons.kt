/*
 * Keeps the profile list-button content as lambdas on one object. Each of the four RowScope
 * lambdas shows one string resource as a button label. The last lambda wraps the ListButtons call
 * in a Surface.
 */
package jp.co.bravoro.alligatorxx.modules.profile.home.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

object `ComposableSingletons$ListButtonsKt` {
    /**
     * The RowScope receiver matches content slots that lay out their children in a row, such as
     * the content of a Material3 Button.
     */
    internal var lambda_1: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.title_footprint))  }

    internal var lambda_2: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.breeding_list_button))  }

    internal var lambda_3: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.favorite_list_button))  }

    internal var lambda_4: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.like_list_button))  }

    // List buttons with no-op click handlers and the default modifier
    internal var lambda_5: @Composable () -> Unit = {
        ListButtons(onFootprintClick = {  }, onBreedingClick = {  }, onFavoriteClick = {  }, onLikeClick = {  })  }

    /**
     * lambda_5 is read each time this runs because it is a var, so assigning it a new value
     * changes what appears inside the Surface.
     */
    internal var lambda_6: @Composable () -> Unit = {
        Surface(content = lambda_5)  }
}
