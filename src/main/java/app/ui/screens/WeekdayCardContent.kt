/*
 * Composable card body that offers two week-start options, Sunday first and Monday first, with a
 * divider between them. Each option is a LabeledButtonSupport that is highlighted when dayIndex
 * equals 0 or 1, and its click goes to a handler built around the view model. For example,
 * dayIndex 1 highlights only the Monday row, and any value other than 0 or 1 highlights neither.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrano.zltx.viewmodel.MainViewModel

/**
 * 요일 선택 카드 내용
 * @param dayIndex 현재 선택된 요일 (0 = 일요일, 1 = 월요일)
 * @param viewModel 메인 뷰모델
 */
@Composable
internal fun ColumnScope.WeekdayCardContent(
    dayIndex: Int,
    viewModel: MainViewModel
) {
    // Top arrangement and start alignment stack the two options left-aligned inside the caller's
    // column.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 일요일 시작 옵션
        LabeledButtonSupport(
            value = "周日",
            pasteUseTitle = "周日 → 周一 → ... → 周六",
            isPaste = dayIndex == 0,
            click = ResetWeekStartAction(viewModel)
        )

        // The divider is inset 16 dp on both horizontal sides.
        HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))

        // 월요일 시작 옵션
        LabeledButtonSupport(
            value = "周一",
            pasteUseTitle = "周一 → 周二 → ... → 周日",
            isPaste = dayIndex == 1,
            click = MondaySelectHandler(viewModel)
        )
    }
}
