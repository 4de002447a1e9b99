package app.ui.screens

import androidx.compose.animation.c_2
import androidx.compose.animation.e_2
import androidx.compose.animation.i_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.eventplanner.SpacerHelper

/**
 * Shows the result date, weekday and lunar text in a centered column. A warning line is added for
 * holidays.
 */
class WorkdayCardContent(private val item: WorkdayResult) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, intValue: Int) {
        val dirty = intValue
        // The scope is unused, so only the caller's flags decide whether the body is skipped.
        if ((intValue and 0x51) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1014438277,
                    dirty,
                    -1,
                    "com.norrano.zltx.ui.screens.WorkdayCalculator.<anonymous>.<anonymous>.<anonymous> (DateCalculatorScreen.kt:574)"
                )
            }
            val spacerHeight = 4
            val cardPadding = 20
            // The 20 dp padding applies on all four sides of the column.
            val modifier = Modifier.padding(cardPadding.dp)
            val horizontallyCenterColumnMeasurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
            val currentCompositeKeyHash = composer.compoundKeyHash
            val modParent = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(modifier)
            val constructor = ComposeUiNode.Constructor
            // The node can only be built with a compatible applier, so this check comes before any
            // node work.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created on first composition. Later passes reuse the existing one.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // The node updater works on the same composer
            val functionSet = composer
            // Applies the measure policy and composition locals, returning the key hash setter
            val setCompositeKeyHash = i_2.a(
                ComposeUiNode.Companion,
                functionSet,
                horizontallyCenterColumnMeasurePolicy,
                functionSet,
                modParent
            )
            // The key hash is rewritten only on insert or when the stored value differs, which
            // avoids redundant writes.
            if (functionSet.inserting || functionSet.rememberedValue() != currentCompositeKeyHash) {
                c_2.b(currentCompositeKeyHash, functionSet, currentCompositeKeyHash, setCompositeKeyHash)
            }
            // The modifier is set after the measure policy and key hash for this node.
            Updater<ComposeUiNode>(functionSet).set(materializedModifier, ComposeUiNode.SetModifier)

            val s = item.targetDate.toString()
            Text(
                text = s,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(spacerHeight.dp))
            // Weekday and lunar text are joined by one space.
            val s2 = item.weekday + " " + item.lunar
            Text(
                text = s2,
                color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.85f),
                fontSize = 14.sp
            )
            // The replace group keeps the optional holiday block from shifting the slots that
            // follow it.
            composer.startReplaceGroup(838425964)
            // The holiday warning uses the same 4-unit gap as the spacer above, with 13 sp text.
            if (item.isHoliday) {
                val fontSize = 13
                // Places a spacer of the given height and returns the font size
                val holidayFontSize = SpacerHelper.spacerHeightAndSp(spacerHeight.toFloat(), Modifier, composer, 6, fontSize)
                Text(
                    text = "⚠️ 该日为法定节假日",
                    color = MaterialTheme.colorScheme.error.copy(alpha = 0.8f),
                    fontSize = holidayFontSize
                )
            }

            if (e_2.b(composer)) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
