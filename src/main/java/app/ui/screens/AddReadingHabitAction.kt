/*
 * Callable that adds one preset timed habit through the view model each time it runs.
 */
package app.ui.screens

import com.norrano.zltx.viewmodel.MainViewModel

/**
 * 독서 습관 추가 액션
 */
class AddReadingHabitAction(private val viewModel: MainViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.addHabit("阅读", "📚", "", "timed", 30)
    }
}
