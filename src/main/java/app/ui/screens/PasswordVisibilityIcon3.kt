package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private class PasswordVisibilityIcon3(          // 패스워드 보이기/숨김 아이콘을 Composable에서 생성하는 홀더
    private val visible: MutableState<Boolean>   // 표시 상태 관측 상태
) {

    @Composable
    operator fun invoke() {                      // trailingIcon 슬롯 람다 대체
        Icon(
            imageVector = if (visible.value) {   // 현재 상태에 따라 아이콘 선택
                Icons.Outlined.VisibilityOff     // 비밀번호 숨김 아이콘
            } else {
                Icons.Outlined.Visibility        // 비밀번호 보기 아이콘
            },
            contentDescription = if (visible.value) "" else "", // 상태별 설명
        );
    }
}
