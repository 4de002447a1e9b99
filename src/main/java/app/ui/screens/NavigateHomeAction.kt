package app.ui.screens

// Navigation options used with safeNavigate: pop back to the "home" route
val navigateHomeOptions: m1.a1_2.() -> Unit = {
    b("home") {}
}
