/*
 * Shows a small label inside a Row, with text chosen by whether a photo URI is set. Reading the
 * state here makes the label recompose whenever the URI changes.
 */
package app.ui.screens

import android.net.Uri
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp

private class CheckInPhotoLabel(
    private val photoUri: MutableState<Uri?>
) {

    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = if (photoUri.value != null) "\uD83D\uDCF8 已拍照" else "\uD83D\uDCF7 拍照佐证（可选）",
            fontSize = 12.sp
        )
    }
}
