package app.ui.screens

import app.route.RouteBuilder
import app.util2.RouteNavigator
import com.norrano.zltx.data.local.TimeCapsuleEntity
import m1.n_2

private class MarkCapsuleReadAction2(           // 타임캡슐 읽기 화면으로 이동하는 액션
    private val eventSink: n_2,                 // 이동에 쓰는 컨트롤러
    private val capsule: TimeCapsuleEntity      // 타임캡슐 엔티티
) : () -> Unit {

    override fun invoke() {                     // 호출 시 이동
        val route = RouteBuilder.build("capsule_read/", capsule.id); // 동적 경로 생성
        RouteNavigator.navigate(eventSink, route)                 // 위임 네비게이션
    }
}
