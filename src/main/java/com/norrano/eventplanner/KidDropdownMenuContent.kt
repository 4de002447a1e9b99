package com.norrano.eventplanner

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.norrano.zltx.viewmodel.KidViewModel

/**
 * Items appear in the order they are declared. Each click handler gets the expanded state. The
 * shop item sets it to false before navigating.
 */
class KidDropdownMenuContent(
    private val kidViewModel: KidViewModel,
    private val expanded: MutableState<Boolean>,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        DropdownMenuItem(
            text = ComposableSingletons.openedCapsuleCardItemText,
            onClick = OpenedCapsuleCardContent(kidViewModel, expanded),
            leadingIcon = ComposableSingletons.openedCapsuleCardItemIcon
        )
        DropdownMenuItem(
            text = ComposableSingletons.capsuleOpenedCardUpdateItemText,
            onClick = CapsuleOpenedCardUpdate(kidViewModel, expanded),
            leadingIcon = ComposableSingletons.capsuleOpenedCardUpdateItemIcon
        )
        DropdownMenuItem(
            text = ComposableSingletons.kidShopItemText,
            onClick = DismissAndOpenKidShopAction(navController, expanded),
            leadingIcon = ComposableSingletons.kidShopItemIcon
        )
    }
}
