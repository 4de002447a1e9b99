package com.norrano.eventplanner

import com.norrano.zltx.viewmodel.MainViewModel
import kotlin.jvm.internal.Lambda

/**
 * Forwards to mainViewModel.saveTodo() each time it is invoked. It holds no state.
 */
class RequestTodoSaveLambda(
    private val mainViewModel: MainViewModel
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        mainViewModel.saveTodo()
    }
}
