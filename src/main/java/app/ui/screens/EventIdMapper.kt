/*
 * Lambda that maps an Event to its id, for use as a key.
 */
package app.ui.screens

import com.norrano.zltx.model.Event

val EventIdMapper = { event: Event -> event.id }
