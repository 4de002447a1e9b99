/*
 * Resolves a user's avatar to a local file path by trying three sources in order: the existing
 * per-user file, then the Base64 copy in preferences, then a network download. Each successful
 * path keeps the file and its preference copy in step through AvatarCache. When every source
 * fails, the caller's localPath is handed back unchanged.
 */
package app.util2

import android.content.Context
import android.util.Log

import java.io.File

class AvatarDownloader(
    private val url: String?,
    private val localPath: String?,
    private val context: Context,
    private val userId: Long
) {
    suspend fun download(): String? {
        // With no URL there is nothing to fetch, so the given path is returned as it is, even when
        // it is null.
        if (url.isNullOrEmpty()) return localPath

        val file = AvatarCache.getAvatarFile(userId, context)

        // 文件存在且与本地路径一致，必要时补写Base64后返回
        if (file.exists() && localPath == file.absolutePath) {
            // 补写Base64，便于之后从SP恢复
            val prefs = context.getSharedPreferences("zltx_auth", Context.MODE_PRIVATE)
            // The preference copy is written only when it is missing, so an existing string is not
            // rewritten on every call.
            if (!prefs.contains("avatar_base64")) {
                AvatarCache.saveAvatarToPrefs(context, file.absolutePath)
            }
            return localPath
        }

        // 否则尝试从SP恢复
        val prefs = context.getSharedPreferences("zltx_auth", Context.MODE_PRIVATE)
        val base64 = prefs.getString("avatar_base64", null)
        if (base64 != null) {
            // The restore writes into the per-user file. A null result falls through to the
            // network.
            val restored = AvatarCache.restoreAvatarFromPrefs(context, file)
            if (restored != null) return restored.absolutePath
        }

        // 恢复失败，走网络
        return try {
            // The connect and read timeouts are five seconds each. Exceeding either one throws
            // into the catch, which returns localPath.
            val conn = java.net.URL(url).openConnection().apply {
                connectTimeout = 5000
                readTimeout = 5000
            }
            val inputStream = conn.getInputStream()
            val bitmap = android.graphics.BitmapFactory.decodeStream(inputStream)
            inputStream.close()
            // A response that cannot be decoded leaves the existing file untouched.
            if (bitmap == null) return localPath

            // Compressing into a timestamped temporary file first means the real file is replaced
            // only after the JPEG is fully written.
            val tmpFile = File(file.parentFile, "me_${System.currentTimeMillis()}.jpg.tmp")
            tmpFile.outputStream().use { out ->
                bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 85, out)
            }

            if (file.exists()) file.delete()
            tmpFile.renameTo(file)
            AvatarCache.saveAvatarToPrefs(context, file.absolutePath)

            file.absolutePath
        } catch (e: Exception) {
            Log.e("AvatarCache", "异步下载头像失败", e)
            localPath
        }
    }
}
