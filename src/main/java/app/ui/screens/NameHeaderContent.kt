package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class NameHeaderContent(
    private val childName: String?,
    private val message: String
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp)
        ) {
            // childName may be null. A non-empty name such as "X" is
            // added after a space. A null or empty name adds nothing, so there is no trailing space.
            val subtext = "\uD83E\uDDD2 我${if (!childName.isNullOrEmpty()) " $childName" else ""}"
            Text(
                text = subtext,
                fontSize = 11.sp,
                color = Color(0xFF5F5E5A)
            )
            Text(
                text = message,
                fontSize = 13.sp,
                color = Color(0xFF2C2C2A),
                lineHeight = 18.sp
            )
        }
    }

}
