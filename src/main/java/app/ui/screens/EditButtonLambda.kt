/*
 * Supplies one shared RowScope content lambda for an edit button. It draws an 18 dp Edit icon, a
 * 10 dp spacer and then a 14 sp text label, laid out left to right by the enclosing row.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object EditButtonLambda {
    val instance: @Composable (RowScope.() -> Unit) = {
        Icon(
            imageVector = Icons.Filled.Edit,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Spacer(Modifier.width(10.dp))
        Text(
            "\u7f16\u8f91",
            fontSize = 14.sp
        )
    }
}
