/*
 * Click handler that passes the bound item's route to the selection callback.
 */
package ui.components

class SelectRouteAction(
    private val onSelect: (String) -> Unit,
    private val item: NavItem
) : () -> Unit {
    override fun invoke() {
                onSelect(item.route)
            }
}
