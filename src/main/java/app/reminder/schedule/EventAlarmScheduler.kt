package app.reminder.schedule

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.norrano.zltx.model.Event
import com.norrano.zltx.model.LoopType
import com.norrano.zltx.notification.AlarmReceiver
import settings.PreferencesHolder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/**
 * 일정 알람 예약 관리 클래스
 *
 * AlarmManager를 사용하여 이벤트별 D-Day 알림을 예약/취소하고
 * 모든 이벤트의 알림을 재예약(rescheduleAll)한다.
 */
class EventAlarmScheduler(val context: Context) {

    /**
     * Only the exact-alarm and inexact-alarm calls below use this; every schedule and cancel goes
     * through it.
     */
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val prefs = PreferencesHolder(context)

    /**
     * 알람 취소
     */
    fun cancelAlarm(requestCode: Int) {
        val intent = Intent(context, AlarmReceiver::class.java)
        // A cancel matches a scheduled alarm by receiver class and requestCode; extras are ignored
        // in the match. So a bare Intent is enough here.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Removes the alarm. Cancelling the PendingIntent too stops a later getBroadcast from
        // reusing it with old extras.
        alarmManager.cancel(pendingIntent)
        pendingIntent.cancel()
    }

    /**
     * 특정 이벤트의 알람 취소
     *
     * today/1day/3day 알람과 사전 알람(10000~10004) requestCode를 취소한다.
     * 만료퇴장(archive) 알람은 취소하지 않는다.
     */
    fun cancelAllForEvent(id: Long) {
        // Codes 0, 1000 and 3000 are the today, 1-day and 3-day alarms. 10000 to 10004 are the
        // advance-list entries (the form offers five). The archive code 20000 is left alone.
        cancelAlarm(requestCodeFor(0, id))
        cancelAlarm(requestCodeFor(1000, id))
        cancelAlarm(requestCodeFor(3000, id))
        (10000..10004).forEach { cancelAlarm(requestCodeFor(it, id)) }
    }

    /**
     * 모든 이벤트 알람 재예약
     */
    fun rescheduleAll(events: List<Event>) {
        // 1) 모든 이벤트의 D-day/사전/만료퇴장 알람 취소
        events.forEach { event ->
            cancelAllForEvent(event.id)
            // cancelAllForEvent skips the archive code, so it is cancelled separately here before
            // the archive alarm is scheduled again.
            cancelAlarm(requestCodeFor(20000, event.id))
        }

        // 2) 알림이 켜진 보관되지 않은 일정만 D-day/사전 알람 재예약
        events
            .filter { it.reminderEnabled && !it.isArchived }
            .forEach { scheduleReminders(it) }

        // 3) 만료퇴장(archive) 알람: 알림 설정과 무관하게 보관되지 않은 일정에 예약
        events
            .filter { !it.isArchived }
            .forEach { scheduleArchive(it) }
    }

