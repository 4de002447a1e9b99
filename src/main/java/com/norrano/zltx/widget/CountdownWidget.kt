/*
 * Draws a home-screen countdown list from an event list cached as JSON in SharedPreferences. The
 * resize callback, onUpdate and updateAll all go through WidgetUpdater.updateWidget. That method
 * rebuilds the whole RemoteViews on every call: it loads and sorts the events, picks a row count
 * from the widget height, fills up to five fixed row slots, and then wires the click intents. No
 * state is kept between calls, so the cache and settings preferences are the only shared inputs,
 * and a redraw has to follow any change to them.
 */
package com.norrano.zltx.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import com.google.gson.Gson
import com.norrano.eventplanner.MainActivity
import com.norrano.eventplanner.R
import com.norrano.zltx.model.Event
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.math.abs

/**
 * 카운트다운 이벤트 위젯
 * - 최대 5개 이벤트를 목록으로 표시
 * - 위젯 크기 변경에 따라 표시 행 수 조절
 * - 지난 날짜 이벤트는 힌트 색으로 표시
 * - 탭: 이벤트 상세, 목록 탭: 홈 이동, + 버튼: 빠른 추가
 */
class CountdownWidget : AppWidgetProvider() {

    /**
     * Parallel view-ID tables: index i in each array names one part of layout row i, so all six
     * arrays must keep the same length and order, and the loops below assume exactly five slots.
     */
    companion object {
        private val ROW_IDS = intArrayOf(
            R.id.widget_row_1, R.id.widget_row_2, R.id.widget_row_3,
            R.id.widget_row_4, R.id.widget_row_5
        )
        private val EMOJI_IDS = intArrayOf(
            R.id.widget_emoji_1, R.id.widget_emoji_2, R.id.widget_emoji_3,
            R.id.widget_emoji_4, R.id.widget_emoji_5
        )
        private val TITLE_IDS = intArrayOf(
            R.id.widget_title_1, R.id.widget_title_2, R.id.widget_title_3,
            R.id.widget_title_4, R.id.widget_title_5
        )
        private val DAYS_IDS = intArrayOf(
            R.id.widget_days_1, R.id.widget_days_2, R.id.widget_days_3,
            R.id.widget_days_4, R.id.widget_days_5
        )
        private val DAYS_UNIT_IDS = intArrayOf(
            R.id.widget_days_unit_1, R.id.widget_days_unit_2, R.id.widget_days_unit_3,
            R.id.widget_days_unit_4, R.id.widget_days_unit_5
        )
        private val DATE_IDS = intArrayOf(
            R.id.widget_date_1, R.id.widget_date_2, R.id.widget_date_3,
            R.id.widget_date_4, R.id.widget_date_5
        )
    }

    /**
     * No options bundle is passed here, so updateWidget reads each instance's stored options
     * to size it.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (id in appWidgetIds) {
            WidgetUpdater.updateWidget(context, appWidgetManager, id)
        }
    }

    /**
     * Fires when the widget is resized, and the new size bundle decides how many rows fit.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        WidgetUpdater.updateWidget(context, appWidgetManager, appWidgetId, newOptions)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
    }

    object WidgetUpdater {

        /**
         * Redraws every placed instance of this provider. Like onUpdate, it passes no options, so
         * each is sized from its stored options.
         */
        fun updateAll(context: Context) {
            val manager = AppWidgetManager.getInstance(context)
            val ids = manager.getAppWidgetIds(ComponentName(context, CountdownWidget::class.java))
            for (id in ids) {
                updateWidget(context, manager, id)
            }
        }

