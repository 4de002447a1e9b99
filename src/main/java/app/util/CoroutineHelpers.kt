package app.util

import e4.a2_2
import e4.x1_2
import o4.d_2
import q4.f_2
import kotlin.coroutines.CoroutineContext

fun createJob(): a2_2 {
    return a2_2(null)
}

fun CoroutineContext.ensureActive() {
    val job = get(x1_2.b_2.a)
    if (job != null && !job.isActive) {
        throw job.v()
    }
}

fun CoroutineContext.requireJob(): x1_2 {
    return this[x1_2.b_2.a] ?: throw IllegalStateException("Current context doesn't contain Job in it: $this")
}

fun CoroutineContext.isJobActive(): Boolean {
    // A context without a job counts as active, so code running outside any job is never reported
    // as stopped.
    return this[x1_2.b_2.a]?.isActive ?: true
}

suspend fun x1_2.cancelAndJoin() {
    cancel(null)
    o()
}

fun throwMissingFields(
    seenFlags: Int,
    missingMask: Int,
    descriptor: f_2
) {
    val missingFields = mutableListOf<String>()
    // Bits set in the mask but not in seenFlags mark the missing fields
    var mask = seenFlags.inv() and missingMask
    // Bit i maps to field index i, all 32 checked; e.g. seenFlags 0b101 with mask 0b111 leaves
    // only bit 1 missing.
    for (i in 0 until 32) {
        if (mask and 1 != 0) {
            missingFields.add(descriptor.f(i))
        }
        mask = mask ushr 1
    }
    val serialName = descriptor.a()
    val message = if (missingFields.size == 1) {
        "Field '${missingFields[0]}' is required for type with serial name '$serialName', but it was missing"
    } else {
        "Fields $missingFields are required for type with serial name '$serialName', but they were missing"
    }
    throw d_2(missingFields, message, null)
}
