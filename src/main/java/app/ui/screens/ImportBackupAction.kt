/*
 * Builds a handler that clears the importing flag and parses the stored backup JSON. When parsing
 * succeeds, it sets importSuccess before passing the data to the view model.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState

import com.norrano.zltx.util.BackupManager
import com.norrano.zltx.viewmodel.MainViewModel

/**
 * A null parse result or any thrown Exception sets errorMessage, and backupJson is cleared
 * afterwards in both cases.
 */
fun ImportBackupAction(backupManager: BackupManager, viewModel: MainViewModel, importing: MutableState<Boolean>, backupJson: MutableState<String>, importSuccess: MutableState<Boolean>, errorMessage: MutableState<String>): () -> Unit = {
    importing.value = false
    try { val d = backupManager.parseBackup(backupJson.value); if (d != null) { importSuccess.value = true; viewModel.importBackupData(d) } else errorMessage.value = "备份文件格式错误或不支持" } catch(e: Exception) { errorMessage.value = "" + e.message }
    backupJson.value = ""
}
