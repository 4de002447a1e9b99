/*
 * One timeline entry, held as display strings: date, title, subtitle and emoji.
 */
package app.ui.screens

data class TimelineItem(
    val date: String,
    val title: String,
    val subtitle: String,
    val emoji: String
)
