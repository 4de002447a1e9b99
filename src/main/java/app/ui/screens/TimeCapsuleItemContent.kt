/*
 * Renders a time capsule entry by passing the entity and click handler to CapsuleOpenedCard.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import com.norrano.zltx.data.local.TimeCapsuleEntity

@Composable
fun TimeCapsuleItemContent(
    entity: TimeCapsuleEntity,
    onClick: () -> Unit
) {
    CapsuleOpenedCard(entity = entity, onClick = onClick)
}
