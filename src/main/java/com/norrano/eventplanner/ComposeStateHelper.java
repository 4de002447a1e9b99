package com.norrano.eventplanner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

/**
 * ComposeStateHelper
 * ------------------------------------------------------
 * Compose 상태(state)를 읽는 유틸 메서드와
 * Path 노드 리스트를 만드는 유틸 메서드를 가진 클래스입니다.
 */
public final class ComposeStateHelper {
    /**
     * 현재 replace 그룹을 닫고 새 replace 그룹을 시작한 뒤 상태 값을 읽습니다.
     *
     * @param composer Composable 블록의 Composer
     * @param key 새 그룹의 키 값
     * @param state 값을 읽을 상태 객체
     * @return state.getValue() 값
     */
    public static Object readState(Composer composer, int key, MutableState state) {
        // Same group switch as ComposeRecomposeHelper. The state is read inside the new group, so
        // that group depends on it.
        composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return state.getValue();
    }

    /**
     * path node 리스트 생성을 위한 유틸 함수입니다.
     *
     * PathBuilder 객체에 sequential 하게 node 를 추가하고 경로를 닫은 뒤 리스트를 반환합니다.
     *
     * @param builder PathBuilder 객체 (경로 설정용 빌더)
     * @param dy 첫 번째 상대 세로 이동값
     * @param dx 상대 가로 이동값
     * @param dy2 두 번째 상대 세로 이동값
     * @return List<PathNode> 생성된 path node 리스트
     */
    public static List drawPathNodes(PathBuilder builder, float dy, float dx, float dy2) {
        // From (1,1) with dy=2, dx=4, dy2=-2, it goes (1,3), then (5,3), then (5,1), and closes.
        // The returned list also holds any nodes added to the builder earlier.
        builder.verticalLineToRelative(dy);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy2);
        builder.close();
        return builder.getNodes();
    }
}
