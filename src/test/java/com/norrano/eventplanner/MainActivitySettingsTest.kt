package com.norrano.eventplanner

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.util2.PreferencesHolder
import auth.TokenManager
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings jobs from the app's start, through the real navigation graph, tapped as a user would. */
@RunWith(RobolectricTestRunner::class)
class MainActivitySettingsTest {

    private lateinit var activity: MainActivity

    @After
    fun finish() {
        AppHost.finish()
        Thread.setDefaultUncaughtExceptionHandler(null)
    }

    /** A stored session, as a login leaves it; VIP is set here, by test code alone. */
    private fun signIn(vip: Boolean) = TokenManager(ApplicationProvider.getApplicationContext())
        .saveSession(1L, "user", "token", "refresh", vip, if (vip) "2099-12-31" else null, "u1", "", null)

    @Test
    fun choosingStartPageKeepsSwitchesScreenAndNextStartOpensThere() {
        signIn(vip = true)
        activity = AppHost.start(emptyMap()).get()
        openHub(); click("自主开关"); waitFor("默认启动页")
        // The start page radios, in tab order: 列表, 打卡, 待办, 日历.
        val radios = nodes(false).filter { it.config.getOrNull(SemanticsProperties.Role) == Role.RadioButton }
        assertEquals(4, radios.size)
        tap(radios[3])
        AppHost.settle()
        assertEquals("calendar", activity.viewModel.defaultStartPage.value)
        assertTrue(AppHost.screenTexts(activity).contains("默认启动页"))

        AppHost.finish()
        activity = AppHost.start(emptyMap()).get()
        AppHost.settle(10_000) { tabs().isNotEmpty() }
        // The bottom bar's tabs (icons): 列表, 打卡, 待办, 日历, 我的; the fourth is the one open.
        assertEquals(listOf(false, false, false, true, false), tabs().map { it.config[SemanticsProperties.Selected] })
    }

    @Test
    fun backFromPrivateEventsReturnsToHubAndBackgroundLocksIt() {
        signIn(vip = false)
        val controller = AppHost.start(emptyMap())
        activity = controller.get()
        openHub(); click("隐私空间")
        // First visit: the PIN is set twice, then the privacy space opens.
        type("123456"); click("下一步"); type("123456"); click("确认")
        waitFor("暂无隐私内容")

        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("隐私空间")
        AppHost.settle()
        val hub = AppHost.screenTexts(activity)
        assertTrue(hub.toString(), hub.contains("隐私空间"))
        assertFalse(hub.contains("请输入隐私密码"))

        // Going to the background locks the space again.
        click("隐私空间"); type("123456"); click("确定")
        waitFor("暂无隐私内容")
        controller.pause().stop().start().resume()
        waitFor("请输入隐私密码")
    }

    @Test
    fun habitManagerShowsWithShiftSwitchedOff() {
        signIn(vip = false)
        activity = AppHost.start(emptyMap()).get()
        activity.viewModel.setShowShift(false)
        openHub(); waitFor("归档事件")
        assertFalse(AppHost.screenTexts(activity).contains("排班管理"))
        assertTrue(AppHost.screenTexts(activity).contains("习惯管家"))
    }

    @Test
    fun localBackupFromMyTabCountsAsFrequentPage() {
        signIn(vip = false)
        activity = AppHost.start(emptyMap()).get()
        AppHost.settle(10_000) { tabs().isNotEmpty() }
        tap(tabs().last()); click("本地备份"); waitFor("备份数据")
        val frequencies = JSONObject(PreferencesHolder.preferences.getString("frequencies", "{}")!!)
        assertEquals(1, frequencies.optInt("backup_restore"))
    }

    /** Waits (up to 10 s) for [text] on screen; fails with what is shown instead. */
    private fun waitFor(text: String) {
        AppHost.settle(10_000) { AppHost.screenTexts(activity).contains(text) }
        val texts = AppHost.screenTexts(activity)
        assertTrue("'$text' not on screen: $texts", texts.contains(text))
    }

    /** The home top bar's rightmost button (an icon) opens the tools hub, settings_tools. */
    private fun openHub() {
        val barHeight = 40 * activity.resources.displayMetrics.density
        tap(nodes(true).filter {
            it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.boundsInRoot.bottom <= barHeight
        }.maxBy { it.boundsInRoot.left })
    }

    /** The bottom bar's tabs, in order. */
    private fun tabs() = nodes(true).filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }

    private fun nodes(merged: Boolean): List<SemanticsNode> = roots(activity.window.decorView).flatMap {
        it.measureAndLayoutForTest()
        it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged)
    }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the first node showing [text] (its nearest clickable parent). */
    private fun click(text: String) {
        waitFor(text)
        var node: SemanticsNode? = nodes(false).firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        tap(node!!)
    }

    private fun tap(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        AppHost.settle()
    }

    private fun type(value: String) {
        AppHost.settle(10_000) { nodes(true).any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        nodes(true).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        AppHost.settle(300)
    }
}
