package com.norrano.zltx.viewmodel

import kotlinx.coroutines.runBlocking

/**
 * block을 runBlocking으로 실행하여 결과를 반환.
 * 실행 중 예외가 발생하면 null 반환.
 */
internal fun <R : Any?> runBlockingOrNull(block: suspend () -> R): R? {
    // A failing block leaves this null, the same as a block returning null.
    var result: R? = null
    runBlocking {
        try {
            result = block()
        } catch (e: Exception) {
            // 예외는 무시하고 null 유지
        }
    }
    return result
}
