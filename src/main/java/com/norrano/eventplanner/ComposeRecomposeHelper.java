package com.norrano.eventplanner;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * ComposeRecomposeHelper 클래스.
 * ------------------------------------------------------
 * Compose 그룹 전환 후 remember 값을 읽는 유틸 메서드와
 * Path 구성용 유틸 메서드를 가진 클래스입니다.
 */
public final class ComposeRecomposeHelper {

        /**
         * 항상 false 를 반환합니다.
         */
        public boolean a() {
            return false;
        }

    /**
     * 현재 replace 그룹을 닫고 새 replace 그룹을 시작한 뒤 rememberedValue 를 반환합니다.
     *
     * @param composer Composable 내부 상태 접근용 Composer
     * @param key 새 그룹의 키 값
     * @return rememberedValue 결과값
     */
    public static Object getRememberedValue(Composer composer, int key) {
        // End must come before start, so the caller has to be inside an open replace group. The
        // remembered value read belongs to the new group.
        composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    /**
     * path를 구성하는 유틸 함수. 선을 그린 뒤 경로를 닫아줍니다.
     *
     * @param builder PathBuilder
     * @param dx 상대 가로 이동 값
     * @param dy 상대 세로 이동 값
     * @param x 가로 이동 목표 좌표
     * @param y 세로 이동 목표 좌표
     */
    public static void drawClosedPath(PathBuilder builder, float dx, float dy, float x,
            float y) {
        // From (0,0) with dx=3, dy=2, x=1, y=0, it goes (3,0), then (3,2), then (1,2), then (1,0),
        // and closes back to (0,0).
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
        builder.horizontalLineTo(x);
        builder.verticalLineTo(y);
        builder.close();
    }
}
