/*
 * Keeps the back and delete icon composables as single stored lambdas, exposed through read-only
 * getters, so every caller passes the same lambda instance as button content.
 */
package app.widget

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

object EventDetailSingletons {
    private var backIconInternal: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
    }
    /**
     * The getter returns the stored lambda, and the private var is assigned only at its
     * initialization.
     */
    val BackIconLambda: @Composable () -> Unit get() = backIconInternal

    /**
     * The delete icon is tinted with the theme's error color, which is read when the lambda
     * composes.
     */
    private var deleteIconInternal: @Composable () -> Unit = {
        Icon(Icons.Filled.Delete, contentDescription = "删除",
            tint = MaterialTheme.colorScheme.error)
    }
    val DeleteIconLambda: @Composable () -> Unit get() = deleteIconInternal
}
