/*
 * Hosts NoteEditorScreen as a standalone activity: the starting text comes from the "text" extra,
 * and on confirm the edited string goes back under the "result" extra with RESULT_OK before the
 * activity finishes.
 */
package com.norrano.zltx.ui.screens

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.ui.screens.NoteEditorScreen
import app.theme.DateCountdownTheme

/**
 * 独立文本编辑器
 *
 * 确定后通过 setResult 将内容返回调用方。
 */
class EditorActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra starts the editor empty, and cancel finishes without setResult, so the
        // caller gets the default RESULT_CANCELED.
        val initialText = intent.getStringExtra("text") ?: ""
        setContent  {
            DateCountdownTheme{
                NoteEditorScreen(
                    initialText = initialText,
                    onConfirm = { result: String ->
                        setResult(Activity.RESULT_OK, Intent().putExtra("result", result))
                        finish()
                    },
                    onCancel = { finish() },
                )
            }
        }
    }
}
