/*
 * Wraps a JavaScript calendar library that runs inside an embedded QuickJs engine, which is loaded
 * from an app asset once init has supplied the application context. Each query first calls
 * isReady, which runs the locked load. It then builds a script that embeds ISO date strings, runs
 * that script through evaluate under the same lock, and decodes the JSON.stringify output with a
 * lenient Json instance. Any failure falls back to a fixed value: null, an empty list, or false,
 * except isWorkday, which falls back to true. The engine, the ready flag and the context are
 * volatile state shared across threads.
 */
package app.util2

import android.content.Context
import app.cash.quickjs.QuickJs
import java.time.LocalDate
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

object ChineseDays {
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * Anyone can read this, but it is assigned only by ensureLoaded, which creates it and clears
     * it again after a failed load.
     */
    @Volatile var engine: QuickJs? = null
        private set
    @Volatile private var ready = false
    @Volatile private var appContext: Context? = null
    /**
     * Set on the first failure, so that repeated retries print one stack trace instead of one per
     * call.
     */
    @Volatile private var failureLogged = false

    fun init(context: Context) {
        appContext = context.applicationContext
        ensureLoaded()
    }

    /**
     * Double-checked load. ready is read without the lock first, then checked again inside it, so
     * only one thread creates the engine. Before init supplies a context this returns without
     * loading. A failed load leaves ready false, so the next call tries again; only the first
     * failure is printed.
     */
    private fun ensureLoaded() {
        if (ready) return
        synchronized(this) {
            if (!ready) {
                val context = appContext ?: return
                try {
                    engine = QuickJs.create()
                    val code = context.assets.open("chinese-days.min.js").bufferedReader().use { it.readText() }
                    engine?.evaluate(code)
                    // Binds the name chineseDays to whichever of these globals the bundle defined
                    // first, so every later script can call chineseDays.x.
                    engine?.evaluate("var chineseDays = globalThis.chineseDays || globalThis.default || globalThis;")
                    ready = true
                } catch (t: Throwable) {
                    if (!failureLogged) { failureLogged = true; t.printStackTrace() }
                    // Closes the half-built engine so that the next retry starts from a fresh
                    // instance.
                    engine?.close()
                    engine = null
                }
            }
        }
    }

    /** Runs one script on the shared engine under the load's lock, as the engine serves one thread at a time. */
    fun evaluate(js: String): Any? = synchronized(this) { engine?.evaluate(js) }

    fun isReady(): Boolean {
        ensureLoaded()
        // Also checks engine, because ensureLoaded returns early without loading while init has
        // not yet been called.
        return ready && engine != null
    }

    fun getLunarDate(date: LocalDate): LunarDateInfo? {
        if (!isReady()) return null
        return try {
            // LocalDate prints as ISO, so 2024-02-10 produces
            // chineseDays.getLunarDate('2024-02-10').
            val js = "JSON.stringify(chineseDays.getLunarDate('$date'))"
            // If the engine returns anything that is not a String, this becomes null and the
            // function returns null.
            val result = evaluate(js) as? String
            result?.let { json.decodeFromString<LunarDateInfo>(it) }
        } catch (_: Exception) { null }
    }

    fun getSolarDateFromLunar(year: Int, month: Int, day: Int): Pair<LocalDate?, LocalDate?> {
        if (!isReady()) return Pair(null, null)
        return try {
            // Pads the month and day to two digits, so year 2023, month 2, day 5 becomes
            // 2023-02-05.
            val lunarDateStr = "$year-${month.toString().padStart(2, '0')}-${day.toString().padStart(2, '0')}"
            val js = "JSON.stringify(chineseDays.getSolarDateFromLunar('$lunarDateStr'))"
            val result = evaluate(js) as? String
            if (result != null) {
                val solarInfo = json.decodeFromString<SolarDateInfo>(result)
                val date = LocalDate.parse(solarInfo.date)
                // A missing or blank leapMonthDate leaves the second element of the pair null.
                val leapMonthDate = solarInfo.leapMonthDate?.takeIf { it.isNotBlank() }?.let { LocalDate.parse(it) }
                Pair(date, leapMonthDate)
            } else Pair(null, null)
        } catch (_: Exception) { Pair(null, null) }
    }

    fun getSolarTerms(year: Int): List<SolarTermInfo> {
        if (!isReady()) return emptyList()
        return try {
            // Asks for the terms across the whole calendar year, from January 1 to December 31.
            val js = "JSON.stringify(chineseDays.getSolarTerms('$year-01-01', '$year-12-31'))"
            val result = evaluate(js) as? String
            result?.let { json.decodeFromString<List<SolarTermInfo>>(it) } ?: emptyList()
        } catch (_: Exception) { emptyList() }
    }

    fun getHolidaysInRange(start: LocalDate, end: LocalDate): List<DayDetailInfo> {
        if (!isReady()) return emptyList()
        return try {
            val js = "JSON.stringify(chineseDays.getHolidaysInRange('$start', '$end'))"
            val result = evaluate(js) as? String
            if (result != null) {
                val dates = json.decodeFromString<List<String>>(result)
                // Makes one extra engine call per date, and drops dates that return no detail. A
                // date that cannot be parsed turns the whole result into an empty list through the
                // catch.
                dates.mapNotNull { getDayDetail(LocalDate.parse(it)) }
            } else emptyList()
        } catch (_: Exception) { emptyList() }
    }

    fun isHoliday(date: LocalDate): Boolean {
        if (!isReady()) return false
        return try {
            val result = evaluate("chineseDays.isHoliday('$date')")
            // Accepts a boolean true or a numeric 1, whichever form the engine uses to map the JS
            // value.
            result == true || result == 1 || result == 1.0
        } catch (_: Exception) { false }
    }

    fun getDayDetail(date: LocalDate): DayDetailInfo? {
        if (!isReady()) return null
        return try {
            val js = "JSON.stringify(chineseDays.getDayDetail('$date'))"
            val result = evaluate(js) as? String
            result?.let { json.decodeFromString<DayDetailInfo>(it) }
        } catch (_: Exception) { null }
    }

    fun isWorkday(date: LocalDate): Boolean {
        // Falls back to true here, unlike isHoliday, so an engine that has not loaded treats every
        // day as a workday.
        if (!isReady()) return true
        return try {
            val result = evaluate("chineseDays.isWorkday('$date')")
            result == true || result == 1 || result == 1.0
        } catch (_: Exception) { true }
    }

    fun isLeapMonth(year: Int, month: Int): Boolean {
        var info: LeapMonthInfo? = null
        if (isReady()) {
            try {
                val js = "JSON.stringify(chineseDays.getYearLeapMonth($year))"
                val result = evaluate(js) as? String
                info = result?.let { json.decodeFromString<LeapMonthInfo>(it) }
            } catch (_: Exception) { }
        }
        // Returns false when the engine is not ready, the call fails, or leapMonth is null.
        // Otherwise it compares month numbers, so leapMonth 6 with month 6 gives true.
        return info?.leapMonth == month
    }
}
