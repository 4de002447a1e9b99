package app.ui.screens

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.TodoEntity
import com.norrano.zltx.viewmodel.MainViewModel
import java.time.LocalDate

private class LoadVisibleTodos(                 // 날짜별 할 일 중 숨김 제외 목록을 수집하는 코루틴 액션
    private val viewModel: MainViewModel,       // VM
    private val date: LocalDate,                // 표시 날짜
    private val todos: MutableState<List<TodoEntity>> // 결과 목록 상태
) {

    suspend operator fun invoke() {             // 코루틴에서 호출
        val result = ArrayList<TodoEntity>();   // 결과 누적 리스트
        for (todo in viewModel.getTodosForDate(date)) { // VM에서 해당 날짜 할 일 로드
            if (!todo.isHidden) {               // 숨김 아님만 추가
                result.add(todo);               // 추가
            }
        }
        todos.value = result;                   // 상태에 반영
    }
}
