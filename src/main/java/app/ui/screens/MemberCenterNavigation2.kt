/*
 * Consumes a one-shot result message. It always clears the state, then navigates to member_center
 * only when the message contains either success marker.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.util2.navigateSafely

internal class MemberCenterNavigation2(
    private val navigator: NavController,
    private val resultState: MutableState<String?>
): () -> Unit {
    override fun invoke(
    ) {
        val result = resultState.value
        // A null message fails both checks, so no navigation happens.
        val shouldReturn = result?.contains("成功") == true || result?.contains("VIP已开通") == true
        // 结果处理后清空
        resultState.value = null
        if (shouldReturn) {
            navigator.navigateSafely(
                "member_center",
                MemberCenterNavigation
            )
        }
    }

}
