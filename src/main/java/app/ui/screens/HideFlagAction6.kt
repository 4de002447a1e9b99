package app.ui.screens

import androidx.compose.runtime.MutableState

private class HideFlagAction6(                  // 표시 플래그를 끄는 액션
    private val flag: MutableState<Boolean>     // 가시성 상태
) : () -> Unit {

    override fun invoke() {                     // 호출 시 플래그를 false로 변경
        flag.value = false;                     // 실제 변경
    }
}