        /**
         * Builds and pushes the views for one instance. Only onAppWidgetOptionsChanged passes
         * newOptions, which carries the new size; other callers pass null, so the stored options
         * are read instead.
         */
        fun updateWidget(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int,
            newOptions: Bundle? = null
        ) {
            val views = RemoteViews(context.packageName, R.layout.widget_countdown)

            // SharedPreferences에서 이벤트 목록 읽기
            val prefs = context.getSharedPreferences("app_events_cache", Context.MODE_PRIVATE)
            // A missing key or any Gson failure gives an empty list, which ends in the empty-state
            // layout rather than an error.
            val eventsJson = prefs.getString("events_json", null)
            val allEvents = if (eventsJson != null) {
                try {
                    Gson().fromJson(eventsJson, Array<Event>::class.java).toList()
                } catch (e: Exception) { emptyList() }
            } else {
                emptyList()
            }

            // 가까운 순 정렬
            val today = LocalDate.now()
            // Sorts by absolute distance from today, so past and future events are mixed: an event
            // 2 days ago comes before one 3 days ahead. Unparseable dates get Long.MAX_VALUE and
            // sink to the end, and because sortedBy is stable, ties keep their cache order.
            val sorted = allEvents.sortedBy {
                try {
                    val date = LocalDate.parse(it.targetDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                    abs(ChronoUnit.DAYS.between(today, date))
                } catch (e: Exception) { Long.MAX_VALUE }
            }

            // 위젯 높이에 따른 표시 개수
            val options = newOptions ?: appWidgetManager.getAppWidgetOptions(appWidgetId)
            // The height thresholds step by 58 from 200, so a minHeight of 260 gives 3 rows. If
            // the bundle lacks the key, the default of 110 gives 1 row.
            val maxRows = if (options != null) {
                val minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 110)
                when {
                    minHeight >= 374 -> 5
                    minHeight >= 316 -> 4
                    minHeight >= 258 -> 3
                    minHeight >= 200 -> 2
                    else -> 1
                }
            } else {
                3 // 기본 3개
            }

            // take never goes past the list size, so having fewer events than maxRows just leaves
            // the later slots unused.
            val displayEvents = sorted.take(maxRows)

            // 설정에서 이벤트 아이콘 표시 여부 확인
            val showEventIcons = try {
                // Any failure while reading settings counts as icons off.
                val settingsPrefs = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)
                settingsPrefs.getBoolean("showEventIcons", false)
            } catch (e: Exception) { false }

