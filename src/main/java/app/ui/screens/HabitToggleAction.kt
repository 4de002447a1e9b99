/*
 * Callback that toggles the reminder of the captured event through the view model, using the
 * event's id as the key.
 */
package app.ui.screens

import com.norrano.zltx.model.Event
import com.norrano.zltx.viewmodel.MainViewModel

/**
 * 이벤트 알림 토글 액션 처리기
 */
class HabitToggleAction(
    private val event: Event,
    private val viewModel: MainViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.toggleReminder(event.id)
    }
}
