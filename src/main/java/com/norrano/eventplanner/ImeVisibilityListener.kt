/*
 * On every global layout pass, compares the visible window frame with the root height and records
 * whether the soft keyboard is taken as shown.
 */
package com.norrano.eventplanner

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.MutableState

/**
 * 软键盘可见性监听器
 */
internal class ImeVisibilityListener(
    private val rootView: View,
    private val imeVisible: MutableState<Boolean>
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val r = Rect()
        rootView.getWindowVisibleDisplayFrame(r)
        val heightDiff = rootView.rootView.height - r.bottom
        // The threshold is 15% of the root height: with 2000 px and a visible bottom of 1200 px,
        // 800 > 300 gives true.
        imeVisible.value = heightDiff > rootView.rootView.height * 0.15f
    }
}
