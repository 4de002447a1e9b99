package app.ui.screens

import android.net.Uri
import c.j_2

class PickFileAction(private val launcher: j_2<Array<String>, Uri?>) : () -> Unit {
    /**
     * Passes JSON, plain text and a catch-all MIME pattern as one array.
     */
    override fun invoke() { launcher.a(arrayOf("application/json", "text/plain", "*/*")) }
}
