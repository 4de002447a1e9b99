/*
 * Gathers the home screen's fixed composable lambdas in one object. Each field points at the
 * single instance held by its own lambda object, so these lambdas are created once and shared
 * rather than rebuilt on each recomposition.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object HomeScreenComposables {
    val addIconComposable: @Composable () -> Unit = AddIconLambda.instance

    val colorBarComposable: @Composable (LazyItemScope.() -> Unit) = ColorBarLambda.instance

    val editButtonComposable: @Composable (RowScope.() -> Unit) = EditButtonLambda.instance

    val deleteButtonComposable: @Composable (RowScope.() -> Unit) = DeleteButtonLambda.instance
}
