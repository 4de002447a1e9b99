/*
 * Sends WAV audio and a language field as a multipart request to VoiceApiService. It then passes
 * the parsed data to onResult or an error message to onError. Cancellation calls neither callback
 * and is rethrown, and the loading flag is cleared on every exit.
 */
package ui.components

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.remote.VoiceApiService
import com.norrano.zltx.data.remote.VoiceRecognizeResponse
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 调用语音识别接口并把识别结果回传给上层
 */
suspend fun VoiceRecognizeLambda(
    audioData: ByteArray,
    onResult: (VoiceRecognizeResponse) -> Unit,
    onError: (String) -> Unit,
    apiService: VoiceApiService,
    isLoading: MutableState<Boolean>
) {
    try {
        val requestFile = audioData.toRequestBody(
            "audio/wav".toMediaTypeOrNull()
        )
        val body = MultipartBody.Part.createFormData("audio", "recording.wav", requestFile)
        val language = "mandarin".toRequestBody(
            "text/plain".toMediaTypeOrNull()
        )

        // NonCancellable lets the request run to completion on the IO dispatcher even if the
        // caller is cancelled meanwhile.
        val response = withContext(Dispatchers.IO + NonCancellable) {
            apiService.recognizeVoice(body, language)
        }

        if (response.isSuccessful) {
            val apiResponse = response.body()
            // Success needs HTTP 2xx, code 0 and non-null data. Code 0 with null data still goes
            // to onError.
            if (apiResponse?.code == 0 && apiResponse.data != null) {
                onResult(apiResponse.data)
            } else {
                onError(apiResponse?.message ?: "识别失败")
            }
        } else {
            onError("网络错误: ${response.code()}")
        }
    } catch (e: CancellationException) {
        // Rethrown so cancellation propagates instead of being reported as an error.
        throw e
    } catch (e: Exception) {
        onError(e.message ?: "未知错误")
    } finally {
        // NonCancellable lets this suspending reset still run after cancellation.
        withContext(NonCancellable) {
            isLoading.value = false
        }
    }
}
