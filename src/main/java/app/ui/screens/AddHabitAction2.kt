/*
 * Invoking it asks the view model to add one fixed habit at 07:00, kind "simple".
 */
package app.ui.screens

import com.norrano.zltx.viewmodel.MainViewModel

// ==================== 习惯 ====================
class AddHabitAction2(private val viewModel: MainViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.addHabit("早起", "🌅", "07:00", "simple")
    }
}
