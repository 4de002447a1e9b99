/*
 * Hosts the event detail screen opened from a countdown row. It reads the event_id extra, which
 * defaults to 0L when absent, and passes it to EventDetailSurface inside MaterialTheme. The screen
 * slides in from the bottom on entry, and finish replaces the exit animation with a slide out.
 */
package com.norrano.zltx.widget

import android.os.Bundle
import androidx.compose.material3.MaterialTheme
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import widget.BaseEventDetailActivity
import com.norrano.eventplanner.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * 이벤트 상세 화면
 *
 * 위젯에서 이벤트 탭 시 진입.
 */
@AndroidEntryPoint
class EventDetailActivity : BaseEventDetailActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // 아래에서 위로 슬라이드 인
        overridePendingTransition(R.anim.slide_in_bottom, 0)

        val eventId = intent.getLongExtra("event_id", 0L)

        setContent {
            MaterialTheme {
                EventDetailSurface(this, eventId)
            }
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.slide_out_bottom)
    }
}
