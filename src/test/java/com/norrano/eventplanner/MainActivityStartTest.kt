package com.norrano.eventplanner

import android.content.Context
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import auth.TokenManager
import com.google.gson.Gson
import com.norrano.zltx.model.Event
import java.time.LocalDate
import java.time.YearMonth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {

    // The app's crash reporter sets the JVM-wide handler; the next test classes run in this same JVM.
    @After
    fun dropCrashHandler() {
        AppHost.finish()
        Thread.setDefaultUncaughtExceptionHandler(null)
    }

    @Test
    fun appStartsToHomeScreenWithStoredEvents() {
        val date = LocalDate.now().plusDays(10).toString()
        AppHost.insertEvents(listOf("妈妈生日" to date))
        val activity = AppHost.start(emptyMap()).get()

        // The home list that MainActivity's view model hands the home screen, 10 days ahead.
        val home = activity.viewModel.getHomeEvents()
        assertEquals(listOf("妈妈生日"), home.map { it.title })
        assertEquals(10L, activity.viewModel.getRemainingDaysNumber(home.single()))
        // The screen shows it, with the days left.
        val texts = AppHost.screenTexts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("妈妈生日", date, "10", "天")))
        // The countdown widget's cache holds the same event.
        val json = activity.getSharedPreferences("app_events_cache", Context.MODE_PRIVATE).getString("events_json", null)
        assertEquals(listOf("妈妈生日"), Gson().fromJson(json, Array<Event>::class.java).map { it.title })
    }

    @Test
    fun myTabAndPersonalCenterOpenThroughTheNavGraph() {
        // The session a finished login leaves behind.
        TokenManager(ApplicationProvider.getApplicationContext()).saveSession(7L, "amy", "t", "r", false, null, "u7", "", null)
        val activity = AppHost.start(emptyMap()).get()

        // The bottom bar's last tab is the My tab; its account card opens personal_center.
        AppHost.click(activity) { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }
        assertTrue(AppHost.screenTexts(activity).toString(), "amy" in AppHost.screenTexts(activity))
        AppHost.click(activity) { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "amy" } }
        val texts = AppHost.screenTexts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("点击更换头像", "昵称", "修改密码", "退出登录")))
    }

    @Test
    fun addEventFormOpens() {
        val activity = AppHost.start(mapOf("navigate_to" to "add_event")).get()
        val texts = AppHost.screenTexts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("图标")))
    }

    @Test
    fun calendarShowsHolidaysMakeUpWorkdaysAndSolarTermsFromChineseDays() {
        // The app's start loads ChineseDays (its asset, in the engine); the calendar tab loads each month so.
        val vm = AppHost.start(emptyMap()).get().viewModel
        vm.loadCalendarMonth(YearMonth.of(2026, 10))
        AppHost.settle(15000) { vm.calendarData.value.containsKey(LocalDate.of(2026, 10, 1)) }
        val october = vm.calendarData.value
        assertEquals("国庆节", october.getValue(LocalDate.of(2026, 10, 1)).holidayName)
        assertFalse(october.getValue(LocalDate.of(2026, 10, 1)).isWorkday)
        // A Saturday that is a make-up workday (调休).
        assertTrue(october.getValue(LocalDate.of(2026, 10, 10)).isWorkday)
        vm.loadCalendarMonth(YearMonth.of(2026, 12))
        AppHost.settle(15000) { vm.calendarData.value.containsKey(LocalDate.of(2026, 12, 22)) }
        assertEquals("冬至", vm.calendarData.value.getValue(LocalDate.of(2026, 12, 22)).solarTerm)
    }
}
