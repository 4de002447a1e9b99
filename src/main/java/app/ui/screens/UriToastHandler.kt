/*
 * Callback for a Boolean result that shows a short toast only when the result is true and the
 * shared state already holds an image URI.
 */
package app.ui.screens

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1

class UriToastHandler(val context: Context, val imageUriState: MutableState<Uri?>) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        if (value && imageUriState.value != null)
            Toast.makeText(context, "", Toast.LENGTH_SHORT).show()
    }
}
