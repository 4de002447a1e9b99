package com.norrano.eventplanner

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * SpacerAndPathHelper
 * ------------------------------------------------------
 * Compose UI에서 Spacer 삽입과 Path 도형 생성 시 자주 사용되는 동작을
 * 함수 단위로 추상화한 유틸 클래스입니다.
 *
 * 주요 기능:
 * - 높이를 지정한 Spacer 를 배치합니다.
 * - Path 생성 시 반복되는 선 그리기 패턴을 함수 단위로 제공합니다.
 */
object SpacerAndPathHelper {
    /**
     * Spacer를 Compose 레이아웃에 삽입합니다.
     *
     * 세로 방향(Spacer height) 여백을 설정할 때 사용되며,
     * 지정한 높이 값을 Modifier 에 적용합니다.
     *
     * @param height Spacer의 높이(dp 단위)
     * @param modifier Modifier 객체
     */
    @Composable
    @JvmStatic
    fun addSpacer(height: Float, modifier: Modifier) {
        // height is taken as dp. Only the height is set; width comes from the modifier as given.
        Spacer(modifier.height(height.dp))
    }

    /**
     * 삼각형 형태의 Path 도형을 그리는 유틸 함수입니다.
     *
     * PathBuilder 객체를 이용해 좌표를 기준으로 선을 생성하고,
     * Close 호출을 통해 닫힌 도형을 형성합니다.
     *
     * @param builder PathBuilder 인스턴스
     * @param x 첫 번째 좌표 X
     * @param y 첫 번째 좌표 Y
     * @param x2 두 번째 좌표 X
     */
    @JvmStatic
    fun drawTrianglePath(builder: PathBuilder, x: Float, y: Float, x2: Float) {
        // From (0,0) with x=2, y=3, x2=4, it forms the closed triangle (0,0), (2,3), (4,3).
        builder.lineTo(x, y)
        builder.horizontalLineTo(x2)
        builder.close()
    }
}
