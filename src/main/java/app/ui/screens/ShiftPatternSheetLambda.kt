/*
 * Wraps a call to patternCard with a fixed pattern, its members, the shift definitions and a close
 * callback. The result can be handed around as a composable invoked with no arguments.
 */
package app.ui.screens

import androidx.compose.runtime.Composable

import androidx.compose.runtime.Composer

import com.norrano.zltx.data.local.ShiftDefinitionEntity
import com.norrano.zltx.data.local.ShiftMemberEntity
import com.norrano.zltx.data.local.ShiftPatternEntity

import kotlin.jvm.internal.Lambda

class ShiftPatternSheetLambda(
    private val pattern: ShiftPatternEntity,
    private val members: List<ShiftMemberEntity>,
    private val definitions: List<ShiftDefinitionEntity>,
    private val onClose: () -> Unit,
    private val changedFlags: Int,
) {
    @Composable
    operator fun invoke() {
        patternCard(pattern, members, definitions, onClose)
    }
}
