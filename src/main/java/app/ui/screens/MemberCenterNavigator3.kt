/*
 * Third no-argument wrapper that sends the navigator to "member_center" through
 * navigateWithFrequency, leaving its configuration lambda empty.
 */
package app.ui.screens

import androidx.navigation.NavController
import app.util2.navigateWithFrequency

internal fun interface MemberCenterNavigator3 : () -> Unit

internal fun memberCenterNavigator3(navigator: NavController): MemberCenterNavigator3 {
    return MemberCenterNavigator3 { navigator.navigateWithFrequency("member_center") {} }
}
