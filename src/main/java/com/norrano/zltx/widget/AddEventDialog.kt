package com.norrano.zltx.widget

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import app.ui.screens.AddEventScreen
import com.norrano.zltx.viewmodel.MainViewModel

/**
 * The countdown widget's quick add: AddEventScreen without the appearance options. Its save and
 * cancel buttons close the activity instead of navigating back.
 */
@Composable
fun AddEventDialog(onDismiss: () -> Unit, onCreateSuccess: () -> Unit) {
    val viewModel: MainViewModel = hiltViewModel()
    AddEventScreen(
        navController = rememberNavController(),
        viewModel = viewModel,
        onSaved = onCreateSuccess,
        onCancel = onDismiss,
        hideAppearance = true
    )
}