            // 각 행 업데이트
            for (i in 0 until 5) {
                // Every one of the five slots is handled on each pass, and slots past
                // displayEvents are set to GONE explicitly.
                if (i < displayEvents.size) {
                    val event = displayEvents[i]
                    // 이모지 표시 여부에 따라 제목 패딩 조절
                    if (showEventIcons) {
                        // iconEmoji is applied only when the setting is on, and the title and date
                        // paddings change together so both lines stay aligned.
                        views.setTextViewText(EMOJI_IDS[i], event.iconEmoji)
                        views.setViewVisibility(EMOJI_IDS[i], View.VISIBLE)
                        // 이모지 있을 때: 왼쪽 패딩 8px
                        views.setViewPadding(TITLE_IDS[i], 8, 0, 8, 0)
                        views.setViewPadding(DATE_IDS[i], 8, 0, 8, 0)
                    } else {
                        views.setViewVisibility(EMOJI_IDS[i], View.GONE)
                        // 이모지 없을 때: 왼쪽 패딩 0
                        views.setViewPadding(TITLE_IDS[i], 0, 0, 8, 0)
                        views.setViewPadding(DATE_IDS[i], 0, 0, 8, 0)
                    }
                    views.setTextViewText(TITLE_IDS[i], event.title)

                    // D-수까지 경과 계산
                    var daysText: String
                    var unitText: String
                    try {
                        val target = LocalDate.parse(event.targetDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                        // DAYS.between is signed, and future dates give a positive count. An event
                        // 5 days ahead shows "5" with "天", one 3 days back shows "3" with "天前",
                        // and today shows "今天" with an empty unit.
                        val days = ChronoUnit.DAYS.between(today, target)
                        when {
                            days == 0L -> { daysText = "今天"; unitText = "" }
                            days > 0 -> { daysText = days.toString(); unitText = "天" }
                            else -> { daysText = abs(days).toString(); unitText = "天前" }
                        }
                    } catch (e: Exception) {
                        // An unparseable targetDate blanks both texts but still shows the row.
                        daysText = ""; unitText = ""
                    }
                    views.setTextViewText(DAYS_IDS[i], daysText)
                    views.setTextViewText(DAYS_UNIT_IDS[i], unitText)

                    // 날짜 표시
                    val dateText = try {
                        // The date is parsed again here with its own fallback, so a bad date
                        // blanks only this text. M月d日 has no zero padding, so single-digit months
                        // and days take one digit.
                        val target = LocalDate.parse(event.targetDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                        target.format(DateTimeFormatter.ofPattern("M月d日"))
                    } catch (e: Exception) { "" }
                    views.setTextViewText(DATE_IDS[i], dateText)

                    // 지난 날짜 색상
                    val isPast = try {
                        val target = LocalDate.parse(event.targetDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                        // Only strictly earlier dates count as past, so today keeps the normal
                        // color, and so do unparseable dates.
                        target.isBefore(today)
                    } catch (e: Exception) { false }

                    views.setTextColor(DAYS_IDS[i], if (isPast) context.getColor(R.color.widget_hint_text) else context.getColor(R.color.widget_days_text))

                    views.setViewVisibility(ROW_IDS[i], View.VISIBLE)
                } else {
                    views.setViewVisibility(ROW_IDS[i], View.GONE)
                }
            }

            // 빈 상태 vs 목록 표시
            if (displayEvents.isEmpty()) {
                views.setViewVisibility(R.id.widget_empty, View.VISIBLE)
                views.setViewVisibility(R.id.widget_list, View.GONE)
                views.setViewVisibility(R.id.widget_add_btn, View.GONE)
            } else {
                views.setViewVisibility(R.id.widget_empty, View.GONE)
                views.setViewVisibility(R.id.widget_list, View.VISIBLE)
                views.setViewVisibility(R.id.widget_add_btn, View.VISIBLE)
            }

            // 각 행 클릭 → 이벤트 상세
            for (i in 0 until 5) {
                if (i < displayEvents.size) {
                    val event = displayEvents[i]
                    val intent = Intent(context, EventDetailActivity::class.java).apply {
                        putExtra("event_id", event.id)
                    }
                    // Request codes differ per widget and row (widget 7, row 2 uses 702) because
                    // PendingIntent matching ignores extras. With one shared code,
                    // FLAG_UPDATE_CURRENT would make every row open the last event_id written.
                    val pi = PendingIntent.getActivity(context, appWidgetId * 100 + i, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                    views.setOnClickPendingIntent(ROW_IDS[i], pi)
                }
            }

            // 목록/컨테이너 클릭 → 홈 화면
            val homeIntent = Intent(context, MainActivity::class.java).apply {
                putExtra("navigate_to", "home")
            }
            // The 10000 offset keeps the home code apart from the row codes: widget 7 uses 10007,
            // while its rows use 700 to 704.
            val homePi = PendingIntent.getActivity(context, appWidgetId + 10000, homeIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            views.setOnClickPendingIntent(R.id.widget_list, homePi)
            views.setOnClickPendingIntent(R.id.widget_container, homePi)

            // + 버튼 클릭 → 빠른 이벤트 추가
            val addIntent = Intent(context, WidgetAddEventActivity::class.java)
            // The add intent carries no extras, so one fixed request code serves every instance.
            val addPi = PendingIntent.getActivity(context, 1, addIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            views.setOnClickPendingIntent(R.id.widget_add_btn, addPi)
            views.setOnClickPendingIntent(R.id.widget_event_title_add, addPi)

            // Nothing reaches the screen until this call, which replaces the instance's whole view
            // with the one built here.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}
