/*
 * Click callback that passes the user's role, the navigator and a feature state to
 * openFeatureOrPrompt for the privacy space feature and the "password_verify" route.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.model.Feature
import com.norrano.zltx.model.UserRole
import androidx.navigation.NavController

/**
 * 프라이버시 스페이스 비밀번호 확인 화면 이동 트리거
 */
class PrivacySpaceVerifyClick(
    private val featureState: MutableState<Feature?>,
    private val navigator: NavController,
    private val userRole: UserRole
) : () -> Unit {
    /**
     * The outcome is decided inside openFeatureOrPrompt, and this class only fixes the feature and
     * route arguments.
     */
    override fun invoke() {
        openFeatureOrPrompt(
            userRole,
            navigator,
            featureState,
            Feature.PRIVACY_SPACE,
            "password_verify"
        )
    }
}
