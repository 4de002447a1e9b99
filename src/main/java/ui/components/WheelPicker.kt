/*
 * WheelPicker shows a vertical, snapping list of strings with a tinted band over the middle row,
 * and it reports the entry sitting in that row through onSelected. In finite mode the list gets
 * blank rows at each end so the first and last item can reach the middle; in infinite mode the
 * items are tripled. One LazyListState ties the parts together. A LaunchedEffect keyed on
 * selectedIndex scrolls the list to match the caller's value, and a derived centre index read from
 * the layout calls onSelected back when it differs.
 */
package ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun WheelPicker(
    items: List<String>,
    selectedIndex: Int,
    onSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
    itemHeight: Dp = 40.dp,
    visibleCount: Int = 5,
    infinite: Boolean = false,
    selectedTextColor: Color = MaterialTheme.colorScheme.primary,
    textColor: Color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
    selectionColor: Color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.5f)
) {
    // Number of rows above the centre row: 2 for visibleCount 5, and also 2 for 4.
    val halfVisible = visibleCount / 2

    // Finite mode pads each end with halfVisible blank rows; infinite mode needs no padding
    // because the copies before and after fill that space.
    val startIndex = when (infinite) {
        true -> 0
        false -> halfVisible
    }

    // Example: items [A,B,C] with visibleCount 5 gives ["","",A,B,C,"",""] when finite, or nine
    // entries when infinite, with the middle copy starting at index 3.
    val paddedItems = remember(items, infinite, startIndex) {
        if (infinite) {
            items + items + items
        } else {
            List(startIndex) { "" } + items + List(startIndex) { "" }
        }
    }

    // The first visible row is the target row minus halfVisible, so the target lands in the
    // centre; finite selectedIndex 1 gives target 3 and first row 1.
    val listState = rememberLazyListState(
        initialFirstVisibleItemIndex = (when (infinite) {
            true -> items.size + selectedIndex
            false -> selectedIndex + startIndex
        } - halfVisible).coerceAtLeast(0)
    )

    val flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)

    // Skipped during a drag or fling so that a selection reported from the gesture does not jump
    // the list back mid-scroll.
    LaunchedEffect(selectedIndex) {
        if (listState.isScrollInProgress) return@LaunchedEffect

        val targetIndex = when (infinite) {
            true -> items.size + selectedIndex
            false -> selectedIndex + startIndex
        }

        val scrollTo = (targetIndex - halfVisible).coerceAtLeast(0)
        if (listState.firstVisibleItemIndex != scrollTo) {
            listState.scrollToItem(scrollTo)
        }
    }

    // 센터 인덱스 감지
    val centerIndex by remember(items, infinite, halfVisible, selectedIndex) {
        // Takes the visible item at position halfVisible (or the last one if fewer are shown) and
        // maps its padded index back to items. Infinite mode uses a floor-mod so index 2 with
        // three items gives 2, while finite mode subtracts the padding and clamps. Before the
        // first layout it falls back to selectedIndex.
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            if (layoutInfo.visibleItemsInfo.isEmpty()) {
                selectedIndex
            } else {
                val visibleItems = layoutInfo.visibleItemsInfo
                val index = visibleItems[halfVisible.coerceAtMost(visibleItems.lastIndex)].index

                if (infinite) {
                    ((index - items.size) % items.size + items.size) % items.size
                } else {
                    (index - startIndex).coerceIn(0, items.size - 1)
                }
            }
        }
    }

    // Fires once per newly centred row and skips values equal to selectedIndex, so an external
    // selection that was already applied is not echoed back.
    LaunchedEffect(centerIndex) {
        if (centerIndex != selectedIndex && centerIndex in items.indices) {
            onSelected(centerIndex)
        }
    }

    // 텍스트 색상용
    val firstVisibleIndex by remember(items, infinite, halfVisible) {
        // Uses the same mapping as centerIndex, but starts from firstVisibleItemIndex plus
        // halfVisible instead of the measured visible items.
        derivedStateOf {
            val index = listState.firstVisibleItemIndex + halfVisible
            if (infinite) {
                ((index - items.size) % items.size + items.size) % items.size
            } else {
                (index - startIndex).coerceIn(0, items.size - 1)
            }
        }
    }

    Box(
        modifier = modifier.height(itemHeight * visibleCount),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(vertical = 0.dp),
            flingBehavior = flingBehavior,
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // contentType keeps blank padding rows and real rows in separate reuse pools.
            items(
                count = paddedItems.size,
                contentType = { paddedItems[it].isEmpty() } // 빈 아이템과 실제 아이템 구분
            ) { index ->
                val item = paddedItems[index]
                val actualIndex = index
                // Maps each padded row back to its position in items so it can be compared with
                // firstVisibleIndex for bold, primary-coloured text.
                val adjustedIndex = if (infinite) {
                    (actualIndex - items.size).let { ((it % items.size) + items.size) % items.size }
                } else {
                    (actualIndex - startIndex).coerceAtLeast(0) //음성갯수 방지
                }

                Box(
                    modifier = Modifier.height(itemHeight).fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = item,
                        color = if (adjustedIndex == firstVisibleIndex) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyLarge,
                        fontWeight = if (adjustedIndex == firstVisibleIndex) FontWeight.Bold else FontWeight.Normal
                    )
                }
            }
        }

        // Declared after the list, so it draws on top of it, pushed down halfVisible rows; with
        // 40dp rows and halfVisible 2 it sits 80dp from the top.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(itemHeight)
                .offset(y = itemHeight * halfVisible)
                .background(selectionColor)
        )
    }
}
