/*
 * Draws the inner content of a button row: an optional spinner while loading, then a download icon
 * and a text slot. The loading flag is read during composition, so a change to it recomposes the
 * row and adds or removes the spinner.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FileDownload
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class DownloadButtonContent(
    private val loading: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // apply makes the caller's RowScope the receiver, so the children are laid out inside the
        // caller's Row.
        scope.apply {
            if (loading.value) {
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                    strokeWidth = 2.dp,
                )
                // This spacer is inside the loading branch, so the icon sits at the start of the
                // row when nothing is loading.
                Spacer(Modifier.width(8.dp))
            }
            // A null content description marks the icon as decorative for accessibility services.
            Icon(Icons.Filled.FileDownload, null)
            Spacer(Modifier.width(8.dp))
            Text("")
        }
    }
}
