package app.ui.screens

import m1.a1_2

internal object PasswordVerifyNavigation: (a1_2) -> Unit {
    override fun invoke(
        p1: a1_2
    ) {
        // Opens the password_verify route with the shared PopUpToAction instance.
        p1.b("password_verify", PopUpToAction.instance)
    }

}
