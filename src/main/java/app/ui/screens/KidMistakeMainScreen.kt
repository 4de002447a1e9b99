/*
 * Shows a child's mistake screen as a four-tab row over a horizontal pager, with both driven by
 * one pager state. It reads the selected child and current family from the view model and passes
 * them to each tab's content composable. When the hosting activity was started with a navigation
 * flag in its intent, a one-time effect jumps straight to the second page.
 */
package app.ui.screens

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.norrano.zltx.viewmodel.KidViewModel
import kotlinx.coroutines.launch

@Composable
fun KidMistakeMainScreen(kidVM: KidViewModel) {
    // If either value is null, the function returns before drawing anything, so the screen stays
    // empty until both are set.
    val currentChildId = kidVM.selectedChildId.collectAsState().value ?: return
    val currentFamily = kidVM.currentFamily.collectAsState().value ?: return
    val familyId = currentFamily.id
    val tabs = listOf("检查", "复习", "报告", "错题")
    // PagerFixedCount gives four pages, which must match the four tab titles and the four branches
    // below.
    val pagerState = rememberPagerState(pageCount = PagerFixedCount)
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // Handle navigate_to_kid_homework from intent
    LaunchedEffect(Unit) {
        // The context is not always a ComponentActivity; in that case the safe casts leave the
        // intent null and the check fails.
        val activity = context as? ComponentActivity
        val intent = activity?.intent
        if (intent?.getBooleanExtra("navigate_to_kid_homework", false) == true) {
            // Page 1 is the second tab, which shows ReviewTabContent.
            pagerState.scrollToPage(1)
            // Removing the extra stops the jump from repeating if this screen enters composition
            // again with the same activity intent.
            intent.removeExtra("navigate_to_kid_homework")
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The selected tab follows the pager's current page, so swiping also moves the highlight.
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.fillMaxWidth(),
            containerColor = Color.White,
            contentColor = Color(0xFF534AB7)
        ) {
            tabs.forEachIndexed { index, title ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = { scope.launch { pagerState.scrollToPage(index) } },
                    text = { Text(title) }
                )
            }
        }
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize()
        ) { page ->
            when (page) {
                0 -> CheckTabContent(kidVM, currentChildId, familyId)
                1 -> ReviewTabContent(kidVM, currentChildId)
                2 -> ReportTabContent(kidVM, currentChildId)
                3 -> ArchiveTabContent(kidVM, currentChildId)
            }
        }
    }
}
