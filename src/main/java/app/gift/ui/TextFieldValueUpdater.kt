/*
 * Text-field callback that writes each new value into the shared state.
 */
package app.gift.ui

// 텍스트 필드 업데이터 핸들러
private class TextFieldValueUpdater(val text: androidx.compose.runtime.MutableState<String>) : (String) -> Unit {
    override fun invoke(newText: String) {
        text.value = newText
    }
}
