/*
 * Builds the event editing destination: it reads the Long event id, looks the event up in the main
 * view model's current list, and opens the write screen with a Hilt-provided capsule view model.
 * It passes along the event's date and title when a match is found.
 */
package com.norrano.eventplanner

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norrano.zltx.viewmodel.CapsuleViewModel
import com.norrano.zltx.viewmodel.MainViewModel
import app.ui.screens.CapsuleWriteScreen

class EventEditRoute(
    private val navController: NavHostController,
    private val mainViewModel: MainViewModel
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        val eventId = backStackEntry.arguments?.getLong("eventId") ?: -1L
        val model: CapsuleViewModel = hiltViewModel()
        // The -1 sentinel becomes a null id and skips the lookup; an id with no matching event
        // still passes through, with a null date and title.
        val id = if (eventId == -1L) null else eventId
        
        // ID로 이벤트 찾기
        val event = if (eventId != -1L) {
            mainViewModel.events.value.find { it.id == eventId }
        } else null
        
        CapsuleWriteScreen(
            navController, 
            model, 
            id,
            dateText = event?.targetDate,
            eventName = event?.title
        )
    }
}
