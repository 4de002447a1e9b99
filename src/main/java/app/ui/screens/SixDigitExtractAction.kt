package app.ui.screens

import androidx.compose.runtime.MutableState

class SixDigitExtractAction(val text: MutableState<String>) : (String) -> Unit {
    override fun invoke(input: String) { 
        // Cuts to six characters first, then drops non-digits. For example, "12a345678" becomes
        // "12345".
        val extracted = input.take(6)
        val digits = 
            extracted.filter { 
                ch -> ch.isDigit() 
            }
        text.value = digits.toString()
    }
}
