/*
 * Supplies a button's row content that follows the auth view model's loading flag. While loading
 * it shows a 20 dp spinner with a 2 dp stroke, and otherwise the register label at 16 sp.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norrano.zltx.viewmodel.AuthViewModel

fun RegisterButtonContent(
    viewModel: AuthViewModel
): @Composable RowScope.() -> Unit = {
    if (viewModel.isLoading) {
        // The spinner takes the label's place, so the button shows exactly one of the two.
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            strokeWidth = 2.dp
        )
    } else {
        Text("注册", fontSize = 16.sp)
    }
}
