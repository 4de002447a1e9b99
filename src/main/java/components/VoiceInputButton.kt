package components

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.voice.AudioRecorder
import com.norrano.zltx.data.remote.VoiceApiService
import com.norrano.zltx.data.remote.VoiceRecognizeResponse
import kotlinx.coroutines.launch
import ui.components.VoiceInputLifecycleObserver
import ui.components.VoiceRecognizeLambda

/**
 * 语音输入按钮：点一下开始录音，再点一下停止并上传识别，结果交给 onResult。
 */
@Composable
fun VoiceInputButton(
    voiceInputManager: AudioRecorder,
    voiceApiService: VoiceApiService,
    onResult: (VoiceRecognizeResponse) -> Unit,
    onError: (String) -> Unit,
    visible: Boolean,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val isRecording by voiceInputManager.isRecording.collectAsState()
    val isLoading = remember { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = VoiceInputLifecycleObserver(voiceInputManager)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (!granted) onError("需要麦克风权限")
    }
    if (!visible) return

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomEnd) {
        FloatingActionButton(
            onClick = {
                if (isLoading.value) return@FloatingActionButton
                if (isRecording) {
                    val wav = voiceInputManager.stopAndGetWav()
                    if (wav == null) {
                        onError("没有录到声音")
                    } else {
                        isLoading.value = true
                        scope.launch { VoiceRecognizeLambda(wav, onResult, onError, voiceApiService, isLoading) }
                    }
                } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                } else if (!voiceInputManager.startRecording()) {
                    onError("无法开始录音")
                }
            },
            modifier = Modifier.padding(end = 16.dp, bottom = 88.dp)
        ) {
            if (isLoading.value) {
                CircularProgressIndicator()
            } else {
                Icon(if (isRecording) Icons.Default.Stop else Icons.Default.Mic, contentDescription = null)
            }
        }
    }
}
