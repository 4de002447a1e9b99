/*
 * Composable lambda that draws a MessageCard for one kid record, its subject and the KidViewModel.
 * All three are fixed when the wrapper is built.
 */
package app.ui.screens

import androidx.compose.runtime.Composable

import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.viewmodel.KidViewModel

class KidRecordCardWrapper(
    private val entity: KidRecordEntity,
    private val subject: String,
    private val viewModel: KidViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        MessageCard(entity, subject, viewModel)
    }
}
