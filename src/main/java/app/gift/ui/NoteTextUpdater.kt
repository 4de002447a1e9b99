/*
 * Callback that copies each new note text into the shared state.
 */
package app.gift.ui

// 비고 업데이터 핸들러
private class NoteTextUpdater(val text: androidx.compose.runtime.MutableState<String>) : (String) -> Unit {
    override fun invoke(newText: String) {
        text.value = newText
    }
}
