package com.norrano.zltx.widget

import android.os.Build
import android.os.Bundle
import compose.ComposeHost
import edge.Api31EdgeToEdge
import edge.LegacyEdgeToEdge
import theme.WidgetPinkTheme
import widget.BaseTodoDetailActivity
import com.norrano.eventplanner.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TodoDetailActivity : BaseTodoDetailActivity() {

    /**
     * Edge-to-edge is chosen by API level and enabled before super.onCreate. The screen then
     * slides in from the bottom.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Api31EdgeToEdge(this) else LegacyEdgeToEdge(this)).enable()
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_in_bottom, 0)

        val todoId = intent.getStringExtra("todo_id")

        ComposeHost.setContent(this) {
            WidgetPinkTheme {
                TodoDetailSurfaceLambda(todoId, this)
            }
        }
    }

    /**
     * Runs after super.finish so the screen slides down on exit.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.slide_out_bottom)
    }
}
