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
import kotlin.jvm.internal.Ref

// 이벤트 상세 정보 카드의 세부 내용을 구성하는 컴포저블
// 시작 및 종료 시간 정보에 따라 다른 시간 블록 표시
// @param startSet 시작 시간이 설정되었는지 여부
// @param endSet 종료 시간이 설정되었는지 여부
// @param startHour 시작 시간의 시
// @param startMinute 시작 시간의 분
// @param startSecond 시작 시간의 초
// @param startMs 시작 시간의 밀리초
// @param event 시간 정보를 포함한 이벤트 객체
// @param endHour 종료 시간의 시
// @param endMinute 종료 시간의 분
// @param endSecond 종료 시간의 초
// @param endMs 종료 시간의 밀리초
class EventDetailCardContent(val startSet: Ref.BooleanRef, val endSet: Ref.BooleanRef, val startHour: Ref.LongRef, val startMinute: Ref.LongRef, val startSecond: Ref.LongRef, val startMs: Ref.LongRef, val event: Event, val endHour: Ref.LongRef, val endMinute: Ref.LongRef, val endSecond: Ref.LongRef, val endMs: Ref.LongRef) : @Composable (ColumnScope) -> Unit {
                /**
                 * Ref fields are plain holders, not snapshot state, so each element is read once
                 * per invocation and a later change to it does not by itself trigger
                 * recomposition.
                 */
                @Composable
    override fun invoke(scope: ColumnScope) {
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
                if (startSet.element && endSet.element) {
                    // 시작 시간 블록
                    TimeBlock(
                        hour = startHour.element,
                        minute = startMinute.element,
                        second = startSecond.element,
                        ms = startMs.element,
                        isPrecise = event.isPreciseTime,
                        show = true,
                        isRounded = false,
                        borderColor = Color(0xFFFFAB91)
                    )
                    // This 8.dp gap appears only between two blocks, so only when both times are
                    // set. The start block is square here but rounded when shown alone. Only start
                    // blocks get the 0xFFFFAB91 border; the end block keeps TimeBlock's default.
                    Spacer(modifier = Modifier.size(8.dp))
                    // 종료 시간 블록
                    TimeBlock(
                        hour = endHour.element,
                        minute = endMinute.element,
                        second = endSecond.element,
                        ms = endMs.element,
                        isPrecise = event.isPreciseTime,
                        show = true,
                        isRounded = true
                    )
                } else if (endSet.element) {
                    // 종료 시간만 설정된 경우
                    TimeBlock(
                        hour = startHour.element,
                        minute = startMinute.element,
                        second = startSecond.element,
                        ms = startMs.element,
                        isPrecise = event.isPreciseTime,
                        show = true,
                        isRounded = true
                    )
                } else if (startSet.element) {
                    // 시작 시간만 설정된 경우
                    TimeBlock(
                        hour = startHour.element,
                        minute = startMinute.element,
                        second = startSecond.element,
                        ms = startMs.element,
                        isPrecise = event.isPreciseTime,
                        show = true,
                        isRounded = true,
                        borderColor = Color(0xFFFFAB91)
                    )
                }
            }
        }
        }
    }
