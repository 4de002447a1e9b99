package com.norrano.eventplanner

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Compose UI 레이아웃에서 Spacer + TextUnit을 함께 처리할 때 사용하는 유틸 클래스입니다.
 *
 * 높이를 지정한 Spacer 컴포저블 배치와 sp 값 계산,
 * 그리고 Path 구성 시 선 그리기 로직을 제공합니다.
 */
object SpacerHelper {
    /**
     * Spacer 컴포저블을 생성하고 지정된 높이를 설정한 후, 지정한 크기의 sp 값을 반환합니다.
     *
     * @param height Spacer 높이 (dp 단위)
     * @param modifier Spacer 에 적용할 Modifier
     * @param sp 사용할 크기 (sp 단위)
     * @return sp 단위값
     */
    @Composable
    @JvmStatic
    fun spacerHeightAndSp(height: Float, modifier: Modifier, sp: Int): TextUnit {
        // height is in dp.
        Spacer(modifier.height(height.dp))
        return sp.sp
    }

    /**
     * 경로 생성 시 지그재그 선을 구성하기 위한 유틸 함수입니다.
     *
     * @param builder PathBuilder 인스턴스
     * @param dx 첫 번째 수평 오프셋
     * @param y 첫 번째 수직 목표 좌표
     * @param dx2 두 번째 수평 오프셋
     * @param y2 두 번째 수직 목표 좌표
     */
    @JvmStatic
    fun drawZigzagPath(builder: PathBuilder, dx: Float, y: Float, dx2: Float, y2: Float) {
        // From (0,0) with dx=2, y=3, dx2=-2, y2=0, it goes (2,0), then (2,3), then (0,3), then
        // (0,0), and closes.
        builder.horizontalLineToRelative(dx)
        builder.verticalLineTo(y)
        builder.horizontalLineToRelative(dx2)
        builder.verticalLineTo(y2)
        builder.close()
    }
}
