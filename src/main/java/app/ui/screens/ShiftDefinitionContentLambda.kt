/*
 * Holds one shift definition with its edit and delete callbacks, and when invoked during
 * composition renders ShiftDefinitionItem, passing them through unchanged.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import com.norrano.zltx.data.local.ShiftDefinitionEntity

internal class ShiftDefinitionContentLambda(
    private val entity: ShiftDefinitionEntity,
    private val onEdit: () -> kotlin.Unit,
    private val onDelete: () -> kotlin.Unit
) {
    @Composable
    operator fun invoke() {
        ShiftDefinitionItem(
            definition = entity,
            onEdit = onEdit,
            onDelete = onDelete
        )
    }
}
