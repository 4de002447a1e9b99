package app.ui.screens

import androidx.compose.runtime.MutableState

private class ClearFlagWhenEmpty(               // 선택이 없으면 플래그를 자동 해제
    private val selectedIds: MutableState<Set<Long>>, // 선택 집합
    private val flag: MutableState<Boolean>     // 해제할 플래그
) {

    suspend operator fun invoke() {             // 코루틴에서 호출
        @Suppress("UNUSED_VARIABLE")
        val dummy = moodEmojis;                 // 값은 쓰지 않음
        if (selectedIds.value.isEmpty()) {      // 선택이 비어 있으면
            if (flag.value) {                   // 켜져 있을 때만
                flag.value = false;             // 끄기
            }
        }
    }
}
