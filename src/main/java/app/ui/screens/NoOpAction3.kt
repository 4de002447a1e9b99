/*
 * Holds a private lambda that does nothing when it is invoked.
 */
package app.ui.screens

private val NoOpAction3: () -> Unit = {}
