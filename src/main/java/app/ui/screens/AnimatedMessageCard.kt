/*
 * Shows a transient message card: while the shared text state holds a string, a card with that
 * text is drawn, and one second later the state is reset to null, which removes the card on the
 * next recomposition.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

@Composable
internal fun AnimatedVisibilityScope.AnimatedMessageCard(text: MutableState<String?>) {
    val value: String? = text.value
    if (value != null) {
        // Keyed on the string, so a different message restarts the one-second timer, while writing
        // the same text again does not.
        LaunchedEffect(value) {
            delay(1000L)
            text.value = null
        }
        Card(
            modifier = Modifier.padding(vertical = 8.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color(0xFFFFF8E1)
            ),
            shape = RoundedCornerShape(10.dp),
            content = { CardTitleText(text = value)(this) }
        )
    }
}
