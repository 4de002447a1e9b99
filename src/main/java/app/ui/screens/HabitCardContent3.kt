/*
 * Captures a habit, its checked flag and all of its callbacks in a no-argument composable lambda
 * that draws HabitCard with them unchanged.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import com.norrano.zltx.model.Habit
import com.norrano.zltx.viewmodel.MainViewModel
import androidx.navigation.NavController

private fun habitCardContent(
    habit: Habit,
    checked: Boolean,
    viewModel: MainViewModel,
    navController: NavController,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    onToggle: () -> Unit,
    onRename: (String) -> Unit
): @Composable () -> Unit = {
    HabitCard(habit, checked, viewModel, navController, onEdit, onDelete, onToggle, onRename)
}
