/*
 * Lays out one theme choice as a single row: a color swatch, the theme name, and a check mark when
 * the theme is selected. The swatch and check colors come from the captured ThemeOption, while the
 * name's color is chosen only by the theme key. invoke runs as a ColumnScope extension, so it
 * fills a column-based container. Selection is fixed when the object is built, so a change in
 * selection needs a new instance.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class ThemeOptionCardContent(
    private val themeOption: ThemeOption,
    private val selected: Boolean
) {
    @Composable
    fun ColumnScope.invoke() {
        // The row fills the width with 16 dp padding, and the name's weight pushes the check to
        // the end. A white swatch gets a light gray 1 dp border so it stays visible; every other
        // swatch gets a transparent one.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 테마 미리보기 색상
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(themeOption.previewColor)
                    .border(
                        1.dp,
                        if (themeOption.previewColor == Color.White) Color(0xFFE0E0E0) else Color.Transparent,
                        RoundedCornerShape(8.dp)
                    )
            )

            // Only the "dark" key gets white name text; every other key uses dark gray.
            Spacer(modifier = Modifier.width(16.dp))

            // 테마 이름
            Text(
                text = themeOption.name,
                modifier = Modifier.weight(1f),
                color = if (themeOption.key == "dark") Color.White else Color(0xFF424242),
                fontSize = 16.sp
            )

            // 선택 체크
            if (selected) {
                // The check takes its tint from the theme; when the theme is not selected, the end
                // of the row stays empty.
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = "已选中",
                    tint = themeOption.checkColor
                )
            }
        }

    }
}
