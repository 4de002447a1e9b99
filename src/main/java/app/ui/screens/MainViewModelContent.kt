/*
 * Composable slot that renders achievementWall with the held view model each time it is invoked.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import com.norrano.zltx.viewmodel.MainViewModel

/**
 * 重组时重新调用页面组件。
 */
internal class MainViewModelContent(
    private val viewModel: MainViewModel
) {
    @Composable
    operator fun invoke() {
        achievementWall(viewModel)
    }
}
