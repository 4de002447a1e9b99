/*
 * A suspendable loader that replaces recordsState with the reward history fetched for the family
 * held in familyState.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.norrano.zltx.data.local.KidFamilyEntity
import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.viewmodel.KidViewModel

import kotlinx.coroutines.CoroutineScope

class FamilyRecordsLoader(
    private val recordsState: MutableState<List<KidRecordEntity>>,
    private val familyState: State<KidFamilyEntity?>,
    private val viewModel: KidViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no family loaded, it returns early and leaves recordsState holding its previous
        // list.
        val familyId = familyState.value?.id ?: return
        recordsState.value = viewModel.getFamilyRewardHistory(familyId)
    }
}
