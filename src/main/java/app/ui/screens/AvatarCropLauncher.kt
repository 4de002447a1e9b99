/*
 * Turns a pending picked image into a square, circle-masked crop request and starts it through an
 * activity-result launcher. The pending Uri is cleared before anything else, so a repeated
 * invocation does nothing until a new image is picked.
 */
package app.ui.screens

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri

import androidx.compose.runtime.MutableState

import com.yalantis.ucrop.UCrop

import java.io.File

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

internal fun interface AvatarCropLauncher {

    suspend operator fun invoke()
}

internal fun avatarCropLauncher(
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    pendingUri: MutableState<Uri?>,
): AvatarCropLauncher = AvatarCropLauncher {
    val src = pendingUri.value ?: return@AvatarCropLauncher

    pendingUri.value = null
    // The current time in milliseconds gives each crop a separate output file in the cache
    // directory.
    val destUri = Uri.fromFile(File(context.cacheDir, "ucrop_${System.currentTimeMillis()}.jpg"))

    val uCrop = UCrop.of(src, destUri)
        .withOptions(
            UCrop.Options().apply {
                setCircleDimmedLayer(true)
                setShowCropFrame(false)
                setShowCropGrid(false)
                setCompressionFormat(Bitmap.CompressFormat.JPEG)
                setCompressionQuality(85)
                setFreeStyleCropEnabled(false)
            },
        )
        .withAspectRatio(1f, 1f)
    // If UCrop yields no intent, nothing is launched and the pending Uri stays cleared.
    val intent = uCrop.getIntent(context) ?: return@AvatarCropLauncher
    launcher.launch(intent)
}
