package app.ui.screens

import com.norrano.zltx.model.Event
import com.norrano.zltx.viewmodel.MainViewModel

import navigation.AppNavigator

import kotlin.jvm.internal.Lambda

class DeleteEventAction2(
    private val viewModel: MainViewModel,
    private val event: Event,
    private val navController: AppNavigator,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        viewModel.deleteEvent(event.id)
        navController.popBackStack()
    }
}
