/*
 * Drives whole-app jobs under Robolectric. Each test stores a session, rows or a start-page
 * setting, starts MainActivity through AppHost, then reads and acts on Compose semantics nodes
 * from every window the run opened, dialogs included. All lookups (texts, tappable) and actions
 * (click, type) go through nodes(), which measures each Compose root again before reading it.
 * click and type call AppHost.settle afterwards, so the next read sees the updated tree. start()
 * has to run before nodes(), which dereferences app and filters by stale. close() then undoes what
 * the tests wrote to the app's shared database and settings.
 */
package com.norrano.eventplanner

import android.content.Context
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.platform.ViewRootForTest
import androidx.test.core.app.ApplicationProvider
import auth.TokenManager
import com.norrano.zltx.DaggerDateCountdownApplication_HiltComponents_SingletonC
import com.norrano.zltx.data.local.EventEntity
import com.norrano.zltx.data.local.MoodRecordEntity
import kotlinx.coroutines.runBlocking
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** Jobs driven on the screens from the app's start, dialogs (their own windows) included. */
@RunWith(RobolectricTestRunner::class)
class ScreenJobTest {

    /**
     * Set only by start(). nodes() and the view-model steps dereference it with !!, so calling
     * them before start() fails.
     */
    private var app: ActivityController<MainActivity>? = null
    /**
     * Id of the event a test inserts, so close() deletes just that row. It stays null when the
     * test inserted none.
     */
    private var eventId: Long? = null
    /**
     * These DAOs come from the running app's own Hilt singleton component, so rows written here
     * are the rows the started activity reads. Each access fetches the component again through the
     * getter.
     */
    private val events get() = (ApplicationProvider.getApplicationContext<DateCountdownApplication>().generatedComponent()
        as DaggerDateCountdownApplication_HiltComponents_SingletonC.SingletonCImpl).eventDao()
    private val kids get() = (ApplicationProvider.getApplicationContext<DateCountdownApplication>().generatedComponent()
        as DaggerDateCountdownApplication_HiltComponents_SingletonC.SingletonCImpl).kidDao()
    private val habits get() = (ApplicationProvider.getApplicationContext<DateCountdownApplication>().generatedComponent()
        as DaggerDateCountdownApplication_HiltComponents_SingletonC.SingletonCImpl).habitDao()

    @After
    fun close() {
        AppHost.finish()
        // The app's database outlives the test.
        eventId?.let { runBlocking { events.deleteById(it) } }
        // Families and moods are cleared in bulk rather than by id. The onboarding tests create
        // families through the screens, so no id is at hand.
        runBlocking { kids.deleteAllFamilies(); habits.clearAllMoods() }
        // commit() writes the removal before the next test starts, so a start page chosen by one
        // test does not carry into the next.
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app_settings", Context.MODE_PRIVATE)
            .edit().remove("defaultStartPage").commit()
        Thread.setDefaultUncaughtExceptionHandler(null)
    }

    /** A stored session of a normal (non-VIP) user, as a login leaves it. */
    private fun signIn() =
        TokenManager(ApplicationProvider.getApplicationContext()).saveSession(1, "grace", "t", "r", false, null, "u1", "", null)

    /**
     * Windows already listed when start() ran. nodes() leaves them out because they belong to
     * earlier tests' activities.
     */
    private var stale: Set<View> = emptySet()

