/*
 * Saves an edited error-type name for a subject. If the input is non-blank and differs from the
 * current name, it deletes the old entry, inserts a trimmed replacement through the view model and
 * patches the local config list to match.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.KidSubjectConfigEntity
import com.norrano.zltx.viewmodel.KidViewModel

class SaveSubjectConfigAction(
	private val errorType: String,
	private val viewModel: KidViewModel,
	private val memberId: Long,
	private val subject: String,
	private val kidId: Long,
	private val inputState: MutableState<String>,
	private val configsState: MutableState<List<KidSubjectConfigEntity>>,
	private val draftState: MutableState<String>
): Function0<Unit> {
	override fun invoke() {
		if (inputState.value.isNotBlank() && inputState.value != errorType) {
			// 이름이 바뀌면 기존 항목 삭제
			viewModel.deleteSubjectErrorType(memberId, subject, errorType)

			// 새 항목 저장
			val config = KidSubjectConfigEntity(
				familyId = kidId,
				memberId = memberId,
				subject = subject,
				errorType = inputState.value.trim()
			)
			viewModel.insertSubjectConfig(config)
			// Swapping the old entry for the new one in the local list makes the shown configs
			// reflect the rename right away.
			configsState.value = (configsState.value
				.filterNot { it.subject == subject && it.errorType == errorType } + KidSubjectConfigEntity(
				familyId = kidId,
				memberId = memberId,
				subject = subject,
				errorType = inputState.value.trim()
			)).toList()
		}

		// The draft is cleared on every call, even when nothing was saved.
		draftState.value = ""
	}
}
