/*
 * Holds a single shared RowScope content lambda for a share button: a filled Share icon, an 8.dp
 * gap, then the label text. Every caller reads the same lambda instance from the object, so it is
 * not rebuilt at each use.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ShareButtonSingletons {
    val shareButtonLambda: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Share, contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text("调用系统分享")
    }
}
