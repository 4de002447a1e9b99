/*
 * Renders one tab per title, with selection and font weight both driven by the pager's current
 * page, and clicks scrolling the pager through the supplied coroutine scope.
 */
package app.gift.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import kotlinx.coroutines.CoroutineScope

@Composable
fun GiftTabsContent(
    tabs: List<String>,
    pagerState: PagerState,
    tabController: CoroutineScope
) {
    // The index ties each tab to the page at the same position.
    tabs.forEachIndexed { index, title ->
        Tab(
            selected = pagerState.currentPage == index,
            onClick = ScrollToPageAction(tabController, pagerState, index),
            text = {
                Text(
                    text = title,
                    fontWeight = if (pagerState.currentPage == index) FontWeight.SemiBold else FontWeight.Normal
                )
            }
        )
    }
}
