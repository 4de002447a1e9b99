package com.norrano.zltx.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import app.ui.screens.TodoEditScreen
import com.norrano.zltx.viewmodel.MainViewModel

/**
 * The widget's "+" screen: TodoEditScreen for a new todo, with the top-bar ✓ that asks it to save.
 * Saving, deleting or going back closes the activity.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TodoAddSurfaceLambda(activity: TodoAddActivity) {
    val viewModel: MainViewModel = hiltViewModel()
    val navController = rememberNavController()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("新建待办") },
                navigationIcon = {
                    IconButton(onClick = TodoAddBackAction(activity)) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
                    }
                },
                actions = {
                    IconButton(onClick = { viewModel.todoSaveTrigger.value++ }) {
                        Icon(Icons.Filled.Check, contentDescription = "保存")
                    }
                }
            )
        }
    ) { padding ->
        Box(Modifier.padding(padding)) {
            TodoEditScreen(
                navController, viewModel, null,
                onSaved = TodoAddCloseAction(activity),
                onDismiss = TodoAddDismissAction(activity),
                onDone = TodoAddCloseAction(activity)
            )
        }
    }
}
