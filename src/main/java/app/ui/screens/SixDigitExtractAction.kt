package app.ui.screens

import androidx.compose.runtime.MutableState

class SixDigitExtractAction(val text: MutableState<String>) : (String) -> Unit {
    override fun invoke(input: String) { 
        // Drops non-digits first, then cuts to six. For example, "12a345678" becomes "123456".
        val extracted = input.filter { 
                ch -> ch.isDigit() 
            }
        val digits = extracted.take(6)
        text.value = digits
    }
}
