package app.gift.ui

import androidx.compose.runtime.MutableIntState

/** 返回把传入数值写入 [intState] 的回调 */
internal fun intStateSetter(intState: MutableIntState): (Int) -> Unit = { intState.intValue = it }
