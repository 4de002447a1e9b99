package app.gift.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Dropdown body with edit and delete entries; both also close the menu.
 */
internal class RecordMenuContentLambda(
    private val onEdit: () -> Unit,
    private val onDelete: () -> Unit,
    private val menuExpanded: MutableState<Boolean>,
) : Function3<ColumnScope, Composer?, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composerParam: Composer?,
        changed: Int,
    ) {
        val composer: Composer
        val dirty = changed
        composer = composerParam!!
        // Runs the body unless the flags report no change and the composer allows skipping.
        if ((dirty and 81) != 16 || !composer.skipping) {
            // Every traceEventStart here is matched by the traceEventEnd below.
            if (isTraceInProgress()) {
                traceEventStart(
                    1259579937,
                    dirty,
                    -1,
                    "com.norrano.zltx.ui.screens.gift.GiftRecordItem.<anonymous>.<anonymous>.<anonymous>.<anonymous> (GiftBookDetailScreen.kt:395)",
                )
            }
            val stringId = GiftMenuLambdas.getEditLabel()
            // Each remembered action sits in its own group, keeping slot positions stable across
            // recompositions.
            composer.startReplaceGroup(1153003165)
            val editChanged = composer.changed(onEdit)
            var remembered = composer.rememberedValue()
            // The action is rebuilt only when onEdit changes or nothing is stored yet, so
            // recompositions reuse one instance.
            if (editChanged || remembered == Composer.Companion.Empty) {
                remembered = DismissAndResetAction(onEdit, menuExpanded)
                composer.updateRememberedValue(remembered)
            }
            val onEditClick = remembered as Function0<Unit>
            composer.endReplaceGroup()
            DropdownMenuItem(stringId, onEditClick, null, null, null, false, null, null, null, composer, 6, 508)
            val stringId2 = GiftMenuLambdas.getDeleteLabel()
            composer.startReplaceGroup(1153010111)
            val deleteChanged = composer.changed(onDelete)
            remembered = composer.rememberedValue()
            // The same rule as the edit action, keyed on onDelete.
            if (deleteChanged || remembered == Composer.Companion.Empty) {
                remembered = DismissDialogLambda(onDelete, menuExpanded)
                composer.updateRememberedValue(remembered)
            }
            val onDeleteClick = remembered as Function0<Unit>
            composer.endReplaceGroup()
            DropdownMenuItem(stringId2, onDeleteClick, null, null, null, false, null, null, null, composer, 6, 508)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
