/*
 * Input handler storing at most 50 characters; longer input is cut, shorter input kept whole.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

private class TextLimitAction(val text: MutableState<String>) : (String) -> Unit { override fun invoke(v: String) { text.value = v.take(50) } }
