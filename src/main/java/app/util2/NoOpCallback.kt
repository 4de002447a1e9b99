package app.util2

/**
 * Empty completion callback for voice playback.
 */
internal val NoOpCallback: () -> Unit = {}
