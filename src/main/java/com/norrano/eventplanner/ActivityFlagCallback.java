package com.norrano.eventplanner;

import androidx.activity.result.ActivityResultCallback;
import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * ActivityFlagCallback 클래스
 * ------------------------------------------------------
 * Boolean 결과를 전달받는 콜백 구현과
 * Path 구성용 유틸 메서드를 가진 클래스입니다.
 */
public final class ActivityFlagCallback implements ActivityResultCallback<Boolean> {
    /** 세로선, 가로선, 세로선을 차례로 그린 뒤 경로를 닫습니다. */
    public static void drawVerticalPath(PathBuilder builder, float dy, float x, float y) {
        // From (0,0) with dy=2, x=3, y=0, it goes (0,2), then (3,2), then (3,0), and closes back
        // to (0,0).
        builder.verticalLineToRelative(dy);
        builder.horizontalLineTo(x);
        builder.verticalLineTo(y);
        builder.close();
    }

    @Override
    public void onActivityResult(Boolean boolClick) {
        // 결과 값은 사용하지 않고 MainActivity의 정적 필드만 읽습니다.
        int stable = MainActivity.$stable;
    }
}
