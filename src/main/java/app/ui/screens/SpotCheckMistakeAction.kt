package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.KidMistakeEntity
import com.norrano.zltx.viewmodel.KidViewModel

class SpotCheckMistakeAction(private val viewModel: KidViewModel, private val mistake: KidMistakeEntity, private val showDialog: MutableState<Boolean>) : () -> Unit {
   override fun invoke() {
      // 抽查 records a passed check; a failed one is the dialog's 重新复习 (reactivateMistake). The
      // dialog closes right after the call.
      this.viewModel.spotCheckMistake(this.mistake.id, true);
      this.showDialog.value = false;
   }
}
