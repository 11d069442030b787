/*
 * Renders a swipeable stack of match cards from a paging source and reports each card that is
 * swiped off to the left or right. MatchCardStack keeps two maps keyed by publicKey: dragOffsets,
 * written while the finger moves, and targetOffsets, set when a drag ends or when a swipe is
 * requested through matchCardStackState. Each card animates toward its target if it has one,
 * otherwise toward its drag offset, and onSwipe fires when that animation finishes past the
 * threshold. MatchCard shows one user's images, which the user taps through, with yes/no overlays
 * whose opacity follows the drag, and ProfileImageIndicator draws the image position bar.
 */
package jp.co.bravoro.alligatorxx.modules.match.presentation

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateOffsetAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import jp.co.bravoro.alligatorxx.R
import jp.co.bravoro.alligatorxx.modules.match.data.MatchUser
import jp.co.bravoro.alligatorxx.modules.profile.presentation.Distance
import jp.co.bravoro.alligatorxx.modules.profile.presentation.PhysicalData
import jp.co.bravoro.alligatorxx.modules.profile.presentation.profile_image.InappropriateMessageContainer
import jp.co.bravoro.alligatorxx.ui.theme.AppTheme
import kotlin.math.abs

/**
 * Fraction of the screen width a card must pass to count as a swipe; on a 1080px-wide screen the
 * boundary is 270px either side of the centre.
 */
private const val SWIPE_THRESHOLD = 0.25f

/**
 * Draws the cards back to front, gives only the front card drag handling, and turns a finished
 * fly-off animation into an onSwipe call; it also installs the programmatic swipe callback on
 * matchCardStackState.
 */
