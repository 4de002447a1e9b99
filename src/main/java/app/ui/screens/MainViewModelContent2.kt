/*
 * Composable lambda that builds MainViewModelContent for the held viewModel and then invokes the
 * composable it returns.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import com.norrano.zltx.viewmodel.MainViewModel

// Restart lambda: recomposes MainViewModelContent
class MainViewModelContent2(
    private val changed: Int,
    private val viewModel: MainViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() { MainViewModelContent(viewModel)() }
}
