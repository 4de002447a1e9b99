/*
 * Suspend effect that shows a pending sync message as a short toast and then calls
 * MainViewModel.clearSyncMessage; a null message skips both steps.
 */
package app.ui.screens

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.State

import com.norrano.zltx.viewmodel.MainViewModel

internal fun interface SyncMessageToastEffect {

    suspend operator fun invoke()
}

internal fun syncMessageToastEffect(
    message: State<String?>,
    context: Context,
    model: MainViewModel,
): SyncMessageToastEffect = SyncMessageToastEffect {
    message.value?.let { s ->

        Toast.makeText(context, s, Toast.LENGTH_SHORT).show()
        model.clearSyncMessage()
    }
}
