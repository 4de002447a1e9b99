package com.norrano.eventplanner

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app (README, "Start"). System properties:
 *  - start.events  events stored before the start: "title|yyyy-MM-dd;title|yyyy-MM-dd"
 *  - start.extras  intent extras for MainActivity: "navigate_to_todo_tab=true,navigate_to_event=3"
 *                  (true/false are booleans, whole numbers longs, anything else a string)
 *  - start.png     where the screenshot goes (default target/start-screen.png)
 *  - zltx.api.base_url  the server the app talks to
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartLauncher {

    @Test
    fun start() {
        val events = System.getProperty("start.events").orEmpty().split(';').filter { it.isNotBlank() }.map {
            val (title, date) = it.split('|', limit = 2)
            title.trim() to date.trim()
        }
        val extras = System.getProperty("start.extras").orEmpty().split(',').filter { it.contains('=') }.associate {
            val (key, value) = it.split('=', limit = 2).map(String::trim)
            key to (value.toBooleanStrictOrNull() ?: value.toLongOrNull() ?: value)
        }
        AppHost.insertEvents(events)
        val controller = AppHost.start(extras)
        val activity = controller.get()
        println("=== Screen texts ===")
        AppHost.screenTexts(activity).forEach { println(it) }
        val png = File(System.getProperty("start.png") ?: "target/start-screen.png")
        AppHost.screenshot(activity, png)
        println("=== Screenshot: ${png.absolutePath} ===")
    }
}
