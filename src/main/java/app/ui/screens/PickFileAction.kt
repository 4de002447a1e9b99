package app.ui.screens

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

class PickFileAction(private val launcher: ManagedActivityResultLauncher<Array<String>, Uri?>) : () -> Unit {
    /**
     * Passes JSON, plain text and a catch-all MIME pattern as one array.
     */
    override fun invoke() { launcher.launch(arrayOf("application/json", "text/plain", "*/*")) }
}
