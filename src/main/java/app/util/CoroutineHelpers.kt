/*
 * Small helpers over coroutine Job state and kotlinx.serialization missing-field errors. A context
 * with no Job counts as active and passes ensureActive, while requireJob throws for it.
 */
package app.util

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.coroutines.CoroutineContext

/**
 * Job(null) has no parent, so it is a root job that no enclosing scope cancels.
 */
fun createJob(): CompletableJob {
    return Job(null)
}

@OptIn(InternalCoroutinesApi::class)
fun CoroutineContext.ensureActive() {
    val job = get(Job.Key)
    if (job != null && !job.isActive) {
        throw job.getCancellationException()
    }
}

fun CoroutineContext.requireJob(): Job {
    return this[Job.Key] ?: throw IllegalStateException("Current context doesn't contain Job in it: $this")
}

fun CoroutineContext.isJobActive(): Boolean {
    return this[Job.Key]?.isActive ?: true
}

suspend fun Job.cancelAndJoin() {
    // Cancels first, then joins, which suspends until the job and its children have completed.
    cancel(null)
    join()
}

fun throwMissingFields(
    seenFlags: Int,
    missingMask: Int,
    descriptor: SerialDescriptor
) {
    val missingFields = mutableListOf<String>()
    // Bits set in the mask but not in seenFlags mark the missing fields
    var mask = seenFlags.inv() and missingMask
    for (i in 0 until 32) {
        if (mask and 1 != 0) {
            missingFields.add(descriptor.getElementName(i))
        }
        // ushr shifts in zeros, so a set sign bit is read once as element 31 and does not repeat.
        mask = mask ushr 1
    }
    val serialName = descriptor.serialName
    val message = if (missingFields.size == 1) {
        "Field '${missingFields[0]}' is required for type with serial name '$serialName', but it was missing"
    } else {
        "Fields $missingFields are required for type with serial name '$serialName', but they were missing"
    }
    throw MissingFieldException(missingFields, message, null)
}
