/*
 * Copies an image chosen by content Uri into the user's avatar file, shrinking it to fit within
 * 200 by 200 pixels and re-encoding it as JPEG at quality 85. After the file is replaced, the
 * Base64 copy in preferences is refreshed so AvatarDownloader can restore the avatar later. Any
 * failure returns null.
 */
package app.util2

import android.content.Context
import android.net.Uri
import android.util.Log

import java.io.File

class LocalAvatarCopier(
    private val context: Context,
    private val uri: Uri,
    private val userId: Long
) {
    suspend fun copy(): String? {
        return try {
            // A null stream from the resolver ends the copy with null.
            val stream = context.contentResolver.openInputStream(uri) ?: return null
            val bitmap = android.graphics.BitmapFactory.decodeStream(stream)
            stream.close()
            if (bitmap == null) return null

            // 最大边长 200px，等比缩放
            val maxWidth = 200
            // The longer side is fitted to 200, and the cap of 1 means small images are never
            // enlarged. For example, 800 by 400 gives min(0.25, 0.5, 1) = 0.25, which produces a
            // 200 by 100 image.
            val scale = minOf(maxWidth / bitmap.width.toFloat(), maxWidth / bitmap.height.toFloat(), 1f)
            val scaled = if (scale < 1f) {
                android.graphics.Bitmap.createScaledBitmap(
                    bitmap,
                    (bitmap.width * scale).toInt(),
                    (bitmap.height * scale).toInt(),
                    true
                )
            } else bitmap

            val file = AvatarCache.getAvatarFile(userId, context)
            val tmpFile = File(file.parentFile, "me_${System.currentTimeMillis()}.jpg.tmp")

            // 压缩为 JPEG 写入临时文件
            tmpFile.outputStream().use { out ->
                scaled.compress(android.graphics.Bitmap.CompressFormat.JPEG, 85, out)
            }

            // 替换：先删旧文件，再重命名
            if (file.exists()) file.delete()
            tmpFile.renameTo(file)

            AvatarCache.saveAvatarToPrefs(context, file.absolutePath)

            file.absolutePath
        } catch (e: Exception) {
            Log.e("AvatarCache", "保存本地副本失败", e)
            null
        }
    }
}
