package app.ui.screens

/**
 * Returns whatever action returns for the item; index must be in range.
 */
internal fun ListItemInvoker2(
    action: (KidAdhdTask) -> Any?,
    items: List<KidAdhdTask>
): (Int) -> Any? = { index ->
    val item = items[index]
    val result = action(item)
    result
}