@Composable
fun MatchCardStack(
    modifier: Modifier = Modifier,
    matchCardStackState: MatchCardStackState,
    uiState: MatchUiState,
    matchUsers: LazyPagingItems<MatchUser>,
    onSwipe: (MatchUser, SwipeDirection) -> Unit,
    onUserProfileClick: (MatchUser) -> Unit,
    onHideSensitiveMaskClick: (MatchUser.ProfileImage) -> Unit,
    onHideMatchTutorial: () -> Unit,
) {

    // Holds a snapshot of the paging items, not the live list, so a swiped card stays in place
    // until the paging source reports a different count.
    val items = remember { mutableStateOf(matchUsers.itemSnapshotList.items) }
// 件数が変わったときにカード一覧を更新
    LaunchedEffect(matchUsers.itemCount) {
        // Refreshed only when itemCount changes; the front card is always items.value[0].
        items.value = matchUsers.itemSnapshotList.items
    }
    // True while the front card is moving; it makes every card behind it shift up one stack slot.
    var isDragging by remember { mutableStateOf(false) }
    
    LaunchedEffect(items.value) {
        // Each list change clears the flag, so after the front card leaves, the remaining cards
        // settle at their normal stack positions.
        isDragging = false
    }
    
    // Last finger position of each card, kept across recompositions and read by MatchCard to drive
    // the yes/no overlays.
    val dragOffsets = remember { mutableStateMapOf<String, Offset>() }
    // Where each card should animate to; an absent key means the card follows its drag offset
    // instead.
    val targetOffsets = remember { mutableStateMapOf<String, Offset>() }

    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    // Screen size in pixels, used for the swipe threshold and the fly-off distance of 1.5 screen
    // widths (1620px on a 1080px screen), which is far enough to leave the screen completely.
    val screenWidthPx = with(density) { configuration.screenWidthDp.dp.toPx() }
    val screenHeightPx = with(density) { configuration.screenHeightDp.dp.toPx() }
    
    // onSwipeRequestedを設定
    LaunchedEffect(items.value) {
        // The callback is installed again whenever the list changes; it swipes the front card in
        // the given direction. If a fly-off target in that direction is already set, it calls
        // onSwipe at once instead of starting a second animation.
        matchCardStackState.onSwipeRequested = { direction ->
            val currentUser = items.value[0]
            val currentPublicKey = currentUser.data.publicKey
            
            // 現在のtargetOffsetを確認
            val currentTarget = targetOffsets[currentPublicKey]
            
            // 目的の方向のoffset
            val targetOffset = when (direction) {
                // Only x changes, so a requested swipe leaves horizontally with no vertical drift,
                // unlike a finger swipe, which keeps its y.
                SwipeDirection.RIGHT -> Offset(screenWidthPx * 1.5f, 0f)
                SwipeDirection.LEFT -> Offset(-screenWidthPx * 1.5f, 0f)
            }
            
            // 既に同じ方向にoffsetが設定されている場合
            if (currentTarget == targetOffset) {
                // アニメーションを待たずにスワイプを確定する
                onSwipe(currentUser, direction)
            } else {
                // 初期状態またはリセットされている場合は、新しく開始
                targetOffsets[currentPublicKey] = Offset.Zero
                // Marking the stack as dragging lets the cards behind move forward while the front
                // card animates away.
                isDragging = true
                targetOffsets[currentPublicKey] = targetOffset
            }
        }
    }

    Box(modifier = modifier) {
        // Reversed so the item at index 0 is composed last and drawn on top; key ties the
        // remembered animations and drag state to the user rather than to the list position.
        items.value.withIndex().reversed().forEach { (index, matchUser) -> key(matchUser.data.publicKey) {
            // ドラッグ中は後ろのカードを1段前に詰める
            val stackIndex = index - if (index > 0 && isDragging) 1 else 0
            val publicKey = matchUser.data.publicKey
            val currentOffset = dragOffsets[publicKey] ?: Offset.Zero
            val targetOffset = targetOffsets[publicKey]

            // The target is targetOffset when set, otherwise the drag offset, so the card tracks
            // the finger during a drag and animates freely once a target is chosen.
            val animatedOffset by animateOffsetAsState(
                targetValue = targetOffset ?: currentOffset,
                label = "offsetAnim",
                finishedListener = {
                    if (targetOffset != null) {
                        // The check runs only for a chosen target: a fly-off target at ±1.5 screen
                        // widths is past the ±0.25 threshold and reports a swipe, while the Zero
                        // snap-back target also clears the stored drag offset.
                        when {
                            targetOffset.x > screenWidthPx * SWIPE_THRESHOLD -> {
                                onSwipe(matchUser, SwipeDirection.RIGHT)
                            }

                            targetOffset.x < -screenWidthPx * SWIPE_THRESHOLD -> {
                                onSwipe(matchUser, SwipeDirection.LEFT)
                            }

                            else -> {
                                // スワイプ閾値未満の場合、カードを元に戻す
                                dragOffsets[publicKey] = Offset.Zero
                            }
                        }
                    }
                }
            )

            // スタック位置に応じた縮小と縦方向のずれ
            val scale by animateFloatAsState(
                targetValue = 1f - (stackIndex * 0.05f).coerceAtLeast(0f),
                label = "scaleAnim"
            )
            // Cards further back sit 24dp lower per slot; with the scale above, index 2 is drawn
            // at 0.9 size, 48dp down.
            val yOffsetAnim by animateDpAsState(
                targetValue = (stackIndex * 24).dp,
                label = "yOffsetAnim"
            )
            // Running drag total for this card; onDragStart seeds it from dragOffsets so a new
            // drag continues from where the card was left.
            val currentOffsetState = remember { mutableStateOf(Offset.Zero) }

            // 表示枚数内のカードのみ描画
            if (index < matchCardStackState.visibleCardCount) {
                // 先頭カードだけドラッグ操作を許可
                val pointerInputModifier = if (index == 0) {
                    // The handler is rebuilt when the screen size or the front card changes,
                    // because its threshold and fly-off values capture those numbers.
                    val handler = remember (screenWidthPx, screenHeightPx, publicKey) {
                        PointerInputEventHandler {
                            // Removing the target on drag start hands control back to the finger;
                            // on release the card flies off past the threshold or returns to Zero,
                            // clearing isDragging so the back cards return.
                            detectDragGestures(
                                onDragStart = {
                                    targetOffsets.remove(publicKey)
                                    currentOffsetState.value = dragOffsets[publicKey] ?: Offset.Zero
                                    isDragging = true
                                },
                                onDragEnd = {
                                    val offset = currentOffsetState.value
                                    targetOffsets[publicKey] = when {
                                        // Example on a 1080px screen: a release at x=400 is past
                                        // 270, so the target becomes (1620, y), keeping the
                                        // vertical position of the release.
                                        offset.x > screenWidthPx * SWIPE_THRESHOLD ->
                                            Offset(screenWidthPx * 1.5f, offset.y)

                                        offset.x < -screenWidthPx * SWIPE_THRESHOLD ->
                                            Offset(-screenWidthPx * 1.5f, offset.y)

                                        else -> {
                                            isDragging = false
                                            Offset.Zero
                                        }
                                    }
                                },
                                onDragCancel = {
                                    isDragging = false
                                    targetOffsets[publicKey] = Offset.Zero
                                },
                                onDrag = { change, dragAmount ->
                                    change.consume()
                                    currentOffsetState.value += dragAmount
                                    dragOffsets[publicKey] = currentOffsetState.value
                                }
                            )
                        }
                    }
                    // Handling is attached only to the front card; the other cards get a plain
                    // Modifier and ignore gestures.
                    Modifier.pointerInput(Unit, handler)
                } else Modifier

                // The stack slot's vertical offset is added to the animated y, and the tilt is
                // x/60 degrees capped at ±40: x=1200 gives 20°, x=3000 is held at 40°.
                Box(
                    modifier = Modifier
                        .offset(
                            x = with(density) { animatedOffset.x.toDp() },
                            y = with(density) { animatedOffset.y.toDp() } + yOffsetAnim
                        )
                        .graphicsLayer(
                            scaleX = scale,
                            scaleY = scale,
                            rotationZ = (animatedOffset.x / 60f).coerceIn(-40f, 40f)
                        )
                        .then(pointerInputModifier)
                ) {
                    // dragOffset is the raw finger offset, not the animated one, so the overlays
                    // follow the drag and keep their last value during a fly-off.
                    MatchCard(
                        matchUser = matchUser,
                        uiState = uiState,
                        dragOffset = currentOffset,
                        onUserProfileClick = {onUserProfileClick(matchUser)},
                        onHideSensitiveMaskClick = onHideSensitiveMaskClick
                    )
                }
            }
        } }

        // Composed after the cards, so the tutorial is drawn over the whole stack.
        if (uiState.showMatchTutorial) MatchTutorial(onHideMatchTutorial)
    }
}

