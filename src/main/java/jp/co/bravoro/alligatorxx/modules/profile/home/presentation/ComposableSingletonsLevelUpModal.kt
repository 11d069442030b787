/*
 * Holds the level-up modal's Compose content as lambdas stored in fields of one object, so each
 * block is built once and then reused. The icon lambda has a RowScope receiver, so it can only be
 * called where a RowScope is available. The text block puts a title and a description between 12dp
 * spacers. The Surface lambda reads lambda_3 each time it runs, so assigning a new value to that
 * var changes what the Surface shows.
 */
package jp.co.bravoro.alligatorxx.modules.profile.home.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R

object `ComposableSingletons$LevelUpModalKt` {
    /**
     * The icon is decorative because contentDescription is null, so accessibility services skip
     * it.
     */
    internal var lambda_1: @Composable RowScope.() -> Unit = {
        Icon(modifier = Modifier.size(32.dp), painter = painterResource(id = R.drawable.trending_up_24), contentDescription = null)  }

    internal var lambda_2: @Composable () -> Unit = {
        Spacer(modifier = Modifier.height(12.dp))
        Text(text = stringResource(id = R.string.levelup_modal_title))
        Text(modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center, text = stringResource(id = R.string.levelup_modal_desc), color = Color.Black)
        Spacer(modifier = Modifier.height(12.dp))
        Text(text = stringResource(id = R.string.levelup_modal_desc))  }

    /**
     * Both click handlers are empty, so pressing either button does nothing in this content.
     */
    internal var lambda_3: @Composable () -> Unit = {
        GoButton(text = stringResource(id = R.string.levelup_modal_positive)) {  }
        CancelButton(text = stringResource(id = R.string.cancel_button)) {  }
        Spacer(modifier = Modifier.height(12.dp))  }

    // Default Surface wrapping the modal content
    internal var lambda_4: @Composable () -> Unit = {
        Surface(content = lambda_3)  }
}
