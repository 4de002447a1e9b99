/*
 * Shows the add-event dialog in its own activity under the widget theme, sliding up on entry and
 * down on exit. The activity closes once the dialog is dismissed or an event is created.
 */
package com.norrano.zltx.widget

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.norrano.eventplanner.R
import dagger.hilt.android.AndroidEntryPoint
import app.theme.WidgetPinkTheme
import app.widget.BaseComposeActivity

@AndroidEntryPoint
class WidgetAddEventActivity : BaseComposeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen has to be installed before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_in_bottom, 0)

        setContent {
            WidgetPinkTheme {
                AddEventDialog(
                    onDismiss = {
                        finish()
                    },
                    onCreateSuccess = {
                        finish()
                    }
                )
            }
        }
    }

    /**
     * Overriding finish means every exit, including both dialog callbacks, plays the slide-out
     * animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.slide_out_bottom)
    }
}