/**
 * One user's card: shows the current profile image, lets the user tap left and right through the
 * images, fades in yes/no labels from the drag, and puts the sensitive-content cover over masked
 * images.
 */
@Composable
private fun MatchCard(
    modifier: Modifier = Modifier,
    matchUser: MatchUser,
    uiState: MatchUiState,
    dragOffset: Offset?,
    onUserProfileClick :  () -> Unit,
    onHideSensitiveMaskClick: (MatchUser.ProfileImage) ->Unit
    ) {

    Card(
        modifier = modifier.fillMaxSize(),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        val publicKey = matchUser.data.publicKey
        // Both the image position and the sorted list are reset when the card is reused for
        // another user.
        var imageIndex by remember(publicKey) { mutableIntStateOf(0) }
        val sorted = remember(publicKey) {
            matchUser.profileImages.sortedWith(ThumbnailFirstComparator(matchUser))
        }
        // Null when the user has no images, in which case neither image nor mask cover is shown.
        val currentImage = if (sorted.isNotEmpty()) sorted[imageIndex] else null

        Box(modifier = Modifier.fillMaxSize()) {
            //画像
            if (!LocalInspectionMode.current) {
                // The masked variant is requested only when protection is on, the image is flagged
                // as a mask, and it is not yet in showImages; the updatedAt timestamp is part of
                // the request string, so a changed image gives a new request.
                currentImage?.let { image ->
                    val imageUrl = if (uiState.isUserProtection && image.isMask && !uiState.showImages.contains(image))
                        "https://cdn.example/images/original/mask/" + image.fileName + "?" + image.updatedAt.timestamp + "&mask=1" else "https://cdn.example/images/original/" + image.fileName + "?" + image.updatedAt.timestamp + "&mask=0"

                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(imageUrl)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            } else {
                // In preview and inspection mode a bundled sample image is shown instead of
                // loading over the network.
                Image(
                    painter = painterResource(id = R.drawable.original_sample),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
            //インジケーター
            ProfileImageIndicator(
                modifier = Modifier
                    .wrapContentWidth()
                    .height(16.dp)
                    .align(Alignment.TopCenter),
                selectedIndex = imageIndex,
                count = sorted.size
            )

            // Handle offset overlay animation
            val animationAlphaYes by animateFloatAsState(
                targetValue = abs((if (dragOffset != null) dragOffset.x / 100f else 0f).coerceIn(0f, 1f))
            )
            // Opacity is drag x divided by 100 and clamped to 0..1: x=50 gives 0.5, x=150 or more
            // gives 1, and any leftward drag gives 0.
            Box(modifier = Modifier
                .rotate(-10f)
                .graphicsLayer { alpha = animationAlphaYes }
                .padding(start = 16.dp, top = 32.dp)
                .border(8.dp, colorResource(R.color.green), RoundedCornerShape(16.dp))
                .padding(horizontal = 24.dp, vertical = 8.dp) // ← 内部スペース
                .align(Alignment.TopStart))
            {
                Text(
                    text = stringResource(id = R.string.match_overlay_yes),
                    color = colorResource(id = R.color.green),
                    fontWeight = FontWeight.ExtraBold,
                    style = MaterialTheme.typography.displayLarge,
                )
            }
            // Mirror of the yes label: clamping to -1..0 and taking the absolute value means x=-50
            // gives 0.5 and rightward drags give 0.
            val animationAlphaNo by animateFloatAsState(
                targetValue = abs((if (dragOffset != null) dragOffset.x / 100f else 0f).coerceIn(-1f, 0f))
            )
            Box(modifier = Modifier
                .rotate(10f)
                .graphicsLayer { alpha = animationAlphaNo }
                .padding(top = 32.dp,end = 16.dp)
                .border(8.dp, colorResource(R.color.red), RoundedCornerShape(16.dp))
                .padding(horizontal = 24.dp, vertical = 8.dp) // ← 内部スペース
                .align(Alignment.TopEnd)) {
                Text(
                    text = stringResource(R.string.match_overlay_no),
                    color = colorResource(R.color.red),
                    fontWeight = FontWeight.ExtraBold,
                    style = MaterialTheme.typography.displayLarge
                )
            }

            //下部グラデーションと情報
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color.Black.copy(alpha = 0.5f),
                                Color.Transparent
                            ),
                            startY = Float.POSITIVE_INFINITY,
                            endY = 0f
                        )
                    )
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // With startY at infinity and endY at 0, the gradient is half-black at the bottom
                // of this column and fades to transparent toward its top.
                Text(
                    text = matchUser.data.name,
                    color = Color.White,
                    style = MaterialTheme.typography.titleLarge,
                )
                PhysicalData(
                    height = matchUser.data.height,
                    weight = matchUser.data.weight,
                    age = matchUser.data.age,
                    unit = uiState.unitSystem,
                    style = MaterialTheme.typography.bodyMedium.copy(color = Color.White)
                )
                Distance(
                    meters = matchUser.data.distance,
                    unit = uiState.unitSystem,
                    style = MaterialTheme.typography.bodyMedium.copy(color = Color.White)
                )
            }
            //タップ検知
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(publicKey) {
                        // Taps on the left half step back one image and taps on the right half
                        // step forward, both stopping at the list ends; a long press opens the
                        // profile.
                        detectTapGestures(
                            onTap = { tapOffset ->
                                // 左半分で前の画像、右半分で次の画像
                                if (tapOffset.x < size.width / 2f) {
                                    if (imageIndex > 0) imageIndex--
                                } else {
                                    if (imageIndex < sorted.lastIndex) imageIndex++
                                }
                            },
                            onLongPress = { onUserProfileClick() }
                        )
                    },)

            // Composed after the full-size tap area, so it sits above it and receives its own
            // clicks.
            IconButton(onClick = { onUserProfileClick() },modifier = Modifier.align(Alignment.BottomEnd))
            {
                Icon(Icons.Default.Info, contentDescription = null, tint = Color.White, modifier = Modifier)
            }

            // センシティブコンテンツの表示
            if(uiState.isUserProtection) {
                // Uses the same rule as the image request, so the cover shows exactly when the
                // masked variant was loaded; tapping it passes the current image to
                // onHideSensitiveMaskClick.
                if (currentImage?.isMask == true && !uiState.showImages.contains(currentImage)) {
                    InappropriateMessageContainer(
                        modifier = Modifier
                            .fillMaxSize()
                            .wrapContentHeight()
                            .padding(16.dp),
                    ) {
                        onHideSensitiveMaskClick(currentImage)
                    }
                }
            }
        }
    }
}

/**
 * Draws one grey 64dp bar per image with a white bar that slides over the selected one; nothing is
 * drawn for zero or one image.
 */
@Composable
fun ProfileImageIndicator(
    modifier: Modifier = Modifier,
    selectedIndex: Int,
    count: Int
) {
    if (count < 2) return

    val spacing = 8.dp

    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        // バーの背景
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            repeat(count) {
                Box(
                    modifier = Modifier
                        .size(width = 64.dp, height = 4.dp)
                        .shadow(4.dp, RoundedCornerShape(50))
                        .clip(RoundedCornerShape(50))
                        .background(Color.Gray)
                )
            }
        }

        // 白のインジケーターバー（アニメーション付き）
        val barStep = 64.dp + spacing
        // Each step is bar width plus spacing, 72dp, so selectedIndex 2 moves the white bar 144dp
        // from the start.
        val indicatorOffset by animateDpAsState(
            targetValue = barStep * selectedIndex,
            label = "indicatorOffset"
        )

        Box(
            modifier = Modifier
                .offset(x = indicatorOffset, y = 0.dp)
                .size(width = 64.dp, height = 4.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(Color.White)
        )
    }
}

@Preview
@Composable
private fun ProfileImageIndicator_Preview() {
    AppTheme {
    }
}
