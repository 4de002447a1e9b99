/*
 * Keeps the signed-in user's session in one private SharedPreferences file. saveSession writes the
 * whole record, saveTokens and saveVipStatus overwrite only their own keys, and clear empties the
 * file.
 */
package auth

import android.content.Context
import android.content.SharedPreferences

/**
 * The login session: tokens, user ids and VIP state in the prefs file "zltx_auth", read by
 * AuthInterceptor, VipStatusInterceptor, UserRepository and VoiceFeatureRepository.
 */
class TokenManager(context: Context) {

    val prefs: SharedPreferences = context.getSharedPreferences("zltx_auth", Context.MODE_PRIVATE)

    fun saveSession(
        userId: Long,
        username: String,
        token: String,
        refreshToken: String,
        isVip: Boolean,
        vipExpireDate: String?,
        uid: String,
        inviteCode: String,
        vipPlanType: String?,
    ) {
        // apply() updates the in-memory values at once and writes to disk in the background. A
        // null vipExpireDate or vipPlanType removes that key rather than storing a value.
        prefs.edit()
            .putLong("user_id", userId)
            .putString("username", username)
            .putString("jwt_token", token)
            .putString("refresh_token", refreshToken)
            .putBoolean("is_vip", isVip)
            .putString("vip_expire_date", vipExpireDate)
            .putString("user_uid", uid)
            .putString("invite_code", inviteCode)
            .putString("vip_plan_type", vipPlanType)
            .apply()
    }

    /**
     * Only the two token keys change; the user id, VIP keys and the rest stay as they were.
     */
    fun saveTokens(token: String, refreshToken: String) {
        prefs.edit().putString("jwt_token", token).putString("refresh_token", refreshToken).apply()
    }

    fun saveVipStatus(vipExpireDate: String?, isVip: Boolean) {
        prefs.edit().putBoolean("is_vip", isVip).putString("vip_expire_date", vipExpireDate).apply()
    }

    fun clear() {
        // Removes every key in the file, including any written by other code.
        prefs.edit().clear().apply()
    }
}
