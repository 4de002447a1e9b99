package app.ui.screens

import androidx.compose.runtime.MutableState

internal class HideFlagOnInvoke(                 // 표시 플래그를 끄는 콜백 액션
    private val flag: MutableState<Boolean>     // 표시 플래그
) : () -> Unit {

    override fun invoke() {                     // 호출 시 플래그만 false
        flag.value = false                      // 결과 반영
    }
}
