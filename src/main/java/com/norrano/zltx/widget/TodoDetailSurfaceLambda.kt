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
 * A widget row's detail: TodoEditScreen for the tapped todo, with the top-bar ✓ that asks it to save.
 * Saving, deleting or going back closes the activity.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TodoDetailSurfaceLambda(todoId: String?, activity: TodoDetailActivity) {
    val viewModel: MainViewModel = hiltViewModel()
    val navController = rememberNavController()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("待办详情") },
                navigationIcon = {
                    IconButton(onClick = { activity.finish() }) {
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
                navController, viewModel, todoId,
                onSaved = { activity.finish() },
                onDismiss = { activity.finish() },
                onDone = { activity.finish() }
            )
        }
    }
}
