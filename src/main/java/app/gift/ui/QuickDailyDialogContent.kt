/*
 * Wraps the quick daily form in a full-width rounded Surface for use as dialog content. The class
 * only stores the five counters, the two text states and the visibility flag. It passes each one
 * unchanged to QuickDailyFormContent on every composition, so the form reads and writes the same
 * state objects that the creator holds.
 */
package app.gift.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 빠른 일일 다이얼로그 (Surface + 폼 컨텐츠)
 */
class QuickDailyDialogContent(
    val firstCounter: MutableIntState,
    val secondCounter: MutableIntState,
    val thirdCounter: MutableIntState,
    val fourthCounter: MutableIntState,
    val fifthCounter: MutableIntState,
    val primaryText: MutableState<String>,
    val secondaryText: MutableState<String>,
    val dialogVisible: MutableState<Boolean>,
) {
    /**
     * Declaring invoke as an operator lets an instance be called like a composable function, for
     * example content().
     */
    @Composable
    operator fun invoke() {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            shape = RoundedCornerShape(16.dp),
            color = MaterialTheme.colorScheme.surface
        ) {
            // dialogVisible is passed through and never read here, so this wrapper does not hide
            // itself.
            QuickDailyFormContent(
                firstCounter = firstCounter,
                secondCounter = secondCounter,
                thirdCounter = thirdCounter,
                fourthCounter = fourthCounter,
                fifthCounter = fifthCounter,
                primaryText = primaryText,
                secondaryText = secondaryText,
                dialogVisible = dialogVisible
            )
        }
    }
}
