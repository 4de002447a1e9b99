/*
 * Composable that passes the category and event lists unchanged to categoryDistribution and adds
 * no layout of its own.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import com.norrano.zltx.model.Category
import com.norrano.zltx.model.Event

@Composable
fun EventListContent2(
    categories: List<Category>,
    events: List<Event>
) {
    categoryDistribution(categories = categories, events = events)
}
