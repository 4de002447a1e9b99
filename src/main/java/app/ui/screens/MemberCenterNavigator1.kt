/*
 * Click callback that opens the "member_center" route through navigateWithFrequency, passing an
 * empty options block.
 */
package app.ui.screens

import androidx.navigation.NavController
import app.util2.navigateWithFrequency

internal fun interface MemberCenterNavigator1 : () -> Unit

internal fun memberCenterNavigator1(navigator: NavController): MemberCenterNavigator1 {
    return MemberCenterNavigator1 { navigator.navigateWithFrequency("member_center") {} }
}
