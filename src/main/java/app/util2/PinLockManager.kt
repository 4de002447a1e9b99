/*
 * Keeps a PIN lockout deadline and last verification time in SharedPreferences, and hashes strings
 * to lowercase hex SHA-256. Assign prefs first, because every preference method throws until then.
 */
package app.util2

import android.content.SharedPreferences
import java.security.MessageDigest

/**
 * PIN 锁定管理
 */
object PinLockManager {
    lateinit var prefs: SharedPreferences

    fun isLocked(): Boolean {
        checkInitialized()
        // With no stored deadline, the default of 0 means not locked.
        val lockUntil = prefs.getLong("lock_until", 0L)
        return System.currentTimeMillis() < lockUntil
    }

    // 剩余锁定秒数
    fun remainingLockSeconds(): Int {
        checkInitialized()
        val rem = prefs.getLong("lock_until", 0L) - System.currentTimeMillis()
        // Partial seconds round up, so 1500 ms left gives 1 + 1 = 2 and exactly 1000 ms also gives
        // 2.
        return if (rem > 0) ((rem / 1000) + 1).toInt() else 0
    }

    fun markVerified() {
        checkInitialized()
        prefs.edit().putLong("last_verify", System.currentTimeMillis()).apply()
    }

    fun checkInitialized() {
        if (!::prefs.isInitialized) {
            throw IllegalStateException("PrivacyPinManager 未初始化，请先调用 init()")
        }
    }

    // 工具：sha256 hex
    fun sha256Hex(s: String): String {
        val md = MessageDigest.getInstance("SHA-256")
        val digest = md.digest(s.toByteArray())
        // 每个字节转为两位小写十六进制
        return digest.joinToString("") { byte -> "%02x".format(byte) }
    }
}
