package app.ui.screens

import app.util2.navigateWithFrequency
import com.norrano.zltx.data.local.TimeCapsuleEntity
import androidx.navigation.NavController

internal class MarkCapsuleReadAction2(           // 타임캡슐 읽기 화면으로 이동하는 액션
    private val eventSink: NavController,                 // 이동에 쓰는 컨트롤러
    private val capsule: TimeCapsuleEntity      // 타임캡슐 엔티티
) : () -> Unit {

    override fun invoke() {                     // 호출 시 이동
        val route = "capsule_read/${capsule.id}"; // 동적 경로 생성
        eventSink.navigateWithFrequency(route) {}                 // 위임 네비게이션
    }
}
