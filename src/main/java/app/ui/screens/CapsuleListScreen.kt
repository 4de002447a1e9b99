/*
 * Shows capsules in two tabs fed by the same two view-model flows as the home page. Sealed
 * capsules appear as pending cards, and opened ones appear as items whose click runs
 * MarkCapsuleReadAction2. The chosen tab lives in saveable state seeded from initialTab, and each
 * tab title shows the current size of its list. CapsuleOpenedCard wraps an opened capsule's
 * content in a clickable full-width card.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import com.norrano.zltx.data.local.TimeCapsuleEntity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.norrano.zltx.viewmodel.CapsuleViewModel

/** Card of an opened capsule; a click opens it again. */
@Composable
fun CapsuleOpenedCard(entity: TimeCapsuleEntity, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        // CapsuleOpenedCardContent(entity) returns a callable that is invoked with the card's
        // ColumnScope receiver, so its content is laid out inside the card's column.
        CapsuleOpenedCardContent(entity)(this)
    }
}

/** Capsule list with two tabs: sealed (0) and opened (1). */
@Composable
fun CapsuleListScreen(initialTab: Int, navController: NavController, viewModel: CapsuleViewModel) {
    // rememberSaveable keeps the tab across configuration changes. initialTab is read only when
    // the state is first created, so a different argument passed later doesn't move the tab.
    var tab by rememberSaveable { mutableIntStateOf(initialTab) }
    val pending by viewModel.pendingCapsules.collectAsState()
    val opened by viewModel.openedCapsules.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            TabRow(selectedTabIndex = tab) {
                Tab(selected = tab == 0, onClick = { tab = 0 }, text = { Text("封存中 ${pending.size}") })
                Tab(selected = tab == 1, onClick = { tab = 1 }, text = { Text("已解锁 ${opened.size}") })
            }
            LazyColumn(contentPadding = PaddingValues(16.dp)) {
                // Any tab value other than 0 shows the opened list.
                if (tab == 0) {
                    // Keys are capsule ids, so each item's composition follows its capsule when
                    // the list changes. LazyColumn needs these keys to be unique within the list.
                    items(pending, key = { it.id }) { capsule ->
                        Column(Modifier.padding(vertical = 4.dp)) {
                            CapsulePendingCard(capsule, navController, snackbarHostState)
                        }
                    }
                } else {
                    items(opened, key = { it.id }) { capsule ->
                        Column(Modifier.padding(vertical = 4.dp)) {
                            // Each opened item gets its own action object built with this capsule,
                            // so a click acts on that capsule only.
                            TimeCapsuleItemContent(capsule, MarkCapsuleReadAction2(navController, capsule))
                        }
                    }
                }
            }
        }
    }
}
