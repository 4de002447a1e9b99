/*
 * Emits three dropdown items: add a child, add a task, and open the points shop. Every click
 * action receives the same expanded state. The first two actions also take KidViewModel, and the
 * third takes the NavHostController.
 */
package com.norrano.eventplanner

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.norrano.zltx.viewmodel.KidViewModel

class KidDropdownMenuContent(
    private val kidViewModel: KidViewModel,
    private val expanded: MutableState<Boolean>,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The icons pass a null contentDescription, so accessibility services announce only each
        // item's text label.
        DropdownMenuItem(
            text = { Text("添加孩子") },
            onClick = AddChildDialogAction(kidViewModel, expanded),
            leadingIcon = { Icon(Icons.Default.PersonAdd, contentDescription = null) }
        )
        DropdownMenuItem(
            text = { Text("添加任务") },
            onClick = AddTaskDialogAction(kidViewModel, expanded),
            leadingIcon = { Icon(Icons.Default.Add, contentDescription = null) }
        )
        // This action sets expanded to false before navigating, so the menu is closed when the
        // shop route opens.
        DropdownMenuItem(
            text = { Text("积分商城") },
            onClick = DismissAndOpenKidShopAction(navController, expanded),
            leadingIcon = { Icon(Icons.Default.ShoppingCart, contentDescription = null) }
        )
    }
}
