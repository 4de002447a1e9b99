package app.ui.screens

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.MutableState

/**
 * Runs on every global layout pass, so the state follows each keyboard show and hide.
 */
fun KeyboardVisibilityListener(
    rootView: View,
    keyboardVisible: MutableState<Boolean>
): ViewTreeObserver.OnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
    val rect = Rect()
    rootView.getWindowVisibleDisplayFrame(rect)
    val screenHeight = rootView.rootView.height
    // Height hidden below the visible frame. With a 2000 px screen and a frame bottom of 1200,
    // this gives 800, above the 300 px threshold.
    val keypadHeight = screenHeight - rect.bottom
    // Treat the keyboard as shown once it covers more than 15% of the screen
    keyboardVisible.value = keypadHeight > screenHeight * 0.15
}
