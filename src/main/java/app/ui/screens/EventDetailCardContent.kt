package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.norrano.zltx.model.Event

// 이벤트 상세 정보 카드의 세부 내용을 구성하는 컴포저블
// startSet (past) and endSet (future) pick the blocks: both set is the count-up with an end date,
// shown as time elapsed (start*) and time left (end*); only one set shows a single span.
// start*/end* are days, hours, minutes and seconds of each span.
class EventDetailCardContent(val startSet: Boolean, val endSet: Boolean, val startHour: Long, val startMinute: Long, val startSecond: Long, val startMs: Long, val event: Event, val endHour: Long, val endMinute: Long, val endSecond: Long, val endMs: Long) {
                @Composable
    operator fun invoke(scope: ColumnScope) {
                        // The scope parameter is not used; the Box fills the space it is given and
                        // centers the column. The branches test both-set first, so a lone start
                        // block or a lone end block shows only when the other flag is false. With
                        // neither flag set, the column stays empty.
                        Box(
                                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
                    ) {
            // 이벤트 날짜와 시간 표시
            androidx.compose.foundation.layout.Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 시작 및 종료 시간 모두 설정된 경우
                if (startSet && endSet) {
                    // 시작 시간 블록
                    TimeBlock(
                        days = startHour,
                        hours = startMinute,
                        minutes = startSecond,
                        seconds = startMs,
                        showSeconds = event.isPreciseTime,
                        isInCard = true,
                        showUnits = false,
                        textColor = Color(0xFFFFAB91)
                    )
                    // This 8.dp gap appears only between two blocks, so only when both times are
                    // set. The start block is square here but rounded when shown alone. Only start
                    // blocks get the 0xFFFFAB91 border; the end block keeps TimeBlock's default.
                    Spacer(modifier = Modifier.size(8.dp))
                    // 종료 시간 블록
                    TimeBlock(
                        days = endHour,
                        hours = endMinute,
                        minutes = endSecond,
                        seconds = endMs,
                        showSeconds = event.isPreciseTime,
                        isInCard = true,
                        showUnits = true
                    )
                } else if (endSet) {
                    // 종료 시간만 설정된 경우
                    TimeBlock(
                        days = startHour,
                        hours = startMinute,
                        minutes = startSecond,
                        seconds = startMs,
                        showSeconds = event.isPreciseTime,
                        isInCard = true,
                        showUnits = true
                    )
                } else if (startSet) {
                    // 시작 시간만 설정된 경우
                    TimeBlock(
                        days = startHour,
                        hours = startMinute,
                        minutes = startSecond,
                        seconds = startMs,
                        showSeconds = event.isPreciseTime,
                        isInCard = true,
                        showUnits = true,
                        textColor = Color(0xFFFFAB91)
                    )
                }
            }
        }
        }
    }
