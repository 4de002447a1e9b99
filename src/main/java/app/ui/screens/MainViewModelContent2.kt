package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.norrano.zltx.viewmodel.MainViewModel

// Restart lambda: recomposes MainViewModelContent with the saved changed flags
class MainViewModelContent2(
    private val changed: Int,
    private val viewModel: MainViewModel
) : (Composer, Int) -> Unit {
    /**
     * The p2 argument is ignored. The saved flags, with bit 0 forced on, are passed instead.
     */
    override fun invoke(composer: Composer, p2: Int) { MainViewModelContent(viewModel, composer, updateChangedFlags(changed or 1)) }
}
