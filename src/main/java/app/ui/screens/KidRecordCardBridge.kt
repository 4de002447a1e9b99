/*
 * Composable content that renders TaskApprovalCard for entity, together with the stored name and
 * detail strings and the KidViewModel model.
 */
package app.ui.screens

import androidx.compose.runtime.Composable

import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.viewmodel.KidViewModel

class KidRecordCardBridge(
    val entity: KidRecordEntity,
    val name: String,
    val detail: String,
    val model: KidViewModel,
    val changedFlags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TaskApprovalCard(entity, name, detail, model)
    }
}
