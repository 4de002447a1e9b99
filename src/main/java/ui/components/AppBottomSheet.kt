/*
 * Wraps the Material 3 ModalBottomSheet and passes every styling parameter straight through,
 * except the drag handle, which is always the shorter CompactDragHandle supplied through one
 * shared lambda. The default sheet state skips the partially expanded stop, so the sheet opens
 * fully expanded unless a caller supplies its own state. CompactDragHandle draws a centered
 * rounded bar with more space above it than below.
 */
package ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 짧은 드래그 핸들([CompactDragHandle])을 쓰는 M3 [ModalBottomSheet].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBottomSheet(
    onDismissRequest: () -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    modifier: Modifier = Modifier,
    shape: Shape = BottomSheetDefaults.ExpandedShape,
    containerColor: Color = BottomSheetDefaults.ContainerColor,
    contentColor: Color = contentColorFor(containerColor),
    tonalElevation: Dp = 0.dp,
    scrimColor: Color = BottomSheetDefaults.ScrimColor,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The caller's content lambda runs inside the sheet's ColumnScope, and dragHandle is fixed
    // here, so callers cannot replace the handle.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = sheetState,
        shape = shape,
        containerColor = containerColor,
        contentColor = contentColor,
        tonalElevation = tonalElevation,
        scrimColor = scrimColor,
        dragHandle = AppBottomSheetCompactDragHandle,
        content = content,
    )
}

/** ModalBottomSheet 의 [dragHandle] 슬롯. */
private val AppBottomSheetCompactDragHandle: (@Composable () -> Unit) = {
    CompactDragHandle()
}

/**
 * The handle bar is 32 by 4 dp with a 2 dp corner radius, so its ends are fully rounded, and the
 * whole handle is 12 + 4 + 6 = 22 dp tall.
 */
@Composable
fun CompactDragHandle() {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(Modifier.height(12.dp))
        // The bar uses the theme's onSurfaceVariant at 40% alpha, so it follows the active color
        // scheme, and clip comes before background so that the fill takes the rounded shape.
        Box(
            modifier = Modifier
                .width(32.dp)
                .height(4.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(
                    MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f)
                ),
        )
        Spacer(Modifier.height(6.dp))
    }
}
