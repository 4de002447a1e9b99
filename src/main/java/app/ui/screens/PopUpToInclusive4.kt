package app.ui.screens

import m1.j1_2

/**
 * The lambda holds no state, so one shared instance serves every call site.
 */
private val popUpToInclusive4: j1_2.() -> Unit = { a = true }
