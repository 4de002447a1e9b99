package app.ui.screens

import androidx.compose.runtime.Composable
import kotlin.Pair
import kotlin.Triple

/**
 * Passes the entry list to ProgressChart without changing it.
 */
@Composable
fun ProgressChartContent(entries: List<Pair<Triple<String, Int, Int>, Float>>) {
    ProgressChart(entries)
}
