/*
 * Lambda that maps each Event to its id field.
 */
package app.ui.screens

import com.norrano.zltx.model.Event

private val idSelector = { e: Event -> e.id }
