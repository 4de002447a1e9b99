package app.ui.screens

import androidx.compose.runtime.MutableState

/** 生成把 [value] 写入 [state] 的回调 */
fun setStateValue(state: MutableState<String>, value: String): () -> Unit = { state.value = value }
