/*
 * Builds the capsule home page from two view-model flows: the pending list, drawn as one card per
 * capsule with its linked event's title under it when one is found, and the opened list, of which
 * only the count is shown beside a link to the full list. A button leads to the writing page
 * through navigateWithFrequency. One snackbar host state is created here and handed to every
 * pending card, so their messages appear in this page's Scaffold.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.util2.navigateWithFrequency
import com.norrano.zltx.model.Event
import com.norrano.zltx.viewmodel.CapsuleViewModel

/**
 * Time capsule home: write a new capsule, the sealed ones (a due one opens), and the way to the
 * opened ones. [events] gives the current events, to name the event a capsule is bound to.
 */
@Composable
fun CapsuleHomeScreen(navController: NavController, viewModel: CapsuleViewModel, events: () -> List<*>) {
    // collectAsState turns each flow into state, so the page recomposes whenever the view model
    // emits a new list.
    val pending by viewModel.pendingCapsules.collectAsState()
    val opened by viewModel.openedCapsules.collectAsState()
    // remember keeps a single host state across recompositions, and the same object is shared by
    // the SnackbarHost and every pending card below.
    val snackbarHostState = remember { SnackbarHostState() }
    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Button(
                onClick = { navController.navigateWithFrequency("capsule_write") {} },
                modifier = Modifier.fillMaxWidth(),
            ) { Text("写一封时光胶囊") }
            Text("封存中 ${pending.size}", fontSize = 14.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
            pending.forEach { capsule ->
                CapsulePendingCard(capsule, navController, snackbarHostState)
                // events() is called again for each pending capsule, and filterIsInstance drops
                // any element that isn't an Event. find gives null when no event id equals
                // capsule.eventId, so a capsule without a matching event gets no extra line.
                val event = events().filterIsInstance<Event>().find { it.id == capsule.eventId }
                if (event != null) {
                    Text("关联事件 · ${event.title}", fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text("已解锁 ${opened.size}", fontSize = 14.sp, modifier = Modifier.weight(1f))
                TextButton(onClick = NavigateCapsuleListAction(navController)) { Text("查看全部") }
            }
        }
    }
}
