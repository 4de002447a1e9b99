/*
 * Supplies one shared RowScope content lambda for a delete button. It draws an 18 dp Delete icon,
 * a 10 dp spacer and then a 14 sp text label, laid out left to right by the enclosing row.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object DeleteButtonLambda {
    val instance: @Composable (RowScope.() -> Unit) = {
        Icon(
            Icons.Filled.Delete,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Spacer(Modifier.width(10.dp))
        Text(
            "\u5220\u9664",
            fontSize = 14.sp
        )
    }
}
