package prefs

import android.content.Context
import android.content.SharedPreferences

class ButtonIcons(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("gift_prefs", Context.MODE_PRIVATE)
}
