/*
 * Decides what a click on a time-capsule card does and draws the card of a sealed capsule. The
 * card computes readiness once per composition through canOpen. It passes that flag to
 * capsuleClickAction to build the click handler, and passes it again with the day count from
 * capsuleDaysLeft to CapsulePendingCardContent. A ready capsule navigates to its capsule_read
 * route with the capsule id. An early click launches a snackbar on the card's coroutine scope
 * instead.
 */
package app.ui.screens

import androidx.compose.material3.SnackbarHostState
import com.norrano.zltx.data.local.TimeCapsuleEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.navigation.NavController
import app.util2.navigateWithFrequency
import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.Feature
import com.norrano.zltx.model.UserRole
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
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrano.zltx.viewmodel.CapsuleViewModel
import com.norrano.zltx.viewmodel.canOpen
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * isToday is captured when the lambda is built, so a click acts on the readiness decided at the
 * card's last composition, not at the moment of the click.
 */
internal fun capsuleClickAction(
    isToday: Boolean,
    navController: NavController,
    capsule: TimeCapsuleEntity,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState
): () -> Unit = {
    if (isToday) {
        navController.navigateWithFrequency("capsule_read/${capsule.id}") {}
    } else {
        // showSnackbar suspends until the message is dismissed, so it has to run in a coroutine;
        // launching it keeps the click handler itself non-blocking.
        scope.launch {
            snackbarHostState.showSnackbar("🔒 打开日期未到，还不能查看时间胶囊哦")
        }
    }
}

/** Days until the capsule's open date (0 when due, unparsable dates count as due). */
internal fun capsuleDaysLeft(entity: TimeCapsuleEntity): Int =
    runCatching { ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(entity.openDate)).toInt() }
        .getOrDefault(0)

/** Card of a sealed capsule: a due one opens, an early click only says it is still locked. */
@Composable
fun CapsulePendingCard(
    entity: TimeCapsuleEntity,
    navController: NavController,
    snackbarHostState: SnackbarHostState,
) {
    // This scope follows the card's composition, so a pending snackbar launch is cancelled if the
    // card leaves the screen.
    val scope = rememberCoroutineScope()
    val ready = entity.canOpen()
    Card(
        onClick = capsuleClickAction(ready, navController, entity, scope, snackbarHostState),
        modifier = Modifier.fillMaxWidth(),
    ) {
        CapsulePendingCardContent(entity, ready, capsuleDaysLeft(entity))
    }
}
