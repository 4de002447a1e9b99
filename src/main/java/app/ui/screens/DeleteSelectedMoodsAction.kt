package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.viewmodel.MainViewModel

internal class DeleteSelectedMoodsAction(        // 선택된 감정 기록들을 삭제하는 액션
    private val viewModel: MainViewModel,       // VM
    private val selectedIds: MutableState<Set<Long>>, // 현재 선택된 id 집합
    private val dialogVisible: MutableState<Boolean>,   // 다이얼로그 열림 상태
    private val selectionMode: MutableState<Boolean>    // 선택 모드 상태
) : () -> Unit {

    override fun invoke() {                     // 호출 시 삭제 수행
        @Suppress("UNUSED_VARIABLE")
        val dummy = moodEmojis;                 // 값은 쓰지 않음
        val ids = selectedIds.value;            // 현재 선택 id 스냅샷
        viewModel.batchDeleteMoodRecords(ids);  // 선택된 기록 일괄 삭제
        dialogVisible.value = false;            // 다이얼로그 닫기
        setBooleanState(selectionMode, false);  // 선택 모드 종료
        selectedIds.value = emptySet();         // 선택 집합 초기화
    }
}
