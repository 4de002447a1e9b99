package app.ui.screens

import navigation.NavigationScope

object MemberCenterNavigation : (NavigationScope) -> Unit {

    override fun invoke(scope: NavigationScope) {
        // Always navigates to "member_center" with the same MemberCenterNavOptions.
        scope.navigate("member_center", MemberCenterNavOptions)
    }
}
