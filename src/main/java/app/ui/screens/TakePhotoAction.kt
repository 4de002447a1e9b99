/*
 * Starts a camera capture into a new private file when CAMERA permission is already held, and
 * shows a toast otherwise. It never requests the permission itself.
 */
package app.ui.screens

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider

import androidx.activity.compose.ManagedActivityResultLauncher

import java.io.File

internal class TakePhotoAction(
    private val context: Context,
    private val photoUri: MutableState<Uri?>,
    private val launcher: ManagedActivityResultLauncher<Uri, Boolean>
) : Function0<Unit> {
    override fun invoke() {
        if (context.checkCallingOrSelfPermission(Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED) {
            // mkdirs creates kid_photos under filesDir if it is absent; the millisecond timestamp
            // gives each capture its own file name.
            val file = File(File(context.filesDir, "kid_photos").apply { mkdirs() },
                "kid_photo_${System.currentTimeMillis()}.jpg")
            // The authority must match a FileProvider declared as packageName.fileprovider. The
            // URI is put into shared state before launch, so it is already set when the result
            // comes back.
            photoUri.value = FileProvider.getUriForFile(
                context, "${context.packageName}.fileprovider", file)
            photoUri.value?.let { launcher.launch(it) }
        } else {
            Toast.makeText(context, "需要相机权限", Toast.LENGTH_SHORT).show()
        }
    }
}
