/*
 * Keeps a user's avatar both as a JPEG file under the app's private files directory and as a
 * Base64 string in private shared preferences, so either copy can rebuild the other. Errors on the
 * preference paths are logged and swallowed, not thrown.
 */
package app.util2

import android.content.Context
import android.util.Base64
import android.util.Log

import java.io.File

object AvatarCache {
    /**
     * Creates the per-user directory on demand so callers can write to the returned path at once,
     * but the file itself may not exist yet.
     */
    fun getAvatarFile(userId: Long, context: Context): File {
        val dir = File(context.filesDir, "avatar/$userId")
        if (!dir.exists()) dir.mkdirs()
        return File(dir, "me.jpg")
    }
    fun restoreAvatarFromPrefs(context: Context, targetFile: File): File? {
        return try {
            // Returns null without touching the file when no Base64 copy was ever saved.
            val base64 = context.getSharedPreferences("zltx_auth", Context.MODE_PRIVATE)
                .getString("avatar_base64", null) ?: return null
            val bytes = Base64.decode(base64, Base64.DEFAULT)
            targetFile.parentFile?.mkdirs()
            targetFile.writeBytes(bytes)
            // Any decode or write error falls to the catch and yields null, as does a file that
            // still does not exist.
            if (targetFile.exists()) targetFile else null
        } catch (e: Exception) {
            Log.e("AvatarCache", "从SP恢复头像失败", e)
            null
        }
    }
    fun saveAvatarToPrefs(context: Context, filePath: String) {
        try {
            val file = File(filePath)
            // A missing source file leaves any earlier stored string in place.
            if (!file.exists()) return
            val bytes = file.readBytes()
            // DEFAULT inserts line breaks, which the DEFAULT decode in restoreAvatarFromPrefs
            // accepts.
            val base64 = Base64.encodeToString(bytes, Base64.DEFAULT)
            context.getSharedPreferences("zltx_auth", Context.MODE_PRIVATE)
                .edit()
                .putString("avatar_base64", base64)
                .apply()
            Log.d("AvatarCache", "头像Base64已写入SP")
        } catch (e: Exception) {
            Log.e("AvatarCache", "写入头像Base64到SP失败", e)
        }
    }
}
