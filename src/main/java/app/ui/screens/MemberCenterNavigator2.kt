/*
 * Like MemberCenterNavigator1, a no-argument callback routing to "member_center" via
 * navigateWithFrequency with no extra options.
 */
package app.ui.screens

import androidx.navigation.NavController
import app.util2.navigateWithFrequency

internal fun interface MemberCenterNavigator2 : () -> Unit

internal fun memberCenterNavigator2(navigator: NavController): MemberCenterNavigator2 {
    return MemberCenterNavigator2 { navigator.navigateWithFrequency("member_center") {} }
}
