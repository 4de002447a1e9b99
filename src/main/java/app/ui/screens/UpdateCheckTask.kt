/*
 * As a suspend call, runs a silent update check and shows an "already latest version" toast only
 * when the check returns null.
 */
package app.ui.screens

import android.widget.Toast
import com.norrano.zltx.viewmodel.MainViewModel

/** 更新检查协程 / Coroutine for update check */
internal class UpdateCheckTask(private val viewModel: MainViewModel, val context: android.content.Context) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val info = viewModel.checkForUpdate(silent = true)
        if (info != null) return
        Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show()
    }
}
