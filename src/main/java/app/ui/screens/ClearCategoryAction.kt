/*
 * Invoking it writes null into the shared category state, so every reader sees no category.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.Category

class ClearCategoryAction(private val categoryState: MutableState<Category?>) : () -> Unit {
    override fun invoke() {
        categoryState.value = null
    }
}
