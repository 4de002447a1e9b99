package com.norrano.eventplanner

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.startup.InitializationProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.norrano.zltx.DaggerDateCountdownApplication_HiltComponents_SingletonC
import com.norrano.zltx.data.local.EventEntity
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The host's part of a start under Robolectric: store events through the app's own database, start
 * MainActivity with an intent, let the main looper and the app's background work run, and read back
 * what the screen shows.
 */
object AppHost {
    init {
        // Unless told otherwise, the API points at a closed local port, so calls fail at once.
        if (System.getProperty("zltx.api.base_url") == null) {
            System.setProperty("zltx.api.base_url", "http://127.0.0.1:9/")
        }
    }

    private fun app(): DateCountdownApplication = ApplicationProvider.getApplicationContext()

    /** Inserts each (title, yyyy-MM-dd) as a countdown event through the app's singleton database. */
    fun insertEvents(events: List<Pair<String, String>>) {
        val component = app().generatedComponent() as DaggerDateCountdownApplication_HiltComponents_SingletonC.SingletonCImpl
        val dao = component.eventDao()
        runBlocking {
            events.forEach { (title, date) -> dao.insert(EventEntity(title = title, targetDate = date)) }
        }
    }

    private val started = mutableListOf<ActivityController<MainActivity>>()

    fun start(extras: Map<String, Any>): ActivityController<MainActivity> {
        // A device starts the manifest's providers with the process; Robolectric leaves that to the host.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.norrano.eventplanner.androidx-startup")
        val intent = Intent(app(), MainActivity::class.java)
        extras.forEach { (key, value) ->
            when (value) {
                is Boolean -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                else -> intent.putExtra(key, value.toString())
            }
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        started += controller
        settle { screenTexts(controller.get()).isNotEmpty() }
        settle()
        return controller
    }

    /**
     * Ends the activities that [start] started and runs what they leave posted. Compose's UI dispatcher
     * is one per JVM: work that Robolectric drops between tests would leave it stalled for the next start.
     */
    fun finish() {
        started.filterNot { it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        started.clear()
        settle(300)
    }

    /**
     * Runs the main looper until [done] holds (or about [millis] pass), giving Room's threads time; the
     * looper's clock moves a frame each round, so Compose recomposes, lays out and draws as on a device.
     */
    fun settle(millis: Long = 1500, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (done()) return
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    /**
     * The texts of every Compose node on screen (each Compose root of the window), as the trees list them.
     * Each root is measured and laid out first, as a device's draw pass would, so the tree is current.
     */
    fun screenTexts(activity: MainActivity): List<String> =
        composeRoots(activity.window.decorView).flatMap { root ->
            root.measureAndLayoutForTest()
            listOf(false, true).flatMap { merged ->
                root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged).flatMap { node ->
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
                }
            }
        }.filter { it.isNotBlank() }.distinct()

    /** Taps the last node on screen that [match] picks, through its nearest clickable node, and lets the app run. */
    fun click(activity: MainActivity, match: (SemanticsNode) -> Boolean) {
        val node = composeRoots(activity.window.decorView).onEach { it.measureAndLayoutForTest() }
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }.last(match)
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Draws the window into a PNG file. */
    fun screenshot(activity: MainActivity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
