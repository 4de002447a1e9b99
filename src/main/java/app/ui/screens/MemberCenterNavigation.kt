package app.ui.screens

import androidx.navigation.NavOptionsBuilder

object MemberCenterNavigation : (NavOptionsBuilder) -> Unit {

    override fun invoke(scope: NavOptionsBuilder) {
        // The earlier member_center entry is replaced, so Back does not return to the old page.
        scope.popUpTo("member_center") { inclusive = true }
    }
}
