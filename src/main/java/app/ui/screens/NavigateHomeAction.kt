package app.ui.screens

import androidx.navigation.NavOptionsBuilder

// Navigation options used with safeNavigate: pop back to the "home" route
val navigateHomeOptions: NavOptionsBuilder.() -> Unit = {
    popUpTo("home") {}
}
