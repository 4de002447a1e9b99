/*
 * Draws one navigation bar item for each entry in itemsState, inside the caller's RowScope. Each
 * item's selected flag comes from comparing its route with currentRoute and then drives the icon,
 * label and colors. Clicks go to a remembered SelectRouteAction built from onNavigate and the
 * item. Because Content reads itemsState.value, a change to the list recomposes the bar.
 */
package ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

class NavBarItemsContent(
    private val itemsState: MutableState<List<NavItem>>,
    private val currentRoute: String?,
    private val scope: RowScope,
    private val onNavigate: (String) -> Unit
) {
    @Composable
    fun Content() {
        itemsState.value.forEach { item ->
            // The kid home tab also stays selected on any other "kid_" route
            val selected = if (item.route == "kid_home") {
                // For example, on "kid_settings" both the "kid_home" item and a "kid_settings"
                // item show as selected. A null currentRoute selects no item.
                currentRoute == item.route || currentRoute?.startsWith("kid_") == true
            } else {
                currentRoute == item.route
            }

            // A transparent indicator leaves no highlight shape behind the selected item.
            // Unselected icons and text use onSurfaceVariant at half alpha.
            val navItemColors = NavigationBarItemDefaults.colors(
                selectedIconColor = MaterialTheme.colorScheme.primary,
                selectedTextColor = MaterialTheme.colorScheme.primary,
                indicatorColor = Color.Transparent,
                unselectedIconColor = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
                unselectedTextColor = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
            )

            // Keyed on onNavigate and item, so the click object is rebuilt only when either of
            // them changes.
            val onNavigateAction = remember(onNavigate, item) { SelectRouteAction(onNavigate, item) }
            scope.NavigationBarItem(
                selected = selected,
                onClick = onNavigateAction,
                icon = { navTabIcon(selected, item) },
                label = {
                    Text(
                        text = item.title,
                        color = if (selected) {
                            // Repeats the text colors given in navItemColors, so the label matches
                            // its selected state.
                            MaterialTheme.colorScheme.primary
                        } else {
                            MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
                        },
                        style = MaterialTheme.typography.labelSmall
                    )
                },
                alwaysShowLabel = true,
                colors = navItemColors
            )
        }
    }
}