    /**
     * Reads the private mViews list of the WindowManagerGlobal singleton by reflection. This gives
     * every window root view in the process, including dialog windows that the activity's decor
     * view does not reach.
     */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        return (global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>).filterIsInstance<View>()
    }

    /** Starts the app; windows of earlier tests' activities (still listed in this JVM) are left out. */
    private fun start(extras: Map<String, Any>) {
        // Snapshot taken before the start, so any window that opens from here on counts as this
        // test's.
        stale = windows().toSet()
        app = AppHost.start(extras)
    }

    /**
     * Walks each window's view tree depth-first to find every ViewRootForTest. It forces a measure
     * and layout so semantics reflect the latest state change, then flattens all semantics nodes.
     * With merged = true, type() finds a field's label text on the same node as its SetText
     * action.
     */
    private fun nodes(merged: Boolean = false): List<SemanticsNode> {
        fun roots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        // The activity's decor view is added explicitly, and distinct() drops it again when it is
        // already among the new windows.
        return (windows().filter { it !in stale } + app!!.get().window.decorView).distinct().flatMap { roots(it) }
            .onEach { it.measureAndLayoutForTest() }
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged) }
    }

    /**
     * Both plain texts and editable field contents are collected, so typed values such as ABC123
     * can be asserted too.
     */
    private fun texts() = nodes().flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    /** The nearest tappable node above the first node that shows [text] as its text or content description. */
    private fun tappable(text: String): SemanticsNode =
        nodes().filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
                text in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            .firstNotNullOfOrNull { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            ?: throw AssertionError("no '$text' to tap on ${texts()}")

    /**
     * Invokes the OnClick action directly instead of dispatching a touch. AppHost.settle then runs
     * the pending work so the screen reflects the click.
     */
    private fun click(text: String) {
        tappable(text).config[SemanticsActions.OnClick].action!!.invoke()
        AppHost.settle()
    }

    @Test
    fun capsuleCardOfEventDetailIsBehindTheVipGate() {
        signIn()
        // The event is ten days ahead, so for a run on day D the writer must later show the text
        // "D+10 09:00".
        eventId = runBlocking { events.insert(EventEntity(title = "毕业典礼", targetDate = LocalDate.now().plusDays(10).toString())) }
        start(mapOf("navigate_to_event" to eventId!!))
        // Waits for the detail screen to show 写入 before tapping it.
        AppHost.settle(15000) { "写入" in texts() }
        click("写入")
        // A non-VIP session must get the upsell text. 取消 then dismisses that dialog before the VIP
        // attempt.
        assertTrue(texts().toString(), "👑 升级VIP可用" in texts())
        click("取消")

        // A VIP user (set by this test alone) reaches the writer, which starts at the event's date, 09:00.
        val main = app!!.get().viewModel
        // currentUser must already be set from the session that signIn() stored, otherwise the !!
        // fails. Only the VIP flag changes in the copy passed to login().
        main.login(main.currentUser.value!!.copy(isVip = true))
        click("写入")
        assertTrue(texts().toString(), "${LocalDate.now().plusDays(10)} 09:00" in texts())
        assertFalse(texts().toString(), "👑 升级VIP可用" in texts())
    }

    /**
     * Signs in and makes kid_home the start page, then waits for the family onboarding choice to
     * appear. close() removes the setting afterwards.
     */
    private fun startAtKidOnboarding() {
        signIn()
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app_settings", Context.MODE_PRIVATE)
            .edit().putString("defaultStartPage", "kid_home").commit()
        start(emptyMap())
        AppHost.settle { "我是第一个创建家庭的人" in texts() }
    }

    /**
     * Takes the first merged node that has a SetText action and shows label among its texts, sets
     * value through it, then settles.
     */
    private fun type(label: String, value: String) {
        nodes(merged = true).first { n ->
            n.config.getOrNull(SemanticsActions.SetText) != null && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
        }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        AppHost.settle(500)
    }

    @Test
    fun pastedFamilyCodeKeepsAllSixCharacters() {
        startAtKidOnboarding()
        click("👨 我是家长")
        // The pasted value has seven characters including the space. It must show as ABC123, so
        // the space is dropped without losing a character. Capping at six before stripping would
        // leave ABC12.
        type("家庭绑定码", "ABC 123")
        assertTrue(texts().toString(), "ABC123" in texts())
    }

    @Test
    fun doubleTapOnCreateFamilyCreatesOneFamily() {
        startAtKidOnboarding()
        click("我是第一个创建家庭的人")
        type("家庭名称", "张家")
        type("孩子名字", "小明")
        // The node is looked up once and its action fires twice with no settle in between. This
        // mimics a double tap before the screen can react, and the database must still hold
        // exactly one family.
        val create = tappable("创建家庭")
        repeat(2) { create.config[SemanticsActions.OnClick].action!!.invoke() }
        AppHost.settle { "家庭已创建！" in texts() }
        assertEquals(1, runBlocking { kids.countFamilies() })
    }

    @Test
    fun lunarEventSavedFromItsEditorKeepsItsEndDate() {
        signIn()
        eventId = runBlocking {
            // A lunar, non-countdown event with an end date and end time, opened straight into its
            // detail screen.
            events.insert(EventEntity(title = "春游", targetDate = "2030-03-01", endDate = "2030-05-01", endTime = "18:00", isLunar = true, isCountdown = false))
        }
        start(mapOf("navigate_to_event" to eventId!!))
        val main = app!!.get().viewModel
        // editAction becomes non-null once the detail screen has registered its edit handler with
        // the view model.
        AppHost.settle(15000) { main.editAction.value != null }
        main.editAction.value!!()  // the top bar's edit button
        AppHost.settle { "保存" in texts() }
        // updatedAt is recorded before saving, so the wait below can tell that the save has
        // reached the database before endDate is checked.
        val before = runBlocking { events.getById(eventId!!) }!!.updatedAt
        click("保存")
        AppHost.settle { runBlocking { events.getById(eventId!!) }!!.updatedAt != before }
        assertEquals("2030-05-01", runBlocking { events.getById(eventId!!) }!!.endDate)
    }

    @Test
    fun giftBookIsCreatedFromGiftHome() {
        signIn()
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app_settings", Context.MODE_PRIVATE)
            .edit().putString("defaultStartPage", "gift_home").commit()
        start(emptyMap())
        click("新建礼簿")
        val field = nodes(merged = true).first { n ->
            n.config.getOrNull(SemanticsActions.SetText) != null && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "礼簿名称" }
        }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("王家婚礼"))
        AppHost.settle(500)
        click("创建礼簿")
        // The wait needs two things: the new book's name shown (endsWith allows any text before
        // it) and the create button gone, which means the dialog has closed.
        AppHost.settle { texts().any { it.endsWith("王家婚礼") } && "创建礼簿" !in texts() }
        assertTrue(texts().toString(), texts().any { it.endsWith("王家婚礼") })
        assertFalse(texts().toString(), "创建礼簿" in texts())
    }

    @Test
    fun moodCardWithTitleShowsTheWholeNote() {
        signIn()
        // The mood has a title and a two-line note dated today. The assertion expects the whole
        // note, newline included, as one text.
        runBlocking { habits.insertMood(MoodRecordEntity(mood = "😊", title = "周末", note = "去了公园\n吃了冰淇淋", date = LocalDate.now().toString())) }
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("app_settings", Context.MODE_PRIVATE)
            .edit().putString("defaultStartPage", "mood_record").commit()
        start(emptyMap())
        AppHost.settle { "周末" in texts() }
        assertTrue(texts().toString(), "去了公园\n吃了冰淇淋" in texts())
    }

    @Test
    fun outingTicksAreClearedWhenTheRangeMoves() {
        startAtKidOnboarding()
        click("我是第一个创建家庭的人")
        type("家庭名称", "张家")
        type("孩子名字", "小明")
        click("创建家庭")
        AppHost.settle { "开始使用" in texts() }
        click("开始使用")
        // Scrolls the first scrollable node by 2000 px so the 外出打卡单 entry, lower on the kid home
        // screen, enters the tree.
        nodes().first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }.config[SemanticsActions.ScrollBy].action!!(0f, 2000f)
        AppHost.settle { "外出打卡单" in texts() }
        click("外出打卡单")
        // The count in the button label follows the ticked cells: 0 before the tick and 1 after
        // it.
        AppHost.settle { "✅ 补录选中打卡（0项）" in texts() }
        // Tick today's cell of the first task, then move the two-day range on by two days.
        nodes().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsActions.OnClick].action!!()
        AppHost.settle { "✅ 补录选中打卡（1项）" in texts() }
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)  // the date picker keeps the looper busy otherwise
        // Tapping today's date text opens the picker for the range's start.
        click(LocalDate.now().toString())
        click("Switch to text input mode")
        // Text input mode takes MMddyyyy digits. For example, month 3 and day 5 of year Y become
        // 0305 followed by Y.
        type("Date", LocalDate.now().plusDays(2).let { "%02d%02d%d".format(it.monthValue, it.dayOfMonth, it.year) })
        click("确定")
        // The two-day range now starts two days on and ends three days ahead. Once that end date
        // shows, the tick count must be back to 0.
        AppHost.settle { LocalDate.now().plusDays(3).toString() in texts() }
        assertTrue(texts().toString(), "✅ 补录选中打卡（0项）" in texts())
    }
}
