package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import com.norrano.zltx.model.Habit
import com.norrano.zltx.viewmodel.MainViewModel
import java.time.LocalDate

internal class CheckInSummaryContent(            // 출석 요약 카드의 본문 컴포저블
    private val viewModel: MainViewModel,       // VM 전달
    private val habits: List<Habit>,            // 습관 목록
    private val date: LocalDate,                // 선택한 날짜
    private val completed: Int,                 // 완료 수
    private val total: Int                      // 전체 수
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {   // 컬럼 스코프 위에 배치
        Column(                                 // 세로 배치 루트
            modifier = Modifier.padding(16.dp), // 내부 패딩
            verticalArrangement = Arrangement.Top, // 위쪽 정렬
            horizontalAlignment = Alignment.Start // 시작점 기준
        ) {
            Row(                                // 헤더 행
                modifier = Modifier.fillMaxWidth(), // 전체 폭 사용
                horizontalArrangement = Arrangement.SpaceBetween, // 좌우 양끝
                verticalAlignment = Alignment.CenterVertically // 세로 중앙 정렬
            ) {
                Text(                            // 연-월 텍스트
                    text = "${date.year}${date.monthValue}", // 연도와 월을 이어 붙임
                    color = MaterialTheme.colorScheme.onSurface, // 색
                    fontSize = 14.sp,                    // 크기
                    fontWeight = FontWeight.Medium,          // 중간 두께
                )
                Text(
                    text = "$completed/$total",         // 완료/전체 텍스트
                    color = Color(4283215696L),         // 녹색 계열 색상
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
            Spacer(Modifier.height(12.dp))                // 위 아래 간격 삽입
            drawCheckInCalendar(viewModel, habits);  // 캘린더 그리기
            Spacer(Modifier.height(10.dp))                // 캘린더와 범례 사이 간격
            Row(                                     // 범례 행
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center, // 중앙 정렬
                verticalAlignment = Alignment.CenterVertically
            ) {
                drawLegendItem(Color(4293848814L), "", false); // 첫 번째 범례
                Spacer(Modifier.width(12.dp))                 // 항목 간 간격
                drawLegendItem(Color(4291356361L), "", false); // 두 번째 범례
                Spacer(Modifier.width(12.dp))                 // 간격
                drawLegendItem(Color(4283215696L), "", false);    // 세 번째 범례
                Spacer(Modifier.width(12.dp))                 // 간격
                drawLegendItem(Color.Transparent, "", true); // 투명 범례
            }
        }
    }
}
