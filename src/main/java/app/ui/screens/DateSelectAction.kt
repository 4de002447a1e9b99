package app.ui.screens

import com.norrano.zltx.viewmodel.MainViewModel

import app.util2.navigateWithFrequency

import java.time.LocalDate

import androidx.navigation.NavController

class DateSelectAction(
    private val viewModel: MainViewModel,
    private val date: LocalDate,
    private val navController: NavController,
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.setPreselectedDate(date)
        navController.navigateWithFrequency("todo_edit") {}
        onDone()
    }
}
