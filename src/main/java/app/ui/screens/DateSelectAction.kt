package app.ui.screens

import com.norrano.zltx.viewmodel.MainViewModel

import app.util2.RouteNavigator

import java.time.LocalDate

import m1.n_2

class DateSelectAction(
    private val viewModel: MainViewModel,
    private val date: LocalDate,
    private val navController: n_2,
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.setPreselectedDate(date)
        RouteNavigator.navigate(navController, "todo_edit")
        onDone()
    }
}
