/*
 * Row content for a pin toggle: a push-pin icon followed by a label whose wording and colour
 * follow event.isPinned.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norrano.zltx.model.Event

internal class PinButtonContent(
    private val event: Event
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(invoke: RowScope) {
        // One tint serves both the icon and the label. It is the theme's primary colour when the
        // event is pinned; otherwise it is the surrounding content colour, so an unpinned button
        // blends in.
        val tint = if (event.isPinned) MaterialTheme.colorScheme.primary else LocalContentColor.current

        // The icon has no content description, so accessibility relies on the text label beside
        // it.
        Icon(
            imageVector = Icons.Default.PushPin,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = tint
        )
        Spacer(Modifier.width(10.dp))
        Text(
            text = if (event.isPinned) "" else "",
            color = tint,
            fontSize = 14.sp
        )
    }
}
