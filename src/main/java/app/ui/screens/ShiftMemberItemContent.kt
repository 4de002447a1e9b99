/*
 * Composable slot that renders ShiftMemberItem for the held member, passing the delete callback
 * through unchanged.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import com.norrano.zltx.data.local.ShiftMemberEntity

/**
 * 重组时重新调用组员卡片。
 */
private class ShiftMemberItemContent(
    private val member: ShiftMemberEntity,
    private val onDelete: () -> Unit
) {
    @Composable
    operator fun invoke() {
        ShiftMemberItem(member, onDelete)
    }
}
