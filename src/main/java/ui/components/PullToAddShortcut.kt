/*
 * Wraps a list so that dragging down while it sits at its top builds a damped pull distance
 * instead of scrolling, and releasing past a threshold calls onAdd. A nested scroll connection
 * feeds drag deltas into an Animatable offset and a ready flag. The offset sizes, fades and
 * rotates an overlay indicator, and pushes the content down through top padding plus a small
 * animated shift. On release the offset animates back to zero and the flag clears. A separate
 * helper gives empty states a centered, vertically scrollable box.
 */
package ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch

/** EmptyState용 스크롤 컨테이너 */
@Composable
fun EmptyStateScrollContainer(content: @Composable () -> Unit) {
    // verticalScroll makes the box scroll even when its content fits, so drags in an empty state
    // still produce nested scroll events for an enclosing connection.
    Box(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.Center
    ) { content() }
}

/**
 * listState must belong to the list inside content, because the connection judges "at top" from it
 * alone.
 */
@Composable
fun PullToAddShortcut(
    listState: LazyListState,
    pullLabel: String,
    readyLabel: String,
    onAdd: () -> Unit,
    content: @Composable () -> Unit
) {
    // Both limits are in raw pull units (scroll pixels after 0.6 damping), so reaching 90 takes
    // about 150 px of finger travel.
    val threshold = 90f
    val maxPull = 160f
    // Holds the pull distance: it is snapped during drags and animated back to 0 on release.
    val offset = remember { Animatable(0f) }
    // Read by the indicator colors and label, and by onPreFling to decide whether to call onAdd.
    val shouldTrigger = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // 아래로 당기는 동안 콘텐츠도 약간만 따라 내려오도록 감쇠 계수 적용
    val pullFollow = 40f
    // Example: a raw pull of 80 gives ratio 0.5 and a content shift of 20; any pull of 160 or more
    // gives the full 40.
    val rawOffset = offset.value
    val offsetRatio = (rawOffset / maxPull).coerceIn(0f, 1f)
    val targetOffsetY = if (rawOffset > 0f) {
        (offsetRatio * pullFollow).coerceAtMost(rawOffset)
    } else 0f
    // Smooths the content shift, since snapTo changes the raw offset in jumps.
    val animatedOffsetY by animateFloatAsState(targetValue = targetOffsetY, label = "listOffsetY")

    // 페이드 인 애니메이션
    val fadeAlpha by animateFloatAsState(
        targetValue = if (offset.value > 10f) 1f else 0f,
        animationSpec = tween(200),
        label = "indicatorAlpha"
    )

    // 회전 애니메이션 (0~1 범위로 제한)
    val rotation by animateFloatAsState(
        targetValue = 360f * (offset.value / (threshold + 30f)).coerceIn(0f, 1f),
        label = "iconRotation"
    )

    val nestedScroll = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Counts as top only when the first item is visible and not scrolled at all.
                val atTop = listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0
                if (atTop && available.y > 0f) {
                    // Downward drags are damped by 0.6, so a 50 px drag adds 30 to the pull.
                    val next = offset.value + available.y * 0.6f
                    scope.launch { offset.snapTo(next) }
                    shouldTrigger.value = offset.value >= threshold
                    // Consumes all vertical movement so the list does not move while the pull
                    // grows.
                    return available.copy(x = 0f)
                } else if (atTop && available.y < 0f && offset.value > 0f) {
                    // Upward drags shrink an existing pull first, clamped at 0, before the list
                    // may scroll.
                    val next = (offset.value + available.y * 0.6f).coerceAtLeast(0f)
                    scope.launch { offset.snapTo(next) }
                    shouldTrigger.value = offset.value >= threshold
                    return available.copy(x = 0f)
                }
                // Consumes nothing, leaving the delta to the list.
                return Offset.Zero
            }

            /**
             * Repeats the same rules for movement the list left unconsumed, such as the remainder
             * of a drag after the list hits its top.
             */
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                val atTop = listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0
                if (atTop && available.y > 0f) {
                    val next = offset.value + available.y * 0.6f
                    scope.launch { offset.snapTo(next) }
                    shouldTrigger.value = offset.value >= threshold
                    return available.copy(x = 0f)
                } else if (atTop && available.y < 0f && offset.value > 0f) {
                    val next = (offset.value + available.y * 0.6f).coerceAtLeast(0f)
                    scope.launch { offset.snapTo(next) }
                    shouldTrigger.value = offset.value >= threshold
                    return available.copy(x = 0f)
                }
                return Offset.Zero
            }

            /**
             * Called on release, even at zero velocity. onAdd runs before the return animation,
             * and shouldTrigger stays set until it ends. Returning all velocity while a pull is
             * active stops the list from flinging.
             */
            override suspend fun onPreFling(available: Velocity): Velocity {
                // Captured before launching, because the return animation will change offset.
                val pulling = offset.value > 0f
                // Runs in the remembered scope so the return animation continues after this
                // function returns.
                scope.launch {
                    if (shouldTrigger.value) onAdd()
                    offset.animateTo(0f)
                    shouldTrigger.value = false
                }
                // Returning Velocity.Zero when there is no pull lets the list fling normally.
                return if (pulling) available else Velocity.Zero
            }
        }
    }

    // The connection sits on the outer box so it sees scroll events from any list inside content.
    Box(
        Modifier
            .fillMaxSize()
            .nestedScroll(nestedScroll),
        contentAlignment = Alignment.TopStart
    ) {
        // 플러스 버튼 오버레이
        if (fadeAlpha > 0f) {
            // 최대 인디케이터 높이도 제한 (최대 100.dp)
            val targetIndicatorHeight = (offset.value * 0.5f).coerceAtMost(100f)

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(targetIndicatorHeight.dp)
                    .alpha(fadeAlpha)
                    .background(
                        MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f)
                    ),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The tile turns primary once the pull is ready, giving the user feedback
                    // before release.
                    Box(
                        modifier = Modifier
                            .size(64.dp)
                            .clip(RoundedCornerShape(20.dp))
                            .background(
                                if (shouldTrigger.value)
                                    MaterialTheme.colorScheme.primary
                                else
                                    MaterialTheme.colorScheme.primaryContainer
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            Icons.Filled.Add,
                            contentDescription = null,
                            modifier = Modifier
                                .size(36.dp)
                                .rotate(rotation),
                            tint = if (shouldTrigger.value)
                                MaterialTheme.colorScheme.onPrimary
                            else
                                MaterialTheme.colorScheme.primary
                        )
                    }
                    Spacer(Modifier.height(6.dp))
                    // The label swaps to readyLabel at the same moment the colors change.
                    Text(
                        if (shouldTrigger.value) readyLabel else pullLabel,
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }

        // 실제 리스트 콘텐츠: 당기는 만큼 아래로 내리 밀어 콘텐츠를 함께 땅기는 효과 (최대 크기 제한)
        val targetContentPadding = (offset.value * 0.5f).coerceAtMost(100f)

        // The padding reserves room for the indicator, and the animated offset adds the small
        // follow shift on top of it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = targetContentPadding.dp)
                // 당기는 동작에 연결된 콘텐츠 오프셋
                .offset(y = animatedOffsetY.dp),
            contentAlignment = Alignment.TopStart
        ) { content() }
    }
}
