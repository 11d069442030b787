package jp.co.bravoro.alligatorxx.modules.talk.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.profile.data.Country
import jp.co.bravoro.alligatorxx.modules.profile.data.DateObject
import jp.co.bravoro.alligatorxx.modules.profile.data.HowlingType
import jp.co.bravoro.alligatorxx.modules.talk.data.Talk

/**
 * Asks before the talk chosen in showPinConfirm is pinned. The pin happens before the confirm state
 * is hidden, as in UnpinConfirmModal.
 */
@Composable
fun PinConfirmModal(model: TalkViewModel = hiltViewModel()) {
    AlertDialog(
        onDismissRequest = { model.hidePinConfirm() },
        confirmButton = {
            TextButton(onClick = { model.pin(); model.hidePinConfirm() }) {
                Text(stringResource(R.string.talk_options_menu_pin))
            }
        },
        dismissButton = {
            TextButton(onClick = { model.hidePinConfirm() }) {
                Text(stringResource(R.string.cancel))
            }
        },
        text = {
            Text(stringResource(R.string.pin_confirm_message))
        }
    )
}

/**
 * Room at the end of the list for the advertisement banner that covers the bottom of the screen.
 */
@Composable
fun AdMobBottomSpacer() {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(72.dp)
    )
}

/**
 * The lower-right triangle of its bounds: the corner marker of a pinned talk.
 */
fun NotchedShape(): Shape = GenericShape { size, _ ->
    moveTo(size.width, 0f)
    lineTo(size.width, size.height)
    lineTo(0f, size.height)
    close()
}

/**
 * The icon of the talk options menu button.
 */
@Composable
fun TalkOptionsMenuIcon() {
    Icon(Icons.Default.MoreVert, contentDescription = null)
}

@Composable
fun AppText(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(text = text, modifier = modifier)
}

/**
 * Sample talks for the previews.
 */
object MockTalkRepository {
    fun getNewTalks(): List<Talk> = (1..10).map { i ->
        Talk(
            data = Talk.Data(
                id = i,
                publicKey = "public_key_$i",
                name = "user$i",
                thumbnail = 1,
                height = 170,
                weight = 60,
                age = 20 + i,
                country = Country.JAPAN,
                isFavoriteFollower = i % 3 == 1,
                isBreedingFollower = i % 3 == 2,
                loginAt = DateObject.from(System.currentTimeMillis()),
                date = System.currentTimeMillis(),
                messageCount = i % 2,
                howlingType = HowlingType.NONE,
                pinnedAt = if (i == 1) DateObject.from(System.currentTimeMillis()) else null,
            ),
            profileImages = emptyList(),
        )
    }
}
