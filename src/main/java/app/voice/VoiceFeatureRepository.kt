/*
 * Loads the server's voice feature flags into two state flows, and turns both off without a
 * network call when no login token is stored.
 */
package app.voice

import auth.TokenManager
import com.norrano.zltx.data.remote.ApiResponse
import com.norrano.zltx.data.remote.FeatureFlagsResponse
import com.norrano.zltx.data.remote.VoiceApiService
import kotlinx.coroutines.flow.MutableStateFlow

class VoiceFeatureRepository(
    val voiceApiService: VoiceApiService,
    val tokenManager: TokenManager
) {
    val voiceInputState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Same flow object as voiceInputState.
     */
    val voiceInputEnabled: MutableStateFlow<Boolean> = voiceInputState
    val ttsState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    suspend fun fetchFeatureFlags() {
        // Without a login token both voice features stay off.
        if (tokenManager.prefs.getString("jwt_token", null) == null) {
            voiceInputState.value = false
            ttsState.value = false

        } else try {
            val response = voiceApiService.getFeatureFlags()
            // An unsuccessful response or a thrown exception leaves both flags at their previous
            // values.
            if (response.isSuccessful) {
                val body: ApiResponse<FeatureFlagsResponse>? = response.body()
                val data = body?.data
                // Comparing with true turns a missing body, data or flag into false.
                voiceInputState.value = data?.voiceInput == true
                ttsState.value = data?.voiceTts == true
            }

        } catch (e: Exception) {
        }
    }
}
