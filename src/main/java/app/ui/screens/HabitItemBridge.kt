/*
 * Composable content that renders HabitRadarChart from the stored id, model and habit, so the
 * chart can be handed around as a plain lambda.
 */
package app.ui.screens

import androidx.compose.runtime.Composable

import com.norrano.zltx.model.Habit
import com.norrano.zltx.viewmodel.MainViewModel

class HabitItemBridge(
    val id: Long,
    val model: MainViewModel,
    val habit: Habit,
    val changedFlags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        HabitRadarChart(id, model, habit)
    }
}
