package app.ui.screens

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.norrano.zltx.util.BackupManager
import com.norrano.zltx.viewmodel.MainViewModel

/**
 * 导出备份的 suspend 任务：把备份数据以 JSON 写入 uri，并更新状态文本。
 */
suspend fun ExportBackupCoroutine(
    viewModel: MainViewModel,
    backupManager: BackupManager,
    context: Context,
    uri: Uri,
    statusText: MutableState<String>,
    exporting: MutableState<Boolean>
) {
    try {
        val data = viewModel.exportBackupData()
        val json = backupManager.gson.toJson(data)
        context.contentResolver.openOutputStream(uri)?.use {
            it.write(json.toByteArray(Charsets.UTF_8))
        }
        statusText.value = "备份成功：${data.events.size} 个事件、${data.habits.size} 个习惯、${data.todos.size} 个待办" + "已导出"
    } catch (e: Exception) {
        statusText.value = "备份失败：${e.message}"
    } finally {
        // Runs on both success and failure, so the exporting flag is cleared once the task ends.
        exporting.value = false
    }

}
