package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.KidMistakeEntity
import com.norrano.zltx.viewmodel.KidViewModel

class SpotCheckMistakeAction(private val viewModel: KidViewModel, private val mistake: KidMistakeEntity, private val showDialog: MutableState<Boolean>) : () -> Unit {
   override fun invoke() {
      // The flag is always false here. The dialog closes right after the call, whatever the call
      // does.
      this.viewModel.spotCheckMistake(this.mistake.id, false);
      this.showDialog.value = false;
   }
}
