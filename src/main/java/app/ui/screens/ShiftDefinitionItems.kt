/*
 * Adds one lazy-list row per shift definition, in list order, and binds each row's edit and delete
 * callbacks to that row's own entity.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.norrano.zltx.data.local.ShiftDefinitionEntity

fun LazyListScope.shiftDefinitionItems(
    definitions: List<ShiftDefinitionEntity>,
    onEdit: (ShiftDefinitionEntity) -> Unit,
    onDelete: (ShiftDefinitionEntity) -> Unit
) {
    items(definitions) { entity ->
        ShiftDefinitionItem(entity, { onEdit(entity) }, { onDelete(entity) })
    }
}
