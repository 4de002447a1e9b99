/*
 * Returns an action that lowers the counter by one, but never below 1.
 */
package app.ui.screens

import androidx.compose.runtime.MutableIntState

fun DecrementCounterAction2(counter: MutableIntState): () -> Unit = { if (counter.intValue > 1) counter.intValue = counter.intValue - 1 }
