package com.norrano.zltx.widget

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import app.theme.WidgetPinkTheme
import widget.BaseTodoAddActivity
import com.norrano.eventplanner.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TodoAddActivity : BaseTodoAddActivity() {

    /**
     * Edge-to-edge is chosen by API level and enabled before super.onCreate. The screen then
     * slides in from the bottom.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_in_bottom, 0)

        setContent {
            WidgetPinkTheme {
                TodoAddSurfaceLambda(this)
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
