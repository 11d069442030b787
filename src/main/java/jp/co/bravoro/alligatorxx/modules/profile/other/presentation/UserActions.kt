/*
 * Draws a row of five labeled action buttons (Like, Favorite, Breeding, Message, Match) whose look
 * depends on a completed flag for each one. UserActions holds no state: the caller passes each
 * flag and click callback, and UserActions forwards them to ActionButton, which swaps colors and
 * icons when its button is completed. Like, Breeding and Match stop taking taps once completed,
 * while Favorite and Message stay clickable in both states. A preview draws the row with all five
 * flags set to one shared value.
 */
package jp.co.bravoro.alligatorxx.modules.profile.other.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChatBubble
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Handshake
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material.icons.outlined.ChatBubbleOutline
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material.icons.outlined.Handshake
import androidx.compose.material.icons.outlined.StarOutline
import androidx.compose.material.icons.outlined.ThumbUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme

/**
 * Tapping a button only calls its callback; the button changes look only after the caller
 * recomposes with a new completed flag.
 */
@Composable
fun UserActions(
    modifier: Modifier = Modifier,
    likeCompleted:Boolean,
    onLikeClick:()->Unit,
    favoriteCompleted:Boolean,
    onFavoriteClick:()->Unit,
    breedingCompleted:Boolean,
    onBreedingClick:()->Unit,
    messageCompleted:Boolean,
    onMessageClick:()->Unit,
    matchCompleted:Boolean,
    onMatchClick:()->Unit,
){
    // Each of the five children has weight 0.2f and no child is unweighted, so each gets an equal
    // fifth of the row's width.
    Row(
        modifier = modifier
    ) {
        // Like
        ActionButton(
            modifier = Modifier.weight(0.2f),
            color = colorResource(R.color.blue),
            icon = Icons.Outlined.ThumbUp,
            completedIcon = Icons.Filled.ThumbUp,
            label = "Like",
            completed = likeCompleted,
            enabled = !likeCompleted,
        ) {
            // With enabled = !likeCompleted, this runs only while Like is not completed; once it
            // is, the clickable ignores taps.
            onLikeClick()
        }

        // Favorite
        ActionButton(
            modifier = Modifier.weight(0.2f),
            color = colorResource(R.color.yellow),
            icon = Icons.Outlined.StarOutline,
            completedIcon = Icons.Filled.Star,
            label = "Favorite",
            completed = favoriteCompleted,
            enabled = true,
        ) {
            // Favorite is always enabled, so a tap while completed still reaches onFavoriteClick,
            // and the caller decides what that tap means.
            onFavoriteClick()
        }

        // Breeding
        ActionButton(
            modifier = Modifier.weight(0.2f),
            color = colorResource(R.color.red),
            icon = Icons.Outlined.FavoriteBorder,
            completedIcon = Icons.Filled.Favorite,
            label = "Breeding",
            completed = breedingCompleted,
            enabled = !breedingCompleted
        ) {
            // Disabled once completed, like Like and Match.
            onBreedingClick()
        }

        // Message
        ActionButton(
            modifier = Modifier.weight(0.2f),
            color = colorResource(R.color.green),
            icon = Icons.Outlined.ChatBubbleOutline,
            completedIcon = Icons.Filled.ChatBubble,
            label = "Message",
            completed = messageCompleted,
            enabled = true,
        ) {
            // Always enabled, like Favorite.
            onMessageClick()
        }

        // Match
        ActionButton(
            modifier = Modifier.weight(0.2f),
            color = colorResource(R.color.purple),
            icon = Icons.Outlined.Handshake,
            completedIcon = Icons.Filled.Handshake,
            label = "Match",
            completed = matchCompleted,
            enabled = !matchCompleted
        ) {
            // Disabled once completed, like Like and Breeding.
            onMatchClick()
        }
    }

}

@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    color: Color,
    icon: ImageVector,
    completedIcon: ImageVector,
    label: String,
    completed: Boolean,
    enabled: Boolean,
    onClick: () -> Unit
) {

    // Modifier order matters here. Background and clickable come before padding, so the 8dp inset
    // lies inside the colored, tappable area; with padding first, the edges would be neither
    // colored nor tappable.
    Box(
        modifier= modifier
            .background(
                color = if (completed)
                    MaterialTheme.colorScheme.surface
                else
                    color
            )
            .clickable(enabled = enabled) { onClick() }
            .padding(4.dp + 4.dp),
        contentAlignment = Alignment.TopStart
    ) {

        // align(Alignment.Center) centers the column in the box, overriding the box's TopStart
        // content alignment for this child.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon has no content description of its own; the label below carries the button's
            // text.
            Icon(
                imageVector = if (completed) completedIcon else icon,
                tint = if (completed) color else Color.White,
                contentDescription = null
            )

            // A label that doesn't fit in its fifth of the row is cut to one line with an ellipsis
            // rather than wrapped. The shadow (offset 2,2, blur 3) is drawn only while not
            // completed, under white text on the accent color.
            Text(
                text = label,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                style = MaterialTheme.typography.labelLarge.copy(
                    color = if (completed) MaterialTheme.colorScheme.onSurface else Color.White,
                    shadow = if (completed) null
                    else Shadow(Color.Black, Offset(2f, 2f), 3f)
                )
            )
        }
    }
}

/**
 * Compose renders one preview for each value CompletedPreviewParameter yields, and that value is
 * fed to every flag at once.
 */
@Preview
@Composable
private fun UserActions_Preview(
    @PreviewParameter(CompletedPreviewParameter::class) completed:Boolean
) {
    AppTheme() {
        Surface() {
            UserActions(
                likeCompleted = completed,
                onLikeClick = remember {{}},
                favoriteCompleted = completed,
                onFavoriteClick = remember {{}},
                breedingCompleted = completed,
                onBreedingClick = remember {{}},
                messageCompleted = completed,
                onMessageClick = remember {{}},
                matchCompleted = completed,
                onMatchClick = remember {{}}
            )
        }
    }
}
