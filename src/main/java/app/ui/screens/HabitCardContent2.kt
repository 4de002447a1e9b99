package app.ui.screens

import androidx.compose.animation.c_2
import androidx.compose.animation.i_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextFieldKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import com.norrano.eventplanner.SpacerAndPathHelper
import com.norrano.zltx.model.Habit
import kotlin.jvm.internal.Lambda

/**
 * A column of two text fields for a habit entry: quantity and note. Each field reads and writes
 * the MutableState it was given.
 */
class HabitCardContent2(val habit: Habit, val quantityState: MutableState<String>, val noteState: MutableState<String>) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // A skipped pass leaves both fields exactly as they were last composed.
        if ((changed and 0xB) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-1549189005, changed, -1, "com.norrano.zltx.ui.screens.HabitCard.<anonymous> (CheckInScreen.kt:963)")
        }
        val companion = Modifier.Companion
        val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materializeModifier(companion)
        val nodeCompanion = ComposeUiNode.Companion
        val constructor = ComposeUiNode.Constructor
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val nodeComposer = Updater.constructor_impl(composer)
        val setKeyHash = i_2.a(nodeCompanion, nodeComposer, policy, nodeComposer, localMap)
        if (nodeComposer.inserting || nodeComposer.rememberedValue() != compositeKeyHash) {
            c_2.b(compositeKeyHash, nodeComposer, compositeKeyHash, setKeyHash)
        }
        Updater.set_impl_2(nodeComposer, materialized, ComposeUiNode.SetModifier)
        // With targetQuantity 5 and quantityUnit "次" the label reads "完成量（目标 5次）". A blank or
        // whitespace-only unit gives "完成量（目标 5）".
        val string = if (!habit.quantityUnit.isBlank()) "完成量（目标 ${habit.targetQuantity}${habit.quantityUnit}）" else "完成量（目标 ${habit.targetQuantity}）"
        val value = quantityState.value
        val quantityModifier = companion.fillMaxWidth()
        composer.startReplaceGroup(38041454)
        // The callback is built once and then remembered. It keeps the quantityState captured on
        // first composition, so a different state object passed later is not used.
        var quantityCallback = composer.rememberedValue()
        if (quantityCallback == Composer.Empty) {
            quantityCallback = DecimalInputFilterAlt(quantityState)
            composer.updateRememberedValue(quantityCallback)
        }
        composer.endReplaceGroup()
        // The label lambda is remembered with the label string captured, so a change in target or
        // unit reaches it through that capture.
        OutlinedTextFieldKt.OutlinedTextField(value, quantityCallback as Function1<String, Unit>, quantityModifier, false, false, null, ComposableLambdaKt.rememberComposableLambda(1922210563, true, HabitGoalLabelLambda(string), composer, 54), null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1573296, 12582912, 0, 8257464)
        SpacerAndPathHelper.addSpacer(8, companion, composer, 6)
        val noteValue = noteState.value
        val noteModifier = companion.fillMaxWidth()
        composer.startReplaceGroup(38054885)
        // The note callback is remembered the same way and is bound to the first noteState it
        // sees.
        var noteCallback = composer.rememberedValue()
        if (noteCallback == Composer.Empty) {
            noteCallback = TextInputCallback(noteState)
            composer.updateRememberedValue(noteCallback)
        }
        composer.endReplaceGroup()
        OutlinedTextFieldKt.OutlinedTextField(noteValue, noteCallback as Function1<String, Unit>, noteModifier, false, false, null, ButtonContents.noteLabel, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1573296, 12582912, 0, 8257464)
        // Closes the column node opened above, after both fields.
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