    /**
     * 알람 1건 예약
     */
    fun scheduleAlarm(
        id: Long,
        requestCode: Int,
        title: String,
        eventDate: String,
        daysRemaining: Int,
        reminderType: String,
        date: LocalDate,
        time: String,
        isPrivate: Boolean
    ) {
        // time must be "H:mm" or "HH:mm". A value without ':' or with non-numeric parts throws
        // here.
        val parts = time.split(":")
        val hour = parts[0].toInt()
        val minute = parts[1].toInt()

        val dateTime = LocalDateTime.of(
            date.year,
            date.monthValue,
            date.dayOfMonth,
            hour,
            minute
        )

        // Converted using the device's current zone. The trigger is fixed in epoch millis, so
        // changing the zone later does not move it.
        val triggerTime = dateTime
            .atZone(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()

        // A past trigger schedules nothing, and an alarm already held under this requestCode is
        // left in place.
        if (triggerTime <= System.currentTimeMillis()) {
            return
        }

        val intent = Intent(context, AlarmReceiver::class.java).apply {
            putExtra("event_id", id)
            putExtra("event_title", title)
            putExtra("event_date", eventDate)
            putExtra("days_remaining", daysRemaining)
            putExtra("reminder_type", reminderType)
            putExtra("is_private", isPrivate)
        }

        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // requestCode. AlarmManager then replaces the alarm it held for it.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // From Android 12, exact alarms need the exact-alarm permission. The permission can be
        // revoked between the check and the call, so SecurityException falls back to an inexact
        // alarm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmManager.canScheduleExactAlarms()) {
                try {
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        triggerTime,
                        pendingIntent
                    )
                } catch (e: SecurityException) {
                    alarmManager.setAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        triggerTime,
                        pendingIntent
                    )
                }
            } else {
                alarmManager.setAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    triggerTime,
                    pendingIntent
                )
            }
        } else {
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                triggerTime,
                pendingIntent
            )
        }
    }

    /**
     * 만료퇴장(숨김) 알람 예약
     *
     * 카운트다운 일정 → targetDate 다음 날 00:00
     * 카운트업 일정 → endDate 의 endTime(없으면 알림 시각)
     * 반복일정은 예약하지 않는다.
     */
    fun scheduleArchive(event: Event) {
        // 반복일정은 만료퇴장 알람 미예약
        if (event.loopType != LoopType.NONE) return

        val eventDay: LocalDate
        val eventTime: String

        if (event.isCountdown) {
            // 카운트다운 → targetDate 다음 날 발동
            eventDay = parseDate(event.targetDate).plusDays(1)
            // For a countdown event, archiving happens once targetDate has passed (00:00 of the
            // next day), as the on-resume archiver does, so the same-day reminder still posts.
            eventTime = "00:00"
        } else {
            // 카운트업: endTime(없으면 알림 시각) at endDate 발동
            if (event.endDate.isBlank()) return
            eventDay = parseDate(event.endDate)
            // endTime is cut to its HH:mm part, so "21:30:00" becomes "21:30".
            eventTime = if (event.endTime.isNotBlank() && event.endTime.contains(':')) {
                event.endTime.take(5)
            } else {
                timeOfDay(event)
            }
        }

        val date = eventDay
        val time = eventTime
        val requestCode = requestCodeFor(20000, event.id)

        scheduleAlarm(
            id = event.id,
            requestCode = requestCode,
            title = event.title,
            eventDate = event.targetDate,
            daysRemaining = 0,
            reminderType = "archive",
            date = date,
            time = time,
            isPrivate = false
        )
    }

    /**
     * 알람 예약 (AlarmManager 직접 사용)
     *
     * 카운트업 일정은 endDate 당일 알람만 예약한다.
     * 카운트다운 일정은 사전 알림 일수 목록이 있으면 항목마다 10000+i requestCode로 예약하고,
     * 목록이 비어있으면 설정값(3일/1일/당일)에 따라 예약한다.
     */
    fun scheduleReminders(event: Event) {
        // The archive alarm is scheduled first. Neither cancelAllForEvent below nor the
        // reminderEnabled check touches code 20000, so it survives both.
        scheduleArchive(event)

        if (!event.isCountdown) {
            // Count-up events get only the endDate alarm. Every other D-day or advance code is
            // cleared first.
            cancelAllForEvent(event.id)
            if (event.endDate.isBlank()) return

            val targetDate = parseDate(event.endDate)
            val today = LocalDate.now()
            // Negative once endDate has passed. In that case no alarm is scheduled.
            val daysRemaining = ChronoUnit.DAYS.between(today, targetDate).toInt()

            if (daysRemaining >= 0) {
                scheduleAlarm(
                    id = event.id,
                    requestCode = requestCodeFor(0, event.id),
                    title = event.title,
                    eventDate = event.endDate,
                    daysRemaining = 0,
                    reminderType = "today",
                    date = targetDate,
                    time = timeOfDay(event),
                    isPrivate = event.isPrivate
                )
            }
            return
        }

        if (!event.reminderEnabled) {
            cancelAllForEvent(event.id)
            return
        }

        val targetDate = parseDate(event.targetDate)
        val today = LocalDate.now()
        val daysRemaining = ChronoUnit.DAYS.between(today, targetDate).toInt()

        if (event.advanceDaysList.isNotEmpty()) {
            // 사전 알림 일수 목록 모드
            event.advanceDaysList.distinct().forEachIndexed { i, raw ->
                val offset = raw
                // Each offset is the number of days before targetDate. With 2 days left, offset 3
                // is skipped, offset 1 fires tomorrow and offset 0 fires on the day.
                if (offset < 0 || daysRemaining < offset) return@forEachIndexed

                val alarmDate = targetDate.minusDays(offset.toLong())
                // The index i runs over the distinct list, so the same offset never gets two
                // codes.
                val requestCode = requestCodeFor(10000 + i, event.id)

                scheduleAlarm(
                    id = event.id,
                    requestCode = requestCode,
                    title = event.title,
                    eventDate = event.targetDate,
                    daysRemaining = offset,
                    reminderType = "today",
                    date = alarmDate,
                    time = timeOfDay(event),
                    isPrivate = event.isPrivate
                )
            }
        } else {
            // 목록이 비어있으면 설정값(3일/1일/당일) 모드
            if (prefs.sharedPreferences.getBoolean("reminder_3_day", false) && daysRemaining >= 3) {
                // The preference defaults are: 3-day off, 1-day on, today on.
                scheduleAlarm(
                    id = event.id,
                    requestCode = requestCodeFor(3000, event.id),
                    title = event.title,
                    eventDate = event.targetDate,
                    daysRemaining = 3,
                    reminderType = "3_day",
                    date = targetDate.minusDays(3),
                    time = timeOfDay(event),
                    isPrivate = event.isPrivate
                )
            }

            if (prefs.sharedPreferences.getBoolean("reminder_1_day", true) && daysRemaining >= 1) {
                scheduleAlarm(
                    id = event.id,
                    requestCode = requestCodeFor(1000, event.id),
                    title = event.title,
                    eventDate = event.targetDate,
                    daysRemaining = 1,
                    reminderType = "1_day",
                    date = targetDate.minusDays(1),
                    time = timeOfDay(event),
                    isPrivate = event.isPrivate
                )
            }

            if (prefs.sharedPreferences.getBoolean("reminder_today", true) && daysRemaining >= 0) {
                scheduleAlarm(
                    id = event.id,
                    requestCode = requestCodeFor(0, event.id),
                    title = event.title,
                    eventDate = event.targetDate,
                    daysRemaining = 0,
                    reminderType = "today",
                    date = targetDate,
                    time = timeOfDay(event),
                    isPrivate = event.isPrivate
                )
            }
        }
    }

    companion object {
        /**
         * 이벤트의 알림 시각(HH:mm). targetTime이 "HH:mm:ss"/"HH:mm" 형식이면 HH:mm 부분,
         * 비어있거나 ':'가 없으면 기본값 "08:00".
         */
        fun timeOfDay(event: Event): String {
            val raw = event.targetTime
            // "08:00:00".take(5) gives "08:00". Any value containing ':' passes through, even if
            // it is not a valid time.
            return if (raw.isNotBlank() && raw.contains(":")) raw.take(5) else "08:00"
        }

        /**
         * 날짜 파싱 (공백 앞부분을 yyyy-MM-dd로 해석, 실패 시 오늘)
         */
        fun parseDate(dateStr: String): LocalDate {
            // Only the part before the first space is parsed, so "yyyy-MM-dd HH:mm" also works.
            return try {
                val cleanDate = if (dateStr.contains(" ")) {
                    dateStr.substringBefore(" ")
                } else {
                    dateStr
                }.trim()
                LocalDate.parse(cleanDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            } catch (e: Exception) {
                // An unparsable or blank string becomes today, so alarms for it are computed
                // against today.
                LocalDate.now()
            }
        }

        /**
         * 이벤트 ID/타입별 알람 requestCode 산출
         *
         * Long 이벤트 ID를 양수 Int로 접고 타입 오프셋을 더한다.
         * Each event owns a block of 30000 codes (offsets run below 30000), so two events' codes
         * never meet while ids stay below 71582.
         */
        fun requestCodeFor(typeOffset: Int, eventId: Long): Int {
            // The high and low 32 bits are XORed, then the sign bit is cleared, giving
            // 0..0x7FFFFFFF. eventId 5 folds to 5. 0x1_0000_0001 folds to 0.
            val folded = (eventId xor (eventId ushr 32)).toInt() and 0x7FFFFFFF
            return typeOffset + folded * 30000
        }
    }
}
