package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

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
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        patternCard(
            pattern,
            members,
            definitions,
            onClose,
            composer,
            updateChangedFlags(changedFlags or 1),
        )
    }
}
