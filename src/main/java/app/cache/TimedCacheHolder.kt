package app.cache

import a5.j_2
import java.util.concurrent.TimeUnit

/**
 * Typed as Any, so callers must cast before using it.
 */
class TimedCacheHolder {
    @JvmField
    val cache: Any = j_2(z4.e_2.i, TimeUnit.MINUTES)
}
