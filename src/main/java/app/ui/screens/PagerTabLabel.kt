/*
 * Draws a pager tab title that looks selected when the pager's current page equals this tab's
 * index.
 */
package app.ui.screens

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class PagerTabLabel(
    private val tabIndex: Int,
    private val pagerState: PagerState,
    private val title: String,
) {
    @Composable
    operator fun invoke() {
        // currentPage is read during composition, so the weight and color update whenever it
        // changes. The selected tab uses weight 500 and the first color, and other tabs use 400
        // and the second color.
        Text(
            text = title,
            fontSize = 13.sp,
            fontWeight = if (pagerState.currentPage == tabIndex) FontWeight(500) else FontWeight(400),
            color = if (pagerState.currentPage == tabIndex) Color(0xFF534AB7) else Color(0xFF888780),
        )
    }
}
