/*
 * Returns a setter that replaces the text state with each string it receives.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

fun TextStateUpdater3(textState: MutableState<String>): (String) -> Unit = { textState.value = it }
