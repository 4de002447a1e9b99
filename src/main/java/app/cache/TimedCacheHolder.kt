/*
 * Holds one OkHttp connection pool that keeps up to five idle connections for five minutes, typed
 * only as Any.
 */
package app.cache

import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RealConnectionPool
import java.util.concurrent.TimeUnit

class TimedCacheHolder {
    @JvmField
    val cache: Any = RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES)
}
