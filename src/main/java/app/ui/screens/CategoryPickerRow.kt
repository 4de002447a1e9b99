/*
 * Row content that shows the chosen category's name with a trailing arrow, or a placeholder when
 * there is none. Tapping anywhere on the row runs a ShowDialogAction built over the shared
 * showPicker state. The category is fixed when this object is built, so a changed selection only
 * shows once a new instance is composed.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.model.Category

internal class CategoryPickerRow(
    private val showPicker: MutableState<Boolean>,
    private val category: Category?
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // A null category shows the placeholder text, which asks the user to choose a category.
        val categoryName = category?.name ?: "选择分类"

        // The whole full-width row is the tap target. The ShowDialogAction is remembered, so the
        // same handler instance survives recomposition instead of being rebuilt each time.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = remember { ShowDialogAction(showPicker) }),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the label all the width left over after the 18dp arrow. With
            // SpaceBetween, this pins the arrow to the far right and centers the text in the
            // remaining space.
            Text(
                text = categoryName,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.weight(1f)
            )
            Icon(
                imageVector = Icons.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
