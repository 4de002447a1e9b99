package app.ui.screens

import androidx.compose.runtime.MutableState

private class SetTextAction3(                   // 변경된 텍스트를 상태에 반영하는 액션
    private val text: MutableState<String>      // 상태 홀더
) : (String) -> Unit {

    override fun invoke(newText: String) {      // 텍스트 변경 콜백
        text.value = newText                    // 그대로 대입
    }
}
