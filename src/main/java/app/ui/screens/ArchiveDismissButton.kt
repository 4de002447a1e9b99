/*
 * Returns a composable that draws a bold "取消" text button in a fixed color; pressing it sets the
 * shared visibility state to false.
 */
package app.ui.screens

import androidx.compose.ui.graphics.Color
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontWeight

fun ArchiveDismissButton(visible: MutableState<Boolean>): @Composable () -> Unit = {
    TextButton(onClick = remember { { visible.value = false } }) { Text("取消", color = Color(0xFF888780), fontWeight = FontWeight.Bold) }
}
